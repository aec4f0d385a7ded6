/*
 * Renders coupon cards showing the face value, the spending threshold text, the type name and the
 * validity period. The face value's font size is chosen by its magnitude. The use button is
 * registered for the adapter's child-click callback.
 */
package com.zk.balddeliveryclient.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.SplashDataBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class HomePageCouponsAdapter extends BaseQuickAdapter<SplashDataBean.coupons, BaseViewHolder> {
    List<SplashDataBean.coupons> beanList;
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 5.50 shows as 5.5 and 20.00 as 20.
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    public HomePageCouponsAdapter(int layoutResId, List<SplashDataBean.coupons> data) {
        super(layoutResId, data);
        beanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SplashDataBean.coupons item) {
        BigDecimal price = item.getMoney();
        TextView priceView = helper.getView(R.id.txPrice);

        // Larger amounts get smaller text so they fit the card: 1200 gets size 28, 150 gets 40 and
        // 9.9 gets 50.
        if (price.doubleValue() >= 1000) { //设置大小
            priceView.setTextSize(28f);
        } else if (price.doubleValue() >= 100) {
            priceView.setTextSize(40f);
        } else {
            priceView.setTextSize(50f);
        }
        priceView.setText(df.format(price));

        BigDecimal overtop = item.getOvertop();
        TextView overtopView = helper.getView(R.id.txOvertop);
        String moneyStr;
        // A zero threshold shows the no-minimum label; otherwise a threshold of 50 becomes 满50元可用.
        if (overtop.doubleValue() == 0) {
            moneyStr = "无门槛";
        } else {
            moneyStr = "满" + df.format(overtop) + "元可用";
        }
        overtopView.setText(moneyStr);
        helper.setText(R.id.txTitle, item.getTypename());

        // Keeps the first 12 characters of each time string, so both strings must be at least that
        // long or substring throws.
        String startTime = item.getStarttime().substring(0, 12);
        String endTime = item.getEndtime().substring(0, 12);
        helper.setText(R.id.txTime, "使用期限：" + startTime + "-" + endTime);

        // Clicks on this button reach the listener set through setOnItemChildClickListener, not
        // the item click listener.
        helper.addOnClickListener(R.id.txToUse);
    }

}
