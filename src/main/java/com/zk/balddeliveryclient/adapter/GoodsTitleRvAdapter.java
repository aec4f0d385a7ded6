/*
 * Binds each top-level category to a title row and marks the row at selectPos with red text and a
 * visible indicator view. All other rows get grey text and a hidden indicator, and setSelectPos
 * moves the mark and rebinds every row.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;

import java.util.List;

public class GoodsTitleRvAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first category is marked until a selection is made.
     */
    private int selectPos=0;

    public GoodsTitleRvAdapter() {
        super(R.layout.item_goods_title);
    }
    public GoodsTitleRvAdapter(int layoutResId, List<GoodsTypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
        helper.setText(R.id.tv_title_name, item.getCategoryname());
        View view = helper.getView(R.id.iv_select);
        if(selectPos== helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_title_name, Color.parseColor("#FC4C52"));
            view.setVisibility(View.VISIBLE);
        }else{
            // Both branches set visibility and colour explicitly, since a recycled holder carries
            // the state of the row it last showed.
            view.setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_title_name, Color.parseColor("#666666"));
        }
    }

    public void setSelectPos(int pos){
        this.selectPos = pos;
        notifyDataSetChanged();
    }
}
