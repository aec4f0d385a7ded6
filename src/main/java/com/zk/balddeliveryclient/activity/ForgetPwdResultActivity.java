/*
 * Second step of a password reset: it takes the mobile number and code from the launching intent,
 * collects a new password twice, and sends it to the server. Each password field has its own eye
 * icon and flag that switch it between masked and plain text. Submit checks both fields locally
 * and then posts mobile, code and password to Constant.FIND_PWD. A reply with status "1" opens
 * LoginActivity through startThenKill; any other status shows the server's message as an error
 * toast.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

/**
 * 找回密码第二页
 */

public class ForgetPwdResultActivity extends BaseActivityImp {

    /**
     * Visibility flags for the confirm field and the main field; true means plain text is showing,
     * so the first tap on each icon reveals its field.
     */
    private boolean ivReShow = false;
    private boolean ivShow = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.iv_re_show_pwd)
    ImageView ivReShowPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Filled from intent extras in initView and posted unchanged; either is null if the launching
     * intent lacks that extra.
     */
    private String mobile, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置当前Activity的横屏或者竖屏: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 和 ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_result;
    }

    @Override
    public void initView() {
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");
        tvTitle.setText("修改密码");
    }

    @Override
    public void initEvent() {
        ivShowPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the state: when shown, mask again with PasswordTransformationMethod and the
                // hide icon; otherwise HideReturnsTransformationMethod shows the characters.
                // Example: ivShow false, tap, becomes true and the text shows.
                if (ivShow) {
                    ivShow = false;
                    ivShowPwd.setImageResource(R.mipmap.icon_hide_pwd);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivShow = true;
                    ivShowPwd.setImageResource(R.mipmap.icon_show_pwd);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        // Same toggle for the confirm field, driven by its own flag, so each field can be shown or
        // hidden independently.
        ivReShowPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivReShow) {
                    ivReShow = false;
                    ivReShowPwd.setImageResource(R.mipmap.icon_hide_pwd);
                    etRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivReShow = true;
                    ivReShowPwd.setImageResource(R.mipmap.icon_show_pwd);
                    etRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty checks use the untrimmed text, so a field holding only spaces passes
                // here.
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    RxToast.info("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etRePwd.getText().toString())) {
                    RxToast.info("确认密码不能为空");
                    return;
                }
                // The match compares trimmed text but the request sends untrimmed etPwd, so "abc "
                // and "abc" match and "abc " is what gets posted.
                if (!etPwd.getText().toString().trim().equals(etRePwd.getText().toString().trim())) {
                    RxToast.info("两次输入密码不一样");
                    return;
                }
                getSubmitForgetData();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a POST with the form fields mobile, code and pwd and runs it asynchronously through
     * OkGo; only onSuccess is overridden here, so other outcomes are left to StringStatusCallBack.
     */
    private void getSubmitForgetData() {
        PostRequest<String> request = OkGo.<String>post(Constant.FIND_PWD).
                params("mobile", mobile).
                params("code", code).
                params("pwd", etPwd.getText().toString());
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is read as a CommonBean; status "1" is the only value treated as
                // success.
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if (commonBean.getStatus().equals("1")) {
                    startThenKill(LoginActivity.class);
                } else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }
}
