/*
 * Binds growth history grouped by date. Each row shows its date and nests a vertical list, whose
 * rows MemberGrowthDetailItemAdapter draws from that date's records.
 */
package com.zk.balddeliveryclient.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.member.GrowthDetailBean;
import com.zk.balddeliveryclient.activity.member.MemberGrowthDetailItemAdapter;

import java.util.List;

public class MemberGrowthDetailAdapter extends BaseQuickAdapter<GrowthDetailBean, BaseViewHolder> {
    public MemberGrowthDetailAdapter(int layoutResId, List<GrowthDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthDetailBean item) {
        TextView txDate=helper.getView(R.id.tx_date);
        RecyclerView rvItem=helper.getView(R.id.rvItem);
        // A new vertical layout manager is set on every bind, replacing the one from any earlier
        // use of this recycled view.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));

        txDate.setText(item.getDate());
        // A fresh inner adapter is built per bind and attached with bindToRecyclerView, so no
        // inner state carries over from another date.
        new MemberGrowthDetailItemAdapter(R.layout.item_growth_record,item.getRecordList())
                .bindToRecyclerView(rvItem);
    }
}
