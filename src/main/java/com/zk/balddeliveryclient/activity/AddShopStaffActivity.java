/*
 * A form screen that either adds a staff member to a shop or edits an existing one. The "type"
 * extra picks the mode: "1" means add, and any other value means edit. initView reads the mode and
 * the extras that mode needs, and the submit listener from initEvent validates the form and calls
 * one of two OkGo POST methods. Each callback parses the reply into CommonBean with Gson, then
 * either returns RESULT_OK to the caller and closes, or shows the server's message.
 */
package com.zk.balddeliveryclient.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class AddShopStaffActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_add_staff)
    TextView tvAddStaff;
    /**
     * Filled only in add mode and sent as the "shopid" param; it stays null in edit mode.
     */
    private String shopid;
    private String type;
    /**
     * Filled only in edit mode and sent as the "uid" param of the edit request.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {

        // The mode read here is read again on submit to choose the request. In edit mode the phone
        // field is prefilled and disabled, so the mobile sent back is the one passed in.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            shopid = getIntent().getStringExtra("shopid");
            tvTitle.setText("添加店员");
            tvAddStaff.setText("确定添加");
            etPhone.setEnabled(true);
        } else {
            uid = getIntent().getStringExtra("uid");
            String name = getIntent().getStringExtra("name");
            String mobile = getIntent().getStringExtra("mobile");
            etName.setText(name);
            etPhone.setText(mobile);
            etPhone.setEnabled(false);
            tvTitle.setText("修改店员信息");
            tvAddStaff.setText("确定修改");

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddStaff.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, showing a single toast: name
                // present, phone present, phone exactly 11 characters after trimming, then
                // password present. For example, "13800000000" passes the length check and
                // "1380000000" fails it. The password is required in edit mode too.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    RxToast.info("名字不能为空");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    RxToast.info("手机号不能为空");

                } else if (etPhone.getText().toString().trim().length() != 11) {
                    RxToast.info("手机号不正确");

                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    RxToast.info("密码不能为空");

                } else {
                    if (type.equals("1")) {
                        getAddShopStaff();
                    } else {
                        getAlterShopStaff();
                    }
                }
            }
        });
    }

    /**
     * Posts the edited name, mobile and password keyed by the uid given at launch. A status of "1"
     * hands the launching intent back with RESULT_OK and closes. Any other status shows the
     * reply's msg and keeps the form open for another try.
     */
    private void getAlterShopStaff() {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.AlTER_SHOP_MEMBER)
                .params("uid", uid)
                .params("uname", etName.getText().toString())
                .params("mobile", etPhone.getText().toString())
                .params("pwd", etPassword.getText().toString());
        stringPostRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                if (bean.getStatus().equals("1")) {
                    RxToast.success("修改成功");
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as the edit request, but keyed by shopid, so the server attaches the new member to
     * that shop.
     */
    private void getAddShopStaff() {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.ADD_SHOP_MEMBER)
                .params("shopid", shopid)
                .params("uname", etName.getText().toString())
                .params("mobile", etPhone.getText().toString())
                .params("pwd", etPassword.getText().toString());
        stringPostRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                if (bean.getStatus().equals("1")) {
                    RxToast.success("添加成功");
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shop_staff;
    }
}
