/*
 * Creates an account from a phone number, password and SMS code. The send-code button asks the
 * server for a code, and starts a countdown on that button only when the server accepts. register
 * checks the fields and the agreement box locally before posting, and on success closes the screen
 * so the user can log in. The two agreement links open a web screen with a fixed URL, a title and
 * text from this screen's intent extras.
 */
package com.zk.balddeliveryclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.PrivilegeViewWebActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.CountDownTimerUtils;

/**
 * 注册: phone number, password and the SMS code, after agreeing to the agreements. The login
 * screen hands on the agreement texts ("platformQualification", "privacyAgreement").
 */
public class RegisterActivity extends BaseActivityImp {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_agree)
    CheckBox checkBox;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    /**
     * Created in initView over the send-code button with 60000 and 1000. It is started only after
     * a successful code request.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * True while the password is shown as plain text. It starts false, matching the masked field.
     */
    private boolean ivShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        tvTitle.setText("注册");
        tvTitleMenu.setVisibility(View.GONE);
        countDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        ivShowPwd.setOnClickListener(v -> {
            ivShow = !ivShow;
            ivShowPwd.setImageResource(ivShow ? R.mipmap.icon_show_pwd : R.mipmap.icon_hide_pwd);
            // HideReturnsTransformationMethod shows the characters as typed, and
            // PasswordTransformationMethod masks them again. The icon and the field are switched
            // from the same flag, so they always agree.
            etPwd.setTransformationMethod(ivShow ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        });
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            // Only the length is checked: 11 characters after trimming. Anything else about the
            // number is left to the server.
            if (mobile.length() == 11) {
                getPhoneCode(mobile);
            } else {
                RxToast.error("手机号码输入的不正确");
            }
        });
        tvUserAgreement.setOnClickListener(v -> showAgreement(Constant.Yhxy_Url, "用户协议",
                getIntent().getStringExtra("platformQualification")));
        tvPrivacyPolicy.setOnClickListener(v -> showAgreement(Constant.Yszc_Url, "隐私政策",
                getIntent().getStringExtra("privacyAgreement")));
        tvRegister.setOnClickListener(v -> register());
    }

    private void showAgreement(String url, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("content", content);
        startActivity(PrivilegeViewWebActivity.class, bundle);
    }

    private void getPhoneCode(String mobile) {
        OkGo.<String>post(Constant.PHONE_CODE)
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // The countdown starts only on status "1", so a refused request leaves the
                        // button free to retry.
                        if ("1".equals(commonBean.getStatus())) {
                            countDownTimerUtils.start();
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    private void register() {
        String mobile = etPhone.getText().toString().trim();
        // The checks run in order and stop at the first failure: phone length, password, code,
        // then the agreement box. Only one toast shows per tap.
        if (mobile.length() != 11) {
            RxToast.error("手机号码输入的不正确");
            return;
        }
        // The password and the code are checked and sent untrimmed, so spaces count as content.
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            RxToast.error("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            RxToast.error("验证码不能为空");
            return;
        }
        if (!checkBox.isChecked()) {
            RxToast.error("请先阅读并同意用户协议和隐私政策");
            return;
        }
        // The dialog is closed on both the success and the error path, so it does not stay up
        // after the reply.
        startProgressDialog();
        OkGo.<String>post(Constant.REGISTER_USER)
                .params("mobile", mobile)
                .params("password", etPwd.getText().toString())
                .params("code", etCode.getText().toString())
                .params("equipment", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Registering does not log in. On status "1" the screen closes back to the
                        // previous one.
                        if ("1".equals(commonBean.getStatus())) {
                            RxToast.success("注册成功，请登录");
                            finish();
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created in initView, so the null check covers a destroy before that.
        // onFinish is called on it as the screen goes away.
        if (countDownTimerUtils != null) countDownTimerUtils.onFinish();
    }
}
