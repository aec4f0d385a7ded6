/*
 * Binds order goods into the refund-request list, showing price, points, a gift marker and a
 * quantity the user adjusts with plus and minus buttons. The adjustable count lives in the
 * tv_goods_num text view. getAllData copies each row's shown count back into the bean's num before
 * returning the list.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 申请售后Adapter
 */
public class RequestRefundAapter extends BaseQuickAdapter<OrderDetailsBean.GoodsdataBean, BaseViewHolder> {

    private List<OrderDetailsBean.GoodsdataBean> beanList;

    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public RequestRefundAapter(int layoutResId, List<OrderDetailsBean.GoodsdataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsdataBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_details = helper.getView(R.id.tv_goods_details);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        // The actual price is shown unformatted, unlike the points below.
        helper.setText(R.id.tv_actual_price, "实付：¥" + item.getActualPrice());

        // Points show only for a non-null, non-empty value above zero, so "0" hides the label.
        if (item.getIntegral() != null && !"".equals(item.getIntegral()) && new BigDecimal(item.getIntegral()).doubleValue() > 0) {
            helper.setVisible(R.id.tx_integral, true)
                    .setText(R.id.tx_integral, "+" + decimalFormat.format(Double.parseDouble(item.getIntegral())) + "积分");
        } else {
            helper.setVisible(R.id.tx_integral, false);
        }

        GlideUtils.with(mContext).displayImage(item.getGoods_img(), iv_goods);
        tv_goods_name.setText(item.getGoods_name());
        tv_goods_details.setText(item.getUnitrate() + item.getUnitname());
        tv_money.setText("¥" + item.getPrice());
        //原数量getOragoodsnum为0时显示当前数量
        tv_num.setText("x" + String.valueOf(item.getOragoodsnum().doubleValue() == 0.0 ? item.getNum() : item.getOragoodsnum()));

        // The editable count starts at the current num. Every bind also resets the bean's select
        // number to num, so both match num as it was at bind time.
        tv_goods_num.setText(item.getNum() + "");
        item.setSelectNum(item.getNum());
        //是否赠品


        TextView tv_give_away = helper.getView(R.id.tv_give_away);

        // Any isfree value other than "0", including null, shows the gift label.
        if ("0".equals(item.getIsfree())) {
            tv_give_away.setVisibility(View.GONE);
        }else {
            tv_give_away.setVisibility(View.VISIBLE);
        }

        // Plus and minus taps go to the child click listener, and this adapter does not change the
        // count itself.
        helper.addOnClickListener(R.id.iv_sub);
        helper.addOnClickListener(R.id.iv_num_add);
    }

    /**
     * 获取所有数据设置num
     */
    public List<OrderDetailsBean.GoodsdataBean> getAllData() {
        // The adapter must be bound to a RecyclerView with each row's view reachable, because the
        // count is read from that row's text view. A shown "3" becomes num 3, and
        // BigDecimal.intValue drops any fraction.
        for (int i = 0; i < mData.size(); i++) {
            View v = getViewByPosition(i, R.id.tv_goods_num);
            BigDecimal b1 = new BigDecimal(((TextView) v).getText().toString());
            mData.get(i).setNum(b1.intValue());
        }
        // Returns the adapter's own list, now holding the counts read from the rows.
        return mData;
    }
}
