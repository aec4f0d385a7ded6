/*
 * Lists coupons for an order and marks the one whose id matches mCouponId as in use. A row whose
 * type name is "不使用优惠券" acts as the no-coupon choice: its amount box and validity line are hidden
 * and only a bracketed label is shown. setmCouponId moves the mark by redrawing every row.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderCouponBean;

import java.util.List;

public class SelectCouponRvAdapter extends BaseQuickAdapter<OrderCouponBean.DataBean, BaseViewHolder> {

    private String mCouponId = "";

    public SelectCouponRvAdapter(int layoutResId, List<OrderCouponBean.DataBean> data,String cpId) {
        super(layoutResId, data);
        this.mCouponId = cpId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCouponBean.DataBean item) {
        // These texts are built for every row but only written in the coupon branch. For an
        // overtop of 100, the details read "满100使用".
        String couponType = "" + item.getTypename();
        String couponDetails = "满"+item.getOvertop()+"使用";
        String money = item.getMoney()+"";
        String couponTime = "有效期 "+ item.getStarttime() + " 至 " + item.getEndtime();
        if ("不使用优惠券".equals(item.getTypename())) {
            View leftBox = helper.getView(R.id.leftBox);
            View tvCouponTime = helper.getView(R.id.tv_coupon_time);
            leftBox.setVisibility(View.GONE);
            tvCouponTime.setVisibility(View.GONE);
            helper.setText(R.id.tv_coupon_type," 【不使用优惠券】");
        } else {
            helper.getView(R.id.leftBox).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_coupon_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_details, couponDetails)
                    .setText(R.id.tv_money, money)
                    .setText(R.id.tv_coupon_type, couponType)
                    .setText(R.id.tv_coupon_time, couponTime);
        }

        // equals is called on the row's id, so a null mCouponId leaves every row unmarked.
        if (item.getCouponsid().equals(mCouponId)) {
            //使用中
            helper.setText(R.id.iv_select, "使用中✔");
        } else {
            //使用
            helper.setText(R.id.iv_select, "使用");
        }
    }

    public void setmCouponId(String mCouponId) {
        this.mCouponId = mCouponId;
        notifyDataSetChanged();
    }
}
