/*
 * Binds each goods line of an order to a row in the after-sales request list. A row shows the
 * image, a promotion badge, price, quantity, paid amount and any points earned. It then uses the
 * time since the order finished and the item's review and processing flags to decide one of three
 * things: the item can still be selected, it shows a review status, or it is marked as outside the
 * after-sales window. Selection lives in each bean's check state. selectAllGoods writes that
 * state, getSeletedSkuData reads it back, and checkbox taps are reported through the adapter's
 * child click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后Adapter
 */
public class OrderRefundRvAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsdataBean, BaseViewHolder> {

    private List<OrderDetailsBean.GoodsdataBean> data;

    private List<OrderDetailsBean.ServiceBean> serviceBeans;

    /**
     * Prints up to two decimals and drops trailing zeros, so 12.50 shows as "12.5" and 3.0 as "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public OrderRefundRvAdapter(int layoutResId, List<OrderDetailsBean.GoodsdataBean> data, List<OrderDetailsBean.ServiceBean> serviceBeans) {
        super(layoutResId, data);
        this.data = data;
        this.serviceBeans = serviceBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsdataBean item) {
        // Both status labels start hidden on every bind, so a recycled row does not keep a
        // previous item's status. The branches below reveal at most one of them.
        TextView tv_refund = helper.getView(R.id.tv_refund);
        tv_refund.setVisibility(View.GONE);
        TextView tv_no_pass = helper.getView(R.id.tv_no_pass);
        tv_no_pass.setVisibility(View.GONE);

        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods));
        TextView tv_give_away = helper.getView(R.id.tv_give_away);
        tv_give_away.setVisibility(View.GONE);

        // Only the listed promotion codes get a badge. The badge was hidden just above, so any
        // other code leaves it hidden.
        switch (item.getIspromote()) {
            case "8":
            case "20":
            case "21":
                tv_give_away.setText("赠品");
                tv_give_away.setVisibility(View.VISIBLE);
                break;
            case "9":
                tv_give_away.setText("漏发补货");
                tv_give_away.setVisibility(View.VISIBLE);
                break;
            case "10":
                tv_give_away.setText("兑换");
                tv_give_away.setVisibility(View.VISIBLE);
                break;
            case "11":
                tv_give_away.setText("奖品");
                tv_give_away.setVisibility(View.VISIBLE);
                break;
            case "15":
                tv_give_away.setText("损坏补货");
                tv_give_away.setVisibility(View.VISIBLE);
                break;
        }

        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_details, item.getUnitrate() + item.getUnitname())
                .setText(R.id.tv_money, "¥" + decimalFormat.format(item.getPrice()))
                .setText(R.id.tv_num, "x" + item.getNum())
                .setText(R.id.tv_actual_price, "实付：¥" + decimalFormat.format(item.getActualPrice()));

        // Points show only when the string is non-null, non-empty and above zero, so "0" or "0.00"
        // hides the label. The string is parsed by BigDecimal before the display value is
        // formatted.
        if (item.getIntegral() != null && !"".equals(item.getIntegral()) && new BigDecimal(item.getIntegral()).doubleValue() > 0) {
            helper.setVisible(R.id.tx_integral, true)
                    .setText(R.id.tx_integral, "+" + decimalFormat.format(Double.parseDouble(item.getIntegral())) + "积分");
        } else {
            helper.getView(R.id.tx_integral).setVisibility(View.GONE);
        }


        //判断是否在售后时间范围内
        long bakTime = item.getNowtime() - item.getFinishtime();
        // The window length is the allowed day count converted to milliseconds. The 24L literal
        // makes the product a long, so 30 days gives 2,592,000,000 ms instead of overflowing an
        // int. With 7 days the window is 604,800,000 ms, so an item finished 8 days before nowtime
        // falls outside it.
        long bakDayOfMillis = item.getBakdaynum() * 24L * 60 * 60 * 1000;
        CheckBox cb_goods_card = helper.getView(R.id.cb_goods_card);
        RoundTextView rtxOut = helper.getView(R.id.rtxOut);
        String checkflag = item.getCheckflag();


        // An elapsed time exactly equal to the window already counts as outside it.
        if (bakTime >= bakDayOfMillis) {
            //超出售后时间范围
            if ("0".equals(item.getIsser())) {
                // Out-of-window items with isser "0" lose the checkbox and show the out-of-window
                // marker. INVISIBLE keeps the checkbox's space, so the row layout does not shift.
                tv_refund.setVisibility(View.GONE);
                cb_goods_card.setVisibility(View.INVISIBLE);
                rtxOut.setVisibility(View.VISIBLE);
            } else {
                rtxOut.setVisibility(View.GONE);
            }
        } else {
            //售后时间范围内
            if (checkflag != null) {
                // Any item that already has a review flag cannot be selected, unless the
                // processing branch below shows the checkbox again. Items inside the window
                // without a flag get no checkbox change here.
                cb_goods_card.setVisibility(View.INVISIBLE);
                String finishflag = item.getFinishflag();

                //审核中 或 未通过
                tv_refund.setVisibility(View.VISIBLE);
                switch (checkflag) {
                    case "0":
                        tv_refund.setText("售后审核中");
                        break;
                    case "1":
                        tv_refund.setVisibility(View.GONE);
                        tv_no_pass.setVisibility(View.VISIBLE);
                        // A rejected review swaps the status label for the rejection text. The
                        // review result and a trailing comma are added only when the result is
                        // non-empty.
                        tv_no_pass.setText("审核不通过:" + (item.getCheckresult() != null && !"".equals(item.getCheckresult()) ? item.getCheckresult() + "," : "") + "您可到【个人中心-我的】-【售后】页面重新提交申请！");
                        break;
                    case "2":
                        // Once the review has passed, finishflag picks the status text. Any value
                        // other than "0", "1" or "2" shows the checkbox again, so the item can be
                        // chosen.
                        if ("0".equals(finishflag)) {
                            tv_refund.setText("售后审核中");
                        } else if ("1".equals(finishflag)) {
                            tv_refund.setText("处理未通过");
                        } else if ("2".equals(finishflag)) {
                            tv_refund.setText("已退款");
                            tv_refund.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        } else {
                            cb_goods_card.setVisibility(View.VISIBLE);
                        }
                        break;
                }


            }
        }
        // Routes checkbox taps to the adapter's child click listener rather than to the row click.
        helper.addOnClickListener(R.id.cb_goods_card);

    }

    /**
     * Collects items whose check state is exactly "1", in list order. If nothing is checked, the
     * result is an empty list.
     */
    public List<OrderDetailsBean.GoodsdataBean> getSeletedSkuData() {
        List<OrderDetailsBean.GoodsdataBean> selected = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            OrderDetailsBean.GoodsdataBean itemBean = mData.get(i);
            if ("1".equals(itemBean.getCheckState())) {
                selected.add(itemBean);
            }
        }
        return selected;
    }

    /**
     * Returns the adapter's live backing list itself, so changes made through it change what the
     * adapter holds.
     */
    public List<OrderDetailsBean.GoodsdataBean> getAdapterData() {
        return mData;
    }

    /**
     * Only flips items that are in the opposite state. Checking all touches beans with "0", and
     * unchecking all touches beans with "1". Beans with any other value, such as null, are left
     * alone. Each flipped item gets both its visible checkbox and its bean updated.
     */
    public void selectAllGoods(boolean isChecked) {
        // Any exception stops the loop, so items after the failing one keep their previous state
        // and checkbox.
        try {
            for (int i = 0; i < mData.size(); i++) {
                OrderDetailsBean.GoodsdataBean itemBean = mData.get(i);
                if ((isChecked ? "0" : "1").equals(itemBean.getCheckState())) {
                    View v = getViewByPosition(i, R.id.cb_goods_card);
                    ((CheckBox) v).setChecked(isChecked);
                    itemBean.setCheckState(isChecked ? "1" : "0");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
