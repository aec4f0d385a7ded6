/*
 * Runs the login screen in two modes, phone plus password or phone plus SMS code, and puts
 * agreement consent in front of both. initData sets watchers that enable the login button and
 * loads the agreement texts. A login click passes the consent check into loginReq, which picks a
 * path by isPwLogin. The SMS path needs verifyAi's image captcha to pass first, which sets
 * isCheckCode and starts the countdown. On a status "1" reply, both paths save session fields and
 * add the token as a common OkGo header. The password path then runs getStartUrl before leaving,
 * while the code path goes straight to MainActivity.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.PrivilegeViewWebActivity;
import com.zk.balddeliveryclient.activity.onboarding.OnboardingActivity;
import com.zk.balddeliveryclient.activity.verifyCode.CaptchaImageBean;
import com.zk.balddeliveryclient.activity.verifyCode.VerifyCodeCustomPopup;
import com.zk.balddeliveryclient.app.MyApplication;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.AgreeBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.CommonStringBean;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.bean.UserLoginBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.CountDownTimerUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.balddeliveryclient.weight.dialog.PrivacyPolicyDialog;
import com.zk.balddeliveryclient.weight.dialog.SystemUtil;

public class LoginActivity extends BaseActivityImp {


    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    @BindView(R.id.userXieYi)
    TextView userXieYi;
    @BindView(R.id.ysXieYi)
    TextView ysXieYi;
    @BindView(R.id.cbPrivilege)
    CheckBox cbPrivilege;
    @BindView(R.id.login_select)
    TextView loginSelect;
    @BindView(R.id.tv_pwd_code)
    TextView tvPwdCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Created in initView and bound to tvSendCode with 60000 and 1000. It is started only after
     * the server confirms an SMS was sent.
     */
    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Tracks whether the password field shows plain text. The eye-icon handler and the mode switch
     * both flip it, so it has to stay in step with etPwd's transformation method.
     */
    private boolean ivShow = false;

    /**
     * Shared by the mode switch and loginReq. The same etPwd field holds the password when this is
     * true and the SMS code when it is false.
     */
    private boolean isPwLogin = true;//是否密码登录 默认密码登录
    private String privacyAgreement = "";//隐私政策
    private String userAgreement = "";//用户协议
    /**
     * Stored as an int flag rather than read from cbPrivilege. The checkbox handler forces the
     * box's checked state to match this value on every click.
     */
    private int isAgree = 0;//0未同意，1同意
    /**
     * Set to true only in succssCheckCode, and nothing in this class sets it back. Once one SMS
     * has been sent, code login stays allowed for the life of this activity, even across mode
     * switches.
     */
    private boolean isCheckCode = false;//是否验证通过，默认false

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制为竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        // The button starts disabled and only the text watchers in initData enable it. Before the
        // first edit it can't be pressed.
        login.setEnabled(false);
        // The countdown drives tvSendCode itself, so the send button shows the remaining time
        // while it runs.
        countDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
    }

    @Override
    public void initData() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the phone checks only that the password/code field is non-empty. It does
                // not check the phone's length, so the button can be enabled with an incomplete
                // number if the phone is changed last.
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    login.setEnabled(false);
                    login.setBackground(getResources().getDrawable(R.drawable.shape_rect_unlogin));
                } else {
                    login.setEnabled(true);
                    login.setBackground(getResources().getDrawable(R.drawable.shape_rect_login));
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the password/code requires the phone to hold exactly 11 characters. For
                // example, a 10-digit phone keeps the button disabled whatever is typed here.
                if (TextUtils.isEmpty(etPhone.getText().toString())||etPhone.getText().toString().length()!=11) {
                    login.setEnabled(false);
                    login.setBackground(getResources().getDrawable(R.drawable.shape_rect_unlogin));
                } else {
                    login.setEnabled(true);
                    login.setBackground(getResources().getDrawable(R.drawable.shape_rect_login));
                }
            }
        });

        // Runs as soon as the screen loads, so the agreement texts are usually in place before the
        // register or user-agreement links are tapped.
        getAgree();

    }

    /**
     * Until this reply arrives, or if it fails or parses to null, userAgreement and
     * privacyAgreement keep their initial values. Screens opened earlier receive those values
     * instead.
     */
    private void getAgree() {//获取隐私政策和用户协议
        OkGo.<String>post(Constant.GET_AGREE).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                AgreeBean agreeBean = new Gson().fromJson(stringResponse.body(), AgreeBean.class);

                if (agreeBean != null) {
                    userAgreement = agreeBean.getData();
                    privacyAgreement = agreeBean.getPrivacyAgreement();
                }
            }
        });
    }

    @Override
    public void initEvent() {

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The user agreement is passed under the key "platformQualification".
                // RegisterActivity reads both texts from this bundle, not from the server.
                Bundle bundle = new Bundle();
                bundle.putString("platformQualification", userAgreement);
                bundle.putString("privacyAgreement", privacyAgreement);

                startActivity(RegisterActivity.class, bundle);
            }
        });

        // The click has already toggled the CheckBox by the time this runs. The explicit
        // setChecked calls then make the box follow isAgree, so the flag stays the single source
        // of truth.
        cbPrivilege.setOnClickListener(view -> {
            if (isAgree == 1) {
                isAgree = 0;
                cbPrivilege.setChecked(false);
            } else {
                isAgree = 1;
                cbPrivilege.setChecked(true);
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Without consent, the dialog's agree button records consent, checks the box and
                // continues the login. Its exit button only closes the dialog, so nothing is sent.
                if (isAgree == 0) {//未同意时先弹出隐私政策对话框
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(LoginActivity.this, R.style.dialoganima, new PrivacyPolicyDialog.OnCloseListener() {

                        @Override
                        public void onClickExit(PrivacyPolicyDialog dialog) {

                            dialog.dismiss();
                        }

                        @Override
                        public void onClickAgree(PrivacyPolicyDialog dialog) {
                            isAgree = 1;
                            cbPrivilege.setChecked(true);
                            dialog.dismiss();

                            loginReq();

                        }
                    }, "取消");
                    dialog.show();
                    SystemUtil.showdialog(dialog, LoginActivity.this);
                } else {
                    loginReq();
                }

            }
        });


        ivShowPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked input (PasswordTransformationMethod) and plain text,
                // changing the icon to match.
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

        loginSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going to code mode hides the eye icon, shows the send button and makes the field
                // plain text, since a code does not need masking. Going back restores masking and
                // resets ivShow to false, so the icon and field agree again.
                if (isPwLogin) {
                    isPwLogin = false;
                    loginSelect.setText("密码登录");
                    tvSendCode.setVisibility(View.VISIBLE);
                    ivShowPwd.setVisibility(View.GONE);
                    ivShow = true;
                    etPwd.setHint("请输入验证码");
                    tvPwdCode.setText("验证码");
                    ivShowPwd.setImageResource(R.mipmap.icon_show_pwd);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isPwLogin = true;
                    loginSelect.setText("验证码登录");
                    ivShowPwd.setVisibility(View.VISIBLE);
                    tvSendCode.setVisibility(View.GONE);
                    etPwd.setHint("请输入密码");
                    tvPwdCode.setText("密码");
                    ivShow = false;
                    ivShowPwd.setImageResource(R.mipmap.icon_hide_pwd);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                //获取验证码
                String mobile = etPhone.getText().toString();

                // Trims the input only for this length check. For example, " 13800000000" passes
                // here with its space, but the login requests send the untrimmed text.
                if (mobile.trim().length() == 11) {
                    verifyAi(mobile);
                } else {
                    RxToast.error("手机号码输入的不正确");
                }
            }
        });

        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(ForgetPwdActivity.class);

            }
        });

        // Opens the web screen with the fetched user-agreement text as content, alongside the
        // Yhxy_Url address.
        userXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.Yhxy_Url);
                bundle.putString("title", "用户协议");
                bundle.putString("content", userAgreement);

                startActivity(PrivilegeViewWebActivity.class, bundle);
            }
        });

        // Unlike the user agreement, the privacy screen gets a fixed content value instead of the
        // fetched privacyAgreement text.
        ysXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.Yszc_Url);
                bundle.putString("title", "隐私政策");
                bundle.putString("content", "0");
                startActivity(PrivilegeViewWebActivity.class, bundle);
            }
        });
    }

    /**
     * Called from the login button, or from the consent dialog once the user agrees. Password mode
     * only checks that the field is non-empty. Code mode needs isCheckCode, meaning an SMS was
     * sent after a passed image captcha.
     */
    private void loginReq() {
        if (isPwLogin) {//密码登录
            if (etPwd.getText().toString().length() == 0) {
                RxToast.showToastShort("密码不能为空！");
                return;
            } else {
                getUserPwdLogin();
            }
        } else {//验证码登录
            if (!isCheckCode) {//判断验证码校验是否通过，通过直接点击发送验证码，否则提示，先校验验证码
                RxToast.error("短信验证码校验未通过！");
            } else {//验证码登录
                getUserCodeLogin();
            }
        }
    }

    /**
     * Holds the latest captcha popup so succssCheckCode can close it. Each verifyAi call replaces
     * it.
     */
    BasePopupView verifyCodePopup;

    /**
     * Two steps: fetch a captcha image, then show it in a popup. When the user answers, the
     * answer, the captcha uuid and the phone are posted to NEW_SEND_MSG. The SMS is only sent if
     * the captcha check passes on the server.
     */
    private void verifyAi(final String mobile) {
        OkGo.<String>post(Constant.CAPTCHA_IMGAGE)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> stringResponse) {
                        CaptchaImageBean captchaImageBean = new Gson().fromJson(stringResponse.body(), CaptchaImageBean.class);

                        VerifyCodeCustomPopup customPopup = new VerifyCodeCustomPopup(LoginActivity.this, captchaImageBean, mobile);
                        verifyCodePopup = new XPopup.Builder(LoginActivity.this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .autoOpenSoftInput(false)
                                .asCustom(customPopup).show();

                        // The listener is set after show(), which is fine because it only fires
                        // when the user submits an answer in the popup.
                        customPopup.setCheckUserCodeClass(new VerifyCodeCustomPopup.checkUserCodeClass() {
                            @Override
                            public void checkUserCode(String checkCode, CaptchaImageBean captchaImageBean) {
                                // Uses the uuid from the bean passed back by the popup, so the
                                // answer is checked against the captcha it was shown with.
                                PostRequest postRequest = OkGo.<String>post(Constant.NEW_SEND_MSG)
                                        .params("mobile", mobile)
                                        .params("uuid", captchaImageBean.getUuid())
                                        .params("code", checkCode);

                                postRequest.execute(new StringStatusCallBack() {
                                    @Override
                                    public void onSuccess(Response<String> stringResponse) {
                                        CaptchaImageBean captchaImageBean = new Gson().fromJson(stringResponse.body(), CaptchaImageBean.class);

                                        if ("1".equals(captchaImageBean.getStatus())) {//返回 1 ，表示校验通过，可以发送验证码
                                            RxToast.showToast(getApplicationContext(), "已发送验证码！", 3);
                                            succssCheckCode();

                                        } else {
                                            RxToast.showToast(getApplicationContext(), "验证码输入错误,请重新认证！", 3);
                                            // Leaves the popup open and lets it react to the wrong
                                            // answer, so the user can try again without a new
                                            // captcha request.
                                            customPopup.checkUserCodeErr();
                                        }

                                    }
                                });

                            }
                        });

                    }
                });
    }

    /**
     * Runs after the server confirms the SMS was sent. It closes the popup, allows code login in
     * loginReq, and starts the countdown on the send button.
     */
    public void succssCheckCode() {//短信验证码校验成功

        if (verifyCodePopup != null) verifyCodePopup.dismiss();

        isCheckCode = true;
        countDownTimerUtils.start();

    }

    /**
     * Posts to the same PHONE_PWD_LOGIN endpoint as password login, but sends "code" in place of
     * "password" and no "imei".
     */
    private void getUserCodeLogin() {//手机号+验证码登录
        startProgressDialog();
        PostRequest postRequest = OkGo.<String>post(Constant.PHONE_PWD_LOGIN)
                .params("mobile", etPhone.getText().toString())
                .params("code", etPwd.getText().toString())
                .params("equipment", "android");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                // The dialog is closed before the status check, so it also closes on a rejected
                // login.
                stopProgressDialog();
                UserLoginBean userLoginBean = new Gson().fromJson(response.body(), UserLoginBean.class);

                // Saves the same eight session keys as password login, then registers the token as
                // a common header, so later OkGo requests carry it.
                if ("1".equals(userLoginBean.getStatus())) {

                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "issure", userLoginBean.getData().getIssure());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "token", userLoginBean.getData().getToken());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "rftoken", userLoginBean.getData().getRftoken());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "uid", userLoginBean.getData().getUid());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "shopid", userLoginBean.getData().getShopid());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "headimg", userLoginBean.getData().getHeadImg());

                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "nickname", userLoginBean.getData().getNickname());
                    SharedPreferUtils.getInstance().putString(LoginActivity.this, "usertype", userLoginBean.getData().getUsertype());

                    HttpHeaders headers = new HttpHeaders();

                    headers.put("token", userLoginBean.getData().getToken());

                    MyApplication.getOkGo().addCommonHeaders(headers);

                    // Unlike password login, this path skips getStartUrl, so the
                    // start-configuration keys it writes are not refreshed here.
                    startThenKill(MainActivity.class);

                } else {
                    RxToast.error(userLoginBean.getMsg());
                }

            }


            // Keeps the default error handling and only closes the progress dialog. The user stays
            // on this screen.
            public void onError(Response<String> response) {
                super.onError(response);
                stopProgressDialog();

            }

        });
    }

    /**
     * Runs the timer's onFinish hook when the activity is destroyed. The null check covers a
     * destroy before initView created the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) countDownTimerUtils.onFinish();
    }

    private void getPhoneCode() {//获取短信验证码
        PostRequest postRequest = OkGo.<String>post(Constant.PHONE_CODE)
                .params("mobile", etPhone.getText().toString().trim());

        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);

                        if (commonBean.getStatus().equals("操作成功") || commonBean.getStatus().equals("1")) {

                            countDownTimerUtils.start();

                        } else {
                            RxToast.error(commonBean.getMsg());
                        }


                    }
                });
    }

    /**
     * Opens the progress dialog here, but on success leaves it open. getStartUrl closes it on
     * every path it takes.
     */
    private void getUserPwdLogin() {//手机号+密码登录
        startProgressDialog();

        PostRequest postRequest = OkGo.<String>post(Constant.PHONE_PWD_LOGIN)
                .params("mobile", etPhone.getText().toString())
                .params("password", etPwd.getText().toString())
                .params("imei", "")
                .params("equipment", "android");

        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserLoginBean userLoginBean = new Gson().fromJson(response.body(), UserLoginBean.class);

                        // Only status "1" counts as success. Any other status closes the dialog
                        // and shows the server's message.
                        if ("1".equals(userLoginBean.getStatus())) {

                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "issure", userLoginBean.getData().getIssure());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "token", userLoginBean.getData().getToken());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "rftoken", userLoginBean.getData().getRftoken());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "uid", userLoginBean.getData().getUid());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "shopid", userLoginBean.getData().getShopid());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "headimg", userLoginBean.getData().getHeadImg());

                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "nickname", userLoginBean.getData().getNickname());
                            SharedPreferUtils.getInstance().putString(LoginActivity.this, "usertype", userLoginBean.getData().getUsertype());


                            HttpHeaders headers = new HttpHeaders();

                            headers.put("token", userLoginBean.getData().getToken());

                            // Adding the token header before getStartUrl means the START_URL
                            // request already carries the new token.
                            MyApplication.getOkGo().addCommonHeaders(headers);

                            // 获取启动配置并保存，再进入主页
                            getStartUrl();


                        } else {
                            stopProgressDialog();
                            RxToast.error(userLoginBean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();

                    }


                });

    }

    /**
     * 获取启动配置并保存到本地，然后跳转到对应页面
     */
    private void getStartUrl() {
        // Kept in a local variable so the nested callbacks below can write through it.
        SharedPreferUtils sp = SharedPreferUtils.getInstance();

        OkGo.<String>post(Constant.START_URL)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        Gson gson = new Gson();
                        SplashDataBean splashDataBean = gson.fromJson(response.body(), SplashDataBean.class);

                        // Overwrites the issure and shopid values just saved from the login reply
                        // with the start-configuration values.
                        if ("1".equals(splashDataBean.getStatus())) {

                            sp.putString(LoginActivity.this, "issure", splashDataBean.getData().getIssure());
                            sp.putString(LoginActivity.this, "shopid", splashDataBean.getData().getShopid());
                            sp.putString(LoginActivity.this, "customphone", splashDataBean.getData().getDeptmobile());
                            sp.putString(LoginActivity.this, "ispay", splashDataBean.getIspayoreder());
                            sp.putString(LoginActivity.this, "isusekey", splashDataBean.getIsusekey());
                            // Salerec is stored as a JSON string, so readers must parse it back
                            // with Gson.
                            sp.putString(LoginActivity.this, "saleimgurl", gson.toJson(splashDataBean.getSalerec()));
                            sp.putString(LoginActivity.this, "storename", splashDataBean.getData().getStorename());
                            sp.putString(LoginActivity.this, "tourist", splashDataBean.getTourist());

                            // Defaults to true, so the first login on this install reads the
                            // onboarding list, and "isNew" is written false before that request is
                            // sent. If the request fails, onboarding is not offered again and the
                            // progress dialog is closed.
                            if (sp.getBoolean(LoginActivity.this,"isNew",true)) {
                                SharedPreferUtils.getInstance().putBoolean(LoginActivity.this, "isNew", false);
                                OkGo.<String>post(Constant.Guide_List)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                CommonStringBean listBean = new Gson().fromJson(response.body(), CommonStringBean.class);
                                                stopProgressDialog();
                                                if (UtilTool.isEmpty(listBean.getData())) {

                                                    startThenKill(MainActivity.class);

                                                } else {
                                                    startThenKill(OnboardingActivity.class);
                                                }

                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                stopProgressDialog();
                                            }
                                        });
                            } else {
                                stopProgressDialog();
                                startThenKill(MainActivity.class);
                            }


                        } else {
                            stopProgressDialog();
                            // Status "0" also clears the saved token before reopening the login
                            // screen. Any other non-"1" status reopens it with the token kept.
                            if ("0".equals(splashDataBean.getStatus())) {
                                sp.putString(LoginActivity.this, "token", "");

                                startThenKill(LoginActivity.class);
                            } else {

                                startThenKill(LoginActivity.class);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only closes the dialog. The session data and header
                        // from login stay in place, but the user is not moved on.
                        super.onError(response);
                        stopProgressDialog();
                    }
                });

    }
}
