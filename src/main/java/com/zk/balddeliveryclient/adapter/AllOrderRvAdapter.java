/*
 * Renders one order-list row: goods count, amount and order id, a status label and action buttons
 * chosen by the saleflag code, and a horizontal strip of goods images built from a
 * semicolon-separated string. An order id of "0" turns the row into a short "more" row. Button and
 * strip clicks go to the adapter's item-child click listener. Tapping an image opens the order
 * details screen, and a long press on the order id shows a copy bubble.
 */
package com.zk.balddeliveryclient.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.myorder.CopyOrderIdBubbleAttachPopup;
import com.zk.balddeliveryclient.activity.myorder.OrderDetailsActivity;
import com.zk.balddeliveryclient.bean.OrderListBean;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class AllOrderRvAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public AllOrderRvAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.DataBean item) {
        TextView tvPayCancel = helper.getView(R.id.tv_submit_left);
        TextView tvToPay = helper.getView(R.id.tv_submit_right);
        TextView tvSubmitRe = helper.getView(R.id.tv_submit_re);
        View llPay = helper.getView(R.id.llPay);
        // Holders are reused, so the pay panel, the WeChat-pay button and the repurchase button
        // all start hidden. Only the branches that need them show them again.
        llPay.setVisibility(View.GONE);
        tvSubmitRe.setVisibility(View.GONE);
        TextView tvToPayWx = helper.getView(R.id.tv_submit_right_wx);
        tvToPayWx.setVisibility(View.GONE);

        // The left and right buttons change meaning by status, so a listener must read the order's
        // saleflag along with the clicked view id.
        helper.setText(R.id.tv_goods_num, "共" + item.getGoodstypenum() + "件商品")
                .setText(R.id.tv_money, "¥ " + item.getAmount())
                .setText(R.id.tv_orderId, "订单编号:" + item.getOrderid())
                .addOnClickListener(R.id.tv_submit_re)
                .addOnClickListener(R.id.tv_submit_left)
                .addOnClickListener(R.id.rv_goods_img)
                .addOnClickListener(R.id.tv_submit_right)
                .addOnClickListener(R.id.tv_submit_right_wx);


        /** 订单编号为0的占位项，只显示"更多"*/
        if ("0".equals(item.getOrderid())) {
            TextView moredata = helper.getView(R.id.moredata);
            moredata.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.moredata);
            moredata.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.view_1, false);
            helper.setVisible(R.id.view_2, false);
            helper.setVisible(R.id.view_3, false);
            helper.setVisible(R.id.view_4, false);
            helper.setVisible(R.id.rv_goods_img, false);

            //设置布局大小
            LinearLayout ll_content = helper.getView(R.id.ll_content);
            // The row's original layout params are kept in a tag and restored for normal orders.
            if (ll_content.getTag(R.id.ll_content) == null) {
                // The params are saved only while the tag is empty, so the first real params are
                // kept and a reused placeholder never replaces them with its own 40dp params.
                ll_content.setTag(R.id.ll_content, ll_content.getLayoutParams());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitHelper.dip2px(mContext, 40));
            ll_content.setLayoutParams(layoutParams);
            // Returning here skips the status buttons and the image strip, which the placeholder
            // does not show.
            return;
        }
        // A normal order undoes everything the placeholder branch may have changed on this reused
        // view: the "more" text is hidden, and the dividers and image strip are shown again.
        helper.getView(R.id.moredata).setVisibility(View.GONE);
        helper.setVisible(R.id.view_1, true);
        helper.setVisible(R.id.view_2, true);
        helper.setVisible(R.id.view_3, true);
        helper.setVisible(R.id.view_4, true);
        helper.setVisible(R.id.rv_goods_img, true);
        View llContentRow = helper.getView(R.id.ll_content);
        Object originalParams = llContentRow.getTag(R.id.ll_content);
        if (originalParams != null) {
            // This runs only if the view was once a placeholder; a view that never was one keeps
            // its layout params untouched.
            llContentRow.setLayoutParams((ViewGroup.LayoutParams) originalParams);
        }


        // Saleflag codes: 01 awaiting payment, 02 awaiting acceptance, 03 awaiting delivery, 04 in
        // delivery, 05 completed, 06 to 09 after-sales, 10 cancelled. Each branch sets the status
        // text and the left and right buttons' text and style.
        if ("01".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "待付款");
            tvPayCancel.setVisibility(View.VISIBLE);
            tvPayCancel.setText("取消订单");
            tvPayCancel.setTextColor(Color.parseColor("#ff999999"));
            tvPayCancel.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));

            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去支付");
            tvToPay.setTextColor(Color.parseColor("#ffffffff"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_to_pay));

            // Shows the part still to pay once the balance is taken off. For example, an amount of
            // 100.50 with 20.00 covered by balance shows ￥80.50.
            helper.setText(R.id.tvActual, "￥" + new BigDecimal(item.getAmount()).subtract(item.getBalanceAmount()));

            // Only the awaiting-payment state shows the pay panel and the WeChat-pay button.
            llPay.setVisibility(View.VISIBLE);
            tvToPayWx.setVisibility(View.VISIBLE);
        } else if ("02".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "待受理");
            tvPayCancel.setVisibility(View.VISIBLE);
            tvPayCancel.setText("取消订单");
            tvPayCancel.setTextColor(Color.parseColor("#ff999999"));
            tvPayCancel.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));

            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去逛逛");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));

        } else if ("03".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "待配送");
            tvPayCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去逛逛");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
        } else if ("04".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "配送中");
            tvPayCancel.setVisibility(View.GONE);
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去逛逛");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
        } else if ("05".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "已完成");
            tvPayCancel.setVisibility(View.VISIBLE);
            tvPayCancel.setText("申请退款");
            tvPayCancel.setTextColor(Color.parseColor("#ff999999"));
            tvPayCancel.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));

            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去逛逛");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));

            // Completed orders also show the repurchase button, as cancelled orders do below.
            tvSubmitRe.setVisibility(View.VISIBLE);
        } else if ("06".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "售后");
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("售后");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
            tvPayCancel.setVisibility(View.GONE);
        } else if ("07".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "售后");
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("售后");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
            tvPayCancel.setVisibility(View.GONE);
        } else if ("08".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "售后");
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("售后");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
            tvPayCancel.setVisibility(View.GONE);
        } else if ("09".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "售后");
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("售后");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
            tvPayCancel.setVisibility(View.GONE);
        } else if ("10".equals(item.getSaleflag())) {
            helper.setText(R.id.tv_status, "订单已经取消");
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setText("去逛逛");
            tvToPay.setTextColor(Color.parseColor("#ff999999"));
            tvToPay.setBackground(mContext.getDrawable(R.drawable.shape_pay_cancel));
            tvPayCancel.setVisibility(View.GONE);
            tvSubmitRe.setVisibility(View.VISIBLE);
        }

        // goodsimgs must not be null. An empty string yields one empty entry, so the strip still
        // gets one cell.
        final List<String> list = Arrays.asList(item.getGoodsimgs().split(";"));

        RecyclerView recyclerView = helper.getView(R.id.rv_goods_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A new layout manager and adapter are attached on every bind. This makes the strip show
        // this order's images, not those of the order the reused view held before.
        OrderImgRvAdapter adapter = new OrderImgRvAdapter(R.layout.item_order_img, list);
        recyclerView.setAdapter(adapter);


        // The lambda captures this bind's item, so tapping any image opens details of the order
        // currently shown, passing its id and saleflag as "id" and "flag".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //跳转订单详情
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getOrderid());
            bundle.putString("flag", item.getSaleflag());
            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });


        helper.getView(R.id.tv_orderId).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bindCopyOrderId(v, item.getOrderid());
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }


    /**
     * 复制Id
     */
    public void bindCopyOrderId(View v, String orderid) {

        // Each call builds its own popup for the order id passed in, so no popup is shared between
        // rows.
        new XPopup.Builder(mContext).isDestroyOnDismiss(true) // 对于只使用一次的弹窗，建议设置
                .popupPosition(PopupPosition.Bottom) // 自定义依附于指定View弹出
                .atView(v) // 依附于所点击的View
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(new CopyOrderIdBubbleAttachPopup(mContext, orderid)).show();
    }
}
