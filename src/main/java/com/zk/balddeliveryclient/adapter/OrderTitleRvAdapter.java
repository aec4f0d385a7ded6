/*
 * Renders a row of order-status tabs in which exactly one, tracked by position, is highlighted in
 * red with an indicator. Every tab gets an equal share of the screen width. Callers move the
 * highlight through setSelectPos, which redraws all tabs.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.OrderFlagBean;

import java.util.List;

/**
 * 订单列表标题adapter
 */
public class OrderTitleRvAdapter extends BaseQuickAdapter<OrderFlagBean, BaseViewHolder> {
    /**
     * Index of the highlighted tab. It defaults to the first tab.
     */
    private int selectPos = 0;

    public OrderTitleRvAdapter(int layoutResId, List<OrderFlagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderFlagBean bean) {
        baseViewHolder.setText(R.id.tv_title_name, bean.getName());
        View iv_select = baseViewHolder.getView(R.id.iv_select);
        if (selectPos == baseViewHolder.getPosition()) {
            baseViewHolder.setTextColor(R.id.tv_title_name, Color.parseColor("#FC4C52"));
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tv_title_name, Color.parseColor("#666666"));
        }
    }

    /**
     * There is no bounds check, so a position outside the list leaves every tab unhighlighted.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        // Each tab's width is the screen width divided by the tab count using integer division.
        // For example, 1080 px over 4 tabs gives 270 px each, and over 7 tabs gives 154 px, with
        // the remaining 2 px unused.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels / mData.size(), LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }
}
