/*
 * Binds each flash-sale session tab: a time and a date cut from the start-time text, a "selling
 * now" or "starting soon" title, and a white background with red text for the selected tab or
 * white text for the rest. The position field is the selected index, and both the highlight and
 * the corner shape read it. Clicks on the container and box views go to the adapter's item-child
 * click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.ActBean;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.util.List;

public class ActTabRvAdapter extends BaseQuickAdapter<ActBean.DataBean, BaseViewHolder> {


    /**
     * Index of the selected tab. It starts at 0, so the first tab is highlighted before any call
     * to setPosition.
     */
    private int position = 0;

    public ActTabRvAdapter(int layoutResId, @Nullable List<ActBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActBean.DataBean item) {
        String timme = item.getoStarttime();
        // The time label is the last five characters and the date label is the characters at index
        // 5 through 9, so the start-time text needs at least ten characters.
        helper.setText(R.id.tv_act_time, timme.substring(timme.length() - 5))
                .setText(R.id.tv_act_date, timme.substring(5, 10));

        // Equal times fall into the else branch, so a session starting exactly now reads "starting
        // soon".
        if (item.getNowtime() > item.getStarttime()) {
            helper.setText(R.id.tv_act_title, "火热抢购中");
        } else {
            helper.setText(R.id.tv_act_title, "即将开始");
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (position == 0) {
            int radius = UnitHelper.dip2px(mContext, 15f);
            // The radii pairs run top-left, top-right, bottom-right, bottom-left. With tab 0
            // selected, only the top-right corner is rounded by 15dp; otherwise both top corners
            // are.
            float[] radius_lt = {0f, 0f, radius, radius, 0f, 0f, 0, 0};
            drawable.setCornerRadii(radius_lt);
        } else {
            int radius = UnitHelper.dip2px(mContext, 15f);
            float[] radius_lt = {radius, radius, radius, radius, 0f, 0f, 0, 0};
            drawable.setCornerRadii(radius_lt);
        }

        if (helper.getLayoutPosition() == position) {
            drawable.setColor(Color.WHITE);

            helper.setTextColor(R.id.tv_act_time, ContextCompat.getColor(mContext, R.color.actRed))
                    .setTextColor(R.id.tv_act_date, ContextCompat.getColor(mContext, R.color.actRed))
                    .setTextColor(R.id.tv_act_title, ContextCompat.getColor(mContext, R.color.actRed));
        } else {
            helper.setTextColor(R.id.tv_act_time, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.tv_act_date, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.tv_act_title, ContextCompat.getColor(mContext, R.color.white));
        }


        helper.getView(R.id.ll_box).setBackground(drawable);

        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.ll_box);
    }


    public void setPosition(int position) {
        this.position = position;
        // Every row must be rebound, because any row's colours and corners can depend on the
        // selected index.
        notifyDataSetChanged();
    }
}
