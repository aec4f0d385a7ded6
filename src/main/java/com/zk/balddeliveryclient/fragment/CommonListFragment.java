/*
 * Shows a shop's goods lists under two tabs, the first from the common-goods endpoint and the
 * second from the recent-buy endpoint, along with a paged two-column grid of recommended goods, a
 * rotating search-hint banner and a scrolling notice bar. Each section is loaded by its own OkGo
 * POST, and each callback parses the JSON with Gson and updates views directly. The goods list
 * keeps its rows in finalTypeGoodsList and pages with pageCurrent through the more button, while
 * recommendations page with mPageCurrent through the refresh layout's load-more. Row buttons
 * expand a goods item's SKU list, change cart counts, delete entries or open goods details, and
 * each confirmed cart change posts the string "1" on EventBus. initData and both retry listeners
 * rely on statusView, which initView creates.
 */
package com.zk.balddeliveryclient.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.zk.balddeliveryclient.activity.SearchActivity;
import com.zk.balddeliveryclient.activity.common.CommonSkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.search.SearchRedWordBean;
import com.zk.balddeliveryclient.adapter.CommonListGoodRvAdapter;
import com.zk.balddeliveryclient.adapter.GoodsTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.RecommendListRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.CommonListBean;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;
import com.zk.balddeliveryclient.bean.NoticeBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.ToastUtils;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 常购清单
 */
