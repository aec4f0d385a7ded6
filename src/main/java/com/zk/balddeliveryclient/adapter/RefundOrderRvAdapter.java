/*
 * Binds after-sales orders into list rows. The review and processing flags become one status label
 * and decide which action buttons appear. Each row also builds a horizontal strip of goods
 * thumbnails from a semicolon-separated image string. Button taps are forwarded through the
 * adapter's child click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderListBean;

import java.util.Arrays;
import java.util.List;

/**
 * 售后Adapter
 */
public class RefundOrderRvAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public RefundOrderRvAdapter(int layoutResId, List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        TextView tvSubmit = helper.getView(R.id.tv_submit);
        TextView tvAmountDetail = helper.getView(R.id.tvAmountDetail);
        int state = 0;// 1：审核未通过，显示提交按钮
        String str = "";
        // Only a rejected review sets state to 1. Every other flag combination leaves it at 0,
        // which hides the submit button.
        if ("0".equals(item.getCheckflag())) {// 0：待审核、1：未通过、2：已通过
            tvAmountDetail.setVisibility(View.GONE);
            str = "待审核";
        } else if ("1".equals(item.getCheckflag())) {
            tvAmountDetail.setVisibility(View.GONE);
            str = "审核未通过";
            state = 1;
        } else if ("2".equals(item.getCheckflag())) {
            // After a passed review, processing flag 0 shows "awaiting pickup" when isback is "1"
            // and isbackfinish is "0", and "pending" otherwise. Only the completed case shows the
            // amount-detail link.
            switch (item.getFinishflag()) {
                case "0":// 0：待处理、1：未通过、2：已完成
                    tvAmountDetail.setVisibility(View.GONE);
                    if ("1".equals(item.getIsback()) && "0".equals(item.getIsbackfinish())) {
                        str = "待取回";
                    } else {
                        str = "待处理";
                    }
                    break;
                case "1":
                    tvAmountDetail.setVisibility(View.GONE);
                    str = "处理未通过";
                    break;
                case "2":
                    tvAmountDetail.setVisibility(View.VISIBLE);
                    str = "已完成";
                    break;
            }
        }
        if (state != 0) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }

        // The image string is split on ";", so "a.jpg;b.jpg" yields two thumbnails.
        List<String> list = Arrays.asList(item.getGoodsimgs().split(";"));
        RecyclerView rv_goods_img = helper.getView(R.id.rv_goods_img);
        // A new layout manager and thumbnail adapter are created on every bind, so a recycled row
        // never shows the previous order's images.
        rv_goods_img.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_goods_img.setAdapter(new OrderImgRvAdapter(R.layout.item_order_img, list));
        // The left submit button is registered for clicks, but this method never changes its
        // visibility.
        helper.setText(R.id.tv_goods_num, "共" + item.getGoodstypenum() + "件商品")
                .setText(R.id.tv_money, "¥ " + item.getAmount())
                .setText(R.id.tv_order_no, "退款编号：" + item.getOrderid())
                .setText(R.id.tv_status, str)
                .addOnClickListener(R.id.tv_submit)
                .addOnClickListener(R.id.tvAmountDetail)
                .addOnClickListener(R.id.tv_submit_left);
    }
}
