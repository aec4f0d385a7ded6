/*
 * Base for the app's screens. onCreate registers the activity with AppManager, inflates
 * getLayoutId, binds ButterKnife views and forces a fixed font scale, then calls initView,
 * initData and initEvent in that order. onDestroy undoes the binding, dismisses the shared waiting
 * dialog and unregisters the activity. Helpers start other screens with a slide animation and
 * optional extras, or start one and finish the current one. The progress dialog helpers delegate
 * to DialogTools.
 */
package com.zk.balddeliveryclient.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.utils.DialogTools;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before anything else, so the activity is tracked from the start of
        // creation.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView because ButterKnife looks up views in the inflated
        // layout. The abstract init methods below can therefore rely on bound fields.
        unbinder = ButterKnife.bind(this);
        initFontScale();
        initView();
        initData();
        initEvent();
    }

    /**
     * 解决应用内字体方法 不随系统改变而改变
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // 0.85 小 ; 1  示正常; 1.15大; 1.3特大  这里推荐设置1.15
        configuration.fontScale = (float) 1.15; // 0.85(小) 1(正常)  1.15(大)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scaledDensity is derived from the fixed scale, not the system one. For example, density
        // 2.0 gives 1.15 × 2.0 = 2.3, so 14sp text is drawn at 32.2px.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // 关闭程序关闭掉dialog
        if (DialogTools.mWaittingDialog != null) {
            DialogTools.mWaittingDialog.dismiss();
        }
        DialogTools.mWaittingDialog = null;
        // This also calls finish and hides the keyboard again; on an activity already being
        // destroyed, only the stack removal has an effect.
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * 启动给定的Activity
     */
    public void startActivity(Class<?> clazz) {
        // 使用overridePendingTransition()自定义Activity切换时候的动画
        // 自定义界面之间切换时候的动画界面
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        startActivity(clazz, null);
    }


    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent(this, clazz);
        // 使用overridePendingTransition()自定义Activity切换时候的动画
        // 自定义界面之间切换时候的动画界面
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    /**
     * 启动Mainactivity 并设置要显示的页面
     *
     * @param position 显示的页面
     */
    public void startMainActivity(int position) {
        Bundle b = new Bundle();
        // MainActivity receives the page index in its extras under the key "position".
        b.putInt("position", position);
        startActivity(MainActivity.class, b);
    }


    /**
     * 启动给定的Activity并结束当前Activity
     */
    public void startThenKill(Class<?> clazz) {
        startThenKill(clazz, null);

    }


    protected void startThenKill(Class<?> clazz, Bundle bundle) {
        // The new screen is started before this one finishes, so there is no gap with neither
        // activity in front.
        startActivity(clazz, bundle);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    // ---------------操作类方法---------------
    // ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    /**
     * 显示加载中对话框
     **/
    public void startProgressDialog() {
        DialogTools.showWaittingDialog(this);
    }

    /**
     * 显示加载中对话框
     **/
    public void startProgressDialog(String msg) {
        DialogTools.showWaittingDialog(this, msg);
    }

    /**
     * 关闭加载中对话框
     **/
    public void stopProgressDialog() {
        DialogTools.closeWaittingDialog();
    }

    // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    // ---------------Abstract方法---------------
    // ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    /**
     * 获取屏幕显示布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化事件
     */
    public abstract void initEvent();

    /**
     * 初始化数据
     */
    public abstract void initData();

}
