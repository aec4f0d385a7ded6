/*
 * Item-child click listener for the adapter. It drops clicks that arrive within one second of the
 * last accepted click and forwards the rest to onNoDoubleItemChildClick.
 */
package com.zk.balddeliveryclient.interfaces;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class NoDoubleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 最小点击时间
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    /**
     * 子view item防止重复点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strictly greater, so a click exactly 1000 ms later is dropped.
        // lastClickTime starts at 0, so the first click always passes. One window is shared by
        // every child and position handled by this instance.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemChildClick(adapter,view,position);
        }
    }

    protected abstract void onNoDoubleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
