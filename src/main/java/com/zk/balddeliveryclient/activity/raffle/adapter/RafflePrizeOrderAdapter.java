/*
 * Renders one row of the raffle record list. The item's type picks the content: type 0 shows a
 * prize record (time, prize name, claim status) and type 1 shows a purchase record (pay time,
 * amount, draw count).
 */
package com.zk.balddeliveryclient.activity.raffle.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.raffle.bean.RafflePrizeOrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class RafflePrizeOrderAdapter extends BaseQuickAdapter<RafflePrizeOrderBean.DataBean, BaseViewHolder> {

    public RafflePrizeOrderAdapter(int layoutResId, @Nullable List<RafflePrizeOrderBean.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Prints the amount with up to two decimals and no trailing zeros, e.g. 12.50 becomes "12.5"
     * and 3.0 becomes "3".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");
    @Override
    protected void convert(BaseViewHolder helper, RafflePrizeOrderBean.DataBean item) {
        // Unboxed by the comparison below, so the type must be set before binding; the detail
        // popup sets 0 or 1 on every fetched item.
        Integer itemType = item.getItemType();
        TextView tx3 = helper.getView(R.id.tx3);
        if (itemType == 0){
            helper.setText(R.id.tx1,item.getCtime()).setText(R.id.tx2,item.getPrizeName());
            if ("0".equals(item.getFlag())){
                tx3.setText("未领取");
                tx3.setBackgroundResource(R.drawable.shape_raffle_price_state_text);
                tx3.setTextColor(Color.parseColor("#ffc86d49"));
            }else {
                tx3.setText("已领取");
                tx3.setBackgroundResource(R.drawable.shape_raffle_price_state_text2);
                tx3.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }
        }else {
            // Views are reused, so a purchase row must reset the text colour and background a
            // prize row may have left on tx3.
            tx3.setTextColor(Color.parseColor("#ffc86d49"));
            tx3.setBackgroundResource(android.R.color.transparent);
            helper.setText(R.id.tx1,item.getPayTime()).setText(R.id.tx2,df.format(item.getPayMoney()))
                    .setText(R.id.tx3,"+"+item.getTotalNum());
        }
    }
}
