/*
 * Event is final here and only forwards to initEvent, so subclasses cannot override the hook that
 * BaseFragment calls. mActivity is set in onAttach, which runs before onCreateView, so it is ready
 * in every hook.
 */
package com.zk.balddeliveryclient.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * BaseFragment whose event hook is named initEvent, and which keeps its host activity in
 * mActivity from attach on.
 */
public abstract class BaseFragmentImp extends BaseFragment {

    /**
     * Never cleared on detach, so it keeps the last host it saw.
     */
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    protected final void Event() {
        initEvent();
    }

    /**
     * 初始化事件
     */
    protected abstract void initEvent();
}
