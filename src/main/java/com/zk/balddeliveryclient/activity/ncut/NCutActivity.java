/*
 * Shows goods under N-piece promotions for the stored shop, with a banner carousel on top and a
 * list fetched from the server below. The list can be sorted by price. When the intent carries no
 * activity id, it can also be filtered by cycling the promotion type. The fields desc, ispromote,
 * activeid and pageCurrent hold the current query. The sort, type, reset and refresh handlers edit
 * them and then call getNCutList, which rebuilds the adapter for page 0 or appends rows for later
 * pages. Plus and minus taps on a row call the cart endpoints and update that row's count views in
 * place.
 */
package com.zk.balddeliveryclient.activity.ncut;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

public class NCutActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.txType)
    TextView txType;
    @BindView(R.id.btnReset)
    TextView btnReset;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.srfIndex)
    SmartRefreshLayout srfIndex;
    @BindView(R.id.btnPriceSort)
    LinearLayout btnPriceSort;
    @BindView(R.id.priceTop)
    ImageView priceTop;
    @BindView(R.id.priceBottom)
    ImageView priceBottom;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Zero-based page index sent to the server. Refresh, sort, type change and reset all set it
     * back to 0, which makes the success handler rebuild the list instead of appending.
     */
    int pageCurrent = 0;
    /**
     * Rows per request. A response with at least this many rows is taken to mean another page may
     * exist, so load-more is switched on only then.
     */
    int pageSize = 999;

    /**
     * Price sort sent as the desc parameter. "0" means unsorted; the sort button then toggles
     * between "asc" and "desc", and the reset button returns it to "0".
     */
    String desc = "0";
    private String shopid;
    /**
     * Promotion type sent with every list request. It holds an empty string when the screen is
     * opened without an activity id, until the type button is tapped.
     */
    private String ispromote;
    /**
     * Activity id from the intent, replaced by an empty string in initView when absent, so later
     * checks compare it with "" without a null test. When non-empty, the promotion type stays
     * fixed.
     */
    String activeid = "";
    /**
     * Replaced by a fresh instance on every page-0 response, so its click listeners must be bound
     * again each time.
     */
    private NCutGoodsItemAdapter nCutGoodsItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ncut;
    }

    @Override
    public void initView() {
        tvTitle.setText("N件活动");
        llEmpty.setVisibility(View.GONE);
        btnReset.setVisibility(View.GONE);
        // Load-more starts disabled. getNCutList switches it on only after a full page arrives.
        srfIndex.setEnableLoadMore(false);

        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoods.setNestedScrollingEnabled(false);


        // The shop id is read once here and reused by the list and both cart requests.
        shopid = SharedPreferUtils.getInstance().get(this, "shopid");
        ispromote = getIntent().getStringExtra("ispromote");
        activeid = getIntent().getStringExtra("activeid");
        if (activeid == null) {
            activeid = "";
        }
        // A missing activeid from the intent is treated as empty and does not take this branch.
        if(! "".equals(activeid)) {
            // With an activity id, the label shows the name mapped from the incoming promotion
            // type, and the type button is locked.
            txType.setText(ActivityPromotionConstant.getValueOf(ispromote));
        } else {
            // Without an activity id, any incoming promotion type is dropped, so the first list
            // request sends an empty type.
            ispromote = "";
        }
    }

    @Override
    public void initData() {
        // The banner and list requests run independently; neither waits for the other's response.
        getBanner();
        getNCutList();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        srfIndex.setEnableLoadMore(false);
        srfIndex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is advanced first, then the loaded rows are compared with one page.
                // For example, with 999 rows loaded and pageSize 999, the next page is requested.
                // With 500 rows the last page was short, so load-more is closed without a request.
                pageCurrent += 1;

                if (nCutGoodsItemAdapter != null &&
                        (nCutGoodsItemAdapter.getData().size() < pageSize)) {
                    srfIndex.finishLoadMore(200);
                    srfIndex.setEnableLoadMore(false);
                } else {
                    getNCutList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 0. The indicator is closed after a 1000 ms
                // delay whatever the response timing, and again by the page-0 success path.
                pageCurrent = 0;
                getNCutList();
                srfIndex.finishRefresh(1000);
            }
        });

        btnPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsorted ("0") and descending both move to ascending, and ascending moves to
                // descending. Only the arrow for the new direction stays visible.
                if ("0".equals(desc) || "desc".equals(desc)) {
                    desc = "asc";
                    priceTop.setVisibility(View.VISIBLE);
                    priceBottom.setVisibility(View.GONE);
                } else if ("asc".equals(desc)) {
                    desc = "desc";
                    priceTop.setVisibility(View.GONE);
                    priceBottom.setVisibility(View.VISIBLE);
                }

                pageCurrent = 0;
                getNCutList();
                // Any sort change shows the reset button, so the user can return to the default
                // query.
                btnReset.setVisibility(View.VISIBLE);
            }
        });

        txType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed activity id locks the promotion type, so the tap only logs the current
                // type and sends no request.
                if(!"".equals(activeid)) {
                    Log.e("ispromote", ispromote);
                    return;
                }

                // Cycle through the promotion types: 9 -> 8 -> 12 -> 9
                if ("9".equals(ispromote)) {
                    ispromote = "8";
                    txType.setText("N件折扣");
                } else if ("8".equals(ispromote)) {
                    ispromote = "12";
                    txType.setText("N件满送");
                } else if ("12".equals(ispromote)) {
                    ispromote = "9";
                    txType.setText("N件满减");
                } else {
                    // Any other value, including the empty string used for the unfiltered state,
                    // starts the cycle at "9".
                    ispromote = "9";
                    txType.setText("N件满减");
                }

                pageCurrent = 0;
                getNCutList();
                btnReset.setVisibility(View.VISIBLE);
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type filter is cleared only when no activity id is set; with one, the type
                // given by the intent is kept.
                if("".equals(activeid)) {
                    ispromote = "";
                    txType.setText("全部");
                }

                desc = "0";
                // Both arrows visible marks the unsorted state that desc "0" stands for.
                priceTop.setVisibility(View.VISIBLE);
                priceBottom.setVisibility(View.VISIBLE);
                btnReset.setVisibility(View.GONE);
                pageCurrent = 0;
                getNCutList();
            }
        });
    }

    private void getNCutList() {
        // Records which page this request asks for, so the error handler can tell whether
        // pageCurrent still refers to it.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.GET_NCUT_LIST)
                .params("shopid", shopid)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("desc", desc)
                .params("ispromote", ispromote)
                .params("activeid", activeid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more rolls the index back one page, so the next attempt
                        // asks for the same page again. It is left alone when the request was for
                        // page 0, or when another action has moved pageCurrent since. For example,
                        // a refresh that reset it to 0 while page 1 was loading keeps it at 0.
                        if (requestedPage > 0 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NCutBean ncutBean = gson.fromJson(response.body(), NCutBean.class);
                        // The list endpoint signals success with code "200", while the cart and
                        // banner endpoints use status "1". Any other code shows a network-error
                        // toast and the empty view.
                        if (!"200".equals(ncutBean.getCode())) {
                            RxToast.showToast(NCutActivity.this.getBaseContext(), "网络错误", 2);
                            showEmpty(true);
                            return;
                        }

                        List<NCutBean.DataBean> dataBeans = ncutBean.getData();

                        // A full page (999 rows or more) enables load-more; a shorter page
                        // disables it.
                        srfIndex.setEnableLoadMore(dataBeans.size() >= pageSize);

                        // Page 0 replaces the whole list with a new adapter and shows the empty
                        // view when no rows came back. Later pages are appended to the existing
                        // adapter.
                        if (pageCurrent == 0) {
                            showEmpty(dataBeans.size() == 0);

                            nCutGoodsItemAdapter = null;
                            nCutGoodsItemAdapter = new NCutGoodsItemAdapter(R.layout.item_ncut_goods, dataBeans);
                            // Binding gives the adapter its RecyclerView. getViewByPosition in the
                            // child-click handler uses it to find the tapped row's count and minus
                            // views.
                            nCutGoodsItemAdapter.bindToRecyclerView(rvGoods);

                            rvGoods.setAdapter(nCutGoodsItemAdapter);
                            srfIndex.finishRefresh();
                            // The listeners belong to the adapter instance, so each newly built
                            // adapter needs them bound again.
                            bindNcutClick();
                        } else {
                            nCutGoodsItemAdapter.addData(dataBeans);
                            srfIndex.finishLoadMore(true);
                        }
                    }
                });
    }

    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    private void bindNcutClick() {
        nCutGoodsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NCutBean.DataBean dataBean = (NCutBean.DataBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                // The details screen receives the row's own promotion type, not the screen's
                // current filter.
                bundle.putString("spuid", dataBean.getSpuid());
                bundle.putString("ispromote", dataBean.getPromotetype());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        nCutGoodsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("itemChildClickListener","1");

                NCutBean.DataBean dataBean = (NCutBean.DataBean) adapter.getData().get(position);
                // Fetches the tapped row's live views, so the cart callbacks can change its count
                // without rebinding the list.
                TextView skuNumTV = (TextView) adapter.getViewByPosition(position, R.id.tv_num);
                ImageView subIV = (ImageView)  adapter.getViewByPosition(position, R.id.iv_sub);

                // NCutGoodsItemAdapter registers both buttons as child-click views, and the view
                // id decides whether one unit is added or removed.
                if (view.getId() == R.id.iv_add) {
                    getAddGoods(dataBean.getSkuid(), skuNumTV, subIV);
                } else if (view.getId() == R.id.iv_sub) {
                    getSubGoods(dataBean.getSkuid(), skuNumTV, subIV);
                }
            }
        });
    }

    private void getAddGoods(String skuid, TextView skuNumTV, ImageView subIV) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", shopid)
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        Gson gson = new Gson();
                        CommonBean common = gson.fromJson(response.body(), CommonBean.class);

                        // Status "1" means one unit was added. The row's count goes up by one (for
                        // example "2" becomes "3"), and the count and minus button are made
                        // visible. Status "3" only shows the server message; any other status also
                        // shows the message.
                        if ("1".equals(common.getStatus()) || "3".equals(common.getStatus())) {
                            if ("3".equals(common.getStatus())) {
                                RxToast.showToast(NCutActivity.this.getBaseContext(), common.getMsg(), 3);
                            } else {
                                if (skuNumTV != null) {
                                    int skuNum = Integer.parseInt(skuNumTV.getText().toString());

                                    if (skuNumTV.getVisibility() != View.VISIBLE) {
                                        skuNumTV.setVisibility(View.VISIBLE);
                                    }

                                    skuNum += 1;
                                    skuNumTV.setText(String.valueOf(skuNum));
                                }
                                if (subIV != null && subIV.getVisibility() != View.VISIBLE) {
                                    subIV.setVisibility(View.VISIBLE);
                                }

                                RxToast.showToast(NCutActivity.this.getBaseContext(), "已添加到购物车", 2);
                            }
                        } else {
                            RxToast.showToast(NCutActivity.this.getBaseContext(), common.getMsg(), 2);
                        }
                    }
                });
    }

    private void getSubGoods(String skuid, TextView skuNumTV, ImageView subIV) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", shopid)
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        Gson gson = new Gson();
                        CommonBean common = gson.fromJson(response.body(), CommonBean.class);

                        // On status "1" the displayed count drops by one. For example, "2" becomes
                        // "1" and stays shown. "1" or less hides the count and minus button and
                        // sets the text to "0".
                        if ("1".equals(common.getStatus())) {
                            int skuNum = Integer.valueOf(skuNumTV.getText().toString());
                            if (skuNum > 1) {
                                skuNum -= 1;
                                if (skuNum < 1) {
                                    subIV.setVisibility(View.INVISIBLE);
                                    skuNumTV.setVisibility(View.INVISIBLE);
                                } else {
                                    subIV.setVisibility(View.VISIBLE);
                                    skuNumTV.setVisibility(View.VISIBLE);
                                    skuNumTV.setText(String.valueOf(skuNum));
                                }
                            } else {
                                subIV.setVisibility(View.INVISIBLE);
                                skuNumTV.setVisibility(View.INVISIBLE);
                                skuNumTV.setText("0");
                            }

                        } else {
                            RxToast.error(common.getMsg());
                        }
                    }
                });
    }

    private void getBanner() {
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "0")
                .params("flag", "7")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BannerListBean bannerlist = gson.fromJson(response.body(), BannerListBean.class);

                        // Banner responses use status "1" for success. Any other status shows the
                        // server message and leaves the carousel unchanged.
                        if (!"1".equals(bannerlist.getStatus())) {
                            RxToast.error(bannerlist.getMsg());
                            return;
                        }

                        List<BannerListBean.DataBean> data = bannerlist.getData();
                        // A null or empty banner list falls back to one fixed image, so a
                        // successful response never leaves the carousel blank.
                        if(data == null || data.size() <= 0) {
                            List<String> imgs = new ArrayList<>();
                            imgs.add("https://images.example/app/n_active/banner.png");

                            xbanner.setData(imgs, null);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // The position indexes the same one-element list passed to
                                    // setData.
                                    GlideUtils.with(getBaseContext())
                                            .displayImage(imgs.get(position), (ImageView) view);
                                }
                            });
                            return;
                        }

                        xbanner.setData(data, null);
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each page loads the title image of the banner at the same
                                // position in the list handed to setData.
                                GlideUtils.with(getBaseContext())
                                        .displayImage(data.get(position).getTitleimgurl(), (ImageView) view);
                            }
                        });
                    }
                });
    }
}
