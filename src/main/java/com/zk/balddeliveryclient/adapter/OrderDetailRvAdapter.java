/*
 * Lists the goods of an order, each row showing image, name, spec, unit price, quantity, amount
 * paid, a promotion badge, an optional label and any points earned. The three-argument constructor
 * can hide each row's divider, while the two-argument one keeps the default of showing it.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailRvAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsdataBean, BaseViewHolder> {
    private DecimalFormat decimalFormat=new DecimalFormat("#0.##");
    /**
     * Fixed at construction, so every row of one adapter treats the divider the same way.
     */
    private boolean isShowFootLine=true;

    public OrderDetailRvAdapter(int layoutResId, List<OrderDetailsBean.GoodsdataBean> data) {
        super(layoutResId, data);

    }
    public OrderDetailRvAdapter(int layoutResId, List<OrderDetailsBean.GoodsdataBean> data,boolean isShowFootLine) {
        super(layoutResId, data);
        this.isShowFootLine=isShowFootLine;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsdataBean item) {
        // This only hides the divider and never sets it visible, so when isShowFootLine is true
        // the layout's own visibility applies.
        if(!isShowFootLine){
            helper.getView(R.id.vline).setVisibility(View.GONE);
        }
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods));
        TextView txGiveAway = helper.getView(R.id.tv_give_away);
        // The badge is hidden first, so recycled rows and promotion codes with no case below end
        // up without it.
        txGiveAway.setVisibility(View.GONE);

        // The actual price is added exactly as the bean returns it, without decimalFormat, unlike
        // the unit price.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_details, item.getUnitrate() + item.getUnitname())
                .setText(R.id.tv_money, "¥" + decimalFormat.format(item.getPrice()))
                .setText(R.id.tv_num, "x" + item.getNum())
                .setText(R.id.tv_actual_price, "实付：¥" + item.getActualPrice());

        String labelInfo=item.getAbbreviation();
        TextView txLabel=helper.getView(R.id.txLabel);
        if (labelInfo != null && labelInfo.length()>0) {
            txLabel.setText(labelInfo);
            txLabel.setVisibility(View.VISIBLE);
        }else{
            txLabel.setVisibility(View.GONE);
        }


        //9-漏发补货 10-兑换 11-奖品 12-砍一刀
        switch (item.getIspromote()) {
            // Codes 8, 20 and 21 all share the same gift badge text.
            case "8":
            case "20":
            case "21":
                txGiveAway.setText("赠品");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
            case "9":
                txGiveAway.setText("漏发补货");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
            case "10":
                txGiveAway.setText("兑换");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
            case "11":
                txGiveAway.setText("奖品");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
            case "12":
                txGiveAway.setText("砍一刀");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
            case "15":
                txGiveAway.setText("损坏补货");
                txGiveAway.setVisibility(View.VISIBLE);
                break;
        }


        // Points show only when the value is present, non-empty and above zero, which is checked
        // with BigDecimal. Shown values go through decimalFormat, so "2.50" becomes "+2.5积分".
        if (item.getIntegral()==null
                ||"".equals(item.getIntegral())
                || new BigDecimal(item.getIntegral()).doubleValue() <= 0
        ) {
            helper.setVisible(R.id.tx_integral, false);
        } else {
            helper.setVisible(R.id.tx_integral, true)
                    .setText(R.id.tx_integral, "+" + decimalFormat.format(Double.parseDouble( item.getIntegral())) + "积分");
        }
    }
}
