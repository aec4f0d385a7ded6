/*
 * The Unbinder created in onCreateView lives until onDestroyView, so bound fields are valid only
 * between those two callbacks. The hooks run again for every new view, not once per fragment
 * instance. Helper methods start activities, optionally finishing the host, and show or close the
 * shared waiting dialog through DialogTools.
 */
package com.zk.balddeliveryclient.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zk.balddeliveryclient.utils.DialogTools;

/**
 * Fragment基类: inflates getLayoutId(), binds the views, then runs initView, initData and Event
 * once the view exists (so getView() already answers in initView).
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Runs after initView and initData, so listeners may rely on state those two set up.
        Event();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed without a bind. Clearing the reference prevents a
        // second unbind, which the generated binding rejects with an IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 启动给定的Activity
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // Resolves to Fragment.startActivity(Intent), not to this class's overload, because the
        // argument is an Intent.
        startActivity(i);
    }

    /**
     * 启动给定的Activity并结束宿主Activity
     */
    public void startThenKill(Class<?> clazz) {
        startActivity(clazz, null);
        // The host is finished only if the fragment is still attached; the start request is sent
        // first either way.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 显示加载中对话框
     **/
    public void startProgressDialog() {
        DialogTools.showWaittingDialog(getActivity());
    }

    /**
     * 关闭加载中对话框
     **/
    public void stopProgressDialog() {
        DialogTools.closeWaittingDialog();
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void Event();
}
