/*
 * Binds one coupon record per row: validity period, amount, threshold text, type, rule memo, usage
 * counters, channel restriction and the action button. The button's text and background are set
 * from the expiry flag first and then overridden when no uses remain. Taps on tv_collect go to the
 * adapter's child-click listener, while the arrow row only toggles the rule panel inside the row.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CouponMyListBean;

import java.text.DecimalFormat;
import java.util.List;

public class CouponMyRvAdapter extends BaseQuickAdapter<CouponMyListBean.DataBean, BaseViewHolder> {
    /**
     * "#0.##" keeps at least one integer digit and at most two decimals, so 5.0 prints as "5" and
     * 5.25 as "5.25".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    public CouponMyRvAdapter(int layoutResId, List<CouponMyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponMyListBean.DataBean item) {
        String starttime = item.getStarttime();
        String endtime = item.getEndtime();
        int startLen = starttime.length();
        // Both timestamps must be non-empty; each then has its last three characters cut off
        // before being joined with 至, so each needs at least three characters for substring to
        // succeed.
        if (startLen > 0 && endtime.length() > 0) {
            helper.setText(R.id.tv_coupon_time, "有效期"
                    + (item.getStarttime().substring(0, item.getStarttime().length() - 3))
                    + " 至 " + (item.getEndtime().substring(0, item.getEndtime().length() - 3)));
        } else {
            helper.setText(R.id.tv_coupon_time, "");
        }
        helper.setText(R.id.tv_money, df.format(item.getMoney()))
                .setText(R.id.tv_details, "满" + item.getOvertop() + "可使用")
                .setText(R.id.tv_coupon_type, item.getTypename())
                .setText(R.id.tv_rule, item.getMemo())
                .addOnClickListener(R.id.tv_collect);
        TextView tx_dayUsageTime = helper.getView(R.id.tx_dayUsageTime);
        // Uses left today is the daily cap, limited by the total uses remaining, further reduced by
        // today's count; with cap 3, 5 remaining and 1 today, the label shows 2.
        int useTime = Integer.parseInt(item.getUsagetime()) - item.getUsedtime();
        // The label shows only when total uses remain and a positive daily cap exists; it stays
        // visible but empty once today's allowance is used up.
        if (useTime > 0 && item.getUsagetimeDay() > 0) {
            int number = Math.min(item.getUsagetimeDay(), useTime) - item.getUsagenumday();
            tx_dayUsageTime.setText(number > 0 ? "今日还可享" + number + "次优惠" : "");
            tx_dayUsageTime.setVisibility(View.VISIBLE);
        } else {
            tx_dayUsageTime.setVisibility(View.GONE);
        }
        //箭头 优惠规则
        final ImageView ivRight = helper.getView(R.id.iv_right_arrow);
        final LinearLayout llRule = helper.getView(R.id.ll_rule);
        // Only flag "0" gives the usable style; any other value, including null, gets the expired
        // text and background.
        if ("0".equals(item.getFlag())) {
            helper.setText(R.id.tv_collect, "去使用");
            helper.setBackgroundRes(R.id.tv_collect, R.drawable.shape_collect);
        } else {
            helper.setText(R.id.tv_collect, "已过期");
            helper.setBackgroundRes(R.id.tv_collect, R.drawable.shape_un_collect);
        }
        // Same remaining count as above; at zero or below the button becomes 已使用 even when the
        // flag was "0", because this branch runs after the flag branch.
        int usagetime = Integer.parseInt(item.getUsagetime()) - item.getUsedtime();
        if (usagetime >= 1) {
            helper.setText(R.id.tv_usagetime, "还可享" + usagetime + "次优惠");
        } else {
            helper.setText(R.id.tv_collect, "已使用");
            helper.setBackgroundRes(R.id.tv_collect, R.drawable.shape_un_collect);
            helper.setText(R.id.tv_usagetime, "已享全部优惠");
        }
        TextView tx_usageTimeDay = helper.getView(R.id.tx_usageTimeDay);
        // Hidden first so a recycled row that showed a daily cap does not keep that text for a
        // coupon without one.
        tx_usageTimeDay.setVisibility(View.GONE);
        if (item.getUsagetimeDay() > 0) {
            tx_usageTimeDay.setVisibility(View.VISIBLE);
            tx_usageTimeDay.setText("每日仅可享" + item.getUsagetimeDay() + "次优惠");
        }
        //使用渠道
        TextView tx_channel = helper.getView(R.id.tx_channel);
        tx_channel.setVisibility(View.VISIBLE);
        // A null channel would make this String switch throw NullPointerException.
        switch (item.getChannel()) {
            case "0": //微信小程序
                tx_channel.setText("仅限微信小程序端使用");
                break;
            case "2":  //IOS
                tx_channel.setText("仅ios端使用");
                break;
            default:
                // The view is shown before the switch, so hiding it here affects only this coupon.
                tx_channel.setVisibility(View.GONE);
                break;
        }

        // A new listener replaces the old one on every bind; it flips ll_rule between shown and
        // gone and swaps the arrow icon to match.
        helper.getView(R.id.rl_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llRule.getVisibility() == View.VISIBLE) {
                    llRule.setVisibility(View.GONE);
                    ivRight.setImageResource(R.mipmap.icon_right_arrow);
                } else {
                    llRule.setVisibility(View.VISIBLE);
                    ivRight.setImageResource(R.mipmap.icon_down_arrow);
                }
            }
        });
    }
}
