/*
 * Binds points history records. The title and the sign prefix both come from IntegralTypeConstant,
 * keyed by the record type, and the prefix is followed by the formatted amount. Each row also
 * shows an optional memo in parentheses and the formatted date. The amount's colour is chosen by
 * the freeze state or by whether the record type adds points.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.IntegralRecoredBean;
import com.zk.balddeliveryclient.common.IntegralTypeConstant;
import com.zk.balddeliveryclient.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralRecoredAdapter extends BaseQuickAdapter<IntegralRecoredBean.DataBean, BaseViewHolder> {
    private List<IntegralRecoredBean.DataBean> beanList;
    private DecimalFormat df = null;


    public IntegralRecoredAdapter(int layoutResId, List<IntegralRecoredBean.DataBean> data) {
        super(layoutResId, data);
        beanList = data;
        df = new DecimalFormat("#0.##");
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecoredBean.DataBean item) {
        // The amount text joins the symbol for the record type to the formatted number, e.g. a
        // symbol of + and an amount of 20.50 give +20.5.
        helper.setText(R.id.tx_title, IntegralTypeConstant.valueOfType(item.getRecord_type()))
                .setText(R.id.tx_integral, IntegralTypeConstant.valueOfSymbol(item.getRecord_type()) + df.format(item.getIntegral_num()));

        TextView tv_desc = helper.getView(R.id.tx_desc);
        // A memo that is blank after trimming is hidden and its text cleared, so a recycled view
        // shows no earlier memo.
        if (item.getMemo() != null && item.getMemo().trim().length() > 0) {
            tv_desc.setText("(" + item.getMemo() + ")");
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setVisibility(View.GONE);
            tv_desc.setText("");
        }
        // substring(5) drops the first five characters of the formatted date, which are the
        // four-digit year and 年, leaving month, day and time.
        String dateStr = DateUtil.timeStampToTimeStr(item.getCtime().longValue(), "yyyy年MM月dd日 HH:mm").substring(5);
        helper.setText(R.id.tx_date, dateStr);

        TextView txIntegral = helper.getView(R.id.tx_integral);
        // A frozen record takes the blue colour ahead of the add-type colour.
        if ("1".equals(item.getIsfreeze())) { //积分冻结就显示为蓝色，
            txIntegral.setTextColor(Color.parseColor("#2DD9F1"));
        } else if (IntegralTypeConstant.isAddIntegral(item.getRecord_type())) {
            txIntegral.setTextColor(Color.parseColor("#F1B025"));
        }

    }

}
