/*
 * Keeps a process-wide stack of live activities, reached through a lazily created singleton.
 * Activities are pushed in creation order; BaseActivity adds itself in onCreate and removes itself
 * in onDestroy. Every removal path hides the soft keyboard and calls finish on each activity it
 * closes. Single removals also pop the activity from the stack, while the bulk methods clear the
 * whole stack after finishing.
 */
package com.zk.balddeliveryclient.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity管理器
 */
public class AppManager {

    private Stack<Activity> mActivities = new Stack<>();

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once.
     */
    private static class Holder {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getInstance() {
        return AppManager.Holder.INSTANCE;
    }

    /**
     * 添加Activity
     *
     * @param activity 要添加的activity
     */
    public void addActivity(Activity activity) {
        this.mActivities.add(activity);
    }

    /**
     * 移除所有给定类型的activity
     */
    public <T extends Activity> void removeActivity(Class<T> clazz) {
        // 遍历副本，避免遍历时修改列表
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matching is by exact class name, so subclasses of clazz are not removed.
            if (clazz.getName().equals(activity.getClass().getName())) {
                // An activity is skipped only when it is both destroyed and finishing. One that is
                // finishing but not yet destroyed is finished again and removed.
                if (activity.isDestroyed() && activity.isFinishing()) {
                    continue;
                }
                removeActivity(activity);
            }
        }
    }

    /**
     * 根据传入的对象删除
     */

    public void removeActivity(Activity activity) {
        hideSoftKeyBoard(activity);
        activity.finish();
        // When finish leads to onDestroy, BaseActivity calls this method again; by then the
        // activity is already gone from the stack, so remove simply returns false.
        this.mActivities.remove(activity);
    }

    /**
     * 移除所有对象, 退出系统
     */
    public void removeAllActivity() {
        for (Activity activity : mActivities) {
            hideSoftKeyBoard(activity);
            activity.finish();
        }
        // Cleared after the loop, because finish does not touch the stack and the loop may run
        // over it unchanged.
        this.mActivities.clear();
    }

    /**
     * 结束除给定activity之外的所有activity，并清空列表
     */
    public void removeAllActivityExcept(Activity activity) {
        for (Activity mActivity : mActivities) {
            if (mActivity.equals(activity)) {
                continue;
            }
            hideSoftKeyBoard(mActivity);
            mActivity.finish();
        }
        // The kept activity is also dropped from the stack, so hasActivity no longer reports it
        // even though it is still running.
        this.mActivities.clear();
    }

    /**
     * 获取是否已打开给定类型的activity
     */
    public <T extends Activity> boolean hasActivity(Class<T> clazz) {
        Activity activity;
        for (Activity mActivity : mActivities) {
            // Only the first activity of this class, in stack order, decides the result; later
            // instances are not examined.
            if (clazz.getName().equals(mActivity.getClass().getName())) {
                activity = mActivity;
                if (activity.isDestroyed() && activity.isFinishing()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
