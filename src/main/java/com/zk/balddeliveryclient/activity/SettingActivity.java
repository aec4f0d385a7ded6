/*
 * Settings screen that shows the app version and sends taps to password change, account logout,
 * cache clearing, user agreement, privacy policy and version screens, plus sign-out. onCreate
 * starts getAgree, which stores the fetched agreement text in fields; the user agreement text is
 * later passed to the web page screen as "content". Sign-out posts a logout request but does not
 * wait for it: it blanks the stored token, uid and shopid, asks AppManager to remove every
 * activity but this one, opens login and finishes. The cache is cleared only after the confirm
 * button of a dialog.
 */
package com.zk.balddeliveryclient.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.vondear.rxtool.RxDeviceTool;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.PrivilegeViewWebActivity;
import com.zk.balddeliveryclient.activity.version.AppVersionActivity;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.AgreeBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.CleanMessageUtil;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

public class SettingActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rl_alter_pwd)
    RelativeLayout rlAlterPwd;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.rl_account_logout)
    RelativeLayout rlAccountLogout;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private String platformQualification = "";
    private String privacyAgreement = "";
    /**
     * Stays "" until getAgree's response arrives, so a tap on the user agreement before then
     * passes empty content.
     */
    private String userAgreement = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Requested once in onCreate so the text can arrive before the user opens the agreement
        // page; nothing requests it again.
        getAgree();
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // The version name is read at runtime from the installed app, so the label follows the
        // build without code changes.
        String versionName = RxDeviceTool.getAppVersionName(this);
        tvVersion.setText("版本号 " + versionName);
    }

    /**
     * Nothing to load here; the agreement text is requested from onCreate instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlAlterPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AlterPwdActivity.class);
            }
        });
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                getSignOut();
            }
        });
        rlAccountLogout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(AccountLogoutActivity.class);
            }
        });
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button clears the cache; both buttons dismiss the dialog first.
                new MessageDialog.Builder(SettingActivity.this)
                        .setTitle("清空缓存")
                        .setMessage("您确定要清空缓存吗？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                CleanMessageUtil.clearAllCache(SettingActivity.this);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        rlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://agreement.example/yhxy.html");
                bundle.putString("title", "用户协议");
                // Passes whatever getAgree has stored by the time of the tap, which may still be
                // the initial empty string.
                bundle.putString("content", userAgreement);
                startActivity(PrivilegeViewWebActivity.class, bundle);
            }
        });
        rlPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.Yszc_Url);
                bundle.putString("title", "隐私政策");
                // Unlike the user agreement entry, this one sends a fixed content value rather
                // than fetched text.
                bundle.putString("content", "0");
                startActivity(PrivilegeViewWebActivity.class, bundle);
            }
        });
        rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppVersionActivity.class);
            }
        });
    }


    private void getAgree() {
        OkGo.<String>post(Constant.GET_AGREE)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AgreeBean agreeBean = new Gson().fromJson(response.body(), AgreeBean.class);
                        // A null bean, which Gson returns for an empty body, leaves all three
                        // fields at their previous values.
                        if (agreeBean != null) {
                            userAgreement = agreeBean.getData();
                            platformQualification = agreeBean.getPlatformQualification();
                            privacyAgreement = agreeBean.getPrivacyAgreement();
                        }
                    }
                });
    }

    private void getSignOut() {
        // The callback's result does not affect what follows; the local sign-out steps below run
        // at once, before this request completes.
        OkGo.<String>post(Constant.LOGOUT_URL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing errors are caught and printed, so a malformed body does not
                        // crash the callback.
                        try {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The stored credentials are overwritten with empty strings straight away, whether or not
        // the logout request succeeds.
        SharedPreferUtils.getInstance().putString(this, "token", "");
        SharedPreferUtils.getInstance().putString(this, "uid", "");
        SharedPreferUtils.getInstance().putString(this, "shopid", "");

        // Other activities are removed first, then login starts with NEW_TASK and CLEAR_TOP and
        // this activity finishes, which leaves the login screen in their place.
        AppManager.getInstance().removeAllActivityExcept(this);
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
