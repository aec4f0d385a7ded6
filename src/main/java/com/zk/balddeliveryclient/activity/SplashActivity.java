/*
 * Runs the startup screen and decides where the user goes next. With no network it goes straight
 * to login. Otherwise it posts to START_URL. On status "1" it saves the returned shop and account
 * values in shared preferences, shows the splash image, and after 1200 ms either shows the privacy
 * dialog or routes by stored token. Status "0" clears the token and opens login, and any other
 * status, or an exception while handling the reply, also opens login. The delayed jump lives on
 * the handler field, which onDestroy cancels so it cannot fire after the screen is gone.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.app.MyApplication;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.PrivacyPolicyDialog;
import com.zk.balddeliveryclient.weight.dialog.SystemUtil;

/**
 * 开启页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * Created only in showSaleImg. It is null before that and after onDestroy.
     */
    private Handler handler;

    private Animation animation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the system bars transparent so the splash image can fill the screen.
        ImmersionBar.with(this).transparentBar().init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initData() {
        // Checks the network before sending any request; if it is down, the request is never sent.
        if (!RxNetTool.isNetworkAvailable(SplashActivity.this)) {
            RxToast.error("请检查当前网络");
            startThenKill((LoginActivity.class));
            return;
        }
        getStartData(); //得到启动数据
    }

    /**
     * 获得启动数据
     */
    private void getStartData() {
        OkGo.<String>post(Constant.START_URL)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            SplashDataBean vo = gson.fromJson(response.body(), SplashDataBean.class);
                            // Compares with the literal first, so a null status falls through to
                            // the final else and opens login instead of throwing.
                            if("1".equals(vo.getStatus())){
                                saveSpData(vo, gson);
                                showSaleImg(vo);
                            } else if("0".equals(vo.getStatus())){
                                // Stores an empty token. The later TextUtils.isEmpty checks treat
                                // this the same as having no token.
                                SharedPreferUtils.getInstance().putString(SplashActivity.this, "token", "");
                                startThenKill(LoginActivity.class);
                            } else {
                                startThenKill((LoginActivity.class));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached for a malformed body, a null parsed object, or a null data
                            // section in showSaleImg; each case ends on the login screen.
                            SplashActivity.this.startThenKill((LoginActivity.class));
                        }
                    }

                });
    }

    /**
     * Stores each value as a string preference. Its own try/catch means a failure part way through
     * keeps the keys already written and skips the rest. For example, a null getData() fails on
     * the first put, so nothing is stored. The call still returns normally, and showSaleImg then
     * throws on the same null, which sends the user to login.
     */
    private void saveSpData(SplashDataBean vo, Gson gson) {
        try {
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "issure", vo.getData().getIssure());
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "shopid", vo.getData().getShopid());
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "customphone", vo.getData().getDeptmobile());
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "ispay", vo.getIspayoreder());
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "isusekey", vo.getIsusekey());
            // salerec is turned back into JSON text so it fits a string preference; whoever reads
            // "saleimgurl" must parse it again.
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "saleimgurl", gson.toJson(vo.getSalerec()));
            SharedPreferUtils.getInstance().putString(SplashActivity.this, "storename", vo.getData().getStorename());
            CommonUtils.setShopTourist(SplashActivity.this, vo.getTourist());
            // payorder is optional. If it is present but a key is missing, String.valueOf stores
            // the text "null" for that key.
            if (vo.getPayorder() != null) {
                SharedPreferUtils.getInstance().putString(SplashActivity.this, "amount", String.valueOf(vo.getPayorder().get("amount")));
                SharedPreferUtils.getInstance().putString(SplashActivity.this, "orderid", String.valueOf(vo.getPayorder().get("orderid")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSaleImg(SplashDataBean vo) {
        String imgUrl = vo.getData().getImgurl();
        // If the bound field is null, the view is looked up directly so the image load has a
        // target.
        if (ivSplash == null) {
            ivSplash = findViewById(R.id.iv_splash);
        }
        GlideUtils.with(SplashActivity.this) //加载开屏页面
                .displayImage(imgUrl, ivSplash);
        // Posts on the main looper so the navigation runs on the UI thread. The handler is kept in
        // a field so onDestroy can cancel the pending runnable.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // "isNew" defaults to true when it has never been stored, so a device with no
                // saved value always sees the privacy dialog.
                boolean isNew = SharedPreferUtils.getInstance().getBoolean(SplashActivity.this, "isNew", true);
                if (isNew) {
                    showPrivacyDialog();
                } else {
                    // A missing or empty token goes to login; any other stored token goes to the
                    // main screen.
                    if (TextUtils.isEmpty(SharedPreferUtils.getInstance().get(SplashActivity.this, "token"))) {
                        startThenKill(LoginActivity.class);
                    } else {
                        startThenKill(MainActivity.class);
                    }
                }
            }
        }, 1200);
    }


    /**
     * Exit closes every activity tracked by AppManager and finishes this one. Agree initializes
     * the third-party SDKs and then routes with the same token rule as the delayed runnable.
     */
    private void showPrivacyDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this, R.style.dialoganima, new PrivacyPolicyDialog.OnCloseListener() {
            @Override
            public void onClickExit(PrivacyPolicyDialog dialog) {
                AppManager.getInstance().removeAllActivity();
                finish();
            }

            @Override
            public void onClickAgree(PrivacyPolicyDialog dialog) {
                MyApplication.getInstance().initThirdSDk();

                if (TextUtils.isEmpty(SharedPreferUtils.getInstance().get(SplashActivity.this, "token"))) {
                    startThenKill(LoginActivity.class);
                } else {
                    startThenKill(MainActivity.class);
                }
            }
        },"退出应用");

        dialog.show();
        SystemUtil.showdialog(dialog, SplashActivity.this);
    }

    // 界面销毁时  取消尚未执行的跳转
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler, including
            // the delayed jump.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Left empty because all the startup work happens in initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }



}
