/*
 * Deletes the logged-in account through a password-confirmed request, then resets the app to the
 * login screen. A tap on the logout button checks the password field and the notice box, and only
 * then calls accountLogout(). On a status of "1" the token, uid and shopid values are overwritten
 * with empty strings and every other tracked activity is removed. Any other status shows the
 * server's message and leaves the screen open, so the user can retry.
 */
package com.zk.balddeliveryclient.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

/**
 * Deletes the logged-in account after the user confirms with the login password and ticks the
 * notice; then clears the login values and opens the login screen, like signing out.
 */
public class AccountLogoutActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_logout;
    }

    @Override
    public void initView() {
        tvTitle.setText("注销账号");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        // The checks run in order: password first, then the notice box, so at most one toast shows
        // per tap.
        tvLogout.setOnClickListener(v -> {
            // Only blank or space-only input is rejected here; whether the password is correct is
            // decided by the server.
            if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                RxToast.showToast("请输入登录密码");
                return;
            }
            if (!cbAgree.isChecked()) {
                RxToast.showToast("请先阅读并勾选注销须知");
                return;
            }
            accountLogout();
        });
    }

    private void accountLogout() {
        // The password is sent trimmed, the same value the emptiness check looked at.
        OkGo.<String>post(Constant.ACCOUNT_LOGOUT)
                .params("password", etPwd.getText().toString().trim())
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only the exact string "1" counts as success; a missing status is treated
                        // as a failure and shows the server's message.
                        if (!"1".equals(bean.getStatus())) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        RxToast.success("账号已注销");
                        // Stored values are overwritten with empty strings rather than removed, so
                        // later reads get "" for token, uid and shopid.
                        SharedPreferUtils.getInstance().putString(AccountLogoutActivity.this, "token", "");
                        SharedPreferUtils.getInstance().putString(AccountLogoutActivity.this, "uid", "");
                        SharedPreferUtils.getInstance().putString(AccountLogoutActivity.this, "shopid", "");
                        // Every other tracked activity is removed before the switch, so back from
                        // the login screen cannot reach a screen of the deleted account.
                        AppManager.getInstance().removeAllActivityExcept(AccountLogoutActivity.this);
                        startThenKill(LoginActivity.class);
                    }
                });
    }
}
