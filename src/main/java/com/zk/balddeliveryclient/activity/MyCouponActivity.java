/*
 * Lists the current shop's coupons from MY_COUPONS_LIST and decides what "去使用" on a row opens. The
 * coupons list is owned here and shared with CouponMyRvAdapter. getMyCoupons refills it in place
 * and notifies the adapter, from initData and again on every onRestart. A child click reads the
 * same list by position. It ignores coupons with a flag other than "0" or with no uses left. A
 * coupon for all goods opens MainActivity on TAB_MENU; any other opens CouponsGoodsActivity with
 * its typeid, couponsid and a label.
 */
package com.zk.balddeliveryclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.coupon.CouponsGoodsActivity;
import com.zk.balddeliveryclient.adapter.CouponMyRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.CouponMyListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the shop's coupons and what is left of each. "去使用" opens the goods a coupon is
 * limited to, or the categories tab for a coupon on all goods; "去领券" opens the coupon centre.
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_coupon)
    RecyclerView rvMyCoupon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;

    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private final List<CouponMyListBean.DataBean> coupons = new ArrayList<>();
    private CouponMyRvAdapter couponMyRvAdapter;
    /**
     * Drops trailing zeros, with at most two decimals: 10.0 gives "10" and 0.5 gives "0.5".
     */
    private final DecimalFormat df = new DecimalFormat("#0.##");

    @Override
    public void initView() {
        tvTitle.setText("我的优惠券");
        rvMyCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponMyRvAdapter = new CouponMyRvAdapter(R.layout.item_coupon_my, coupons);
        // Attaches the adapter to the list, which the child-click listener below depends on.
        couponMyRvAdapter.bindToRecyclerView(rvMyCoupon);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        tvGetCoupon.setOnClickListener(v -> startActivity(CouponCollectionActivity.class));
        couponMyRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Uses left is usagetime as an int minus usedtime: "3" with usedtime 2 leaves 1 and
            // passes, while usedtime 3 leaves 0 and returns.
            CouponMyListBean.DataBean item = coupons.get(position);
            // Only an unexpired coupon with uses left can be used.
            if (view.getId() != R.id.tv_collect || !"0".equals(item.getFlag())
                    || Integer.parseInt(item.getUsagetime()) - item.getUsedtime() < 1) {
                return;
            }
            Bundle bundle = new Bundle();
            // Only the exact string "1" means all goods; anything else is sent on with the
            // coupon's goods type.
            if ("1".equals(item.getIsallgoods())) {
                bundle.putInt("position", MainActivity.TAB_MENU);
                startActivity(MainActivity.class, bundle);
            } else {
                bundle.putString("typeid", item.getTypeid());
                bundle.putString("couponsid", item.getCouponsid());
                // Label built from the threshold and the amount: overtop 100 with money 10.0 gives
                // "满100减10".
                bundle.putString("couponsName", "满" + item.getOvertop() + "减" + df.format(item.getMoney()));
                startActivity(CouponsGoodsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        getMyCoupons();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the coupon centre, the coupons just taken show.
        getMyCoupons();
    }

    private void getMyCoupons() {
        // The shop id is read from stored preferences at each call, so it follows the shop
        // currently logged in.
        OkGo.<String>post(Constant.MY_COUPONS_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CouponMyListBean bean = new Gson().fromJson(response.body(), CouponMyListBean.class);
                        // This reply is judged by the numeric code 200, not by the "1" status used
                        // elsewhere; on failure the previous list stays on screen.
                        if (bean.getCode() != 200) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        coupons.clear();
                        // Null data is treated as an empty list, which shows the empty view.
                        if (bean.getData() != null) coupons.addAll(bean.getData());
                        couponMyRvAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }
}
