/*
 * Adds bar styling on top of BaseActivity. After the base creation sequence it sets a white status
 * bar, a black navigation bar and dark status text through ImmersionBar. setBarTranslate lets
 * subclasses switch to fully transparent bars. Both paths share one ImmersionBar instance that is
 * created on first use.
 */
package com.zk.balddeliveryclient.base;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zk.balddeliveryclient.R;

public abstract class BaseActivityImp extends BaseActivity {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so it comes after the subclass's initView, initData and
        // initEvent.
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.barColor(R.color.colorWhite)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true);
        // The colour settings above only take effect once init applies them.
        mImmersionBar.init();
    }

    protected void setBarTranslate() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.transparentBar()
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .init();
    }
}
