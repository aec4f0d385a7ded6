/*
 * Fills one row per growth record of a month from the record's remark, time and growth strings.
 */
package com.zk.balddeliveryclient.activity.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.member.MemberGrowthDetailBean;

import java.util.List;

/**
 * The growth records of one month: why, when, and how much growth ("+300").
 */
public class MemberGrowthDetailItemAdapter extends BaseQuickAdapter<MemberGrowthDetailBean.DataBean.RecordBean, BaseViewHolder> {

    public MemberGrowthDetailItemAdapter(int layoutResId, List<MemberGrowthDetailBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberGrowthDetailBean.DataBean.RecordBean item) {
        // Growth arrives as text and is not parsed. A value that already starts with "-" is shown
        // as is, and anything else gets a "+": "300" shows "+300", while "-50" stays "-50".
        String growth = item.getGrowth().startsWith("-") ? item.getGrowth() : "+" + item.getGrowth();
        helper.setText(R.id.tx_remark, item.getRemark())
                .setText(R.id.tx_time, item.getCtime())
                .setText(R.id.tx_growth, growth);
    }
}
