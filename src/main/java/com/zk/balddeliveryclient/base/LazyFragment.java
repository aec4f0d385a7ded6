/*
 * Fragment base that defers loading until the view exists, the fragment is resumed and visible,
 * and isLoadDataEnabled allows it. Visibility changes from onResume, onPause and onHiddenChanged
 * all go through setUserVisibleHint, which ignores repeats and fires the visible and invisible
 * callbacks. The first qualifying check runs only onFirstLoad. loadData runs at the next
 * qualifying check, after which it stays off until reloadData clears the loaded flag.
 */
package com.zk.balddeliveryclient.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    /**
     * Fragment视图是否已经初始化
     */
    private boolean isViewCreated = false;

    /**
     * Fragment的UI是否对用户可见
     */
    private boolean isUiVisible = false;

    /**
     * 数据是否已经加载过
     */
    private boolean isDataLoaded = false;

    /**
     * 是否是第一次加载数据
     */
    private boolean isFirstLoad = true;

    /**
     * Fragment是否已经处于前台
     */
    private boolean isResumed = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("LazyFragment", "onViewCreated..");
        // In the usual order onResume has not run yet, so this check loads only if isResumed is
        // already true.
        isViewCreated = true;
        // Fragment视图创建完成后，检查是否需要加载数据
        checkAndLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Fragment恢复时，触发可见性状态更新
        if (!isHidden()) {
            // Hidden fragments stay invisible on resume; onHiddenChanged reports them when shown.
            // A visible hint set before resume makes the call below a repeat, so check here too.
            checkAndLoadData();
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Fragment暂停时，触发不可见状态
        setUserVisibleHint(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 隐藏状态变化时，触发可见性更新
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Visibility is reset so the next visible hint counts as a change. isDataLoaded and
        // isFirstLoad are kept, so a recreated view does not load again unless reloadData is
        // called.
        isUiVisible = false;
        isResumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This guard stops the visible and invisible callbacks from firing twice, for example when
        // a hint set before onResume is repeated there.
        if (isUiVisible == isVisibleToUser) {
            return;
        }

        isUiVisible = isVisibleToUser;

        // 只有在视图已创建的情况下才触发可见性变化回调
        if (isViewCreated) {
            if (isVisibleToUser) {
                onFragmentVisible();
            } else {
                onFragmentInvisible();
            }
            // The check runs after the callback, so subclasses see onFragmentVisible before any
            // load starts.
            checkAndLoadData();
        }
    }


    /**
     * 检查并加载数据
     */
    private void checkAndLoadData() {
        if (shouldLoadData()) {
            // The first qualifying check calls only onFirstLoad and leaves isDataLoaded false. A
            // later trigger, such as pause then resume, calls loadData and sets the flag, which
            // blocks further loads.
            if (isFirstLoad) {
                onFirstLoad();
                isFirstLoad = false;
            } else {
                loadData();
                isDataLoaded = true;
            }
        }
    }

    /**
     * 判断是否应该加载数据
     */
    private boolean shouldLoadData() {
        // Because of short-circuiting, the overridable isLoadDataEnabled is called only when all
        // four state conditions already hold.
        return isViewCreated           // 视图已创建
                && isUiVisible         // Fragment对用户可见
                && isResumed           // Fragment已经处于前台
                && !isDataLoaded       // 数据未加载过
                && isLoadDataEnabled(); // 允许加载数据
    }

    /**
     * 子类实现具体的数据加载逻辑
     */
    protected abstract void loadData();

    /**
     * 判断是否允许加载数据（子类可以重写此方法来控制加载条件）
     *
     * @return true表示可以加载数据，false表示不能加载数据
     */
    protected boolean isLoadDataEnabled() {
        return true;
    }

    /**
     * 第一次加载数据时调用（用于只需要执行一次的初始化操作）
     */
    protected void onFirstLoad() {
        // 子类可以重写此方法，用于第一次加载数据时的特殊处理
    }

    /**
     * Fragment对用户可见时调用
     */
    protected void onFragmentVisible() {
        // 子类可以重写此方法，用于Fragment可见时的特殊处理
    }

    /**
     * Fragment对用户不可见时调用
     */
    protected void onFragmentInvisible() {
        // 子类可以重写此方法，用于Fragment不可见时的特殊处理
    }

    /**
     * 刷新数据
     */
    public void reloadData() {
        isDataLoaded = false;
        // If the fragment is not currently visible and resumed, loading waits for the next
        // visibility or resume trigger.
        checkAndLoadData();
    }

    /**
     * 判断数据是否已加载
     */
    public boolean isDataLoaded() {
        return isDataLoaded;
    }

    /**
     * 判断Fragment是否对用户可见
     */
    public boolean isUiVisible() {
        return isUiVisible;
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }


    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent(getActivity(), clazz);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

}
