/*
 * Runs the daily sign-in screen. initData asks for the sign-in run and for the balance in two
 * separate requests. The run reply fills signBean, which the button reads to decide whether to
 * post a sign-in. A successful sign-in reloads both, so the streak, the button state and the
 * balance always follow the server's answer.
 */
package com.zk.balddeliveryclient.activity.integral;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.IntegralSignAdapter;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.IntegralSignBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import org.json.JSONObject;

/**
 * 每日签到: the run of sign-in days with the points each gives, the shop's points, and the button
 * that signs today in (once a day).
 */
public class IntegralSignInActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    /**
     * Null until the first run reply arrives. The sign-in button ignores taps while it is null, so
     * a tap before the load finishes does nothing.
     */
    private IntegralSignBean signBean;

    @Override
    public void initView() {
        tvTitle.setText("每日签到");
        // Seven cells per row. The cells themselves come from the adapter that getSignList sets on
        // each load.
        rvSign.setLayoutManager(new GridLayoutManager(this, 7));
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        tvShop.setOnClickListener(v -> startActivity(IntegralShopActivity.class));
        tvSignIn.setOnClickListener(v -> {
            if (signBean == null) {
                return;
            }
            // Any signIn value other than "0" counts as already signed today, and the button then
            // only shows a toast.
            if (!"0".equals(signBean.getSignIn())) {
                RxToast.showToast("今日已签到，明天再来吧");
                return;
            }
            signIn();
        });
    }

    @Override
    public void initData() {
        getSignList();
        getIntegral();
    }

    private void signIn() {
        OkGo.<String>post(Constant.INTEGRAL_SIGNINSET)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            RxToast.success(bean.getMsg());
                            // The reload flips the button to its signed look and shows the longer
                            // streak and the new balance.
                            initData();
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    private void getSignList() {
        OkGo.<String>post(Constant.GET_SIGNINSET_LIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // signBean is kept even when data is null, so the button can still act on
                        // its signIn flag while the labels and grid keep their previous content.
                        signBean = new Gson().fromJson(response.body(), IntegralSignBean.class);
                        if (signBean.getData() == null) {
                            return;
                        }
                        // Example: a streak of 3 reads 已连续签到3天.
                        tvSignDays.setText("已连续签到" + signBean.getSignDay() + "天");
                        boolean signed = !"0".equals(signBean.getSignIn());
                        tvSignIn.setText(signed ? "今日已签到" : "立即签到");
                        // The grey shape marks an already signed day; the normal shape invites the
                        // tap.
                        tvSignIn.setBackgroundResource(signed ? R.drawable.shape_integral_goods_btn_gray : R.drawable.shape_integral_goods_btn);
                        // The adapter reads the run from the bean it is built with, so each load builds a new one.
                        rvSign.setAdapter(new IntegralSignAdapter(R.layout.item_integral_sign, signBean));
                    }
                });
    }

    private void getIntegral() {
        OkGo.<String>post(Constant.INTEGRAL_SHOP_INTEGRAL)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike the shop screen, the balance stays local here because nothing
                        // else reads it. Any parse failure leaves 0 on screen. Example: data 88.7
                        // shows 88.
                        long integral = 0;
                        try {
                            integral = (long) new JSONObject(response.body()).optDouble("data", 0);
                        } catch (Exception ignored) {
                        }
                        tvIntegral.setText(String.valueOf(integral));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_sign_in;
    }
}
