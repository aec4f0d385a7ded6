/*
 * Binds rows of product images with a fixed size and a name line. Type 1 adds a gift marker and a
 * joining sign between items. Taps on view_1 go to the child-click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.WSWFreeImgBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.util.List;

public class WswFreeImgRvAdapter extends BaseQuickAdapter<WSWFreeImgBean.DataB.sku, BaseViewHolder> {


    private int imgWidth;
    private int imgHeight;
    private int dataSize;
    private int type;


    public WswFreeImgRvAdapter(int layoutResId, @Nullable List<WSWFreeImgBean.DataB.sku> data,int type, int width, int height) {
        super(layoutResId, data);
        // data must be non-null. Its size is taken once here to find the last row, so it does not
        // follow later list changes.
        this.dataSize = data.size();
        this.type = type;
        this.imgWidth = width;
        this.imgHeight = height;

    }

    @Override
    protected void convert(BaseViewHolder helper, WSWFreeImgBean.DataB.sku item) {
        int pos = helper.getLayoutPosition();

        if(type == 1){
            helper.setText(R.id.txGoodsType, "赠");
        }

        ImageView imgView = helper.getView(R.id.iv_goods_img);
        GlideUtils.with(mContext).displayImage(item.getImg(), imgView);

        // Each image gets LinearLayout params of the size given at construction. The name line is
        // capped at that width minus 13 dp.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(imgWidth, imgHeight);
        imgView.setLayoutParams(param);
        helper.setText(R.id.txName, item.getGoods_name() + " ×" + item.getSkunum()+item.getSku());
        TextView txName = helper.getView(R.id.txName);

        txName.setMaxWidth(imgWidth - UnitHelper.dip2px(mContext, 13));

        if(type == 1){
            TextView tvJia = helper.getView(R.id.jia);
            // The joining sign is hidden only on the last row: with three items, positions 0 and 1
            // show it and position 2 hides it.
            tvJia.setVisibility((pos == dataSize-1) ? View.GONE : View.VISIBLE);
        }


        helper.addOnClickListener(R.id.view_1);

    }

}
