/*
 * Takes the phone number and SMS code for a password reset and passes them on as the extras
 * "mobile" and "code". The send-code button posts the number to PHONE_CODE and starts the
 * countdown only when the reply status is "1". The next button checks the number and that the code
 * field is not empty. It then switches to ForgetPwdResultActivity with startThenKill. Views are
 * found with findViewById in initView, so initEvent must run after it.
 */
package com.zk.balddeliveryclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.CountDownTimerUtils;

/**
 * 忘记密码, first step: the phone number and its SMS code, handed on to ForgetPwdResultActivity,
 * which sends them with the new password.
 */
public class ForgetPwdActivity extends BaseActivityImp {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Created in initView with the send-code view, a 60000 ms total and a 1000 ms step, which is
     * 60 steps.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        countDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            // The only check on the number is that its trimmed length is exactly 11; "138 0000
            // 0000" with its inner spaces is 13 characters and is rejected.
            if (mobile.length() != 11) {
                RxToast.error("手机号码输入的不正确");
                return;
            }
            OkGo.<String>post(Constant.PHONE_CODE)
                    .params("mobile", mobile)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed send leaves the button free to tap again.
                                countDownTimerUtils.start();
                            } else {
                                RxToast.error(commonBean.getMsg());
                            }
                        }
                    });
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            // The next button repeats the length check, because the number may have been edited
            // after the code was sent.
            if (mobile.length() != 11) {
                RxToast.error("手机号码输入的不正确");
                return;
            }
            // Only an empty code field is rejected; the code is neither trimmed nor validated
            // here.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                RxToast.error("验证码不能为空");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            // The code is passed on untrimmed, unlike the number.
            bundle.putString("code", etCode.getText().toString());
            startThenKill(ForgetPwdResultActivity.class, bundle);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) countDownTimerUtils.onFinish();
    }
}