public class CommonListFragment extends BaseFragmentImp {
    @BindView(R.id.scvMain)
    NestedScrollView scvMain;
    @BindView(R.id.rvCommon)
    RecyclerView rvCommon;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_menu_title)
    RecyclerView rvMenuTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rtx_common_more)
    RoundTextView rtxCommonMore;
    @BindView(R.id.llRecommendBox)
    LinearLayout llRecommendBox;
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    @BindView(R.id.srl_common)
    SmartRefreshLayout srlCommon;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llCommonTitle)
    LinearLayout llCommonTitle;
    @BindView(R.id.scrolltext)
    ScrollTextView scrollTextView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Created lazily by the first search-words response that has any titles, then reused, so later
     * responses only call update on it.
     */
    private TextSwitchBanner switchBanner;
    /**
     * Selected tab: 0 loads the common-goods endpoint and 1 loads the recent-buy endpoint; the
     * test tabIndex == 1 is also passed as a flag to the list and SKU adapters.
     */
    private int tabIndex = 0;
    /**
     * One-based page of the goods list: page 1 replaces the shown rows and any higher page appends
     * to them.
     */
    private int pageCurrent = 1;
    /**
     * Also decides whether the more button shows: a page with exactly this many rows (10) shows
     * it, and a shorter page hides it.
     */
    private int pageSize = 10;
    private CommonListGoodRvAdapter commonGoodRvAdapter;
    private RecommendListRvAdapter recommendListRvAdapter;
    /**
     * Holds only the most recent page exactly as returned; the rows actually shown accumulate in
     * finalTypeGoodsList.
     */
    private List<CommonListBean.DataBean> typeGoodsListData;
    /**
     * Backing list handed to each new goods adapter; it is cleared, refilled or appended in place
     * and then followed by notifyDataSetChanged, and the positions in click callbacks index
     * straight into it.
     */
    private ArrayList<CommonListBean.DataBean> finalTypeGoodsList = new ArrayList<>();
    private StatusView statusView;
    private CommonSkuRvGoodsIdAdapter skuRvAdapter;
    /**
     * One layout-params object reused for llContainer: top margin 0 when the goods list has rows,
     * 100 when the empty view is shown.
     */
    private LinearLayout.LayoutParams llComentParms = new LinearLayout.LayoutParams
            (LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Page of the recommendation grid, separate from pageCurrent: only the load-more listener
     * increments it and only onHiddenChanged resets it to 1, so initData reuses whatever value it
     * holds.
     */
    private int mPageCurrent = 1;
    /**
     * Read once in initView from shared preferences with "" as the default, then given to
     * CommonUtils.shopIsUsed before a recommended item is added to the cart.
     */
    private String issure;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        // The more button and the notice bar start hidden; getCommonList shows the button after a
        // full page, and getNoticeData shows the bar when matching notices remain.
        rtxCommonMore.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);

        issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so the list
        // lays out at full height and scvMain does all of the scrolling.
        rvCommon.setNestedScrollingEnabled(false);
        rvCommon.setLayoutManager(new LinearLayoutManager(getActivity())
        {
            /**是否禁用RecyclerView的滚动条*/
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The status view wraps rvCommon; initData shows its error view when there is no network,
        // and the error retry reruns initData, which checks the network again. The empty retry
        // button is configured as hidden.
        statusView = StatusView.init(this, R.id.rvCommon);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(view -> initData())
                .setOnEmptyRetryClickListener(view -> initData())
                .build());
        // Recommendations use a two-column grid that also refuses vertical scrolling, so they
        // scroll together with the rest of scvMain.
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2){
            /**是否禁用RecyclerView的滚动条*/
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The two tab titles are built locally and sit in a two-column grid, so they share one
        // row; their positions 0 and 1 are exactly the values that tabIndex takes.
        rvMenuTitle.setLayoutManager(new GridLayoutManager(getContext(),2));
        List<GoodsTypeListBean.DataBean> titleList = new ArrayList<>();
        titleList.add(new GoodsTypeListBean.DataBean("常用清单"));
        titleList.add(new GoodsTypeListBean.DataBean("近期购买"));
        GoodsTitleRvAdapter tabTitleRvAdapter = new GoodsTitleRvAdapter(R.layout.item_common_title, titleList);
        tabTitleRvAdapter.bindToRecyclerView(rvMenuTitle);
        tabTitleRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab tap records the index, highlights it and reloads page 1, which rebuilds
                // the goods adapter with the new tab's flag.
                tabIndex = position;
                tabTitleRvAdapter.setSelectPos(position);
                pageCurrent = 1;
                getCommonList();
            }
        });

    }



    /**
     * Fetches the search hint words; when the data is null or empty it returns early, leaving the
     * banner and the ivSearch text as they were.
     */
    private void initTextSwitchBanner() {
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SearchRedWordBean redWordBean = gson.fromJson(response.body(), SearchRedWordBean.class);
                        List<SearchRedWordBean.DataBean> textSwitchList = redWordBean.getData();
                        if (textSwitchList == null || textSwitchList.size() == 0) {
                            return;
                        }
                        // Only each entry's title is kept, in response order, and that order gives
                        // the index the click listener later reports.
                        List<String> myList = new ArrayList<>();
                        for (int i = 0; i < textSwitchList.size(); i++) {
                            myList.add(textSwitchList.get(i).getTitle());
                        }
                        // The static hint text is cleared once words exist, so that it does not
                        // show next to the switcher.
                        ivSearch.setText("");
                        if (switchBanner == null) {
                            switchBanner = new TextSwitchBanner(getActivity(), textSwitcher);
                            // 轮播速度
                            switchBanner.setDelayTime(5000);
                            // A tap on a rotating word opens SearchActivity with the tapped word's
                            // index under "switchBannerIndex".
                            switchBanner.setOnItemClickListener((items, index) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("switchBannerIndex", index);
                                startActivity(SearchActivity.class, bundle);
                            });
                        }
                        // Runs on every successful fetch, so a later response gives the existing
                        // banner a fresh word list.
                        switchBanner.update(myList);
                    }
                });

    }

    @Override
    protected void initData() {
        // With no network it shows only the error view and sends no requests.
        if(!RxNetTool.isNetworkAvailable(getActivity())){

            statusView.showErrorView();
        }
        else {
            initTextSwitchBanner();
            pageCurrent = 1;
            getCommonList();
            // Load-more is re-enabled here because recommendation paging, or an empty goods page,
            // may have switched it off.
            srlCommon.setEnableLoadMore(true);
            // Uses the current mPageCurrent, which this method does not reset, so after earlier
            // load-mores it asks for that later page.
            getRecommendData();
            getNoticeData();

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume resets the page number and reloads the common list from that first page.
        pageCurrent = 1;
        getCommonList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again refetches everything, and recommendations restart from their first
        // page.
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
     * Loads notices, keeps those meant for this screen and shows them in the scrolling bar; here
     * the response code is compared as the string "200".
     */
    private void getNoticeData() {
        OkGo.<String>post(Constant.GOODS_NOTICELIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NoticeBean noticeBean = new Gson().fromJson(response.body(), NoticeBean.class);

                        if ("200".equals(noticeBean.getCode()) && noticeBean.getData() != null && noticeBean.getData().size() != 0) {
                            List<NoticeBean.DataBean> data1 = noticeBean.getData();
                            // 只保留展示位置包含 30 的公告
                            for (int i = data1.size()-1; i >=0; i--) {
                                // Walking backwards lets remove(i) run without shifting entries
                                // not yet checked; showPosition is split on commas and matched
                                // exactly, so "10,30" is kept while "300" is dropped.
                                if (!Arrays.asList(data1.get(i).getShowPosition().split(",")).contains("30"))
                                    data1.remove(i);
                            }
                            // If filtering leaves no notices, the bar is hidden even though the
                            // response had data.
                            if (data1.size() == 0) {

                                ll_top.setVisibility(View.GONE);
                            } else {
                                ll_top.setVisibility(View.VISIBLE);
                                scrollTextView.setList(data1);
                                scrollTextView.startScroll(3500);
                                scrollTextView.setOnClickListener(new OnDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                    }
                                });

                            }
                        }else {
                            // A code other than "200", or null or empty data, also hides the bar.
                            ll_top.setVisibility(View.GONE);
                        }
                    }


                });
    }

    /**
     * Loads one page of the selected tab's goods and either replaces or extends the shown rows,
     * depending on pageCurrent.
     */
    private void getCommonList() {
        try {
            String url = Constant.COMMON_GOODS_LIST;//常用清单
            // Both tabs send the same page, size and shopid parameters; only the URL differs.
            if (tabIndex == 1) url=Constant.COMMON_BUY_GOODS_LIST;//近期购买
            PostRequest<String> mPost = OkGo.<String>post(url)
                    .params("pageCurrent", pageCurrent)
                    .params("pageSize", pageSize)
                    .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
            mPost
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonListBean commonListBean = new Gson().fromJson(response.body(), CommonListBean.class);
                            // The content view is restored before the code is checked, so a failed
                            // response also clears an earlier error view and then shows the empty
                            // layout and a toast.
                            statusView.showContentView();
                            typeGoodsListData = commonListBean.getData();
                            if (commonListBean.getCode() != 200) {
                                showEmpty(true);
                                RxToast.error(commonListBean.getMsg());
                                return;
                            }
                            // Page 1 replaces the whole list and rebuilds the adapter; any later
                            // page appends to finalTypeGoodsList. A failed response (code not 200)
                            // returns before reaching here.
                            if (pageCurrent == 1) {
                                // Page 1 scrolls the outer view back to the top so that the
                                // replaced list is seen from its start.
                                scvMain.scrollTo(0, 0);
                                if (typeGoodsListData.size() > 0) {
                                    showEmpty(false);
                                    // A non-empty first page removes the top margin, copies the
                                    // rows into finalTypeGoodsList and binds a fresh adapter that
                                    // carries the current tab flag.
                                    llComentParms.setMargins(0, 0, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                    finalTypeGoodsList.clear();
                                    finalTypeGoodsList.addAll(typeGoodsListData);
                                    commonGoodRvAdapter = new CommonListGoodRvAdapter(R.layout.item_common_goods, finalTypeGoodsList, tabIndex == 1);
                                    commonGoodRvAdapter.bindToRecyclerView(rvCommon);
                                    rvCommon.setAdapter(commonGoodRvAdapter);

                                } else {
                                    // An empty first page clears rows left from an earlier load,
                                    // if an adapter exists, then moves the container down by 100
                                    // and shows the empty layout.
                                    if (commonGoodRvAdapter != null) {
                                        // 清空数据
                                        finalTypeGoodsList.clear();
                                        commonGoodRvAdapter.notifyDataSetChanged();
                                    }

                                    llComentParms.setMargins(0, 100, 0, 0);
                                    llContainer.setLayoutParams(llComentParms);
                                    showEmpty(true);
                                }

                            } else {
                                // A later page appends its rows; if no adapter exists yet, for
                                // example after an empty first page, one is created with the
                                // recent-buy flag set to false.
                                if (commonGoodRvAdapter != null) {
                                    finalTypeGoodsList.addAll(typeGoodsListData);
                                    commonGoodRvAdapter.notifyDataSetChanged();
                                } else {
                                    finalTypeGoodsList.addAll(typeGoodsListData);
                                    commonGoodRvAdapter = new CommonListGoodRvAdapter(R.layout.item_common_goods, finalTypeGoodsList, false);
                                    commonGoodRvAdapter.bindToRecyclerView(rvCommon);
                                    rvCommon.setAdapter(commonGoodRvAdapter);
                                }

                                // These calls act on the same refresh layout that recommendations
                                // page through, so an empty goods page also switches off
                                // recommendation load-more.
                                srlCommon.setEnableLoadMore(typeGoodsListData.size() != 0);
                                srlCommon.finishLoadMore(typeGoodsListData.size() == 0);

                            }
                            // Example: 10 returned rows show the button and 7 hide it; after a
                            // final page of exactly 10, another tap fetches an empty page, which
                            // appends nothing and hides the button.
                            rtxCommonMore.setVisibility(typeGoodsListData.size() == pageSize ? View.VISIBLE : View.GONE);

                            // Listeners are set again after each successful response, so they
                            // attach to whichever adapter is current.
                            if (commonGoodRvAdapter != null) {
                                commonGoodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @SingleClick
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Expanding a row hides the select button, shows the
                                        // collapse icon, the divider and the nested list, then
                                        // loads this goods item's SKUs into that nested list.
                                        if (view.getId() == R.id.tv_select_type) {
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.VISIBLE);
                                            MyRecyclerView myRecyclerView = (MyRecyclerView) commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                            if (myRecyclerView != null) {
                                                myRecyclerView.setVisibility(View.VISIBLE);
                                                myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                getMultiUnitGoods(finalTypeGoodsList.get(position).getGoodsid(), myRecyclerView, finalTypeGoodsList.get(position).getUnit());
                                            }
                                        } else if (view.getId() == R.id.iv_open) {
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.GONE);
                                            Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.my_recycler)).setVisibility(View.GONE);
                                        } else if (view.getId() == R.id.iv_delete) {
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else if (view.getId() == R.id.iv_add) {
                                            // The row's count and minus views are passed along so
                                            // that the response can update them in place;
                                            // requireNonNull throws if either view cannot be found
                                            // for this position.
                                            getAddGoods(finalTypeGoodsList.get(position).getGoodsid(), finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.iv_sub) {
                                            getSubGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.btnDelete) {
                                            getDeleteGoods(finalTypeGoodsList.get(position).getId(), position);
                                        } else {
                                            // Any other child view opens goods details with the
                                            // row's goodsid and ispromote.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("goodsid", finalTypeGoodsList.get(position).getGoodsid());
                                            bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    }
                                });
                                // A tap on the row itself opens the same details screen.
                                commonGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                                        Bundle bundle = new Bundle();
                                        bundle.putString("goodsid", finalTypeGoodsList.get(position).getGoodsid());
                                        bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                                        startActivity(GoodsDetailsActivity.class, bundle);

                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure while building the request is only printed; the views stay unchanged.
            e.printStackTrace();

        }
    }

    /**
     * Toggles the empty layout, and makes the title strip white when empty and light grey
     * otherwise.
     */
    private void showEmpty(boolean showEmpty) {
        llEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        String bgColor = showEmpty ? "#FFFFFF" : "#F2F2F2";
        llCommonTitle.setBackgroundColor(Color.parseColor(bgColor));
    }
    /**
     * 购物车模块购物车的减少商品
     * @param skuid   输入参数值
     * @param tvNum   当前输入对应的 数量 控件
     * @param iv_sub  当前输入对应的 减号 控件
     */
    private void getSubGoods(String skuid, final TextView tvNum, final ImageView iv_sub) {
        // Decreases the cart quantity of one SKU by one; the progress dialog is closed in both the
        // success and the error callback.
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only status "1" changes the shown count; any other status shows the
                        // server message and leaves the count alone.
                        if ("1".equals(commonBean.getStatus())) {
                            // 发送 通知 到 购物车模块 进行刷新
                            EventBus.getDefault().post("1");
                            // The count comes from the view's text, so text that is not an integer
                            // makes valueOf throw.
                            int total = Integer.valueOf(tvNum.getText().toString());
                            // Example: a count of 3 becomes 2 and stays visible, while a count of
                            // 1 hides the count and minus views and sets the text to "0".
                            if (total > 1) {
                                total--;
                                if (total < 1) {
                                    iv_sub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_sub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(total));//显示减了之后对应的 数量
                                }

                            } else {//当前值 小于等于 1，即数量 已经为1时
                                iv_sub.setVisibility(View.INVISIBLE);
                                tvNum.setVisibility(View.INVISIBLE);
                                tvNum.setText("0");
                            }
                        } else {
                            RxToast.error(commonBean.getMsg());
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
     * Adds one unit of a SKU to the cart: status "1" raises the shown count, status "3" and any
     * other status only show the server message.
     */
    private void getAddGoods(String goodsid, String skuid, TextView tvNum, ImageView iv_sub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("goodsid", goodsid)
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (!"1".equals(commonBean.getStatus()) && !"3".equals(commonBean.getStatus())) {
                            ToastUtils.showToast(getContext(), commonBean.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            if ("3".equals(commonBean.getStatus())) {
                                ToastUtils.showToast(getContext(), commonBean.getMsg(), Toast.LENGTH_SHORT);
                            } else {
                                // The views are null when called from the recommendation grid;
                                // then only the event and the toast follow.
                                if (tvNum != null) {
                                    // 获取 数值 + 1
                                    int total = Integer.parseInt(tvNum.getText().toString());
                                    if (tvNum.getVisibility() != View.VISIBLE) {
                                        tvNum.setVisibility(View.VISIBLE);
                                    }
                                    tvNum.setText(String.valueOf(total+1));
                                }
                                if (iv_sub != null) {
                                    if (iv_sub.getVisibility() != View.VISIBLE) {
                                        iv_sub.setVisibility(View.VISIBLE);
                                    }

                                }
                                // 通知 购物车模块 刷新
                                EventBus.getDefault().post("1");

                                ToastUtils.showToast(getContext(), "已添加到购物车", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
    }


    /**
     * Deletes one goods-list entry by id; the position captured at tap time is removed from
     * finalTypeGoodsList only after the server returns status "1".
     */
    private void getDeleteGoods(String id, int position) {
        OkGo.<String>post(Constant.COMMON_LIST_DEL)
                .params("id", id)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            finalTypeGoodsList.remove(position);
                            commonGoodRvAdapter.notifyDataSetChanged();
                            // Deleting the last row switches to the same empty layout, with a top
                            // margin of 100, that an empty first page uses.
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
     * Loads the SKUs of one goods item and binds them, with the unit, the goodsid and the tab
     * flag, into the nested list of the expanded row.
     */
    private void getMultiUnitGoods(String goodsid, MyRecyclerView myRecyclerView, String unit) {
        OkGo.<String>post(Constant.SKU_LIST_COMMON)
                .params("goodsid", goodsid)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                        if ("1".equals(skuListBean.getStatus())) {
                            // The sku adapter is shared in a field. Expanding a second row
                            // replaces it; each row's child clicks read views through the
                            // adapter that reported the click.
                            skuRvAdapter = new CommonSkuRvGoodsIdAdapter(R.layout.item_sku_data_common, skuListBean.getData(), unit, goodsid,tabIndex==1);
                            skuRvAdapter.bindToRecyclerView(myRecyclerView);
                            skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // SKU rows reuse the cart calls with their own skuid while
                                    // sending the parent row's goodsid, and they update the count
                                    // views of the tapped SKU row.
                                    if (view.getId() == R.id.iv_add) {
                                        getAddGoods(goodsid, skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                                    } else if (view.getId() == R.id.iv_sub) {
                                        getSubGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                                    }
                                }
                            });
                        } else {
                            // On any status other than "1", the server message is shown and the
                            // nested list is left empty.
                            RxToast.error(skuListBean.getMsg());

                        }
                    }
                });
    }
    /**
     * 监听 列表的 刷新
     */
    @Override
    protected void initEvent() {
        // Load-more pages only the recommendations and refresh reloads only the first goods page;
        // both close their indicators after a fixed delay rather than when the response arrives.
        srlCommon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageCurrent++;
                getRecommendData();
                srlCommon.finishLoadMore(100);
            }
            @Override
            public void onRefresh( RefreshLayout refreshLayout ) {
                // Pull-to-refresh leaves the recommendations and mPageCurrent untouched.
                pageCurrent=1;
                getCommonList();
                srlCommon.finishRefresh(1000);
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        rtxCommonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button asks for the next goods page, which the response then appends to
                // the shown rows.
                pageCurrent++;
                getCommonList();
            }
        });
    }
    /**
     * The first page of recommendation data, handed to the new adapter; later pages are added
     * through addData.
     */
    List<RecommendGoodsBean.DataBean> recommendGoodsBeanData;
    /**
     * Loads one page of recommendations with location "3" and a fixed size of 10, separate from
     * the pageSize field.
     */
    private void getRecommendData() {
        try {
            OkGo.<String>post(Constant.CARD_RECOMMEND_DATA2)
                    .params("location", "3")
                    .params("pageCurrent", mPageCurrent)
                    .params("pageSize", 10)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            RecommendGoodsBean recommendGoodsBean = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                            if (recommendGoodsBean.getCode() == 200) {
                                // On page 1 the box is hidden when there is no data, but the
                                // adapter is still rebuilt, so a later addData has something to
                                // append to.
                                if (mPageCurrent == 1) {
                                    if (recommendGoodsBean.getData() == null || recommendGoodsBean.getData().size() == 0) {
                                        llRecommendBox.setVisibility(View.GONE);
                                    } else {
                                        llRecommendBox.setVisibility(View.VISIBLE);
                                    }

                                    recommendGoodsBeanData = recommendGoodsBean.getData();
                                    recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBeanData);
                                    recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                                } else {
                                    // An empty later page switches off load-more; a non-empty one
                                    // is appended to the adapter.
                                    if (recommendGoodsBean.getData() == null || recommendGoodsBean.getData().size() <= 0) {

                                        srlCommon.setEnableLoadMore(false);
                                        srlCommon.finishLoadMore();
                                    } else {
                                            recommendListRvAdapter.addData(recommendGoodsBean.getData());
                                            recommendListRvAdapter.notifyDataSetChanged();
                                        }
                                }
                                // Items are read from the adapter's own data, so positions also
                                // cover appended pages, and the listeners are set again after each
                                // successful response.
                                recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        RecommendGoodsBean.DataBean dataBean = recommendListRvAdapter.getData().get(position);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("goodsid", dataBean.getGoodsid());
                                        bundle.putString("ispromote", dataBean.getIspromote());

                                        startActivity(GoodsDetailsActivity.class, bundle);


                                    }
                                });
                                recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (view.getId() == R.id.iv_add) {
                                            // Before adding an item, the shop check on issure
                                            // runs; if it fails, a status prompt for the saved
                                            // shopid is shown and nothing is added.
                                            if (!CommonUtils.shopIsUsed(issure)) {
                                                CommonUtils.showDifferentStatus(getActivity(), SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
                                                return;
                                            }
                                            // 获取 当前选中的 SPU 的数据
                                            RecommendGoodsBean.DataBean dataBean = recommendListRvAdapter.getData().get(position);
                                            // No count views are passed, so getAddGoods skips the
                                            // view updates and only posts the event and shows the
                                            // toast.
                                            getAddGoods(dataBean.getGoodsid(), dataBean.getSkuid(), null  ,  null);

                                        }
                                    }
                                });

                            } else {
                                // Any code other than 200 leaves the grid as it was and shows the
                                // server message.
                                RxToast.error(recommendGoodsBean.getMsg());
                            }


                        }
                    });

        } catch (Exception e) {
            // A failure while building the request is only printed, with no change to the views.
            e.printStackTrace();
        }
    }
}
