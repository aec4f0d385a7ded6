/*
 * Binds each sub-category entry to one text row and highlights the row whose layout position
 * equals selectPos. Calling setSelectPos stores the new index and rebinds every row. The old row
 * returns to grey text on a light grey background, and the new one becomes black, bold and
 * white-backed.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;

import java.util.List;

public class GoodsSubTitleRvAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; it starts at 0, so the first entry is highlighted
     * before any call to setSelectPos.
     */
    private int selectPos = 0;

    public GoodsSubTitleRvAdapter() {
        super(R.layout.item_sub_title);
    }

    public GoodsSubTitleRvAdapter(int layoutResId, List<GoodsTypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
        helper.setText(R.id.tv_sub_title, item.getCategoryname());
        // Fake bold is set on the paint itself and reset in the other branch, because a recycled
        // view would otherwise keep the bold from its previous binding.
        TextPaint tp = ((TextView)helper.getView(R.id.tv_sub_title)).getPaint();
        if(selectPos== helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_sub_title,Color.parseColor("#000000"))
                    .setBackgroundColor(R.id.tv_sub_title,Color.parseColor("#FFFFFF"));
            tp.setFakeBoldText(true);
        }else {
            helper.setTextColor(R.id.tv_sub_title,Color.parseColor("#666666"))
                    .setBackgroundColor(R.id.tv_sub_title,Color.parseColor("#F5F5F5"));
            tp.setFakeBoldText(false);
        }
    }

    public void setSelectPos(int pos){
        this.selectPos = pos;
        // A full rebind redraws both the old and the new position without tracking which index was
        // highlighted before.
        notifyDataSetChanged();
    }
}
