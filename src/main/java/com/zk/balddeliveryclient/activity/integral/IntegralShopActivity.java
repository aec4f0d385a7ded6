/*
 * Drives the points shop screen. initView builds a two-column goods grid and a history list over
 * two lists this activity owns. initData fills the points, the goods and the history with three
 * separate POSTs, and each callback clears and refills its own list before notifying its adapter.
 * A tap on a goods card's button goes through convert, which checks locally and then posts the
 * redemption. Both a successful redemption and every return to the screen reload all three. The
 * integral field caches the last fetched balance, so the local points check is only as fresh as
 * the last reload.
 */
package com.zk.balddeliveryclient.activity.integral;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.IntegralGoodsAdapter;
import com.zk.balddeliveryclient.adapter.IntegralRecoredAdapter;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.IntegralGoodsBean;
import com.zk.balddeliveryclient.bean.IntegralRecoredBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城: the shop's points, the coupons and goods they buy, and the points history on the
 * second tab. Buying checks stock and points before it asks the server.
 */
public class IntegralShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.tv_tab_record)
    TextView tvTabRecord;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    /**
     * Last balance read by getIntegral. It starts at 0, so until the first reply arrives any goods
     * with a positive cost is refused locally as short of points.
     */
    private double integral;
    /**
     * Both lists are handed to their adapters by reference, so the callbacks change them in place
     * and then notify, rather than replacing them.
     */
    private final List<IntegralGoodsBean.DataBean> goodsList = new ArrayList<>();
    private final List<IntegralRecoredBean.DataBean> recordList = new ArrayList<>();
    private IntegralGoodsAdapter integralGoodsAdapter;
    private IntegralRecoredAdapter integralRecoredAdapter;

    @Override
    public void initView() {
        tvTitle.setText("积分商城");
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        integralGoodsAdapter = new IntegralGoodsAdapter(R.layout.item_integral_goods, goodsList);
        // bindToRecyclerView also sets this adapter on the grid, so no separate setAdapter call is
        // needed.
        integralGoodsAdapter.bindToRecyclerView(rvGoods);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        integralRecoredAdapter = new IntegralRecoredAdapter(R.layout.item_integral_record, recordList);
        integralRecoredAdapter.bindToRecyclerView(rvRecord);
        // The goods tab is shown first.
        showTab(true);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        tvSign.setOnClickListener(v -> startActivity(IntegralSignInActivity.class));
        tvTabGoods.setOnClickListener(v -> showTab(true));
        tvTabRecord.setOnClickListener(v -> showTab(false));
        // The position indexes goodsList directly. That relies on the list and the adapter staying
        // in step, which the clear, refill, notify order in getGoods keeps.
        integralGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_btn) {
                convert(goodsList.get(position));
            }
        });
    }

    @Override
    public void initData() {
        // The three requests are not chained, and each reply touches only its own views, so they
        // may finish in any order.
        getIntegral();
        getGoods();
        getRecords();
    }

    @Override
    protected void onRestart() {
        // onRestart runs on every return from a stopped state, not only from the sign-in screen,
        // so any return fires all three requests again.
        super.onRestart();
        // Back from signing in, the points earned show.
        initData();
    }

    private void showTab(boolean goods) {
        // Example: showTab(false) hides the grid and shows the history. The record tab turns the
        // highlight red and the goods tab turns dark grey.
        rvGoods.setVisibility(goods ? View.VISIBLE : View.GONE);
        rvRecord.setVisibility(goods ? View.GONE : View.VISIBLE);
        tvTabGoods.setTextColor(Color.parseColor(goods ? "#FC4C52" : "#333333"));
        tvTabRecord.setTextColor(Color.parseColor(goods ? "#333333" : "#FC4C52"));
    }

    private void convert(IntegralGoodsBean.DataBean item) {
        // Type "1" skips the stock check; any other type needs a virtual stock above zero.
        // Example: type "2" with stock 0 is out of stock, while type "1" with stock 0 goes on to
        // the limit check.
        boolean noStock = !"1".equals(item.getGtype()) && (item.getVirtualstock() == null || item.getVirtualstock() <= 0);
        // When both checks fail, the out-of-stock message wins. A null or non-positive limit on
        // its own gives the all-redeemed message. Example: stock 5 with limit 0 shows 已兑完.
        if (noStock || item.getLimit_num() == null || item.getLimit_num() <= 0) {
            RxToast.showToast(noStock ? "暂无库存" : "已兑完");
            return;
        }
        // Example: a balance of 50 against a cost of 100 stops here without any request. When the
        // check passes, the server still decides the outcome.
        if (integral < item.getIntegral_num()) {
            RxToast.showToast("积分不足");
            return;
        }
        OkGo.<String>post(Constant.CONVERT_INTEGRAL_GOODS)
                .params("id", item.getId())
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Status "1" means success. The server's message is shown as a toast
                        // either way, styled as success or error.
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            RxToast.success(bean.getMsg());
                            // The reload refreshes the balance, the stock and the history, all of
                            // which the redemption changed.
                            initData();
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    private void getIntegral() {
        OkGo.<String>post(Constant.INTEGRAL_SHOP_INTEGRAL)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // optDouble falls back to 0 when data is absent or not numeric.
                            // Malformed JSON throws instead, and the catch also sets the balance
                            // to 0.
                            integral = new JSONObject(response.body()).optDouble("data", 0);
                        } catch (Exception e) {
                            integral = 0;
                        }
                        // The display truncates toward zero, so 123.9 shows as 123. The check in
                        // convert still compares against 123.9.
                        tvIntegral.setText(String.valueOf((long) integral));
                    }
                });
    }

    private void getGoods() {
        OkGo.<String>post(Constant.INTEGRAL_GOODS_LIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IntegralGoodsBean bean = new Gson().fromJson(response.body(), IntegralGoodsBean.class);
                        // Clearing before refilling means repeated loads never stack duplicates. A
                        // null data array leaves the grid empty.
                        goodsList.clear();
                        if (bean.getData() != null) goodsList.addAll(bean.getData());
                        integralGoodsAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getRecords() {
        OkGo.<String>post(Constant.INTEGRAL_DETAIIL_LIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IntegralRecoredBean bean = new Gson().fromJson(response.body(), IntegralRecoredBean.class);
                        // Same clear-then-refill rule as the goods list, so a null data array
                        // empties the history.
                        recordList.clear();
                        if (bean.getData() != null) recordList.addAll(bean.getData());
                        integralRecoredAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_shop;
    }
}
