/*
 * Shows a shop's frequently bought goods with inline cart controls, a grid of recommended goods, a
 * rotating search-hint banner and a scrolling notice bar. Each area is filled by its own OkGo
 * POST, whose callback parses the JSON with Gson and updates views. initData and onHiddenChanged
 * start all four loads, and onResume reloads only the frequent list. The frequent list pages
 * through pageCurrent with a "more" button, the load-more gesture pages recommendations through
 * mPageCurrent, and both responses write the same load-more switch. Cart add and subtract calls
 * post "1" on EventBus and change the row's count text in place.
 */
package com.zk.balddeliveryclient.fragment.shopcar.card;

import android.content.Context;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.OnDoubleClickListener;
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
import com.zk.balddeliveryclient.bean.NoticeBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.config.ConfigStrText;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.ppwindow.NoticeAllBottomXpopup;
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

/**
 * 常购清单界面
 */
public class CommonListFragment extends BaseFragmentImp  {

    private static final String TAG = "CommonListFragment";
    /**
     * Created on the first non-empty search-settings response and kept, so later responses only
     * swap its titles.
     */
    private TextSwitchBanner switchBanner;
    /**
     * Wraps rvCommon: initData shows its error view when offline, and its retry listeners call
     * initData again.
     */
    private StatusView statusView;
    @BindView(R.id.iv_search)
    TextView ivSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.scvMain)
    NestedScrollView scvMain;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llCommonTitle)
    LinearLayout llCommonTitle;
    @BindView(R.id.rtx_common_more)
    RoundTextView rtxCommonMore;

    @BindView(R.id.txMoreGoodsTitle)
    TextView txMoreGoodsTitle;
    @BindView(R.id.llRecommendBox)
    LinearLayout llRecommendBox;
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.srl_common)
    SmartRefreshLayout srlCommon;
    @BindView(R.id.rvCommon)
    RecyclerView rvCommon;
    /**
     * Replaced by a new instance each time page 1 of the frequent list arrives; pages after the
     * first are appended to it with addData.
     */
    private CommonListGoodRvAdapter commonGoodRvAdapter;
    /**
     * Holds the adapter of the SKU list expanded most recently; each expansion overwrites it.
     */
    private CommonSkuRvGoodsIdAdapter skuRvAdapter;
    /**
     * Page of the frequent list to request; a response that arrives while it is 1 replaces the
     * list, and any higher value appends.
     */
    private int pageCurrent = 1;
    /**
     * A page of exactly this many rows shows the "more" button; e.g. 20 rows show it, 19 hide it.
     */
    private int pageSize = 20;
    /**
     * Backing list handed to the frequent-list adapter; the click handlers index it by adapter
     * position, and delete removes entries from it.
     */
    private ArrayList<CommonListBean.DataBean> finalTypeGoodsList = new ArrayList<>();
    /**
     * A single LayoutParams reused for llContainer; its top margin is 0 while rows exist and 100
     * when the list is empty.
     */
    private LinearLayout.LayoutParams llComentParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;

    @BindView(R.id.scrolltext)
    ScrollTextView scrollTextView;

    @BindView(R.id.llScrolltextMore)
    LinearLayout llScrolltextMore;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Read once in initView from shared preferences and passed to CommonUtils.shopIsUsed before a
     * recommended good is added.
     */
    private String issure;

    /**
     * Recommendation page counter, kept apart from pageCurrent; the load-more gesture raises it
     * and only onHiddenChanged resets it to 1.
     */
    private int mPageCurrent = 1;
    private int mPageSize = 20;
    /**
     * Last page of recommendations received; for page 1 it becomes the adapter's data through
     * setNewData.
     */
    List<RecommendGoodsBean.DataBean> recommendGoodsBeanData;
    /**
     * Created on the first successful recommendation response, and its listeners are bound once at
     * that point.
     */
    private RecommendListRvAdapter recommendListRvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        // Load more stays off until a response reports a full page.
        srlCommon.setEnableLoadMore(false);
        txMoreGoodsTitle.setText(ConfigStrText.getCommonListMoreGoodsTitle());


        // The "more" button and notice bar stay hidden until their responses show there is
        // something to display.
        rtxCommonMore.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        // Defaults to "" when the key was never stored.
        issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so all rows
        // are laid out and the outer NestedScrollView scrolls the page.
        rvCommon.setNestedScrollingEnabled(false);
        rvCommon.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only the error view offers a retry button; the empty-retry listener is set but its
        // button is turned off.
        statusView = StatusView.init(this, R.id.rvCommon);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(view -> initData())
                .setOnEmptyRetryClickListener(view -> initData())

                .build());

        // Same non-scrolling setup as rvCommon, but with a two-column grid.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    /**
     * Fetches search hint titles; a null or empty list returns early, leaving the banner and
     * ivSearch's text untouched.
     */
    private void initTextSwitchBanner() {
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SearchRedWordBean searchRedWordBean = new Gson().fromJson(response.body(), SearchRedWordBean.class);
                        List<SearchRedWordBean.DataBean> listData = searchRedWordBean.getData();

                        if (listData == null || listData.size() == 0) {
                            return;
                        }
                        List<String> listTitle = new ArrayList<>();
                        for (int i = 0; i < listData.size(); i++) {
                            listTitle.add(listData.get(i).getTitle());
                        }
                        // Clears the static search text once titles exist, so the switcher's
                        // titles are the visible hint.
                        ivSearch.setText("");
                        if (switchBanner == null) {
                            switchBanner = new TextSwitchBanner(getActivity(), textSwitcher);
                            // Each title stays for 5000 ms before switching.
                            switchBanner.setDelayTime(5000);

                            // Tapping a title opens SearchActivity with the tapped index under
                            // "switchBannerIndex".
                            switchBanner.setOnItemClickListener((positions, position) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("switchBannerIndex", position);
                                startActivity(SearchActivity.class, bundle);
                            });
                        }
                        // Each response replaces the banner's titles with the full new list.
                        switchBanner.update(listTitle);
                    }
                });

    }

    /**
     * Offline, it only shows the error view and sends no request. Online, it resets the frequent
     * page to 1 and starts four independent requests whose callbacks may finish in any order.
     */
    @Override
    protected void initData() {
        if (!RxNetTool.isNetworkAvailable(getActivity())) {
            statusView.showErrorView();
        } else {
            initTextSwitchBanner();
            pageCurrent = 1;
            getCommonList();
            getRecommendData();
            getNoticeData();
        }
    }


    /**
     * The frequent list restarts from page 1 on every resume, so pages added with the "more"
     * button are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageCurrent = 1;
        getCommonList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, both page counters reset and all four areas reload.
        if (!hidden) {
            initTextSwitchBanner();
            pageCurrent = 1;
            mPageCurrent = 1;
            getCommonList();
            getRecommendData();
            getNoticeData();
        }
    }

    /**
     * Fetches notices; a code other than "200" or an empty list hides the bar. The bar shows only
     * entries whose showPosition contains "20", while the popup behind "more" uses entries
     * containing "30".
     */
    private void getNoticeData() {
        OkGo.<String>post(Constant.GOODS_NOTICELIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NoticeBean noticeBean = new Gson().fromJson(response.body(), NoticeBean.class);

                        List<NoticeBean.DataBean> data = noticeBean.getData();
                        if (!"200".equals(noticeBean.getCode()) || data.size() == 0) {
                            ll_top.setVisibility(View.GONE);
                            return;
                        } else {
                            // contains is a substring test, so a position string holding both "20"
                            // and "30" matches each filter.
                            List<NoticeBean.DataBean> temNewList = new ArrayList<NoticeBean.DataBean>();
                            for (NoticeBean.DataBean dataBean : data) {
                                String showPosition = dataBean.getShowPosition();
                                if (showPosition.contains("20")) {
                                    temNewList.add(dataBean);
                                }
                            }
                            // If no entry passes the filter, the bar stays hidden and no listener
                            // is set.
                            if (temNewList.size() == 0) {
                                ll_top.setVisibility(View.GONE);
                                return;
                            } else {
                                ll_top.setVisibility(View.VISIBLE);
                            }
                            // The list is set before startScroll so scrolling starts over the
                            // filtered entries.
                            scrollTextView.setList(temNewList);
                            scrollTextView.showLeftIcon(false);
                            scrollTextView.startScroll(3500);
                            scrollTextView.setOnClickListener(new OnDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                }
                            });

                            // The context is captured when the response arrives and reused by the
                            // popup on each click.
                            Context context = getContext();
                            // On each click, both lists are rebuilt from this response's full,
                            // unfiltered data rather than from temNewList.
                            llScrolltextMore.setOnClickListener(view -> {
                                List<NoticeBean.DataBean> marketNotieList = new ArrayList<NoticeBean.DataBean>();
                                List<NoticeBean.DataBean> allNotieList = new ArrayList<NoticeBean.DataBean>();

                                for (NoticeBean.DataBean dataBean : data) {
                                    String showPosition = dataBean.getShowPosition();
                                    // Entries with "30" are split: label "通知" goes to the first
                                    // list, every other label to the second.
                                    if (showPosition.contains("30")) {
                                        String labelcode = dataBean.getLabelcode();
                                        if ("通知".equals(labelcode)) {
                                            marketNotieList.add(dataBean);
                                        } else {
                                            allNotieList.add(dataBean);
                                        }
                                    }
                                }

                                // The two lists are shown in a custom popup that slides up from
                                // the bottom.
                                NoticeAllBottomXpopup bottomPopup =
                                        new NoticeAllBottomXpopup(context, marketNotieList, allNotieList);

                                new XPopup.Builder(context)
                                        .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                                        .asCustom(bottomPopup)           //添加自定义View
                                        .show();

                            });
                        }

                    }
                });

    }


    /**
     * Posts pageCurrent, pageSize and the stored shopid; the callback reads pageCurrent again when
     * the response arrives to choose between replacing and appending.
     */
    private void getCommonList() {
        // Captured so the error callback can tell whether pageCurrent moved while the request was
        // in flight.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.COMMON_GOODS_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from the "more" button; e.g. page 3 fails while
                        // pageCurrent is still 3, so it drops to 2 and the next click asks for 3
                        // again. Page 1, or a counter already reset, is left alone.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            CommonListBean commonListBean = new Gson().fromJson(response.body(), CommonListBean.class);
                            // The content view is shown before the status check, so the status
                            // overlay goes away even when the server reports a failure.
                            statusView.showContentView();
                            List<CommonListBean.DataBean> data = commonListBean.getData();
                            // A code other than 200 or a status other than "1" shows the empty
                            // state and the server message, without returning, so the lines below
                            // still run on data.
                            if (commonListBean.getCode() != 200 || !"1".equals(commonListBean.getStatus())) {
                                showEmpty(true);
                                RxToast.error(commonListBean.getMsg());
                            }

                            // Load more is on only for a full page; the recommendation response
                            // writes the same switch, so whichever arrives last decides.
                            srlCommon.setEnableLoadMore(data.size() >= pageSize);
                            // Page 1 clears and refills the backing list and builds a fresh
                            // adapter on it, so listeners are attached to each new adapter.
                            if (pageCurrent == 1) {
                                finalTypeGoodsList.clear();
                                finalTypeGoodsList.addAll(data);

                                commonGoodRvAdapter = null;
                                commonGoodRvAdapter = new CommonListGoodRvAdapter(R.layout.item_common_goods, finalTypeGoodsList,false);
                                commonGoodRvAdapter.bindToRecyclerView(rvCommon);
                                rvCommon.setAdapter(commonGoodRvAdapter);
                                // With rows, the empty view is hidden and the container's top
                                // margin goes to 0; without rows, the margin is 100 and the empty
                                // view is shown.
                                if (data.size() > 0) {
                                    showEmpty(false);
                                    llComentParms.setMargins(0, 0, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                } else {
                                    llComentParms.setMargins(0, 100, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                    showEmpty(true);
                                }
                                // Ends the pull-to-refresh indicator once page 1 has arrived.
                                srlCommon.finishRefresh();
                                // Child clicks dispatch on the clicked view's id; each branch
                                // reads the row at position from finalTypeGoodsList.
                                commonGoodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @SingleClick
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Expanding hides the type selector and shows the collapse
                                        // icon, the divider and the nested list, then loads that
                                        // row's SKUs with its unit.
                                        if (view.getId() == R.id.tv_select_type) {
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.VISIBLE);
                                            MyRecyclerView myRecyclerView = (MyRecyclerView) commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                            // A null view means the row is not laid out, so the
                                            // SKU fetch is skipped.
                                            if (myRecyclerView == null) {
                                                return;
                                            }
                                            myRecyclerView.setVisibility(View.VISIBLE);
                                            // A new layout manager is set on every expansion,
                                            // before getMultiUnitGoods attaches the adapter.
                                            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            getMultiUnitGoods(finalTypeGoodsList.get(position).getSpuid(), myRecyclerView, finalTypeGoodsList.get(position).getUnit());

                                        } else if (view.getId() == R.id.iv_open) {
                                            // Collapsing reverses the four visibilities; the
                                            // nested adapter is not cleared.
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler)).setVisibility(View.GONE);
                                        } else if (view.getId() == R.id.iv_delete) {
                                            // Deletes by the row's id and remembers the clicked
                                            // position for local removal.
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else if (view.getId() == R.id.iv_add) {
                                            // The row's count and minus views are passed so the
                                            // callback can change them in place; requireNonNull
                                            // throws if either view is not found.
                                            getAddGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.iv_sub) {
                                            getSubGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.btnDelete) {
                                            //删除
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else {
                                            // Any other child id opens the goods detail screen
                                            // with the row's spuid and ispromote.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                                            bundle.putString("ispromote",finalTypeGoodsList.get(position).getIspromote());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    }
                                });

                                // A tap on the row itself opens the same detail screen as the
                                // fallback child branch.
                                commonGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                                        bundle.putString("ispromote",finalTypeGoodsList.get(position).getIspromote());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });

                            } else {
                                // For pages after the first, rows are appended and the load-more
                                // indicator ends.
                                commonGoodRvAdapter.addData(data);
                                srlCommon.finishLoadMore();
                            }

                            // Only a page of exactly pageSize rows keeps the button; a shorter
                            // page means no further page, so it is hidden.
                            rtxCommonMore.setVisibility(data.size() == pageSize ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            // Parse and view errors are printed, and the views keep their last
                            // state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The empty view and title background change together: white when empty, light gray otherwise.
     */
    private void showEmpty(boolean boo) {
        llEmpty.setVisibility(boo ? View.VISIBLE : View.GONE);
        int bgColor = Color.parseColor(boo ? "#FFFFFF" : "#F2F2F2");
        llCommonTitle.setBackgroundColor(bgColor);
    }

    /**
     * Removes one unit of skuid from the cart; on status "1" it posts "1" on EventBus and updates
     * the row's count, and any other status shows the server message.
     */
    private void getSubGoods(String skuid, TextView tvNum, ImageView ivSub) {
        // The progress dialog is closed in onSuccess and in onError.
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            EventBus.getDefault().post("1");
                            // tvNum's text must parse as an integer, or valueOf throws.
                            int currentNumber = Integer.valueOf(tvNum.getText().toString());
                            int newNumber = 0;
                            // e.g. a count of 3 becomes 2 and stays visible; a count of 1 or less
                            // hides the count and minus views and stores "0".
                            if (currentNumber > 1) {
                                newNumber = currentNumber - 1;
                                if (newNumber < 1) {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(newNumber));
                                }

                            } else {
                                ivSub.setVisibility(View.INVISIBLE);
                                tvNum.setVisibility(View.INVISIBLE);
                                tvNum.setText("0");
                            }

                        } else {
                            RxToast.error(commonBean.getMsg());
                        }


                    }
                });
    }

    /**
     * Adds one unit of skuid to the cart. tvNum and ivSub may be null (the recommendation grid
     * passes null for both), in which case only the event and toast happen.
     */
    private void getAddGoods(String skuid, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "3" shows the server message and leaves the count alone; status
                        // "1" raises the count; any other status also shows the message.
                        if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                            if ("3".equals(commonBean.getStatus())) {
                                RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                            } else {
                                if (tvNum != null) {
                                    // e.g. a count of 4 becomes 5, and the count and minus views
                                    // are made visible if a decrement had hidden them.
                                    int currentNumber = Integer.parseInt(tvNum.getText().toString());
                                    if (tvNum.getVisibility() != View.VISIBLE)
                                        tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(currentNumber + 1));
                                }
                                if (ivSub != null && ivSub.getVisibility() != View.VISIBLE) {
                                    ivSub.setVisibility(View.VISIBLE);
                                }
                                // Posts the same "1" string as getSubGoods after a successful cart
                                // change.
                                EventBus.getDefault().post("1");
                                RxToast.showToast(getContext(), "已添加到购物车", 2);
                            }
                        } else {
                            RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * Deletes on the server by id; on status "1" the local row at the captured position is removed
     * and the whole adapter refreshed.
     */
    private void getDeleteGoods(String id, int position) {
        OkGo.<String>post(Constant.COMMON_LIST_DEL)
                .params("id", id)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            // position is the adapter position at click time, used as a list
                            // index.
                            finalTypeGoodsList.remove(position);
                            commonGoodRvAdapter.notifyDataSetChanged();
                            // Removing the last row switches to the empty state with the 100 top
                            // margin, as page 1 does for an empty response.
                            if (finalTypeGoodsList.size() == 0) {
                                llComentParms.setMargins(0, 100, 0, 0);
                                llContainer.setLayoutParams(llComentParms);
                                showEmpty(true);
                            }

                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the SKUs of spuid and fills the given nested list with a new adapter that is also
     * given the parent row's unit. Add and minus taps on a SKU row reuse getAddGoods and
     * getSubGoods with that row's own views.
     */
    private void getMultiUnitGoods(String spuid, MyRecyclerView myRecyclerView, String unit) {
        OkGo.<String>post(Constant.SKU_LIST_COMMON)
                .params("spuid", spuid)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                        // Any status other than "1" shows the server message and leaves the nested
                        // list without a new adapter.
                        if ("1".equals(skuListBean.getStatus())) {
                            skuRvAdapter = new CommonSkuRvGoodsIdAdapter(R.layout.item_sku_data_common, skuListBean.getData(), unit,false);
                            skuRvAdapter.bindToRecyclerView(myRecyclerView);
                            skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_add) {
                                        // The SKU is read from this response's data list by the
                                        // tapped position.
                                        getAddGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));

                                    } else if (view.getId() == R.id.iv_sub) {
                                        getSubGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                                    }
                                }
                            });
                        } else {
                            RxToast.error(skuListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Wires the refresh layout, the search bar and the "more" button; the two refresh gestures
     * drive different lists.
     */
    @Override
    protected void initEvent() {
        srlCommon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more gesture only advances recommendations; e.g. mPageCurrent 1 becomes
                // 2 and page 2 is requested.
                mPageCurrent++;
                getRecommendData();

                // The indicator ends after 3000 ms even if no response comes; a successful page
                // after the first ends it earlier.
                srlCommon.finishLoadMore(3000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only page 1 of the frequent list; recommendations and
                // notices are left as they were.
                pageCurrent = 1;
                getCommonList();
                srlCommon.finishRefresh(3000);
            }
        });

        // Opens SearchActivity without a bundle, unlike banner clicks, which pass an index.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        rtxCommonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the next frequent page; on failure, getCommonList's error callback
                // rolls the counter back.
                pageCurrent++;
                getCommonList();
            }
        });

    }


    /**
     * Posts mPageCurrent, mPageSize and the stored shopid. The first success creates the adapter;
     * later pages are appended.
     */
    private void getRecommendData() {
        try {
            // Captured for the same rollback check used in getCommonList.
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
                            // e.g. page 4 fails while mPageCurrent is still 4, so it returns to 3
                            // and the next load-more asks for 4 again.
                            if (requestedPage > 1 && mPageCurrent == requestedPage) {
                                mPageCurrent = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            RecommendGoodsBean recommendGoodsBean = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                            // A code other than 200 returns early, leaving the grid and its box as
                            // they were.
                            if (recommendGoodsBean.getCode() != 200) {
                                return;
                            }
                            recommendGoodsBeanData = recommendGoodsBean.getData();

                            // The adapter is created on first success and its listeners are bound
                            // once; later responses only reuse it.
                            if (recommendListRvAdapter == null) {
                                recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBeanData);
                                recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                                bindRecommendAdapter();
                            }

                            // Load more stays on while full pages arrive, e.g. 20 of 20; this
                            // overwrites the switch set by the frequent list.
                            srlCommon.setEnableLoadMore(recommendGoodsBeanData.size() >= mPageSize);
                            // mPageCurrent is read at response time, so a reset from
                            // onHiddenChanged makes a late response replace the data.
                            if (mPageCurrent == 1) {
                                recommendListRvAdapter.setNewData(recommendGoodsBeanData);
                                if (recommendGoodsBeanData.size() == 0) {
                                    llRecommendBox.setVisibility(View.GONE);
                                } else {
                                    llRecommendBox.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Pages after the first are appended; page 1 replaces the
                                // adapter data and sets the visibility of the recommendation box.
                                srlCommon.finishLoadMore();
                                recommendListRvAdapter.addData(recommendGoodsBean.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building or sending the request land here; the
            // callbacks run later and are outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Called once, right after the adapter is created. Both listeners read the adapter's current
     * data, so rows from appended pages resolve to the right item.
     */
    private void bindRecommendAdapter() {
        recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendGoodsBean.DataBean dataBean = recommendListRvAdapter.getData().get(position);
                //跳转商品详情
                Bundle bundle = new Bundle();
                bundle.putString("spuid", dataBean.getSpuid());
                bundle.putString("ispromote", dataBean.getIspromote());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Before adding, the shop state in issure is checked; an unusable shop shows a
                // status notice for the stored shopid and nothing is added.
                if (view.getId() == R.id.iv_add) {
                    //判断店铺状态
                    if (!CommonUtils.shopIsUsed(issure)) {
                        //店铺状态不正常
                        CommonUtils.showDifferentStatus(getActivity(), SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
                        return;
                    }
                    RecommendGoodsBean.DataBean goodData = recommendListRvAdapter.getData().get(position);
                    // The grid has no count views, so null is passed and getAddGoods skips the
                    // count update.
                    getAddGoods(goodData.getSkuid(), null, null);
                }
            }
        });
    }


}
