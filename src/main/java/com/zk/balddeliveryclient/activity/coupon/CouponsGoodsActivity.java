/*
 * Shows the goods a coupon applies to and lets the user change the cart from inside each row.
 * initView reads the extras and creates the adapter over goodsList, initEvent attaches the row
 * listeners to that adapter, and initData fills the list. A row's SKUs are fetched only when its
 * select button is tapped. Cart counts change locally only after the server accepts the change.
 */
package com.zk.balddeliveryclient.activity.coupon;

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
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods a coupon can be used on, opened with the coupon's "typeid" (and its "couponsid" and
 * "couponsName" where the caller has them). A goods row's select button opens its SKUs, whose
 * plus and minus buttons change the cart.
 */
public class CouponsGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * Read once from the intent and sent with the goods list request; typeid also goes out with
     * every SKU request.
     */
    private String typeid;
    private String couponsid;
    /**
     * The same list instance is handed to the adapter, so reloads must change it in place rather
     * than replace it.
     */
    private final List<TypeGoodsListBean.DataBean> goodsList = new ArrayList<>();
    private CouponsGoodsAdapter couponsGoodsAdapter;

    @Override
    public void initView() {
        typeid = getIntent().getStringExtra("typeid");
        couponsid = getIntent().getStringExtra("couponsid");
        String couponsName = getIntent().getStringExtra("couponsName");
        tvTitle.setText("优惠券商品");
        // With couponsName "A" the tip reads 以下商品可使用A优惠券; with no name it falls back to the
        // generic text.
        tvCouponTip.setText(couponsName == null ? "以下商品可用券" : "以下商品可使用" + couponsName + "优惠券");
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initEvent runs, since initEvent attaches its click
        // listener directly to it.
        couponsGoodsAdapter = new CouponsGoodsAdapter(R.layout.item_coupons_goods, goodsList);
        couponsGoodsAdapter.bindToRecyclerView(rvGoods);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        couponsGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the select button reacts; other child clicks in a row are ignored.
            if (view.getId() == R.id.tv_select_type) {
                getSkuList(position);
            }
        });
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.GET_COUPONS_GOODS_LIST)
                .params("typeid", typeid)
                .params("couponsid", couponsid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TypeGoodsListBean bean = new Gson().fromJson(response.body(), TypeGoodsListBean.class);
                        if (!"1".equals(bean.getStatus())) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        // Clear followed by addAll keeps the adapter's list reference valid. A
                        // failed status leaves the old goods on screen.
                        goodsList.clear();
                        goodsList.addAll(bean.getData());
                        couponsGoodsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Loads the goods' SKUs into the row's own list and opens it. */
    private void getSkuList(int position) {
        // The goods is read at click time, and the callback then uses it together with the
        // original position.
        TypeGoodsListBean.DataBean goods = goodsList.get(position);
        OkGo.<String>post(Constant.GET_COUPONS_GOODS_SKU)
                .params("typeid", typeid)
                .params("goodsid", goods.getGoodsid())
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SkuListBean bean = new Gson().fromJson(response.body(), SkuListBean.class);
                        if (!"1".equals(bean.getStatus())) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        // getViewByPosition finds nothing when the row's view is not on screen. In
                        // that case the SKUs are dropped and the select button stays visible, so
                        // the user can tap it again.
                        RecyclerView skuView = (RecyclerView) couponsGoodsAdapter.getViewByPosition(position, R.id.my_recycler);
                        if (skuView == null) {
                            return;
                        }
                        // A new layout manager and adapter are set on every load, so the row shows
                        // the SKU counts from the latest reply.
                        skuView.setLayoutManager(new LinearLayoutManager(CouponsGoodsActivity.this));
                        CouponGoodsSkuAdapter skuAdapter = new CouponGoodsSkuAdapter(R.layout.item_coupon_goods_sku,
                                bean.getData(), goods.getUnit(), goods.getGoodsid());
                        skuAdapter.bindToRecyclerView(skuView);
                        skuAdapter.setOnItemChildClickListener((adapter, view, skuPosition) -> {
                            if (view.getId() == R.id.iv_add || view.getId() == R.id.iv_sub) {
                                // iv_add maps to +1 and iv_sub to -1.
                                changeCart(skuAdapter, skuPosition, goods.getGoodsid(), view.getId() == R.id.iv_add ? 1 : -1);
                            }
                        });
                        // Shows the SKU list, its divider and the open icon, and hides the select
                        // button.
                        skuView.setVisibility(View.VISIBLE);
                        couponsGoodsAdapter.getViewByPosition(position, R.id.rv_line).setVisibility(View.VISIBLE);
                        couponsGoodsAdapter.getViewByPosition(position, R.id.tv_select_type).setVisibility(View.GONE);
                        couponsGoodsAdapter.getViewByPosition(position, R.id.iv_open).setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Adds num (1 or -1) of the SKU to the cart; the count shown changes once the cart took it. */
    private void changeCart(CouponGoodsSkuAdapter skuAdapter, int skuPosition, String goodsid, int num) {
        // The SKU is taken from the adapter's own list, so updating it below changes what that row
        // displays.
        SkuListBean.DataBean sku = skuAdapter.getData().get(skuPosition);
        // A minus at zero stops here without a request: carnum 0 with num -1 gives -1. At carnum 0
        // with +1, the request goes out.
        if (sku.getCarnum() + num < 0) {
            return;
        }
        // shopid is read from SharedPreferUtils on each change.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("goodsid", goodsid)
                .params("skuid", sku.getSkuid())
                .params("goodsnum", num)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only a "1" status moves the local count, so the number shown follows
                        // what the cart accepted; any other reply just toasts the message.
                        if ("1".equals(bean.getStatus())) {
                            sku.setCarnum(sku.getCarnum() + num);
                            skuAdapter.notifyItemChanged(skuPosition);
                        } else {
                            RxToast.showToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_goods;
    }
}
