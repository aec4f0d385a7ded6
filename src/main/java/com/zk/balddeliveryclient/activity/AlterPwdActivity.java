/*
 * Lets the signed-in user change their password. initData hooks three toggle buttons, each showing
 * or masking one of the old, new and confirm fields. The submit listener from initEvent checks the
 * form and calls getAlterPwd, which posts the uid stored through SharedPreferUtils along with the
 * trimmed old and new passwords. On status "1" it calls AppManager's removeAllActivity and then
 * opens LoginActivity through startThenKill. Any other status shows the server's message and
 * leaves the form as it was.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class AlterPwdActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_old_pwd)
    ToggleButton ivOldPwd;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.iv_new_pwd)
    ToggleButton ivNewPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.iv_sure_pwd)
    ToggleButton ivSurePwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.tv_alter)
    TextView tvAlter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    public void initData() {
        // A checked toggle shows the field as plain text through HideReturnsTransformationMethod,
        // and an unchecked one masks it with PasswordTransformationMethod. The three listeners
        // differ only in the field they change.
        ivOldPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
        ivNewPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
        ivSurePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etSurePwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    etSurePwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAlter.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Each failed check shows one toast and returns, so at most one message appears
                // per tap. The order is old, new, confirm present, then match.
                if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
                    RxToast.showToast("旧密码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
                    RxToast.showToast("新密码不能为空");

                    return;
                }
                if (TextUtils.isEmpty(etSurePwd.getText().toString())) {
                    RxToast.showToast("确定密码不能为空");

                    return;
                }
                // The match compares trimmed text, so "abc " and "abc" count as equal. getAlterPwd
                // also trims before sending, so the value checked here is the value posted.
                if(!etSurePwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())){
                    RxToast.showToast("两次密码输入不一样");
                    return;
                }


                getAlterPwd();

            }
        });
    }

    private void getAlterPwd() {
        // The uid comes from SharedPreferUtils rather than from the intent.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.ALTER_PWS_URL)
                .params("uid", SharedPreferUtils.getInstance().get(this, "uid"))
                .params("oldpwd", etOldPwd.getText().toString().trim())
                .params("pwd", etNewPwd.getText().toString().trim());
        stringPostRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                // Writing "1".equals(...) means a reply with no status falls into the error branch
                // instead of throwing.
                if ("1".equals(bean.getStatus())) {
                    RxToast.success("修改成功");
                    AppManager.getInstance().removeAllActivity();
                    startThenKill(LoginActivity.class);
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }
}
