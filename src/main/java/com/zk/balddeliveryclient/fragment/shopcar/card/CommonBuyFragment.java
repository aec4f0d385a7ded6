/*
 * Shows a shop's paged list of goods, where the user can change cart quantities, expand a row to
 * see its other units, and delete rows. Below it sit a two-column grid of recommended goods and a
 * banner of rotating search words. initView sets up both lists and the status view that initData
 * relies on. initData and onHiddenChanged start the network loads, and initEvent wires
 * pull-to-refresh, pull-to-load-more and the "more" button. Every request is an OkGo post whose
 * success callback parses the body with Gson, and most send the shop id read from
 * SharedPreferUtils. The two lists page independently through pageCurrent and mPageCurrent but
 * share the one SmartRefreshLayout and its load-more flag.
 */
package com.zk.balddeliveryclient.fragment.shopcar.card;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.view.round.RoundTextView;
import com.view.text.TextSwitchBanner;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.common.CommonSkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.search.SearchActivity;
import com.zk.balddeliveryclient.activity.search.SearchRedWordBean;
import com.zk.balddeliveryclient.adapter.CommonListGoodRvAdapter;
import com.zk.balddeliveryclient.adapter.RecommendListRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.CommonListBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.config.ConfigStrText;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CommonBuyFragment extends BaseFragmentImp {
    private static final String TAG = "CommonBuyFragment";
    @BindView(R.id.rvCommon)
    RecyclerView rvCommon;
    @BindView(R.id.srl_common)
    SmartRefreshLayout srlCommon;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llCommonTitle)
    LinearLayout llCommonTitle;
    /**
     * Page number of the upper list, starting at 1. It is reset to 1 on refresh, resume, show and
     * initData, raised by one per "more" tap, and stepped back when a later page fails. pageSize
     * is both the request size and the full-page threshold for the "more" button and the load-more
     * flag.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;
    private StatusView statusView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private CommonListGoodRvAdapter commonGoodRvAdapter;
    /**
     * Backing rows of the upper list. A first-page load replaces its contents, and every click
     * handler looks up spuid, skuid and id in it by adapter position.
     */
    private ArrayList<CommonListBean.DataBean> finalTypeGoodsList = new ArrayList<>();
    private CommonSkuRvGoodsIdAdapter skuRvAdapter;
    /**
     * One LayoutParams object shared by every resize of llContainer: a 100-pixel top margin while
     * the list is empty, and 0 once rows exist.
     */
    private LinearLayout.LayoutParams llComentParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    //推荐商品列表
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    /**
     * Page number of the recommend grid. It is advanced only by pull-to-load-more and reset to 1
     * only in onHiddenChanged; mPageSize doubles as its full-page threshold.
     */
    private int mPageCurrent = 1;
    private int mPageSize = 20;
    private RecommendListRvAdapter recommendListRvAdapter;
    @BindView(R.id.llRecommendBox)
    LinearLayout llRecommendBox;
    /**
     * Latest page returned by getRecommendData; on page 1 it also becomes the adapter's data
     * through setNewData.
     */
    List<RecommendGoodsBean.DataBean> recommendGoodsBeanData;
    @BindView(R.id.rtx_common_more)
    RoundTextView rtxCommonMore;

    @BindView(R.id.txMoreGoodsTitle)
    TextView txMoreGoodsTitle;


    //搜索结果弹出的词
    @BindView(R.id.scrolltext)
    ScrollTextView scrollTextView;
    @BindView(R.id.iv_search)
    TextView ivSearch;


    @BindView(R.id.llScrolltextMore)
    LinearLayout llScrolltextMore;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    private TextSwitchBanner switchBanner;


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.scvMain)
    NestedScrollView scvMain;
    /**
     * Read once in initView from preferences, defaulting to an empty string, and passed to
     * CommonUtils.shopIsUsed before a recommend item may be added to the cart.
     */
    private String issure;

    /**
     * Configures views only and makes no request; initData and initEvent depend on statusView and
     * the layout managers set here.
     */
    @Override
    protected void initView() {
        //默认禁止没数据了加载更多
        srlCommon.setEnableLoadMore(false);
        txMoreGoodsTitle.setText(ConfigStrText.getCommonListMoreGoodsTitle());
        llSearch.setVisibility(View.GONE);
        rtxCommonMore.setVisibility(View.GONE);

        ll_top.setVisibility(View.GONE);

        issure = SharedPreferUtils.getInstance().getString(getActivity(),"issure","");

        // Both lists turn off vertical scrolling in their layout managers and disable nested
        // scrolling, so they lay out all rows and the enclosing NestedScrollView does the
        // scrolling.
        rvCommon.setNestedScrollingEnabled(false);
        rvCommon.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The status view wraps rvCommon. Retry is offered on the error view only; empty retry is
        // turned off, so the empty-retry listener is never reached from the empty view.
        statusView = StatusView.init(this, R.id.rvCommon);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(view -> initData())
                .setOnEmptyRetryClickListener(view -> {
                    initData();
                })
                .build());

        rvRecommend.setNestedScrollingEnabled(false);
        // Two columns per row for the recommend grid, with the same non-scrolling setup as
        // rvCommon.
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    /**
     * 获取搜索词
     */
    private void initTextSwitchBanner() {
        // Called from initData and onHiddenChanged, so it can run many times; the banner is built
        // once and only its words are replaced afterwards.
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SearchRedWordBean searchRedWordBean = gson.fromJson(response.body(), SearchRedWordBean.class);
                        List<SearchRedWordBean.DataBean> searchData = searchRedWordBean.getData();
                        // A null or empty word list returns early, leaving any banner from an
                        // earlier call showing its old words.
                        if (searchData == null || searchData.size() == 0) return;
                        List<String> searchStrs = new ArrayList<>();
                        for (int i = 0; i < searchData.size(); i++) {
                            searchStrs.add(searchData.get(i).getTitle());
                        }

                        ivSearch.setText("");
                        // The banner and its click listener are created on the first non-empty
                        // response only; later calls reuse them and just hand the new titles to
                        // update.
                        if (switchBanner == null) {
                            switchBanner = new TextSwitchBanner(getActivity(), textSwitcher);
                            switchBanner.setDelayTime(5000);
                            switchBanner.setOnItemClickListener((items, index) -> {
                                Bundle bundle = new Bundle();
                                // The tapped word's index is passed to SearchActivity under
                                // "switchBannerIndex".
                                bundle.putInt("switchBannerIndex", index);
                                startActivity(SearchActivity.class, bundle);
                            });
                        }
                        switchBanner.update(searchStrs);
                    }
                });
    }

    @Override
    protected void initData() {
        // Without a network the error view is shown and nothing is requested; its retry button
        // calls initData again. Unlike onHiddenChanged, only the upper list's page is reset here.
        if (!RxNetTool.isNetworkAvailable(getActivity())) {
            statusView.showErrorView();
        } else {
            initTextSwitchBanner();
            pageCurrent = 1;
            getCommonList();
            getRecommendData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resuming resets the page number and reloads the common list from that first page.
        pageCurrent = 1;
        getCommonList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. Both page numbers go back to 1, and
        // the search words, upper list and recommend grid are reloaded as separate requests with
        // no ordering between them.
        if (!hidden) {
            initTextSwitchBanner();
            pageCurrent = 1;
            mPageCurrent = 1;
            getCommonList();
            getRecommendData();
        }
    }


    /**
     * 常购清单列表
     */
    private void getCommonList() {
        try {
            // Captures the page this request asks for, so the error callback can tell whether
            // pageCurrent has moved on since.
            final int requestedPage = pageCurrent;
            OkGo.<String>post(Constant.COMMON_BUY_GOODS_LIST)
                    .params("pageCurrent", pageCurrent)
                    .params("pageSize", pageSize)
                    .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Rolls back a failed later page only if pageCurrent has not changed
                            // since. For example, if "more" raised pageCurrent to 3 and the
                            // request fails, it drops back to 2 and the next tap asks for page 3
                            // again. A failed page 1 is left as is.
                            if (requestedPage > 1 && pageCurrent == requestedPage) {
                                pageCurrent = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonListBean commonListBean = new Gson().fromJson(response.body(), CommonListBean.class);
                            // The status view switches to content before the code/status check, so
                            // a rejected response still hides the error view and shows the empty
                            // state instead.
                            statusView.showContentView();
                            List<CommonListBean.DataBean> data = commonListBean.getData();
                            if (commonListBean.getCode() != 200 || !"1".equals(commonListBean.getStatus())) {
                                showEmpty(true);
                                RxToast.error(commonListBean.getMsg());
                                return;
                            }
                            // Load more is turned on only when a full page came back, e.g. 20 rows
                            // for pageSize 20 means another page may exist. getRecommendData sets
                            // the same flag from its own page, so whichever response lands last
                            // decides. This line runs only when the code/status check above
                            // passed.
                            srlCommon.setEnableLoadMore(data.size() >= pageSize);

                            // Page 1 replaces the rows and builds a new adapter bound to rvCommon,
                            // so the click listeners below are attached again on every first-page
                            // load.
                            if (pageCurrent == 1) {
                                finalTypeGoodsList.clear();
                                finalTypeGoodsList.addAll(data);
                                commonGoodRvAdapter = null;
                                commonGoodRvAdapter = new CommonListGoodRvAdapter(R.layout.item_common_goods, finalTypeGoodsList, true);
                                commonGoodRvAdapter.bindToRecyclerView(rvCommon);
                                rvCommon.setAdapter(commonGoodRvAdapter);
                                // An empty first page pushes llContainer down by the 100-pixel top
                                // margin and shows the empty view; a non-empty one removes the
                                // margin.
                                if (data.size() > 0) {
                                    showEmpty(false);
                                    llComentParms.setMargins(0, 0, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                } else {
                                    llComentParms.setMargins(0, 100, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                    showEmpty(true);
                                }
                                srlCommon.finishRefresh();
                                // Child clicks are routed by view id, and any child id not listed
                                // falls through to opening the goods detail page.
                                commonGoodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @SingleClick
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Expanding a row hides the select label and shows the
                                        // collapse icon, divider and inner list, then loads that
                                        // product's other units into the inner list. Nothing loads
                                        // if the inner list lookup returns null.
                                        if (view.getId() == R.id.tv_select_type) {
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type).setVisibility(View.GONE);
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open).setVisibility(View.VISIBLE);
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line).setVisibility(View.VISIBLE);
                                            MyRecyclerView commonRvRight = (MyRecyclerView) commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                            if (commonRvRight != null) {
                                                commonRvRight.setVisibility(View.VISIBLE);
                                                commonRvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                getMultiUnitGoods(finalTypeGoodsList.get(position).getSpuid(), commonRvRight, finalTypeGoodsList.get(position).getUnit());
                                            }
                                        } else if (view.getId() == R.id.iv_open) {
                                            // Collapsing reverses the four visibility changes but
                                            // does not clear the inner list's adapter.
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type).setVisibility(View.VISIBLE);
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open).setVisibility(View.GONE);
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line).setVisibility(View.GONE);
                                            commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler).setVisibility(View.GONE);
                                        } else if (view.getId() == R.id.iv_delete) {
                                            // iv_delete and btnDelete both delete the row by its
                                            // id.
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else if (view.getId() == R.id.iv_add) {
                                            // The row's count label and minus icon are passed in
                                            // so the cart call can update them in place;
                                            // requireNonNull throws NullPointerException if either
                                            // lookup returns null.
                                            getAddGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.iv_sub) {
                                            getSubGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.btnDelete) {
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else {
                                            // Opens the detail page with the row's spuid and
                                            // ispromote, the same extras as a plain item tap.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                                            bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    }
                                });

                                commonGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                                        bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });
                            } else {
                                // Later pages are appended to the adapter and end the load-more
                                // animation.
                                commonGoodRvAdapter.addData(data);
                                srlCommon.finishLoadMore();
                            }
                            // The "more" button appears only when exactly a full page came back.
                            // For example, 20 rows for pageSize 20 shows it and 13 hides it, since
                            // no further page is expected.
                            rtxCommonMore.setVisibility(data.size() == pageSize ? View.VISIBLE : View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows or hides the empty view and sets the title bar background to white while empty and
     * light gray otherwise.
     */
    private void showEmpty(boolean isEmpty) {
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        int color = Color.parseColor(isEmpty ? "#FFFFFF" : "#F2F2F2");
        llCommonTitle.setBackgroundColor(color);
    }

    /**
     * A progress dialog opens before the request and closes when it succeeds or fails.
     */
    private void getSubGoods(String skuid, TextView tv_num, ImageView iv_sub) {
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // On status "1", the cart change event "1" is posted on EventBus and the
                        // row's count is lowered starting from the label's current text.
                        if ("1".equals(bean.getStatus())) {
                            EventBus.getDefault().post("1");
                            int i = Integer.valueOf(tv_num.getText().toString());
                            // A count above 1 drops by one, e.g. 3 becomes 2. A count of 1 or less
                            // hides both the count and the minus icon and sets the label to "0".
                            if (i > 1) {
                                int num2 = i - 1;
                                if (num2 < 1) {
                                    iv_sub.setVisibility(View.INVISIBLE);
                                    tv_num.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_sub.setVisibility(View.VISIBLE);
                                    tv_num.setVisibility(View.VISIBLE);
                                    tv_num.setText(String.valueOf(num2));
                                }
                            } else {
                                iv_sub.setVisibility(View.INVISIBLE);
                                tv_num.setVisibility(View.INVISIBLE);
                                tv_num.setText("0");
                            }
                        } else {
                            // Any other status shows the server's message and leaves the count
                            // unchanged.
                            RxToast.error(bean.getMsg());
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
     * Adds one unit of the SKU to the cart. Both views may be null, as the recommend grid passes
     * them, in which case only the event and the toast happen.
     */
    private void getAddGoods(String skuid, TextView tv_num, ImageView iv_sub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "3" only shows the server's message. Status "1" raises the count
                        // and shows a confirmation toast. Any other status also shows the server's
                        // message.
                        if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                            if ("3".equals(bean.getStatus())) {
                                RxToast.showToast(getContext(), bean.getMsg(), 2);
                            } else {
                                if (tv_num != null) {
                                    // The count is read from the label, so a hidden label left at
                                    // "0" by getSubGoods becomes visible again reading "1".
                                    int num = Integer.parseInt(tv_num.getText().toString());
                                    if (tv_num.getVisibility() != View.VISIBLE) {
                                        tv_num.setVisibility(View.VISIBLE);
                                    }
                                    tv_num.setText(String.valueOf(num + 1));
                                }

                                // The minus icon is shown because the count is now at least 1.
                                if (iv_sub != null && iv_sub.getVisibility() != View.VISIBLE) {
                                    iv_sub.setVisibility(View.VISIBLE);
                                }
                                // Posts the same "1" event as getSubGoods.
                                EventBus.getDefault().post("1");
                                RxToast.showToast(getContext(), "已添加到购物车", 2);
                            }

                        } else {
                            RxToast.showToast(getContext(), bean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * Removes the entry on the server by id, then drops it locally at the position captured when
     * the row was tapped.
     */
    private void getDeleteGoods(String id, int position) {
        OkGo.<String>post(Constant.COMMON_LIST_DEL)
                .params("id", id)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            finalTypeGoodsList.remove(position);
                            // notifyDataSetChanged redraws every row. Emptying the list applies
                            // the same margin and empty view as an empty first page.
                            commonGoodRvAdapter.notifyDataSetChanged();
                            if (finalTypeGoodsList.size() == 0) {
                                llComentParms.setMargins(0, 100, 0, 0);
                                llContainer.setLayoutParams(llComentParms);
                                showEmpty(true);
                            }
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the units of one product into the expanded row's inner list; unit is passed on to the
     * SKU adapter.
     */
    private void getMultiUnitGoods(String spuid, MyRecyclerView myRv, String unit) {
        OkGo.<String>post(Constant.SKU_LIST_COMMON)
                .params("spuid", spuid)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                        if ("1".equals(skuListBean.getStatus())) {
                            // A fresh SKU adapter replaces the field on each expand, so
                            // skuRvAdapter always points to the most recently expanded row. The
                            // click handler below reads this row's adapter, not the field.
                            skuRvAdapter = new CommonSkuRvGoodsIdAdapter(R.layout.item_sku_data_common, skuListBean.getData(), unit, true);
                            skuRvAdapter.bindToRecyclerView(myRv);
                            skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Plus and minus in the inner list use the same cart calls as
                                    // the outer rows, with views looked up in this inner adapter
                                    // and the skuid taken from this response's data.
                                    if (view.getId() == R.id.iv_add) {
                                        getAddGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                                    } else if (view.getId() == R.id.iv_sub) {
                                        getSubGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                                    }
                                }
                            });
                        } else {
                            // A rejected response only shows the message; the inner list stays
                            // visible and keeps whatever adapter it had.
                            RxToast.error(skuListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        //商品列表刷新
        srlCommon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-to-load-more pages only the recommend grid; the upper list pages through the
            // "more" button instead.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageCurrent++;
                getRecommendData();
                // Ends the animation after 3000 ms even if no response arrives; a later-page
                // response ends it sooner if it arrives first.
                srlCommon.finishLoadMore(3000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the upper list from page 1, leaving the recommend grid and
                // search words as they are. finishRefresh(3000) caps the refresh animation the
                // same way.
                pageCurrent = 1;
                getCommonList();
                srlCommon.finishRefresh(3000);
            }
        });


        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        //更多
        rtxCommonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the next page of the upper list; getCommonList appends it, and its
                // error callback rolls the number back if the request fails.
                pageCurrent = pageCurrent + 1;
                getCommonList();
            }
        });


    }


    /**
     * 获取推荐数据
     */
    private void getRecommendData() {
        try {
            // Same page capture and rollback as getCommonList, applied to mPageCurrent.
            final int requestedPage = mPageCurrent;
            OkGo.<String>post(Constant.CARD_RECOMMEND_DATA2)
                    .params("location", "3")
                    .params("pageCurrent", mPageCurrent)
                    .params("pageSize", mPageSize)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (requestedPage > 1 && mPageCurrent == requestedPage) {
                                mPageCurrent = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            RecommendGoodsBean newRecommendGoods = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                            // A non-200 code is dropped silently, with no toast and no change to
                            // the grid.
                            if (newRecommendGoods.getCode() != 200) {
                                return;
                            }
                            recommendGoodsBeanData = newRecommendGoods.getData();
                            // The adapter and its listeners are created on the first successful
                            // response only and then reused across pages.
                            if (recommendListRvAdapter == null) {
                                recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBeanData);
                                recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                                bindRecommendAdapter();

                            }

                            // Sets the shared load-more flag from this page. For example, 20 items
                            // for mPageSize 20 allows another pull, while fewer turns it off until
                            // a later response turns it back on.
                            srlCommon.setEnableLoadMore(recommendGoodsBeanData.size() >= mPageSize);
                            // Page 1 replaces the grid and hides the whole recommend box when it
                            // is empty; later pages are appended.
                            if (mPageCurrent == 1) {
                                recommendListRvAdapter.setNewData(recommendGoodsBeanData);
                                if (recommendGoodsBeanData.size() == 0) {
                                    llRecommendBox.setVisibility(View.GONE);
                                } else {
                                    llRecommendBox.setVisibility(View.VISIBLE);
                                }

                            } else {
                                srlCommon.finishLoadMore();
                                recommendListRvAdapter.addData(newRecommendGoods.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds tap handling once for the recommend adapter. Items are read from the adapter's own
     * data, so rows added by later pages resolve too.
     */
    private void bindRecommendAdapter() {
        recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendGoodsBean.DataBean item = recommendListRvAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("spuid", item.getSpuid());
                bundle.putString("ispromote", item.getIspromote());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    // Adding is allowed only when CommonUtils.shopIsUsed accepts the stored issure
                    // value. Otherwise CommonUtils.showDifferentStatus runs with the stored shop
                    // id and nothing is added.
                    if (!CommonUtils.shopIsUsed(issure)){
                        CommonUtils.showDifferentStatus(getActivity(),
                                SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
                    }else{
                        RecommendGoodsBean.DataBean item = recommendListRvAdapter.getData().get(position);
                        // The grid has no count views, so null views are passed and only the event
                        // and toast follow.
                        getAddGoods(item.getSkuid(), null, null);
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, holding every view id bound above.
        return R.layout.fragment_common_list;
    }


}
