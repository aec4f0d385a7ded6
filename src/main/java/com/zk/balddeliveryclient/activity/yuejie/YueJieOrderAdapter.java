/*
 * Binds monthly order items into rows of the given layout, showing each item's time, order number,
 * order amount and refund amount, and showing the tx_title header only in the first row.
 */
package com.zk.balddeliveryclient.activity.yuejie;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;

import java.util.List;

public class YueJieOrderAdapter extends BaseQuickAdapter<YueJieOrderBean.DataBean, BaseViewHolder> {


    /**
     * The list passed in is handed unchanged to BaseQuickAdapter and may be null.
     */
    public YueJieOrderAdapter(int layoutResId, @Nullable List<YueJieOrderBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder holder, YueJieOrderBean.DataBean item) {
        // Only position 0 shows the header; every other position hides it, so a recycled holder
        // does not keep showing tx_title at other positions.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.tx_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tx_title).setVisibility(View.GONE);
        }
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_amount = holder.getView(R.id.tv_amount);
        TextView tv_back = holder.getView(R.id.tv_back);
        // Each value is set straight from the item's getter, with no formatting.
        tv_time.setText(item.getCtime());
        tv_num.setText(item.getOrderNum());
        tv_amount.setText(item.getOrderAmount());
        tv_back.setText(item.getRefundAmount());
    }
}
