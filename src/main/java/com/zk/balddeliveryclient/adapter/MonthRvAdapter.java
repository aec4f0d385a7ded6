/*
 * Shows a list of months, each row holding its own seven-column day grid built from that month's
 * date list. A click on a day is passed up through the listener set with setChildClickListener,
 * carrying both the month row position and the day position.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.MonthEntity;

import java.util.List;

public class MonthRvAdapter extends BaseQuickAdapter<MonthEntity, BaseViewHolder> {

    /**
     * Held per instance, so the listener lives only as long as this adapter.
     */
    private OnMonthChildClickListener childClickListener;

    public MonthRvAdapter(int layoutResId, @Nullable List<MonthEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthEntity item) {

        // The inner grid reports that it cannot scroll vertically, so the day grid does not scroll
        // by itself inside the month list.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        helper.setText(R.id.tv_cal_title, item.getTitle());
        RecyclerView rvCal = helper.getView(R.id.rv_cal);
        rvCal.setLayoutManager(layoutManager);
        // A new DateAdapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous month's days.
        DateAdapter dateAdapter = new DateAdapter(R.layout.item_cal_date, item.getList());
        rvCal.setAdapter(dateAdapter);

        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (childClickListener != null) {
                    // The month position is read from the holder when the click happens, not
                    // captured during bind; if no listener is set, the click is dropped.
                    childClickListener.onMonthClick(helper.getPosition(), position);
                }
            }
        });


    }

    public void setChildClickListener(OnMonthChildClickListener clickListener) {
        this.childClickListener = clickListener;
    }

    public interface OnMonthChildClickListener {
        void onMonthClick(int mPosition, int dPosition);
    }
}
