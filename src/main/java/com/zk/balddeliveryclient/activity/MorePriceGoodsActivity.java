/*
 * Shows the goods of price-promotion activities (requested with promotetype 2) for the current
 * shop: a banner, a strip of activity tabs, a countdown for the selected activity and a paged
 * goods list with plus and minus cart buttons. initView reads the starting activity from the
 * "item" intent extra. initData then sends the banner, activity-list and cart-count requests
 * independently. getActList picks the tab whose id matches activeid, starts the countdown and
 * loads page 1 through getTimeLimitGoods, which fills the shared finalMoreGoodsList. The plus and
 * minus calls edit the tapped row's number text in place and then refresh the cart badge through
 * getCardDataNum.
 */
package com.zk.balddeliveryclient.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.zk.balddeliveryclient.adapter.ActTabRvAdapter;
import com.zk.balddeliveryclient.adapter.MoreLimitRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.ActBean;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.bean.MoreLimitBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.weight.CustomDecoration;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MorePriceGoodsActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    /**
     * Horizontal copy of the tab strip, held in rvMidTitleTopView and shown only after the page
     * has scrolled past rvTabGroup; getActList gives both lists the same adapter.
     */
    @BindView(R.id.rv_mid_title_top)
    RecyclerView rvMidTitleTop;
    @BindView(R.id.rv_mid_title_top_view)
    RelativeLayout rvMidTitleTopView;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_title_timer)
    RelativeLayout rlTitleTimer;
    @BindView(R.id.rv_tab)
    RecyclerView rvTabGroup;
    @BindView(R.id.rv_time_limit)
    RecyclerView rvTimeLimit;
    @BindView(R.id.scv_main)
    ScrollView scvMain;
    @BindView(R.id.srl_time_limit)
    SmartRefreshLayout srlTimeLimit;

    /**
     * Next goods page to request. initData and pull-to-refresh reset it to 1, and load-more
     * increments it; getTimeLimitGoods takes its own pageCurrent parameter, which hides this
     * field.
     */
    private int pageCurrent = 1;
    private ActTabRvAdapter actTabRvAdapter;
    private MoreLimitRvAdapter moreLimitRvAdapter;
    private ActBean actBean;
    /**
     * Id of the activity whose goods are listed. It starts from the intent extra, is updated by
     * getActList and by tab taps, and load-more reads it.
     */
    private String activeid;
    /**
     * Single backing list handed to every MoreLimitRvAdapter built here; page 1 clears and refills
     * it, later pages append to it.
     */
    private ArrayList<MoreLimitBean.DataBean> finalMoreGoodsList = new ArrayList<>();
    private MineLimitTimeBean.DataBean item;
    private CountDownTimer countDownTimer;
    /**
     * Index of the selected tab in actBean's activity list; getActList resets it to 0 before
     * searching.
     */
    private int curTabIndex = 0;
    /**
     * Wraps rv_time_limit with content and empty states; both retry buttons rerun initData.
     */
    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_limit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("每日特价");
        tvLimitName.setText("每日特价");
        // The "item" extra must be present, because getActiveid is called on it straight away and
        // a null would throw.
        item = (MineLimitTimeBean.DataBean) getIntent().getSerializableExtra("item");
        activeid = item.getActiveid();
        // Load-more starts disabled.
        srlTimeLimit.setEnableLoadMore(false);
        rvTimeLimit.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the goods list moves with the outer scvMain instead of
        // scrolling on its own.
        rvTimeLimit.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabGroup.setLayoutManager(linearLayoutManager);
        rvMidTitleTop.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMidTitleTop.addItemDecoration(new CustomDecoration(this, 0,
                R.drawable.divider_title, UnitHelper.dip2px(getApplicationContext(), 15)));
        // Binds the status overlay to the goods RecyclerView; the builder below switches on retry
        // buttons for the error and empty states.
        statusView = StatusView.init(this, R.id.rv_time_limit);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                })
                .showEmptyRetry(true)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                })
                .build());
    }

    /**
     * Times are whole seconds (hence the factor 1000). Before the start the countdown runs to
     * starttime, during the activity it runs to endtime, and after the end no timer starts.
     * Example: nowtime 100, starttime 160, endtime 400 gives 60 s to the start; nowtime 200 gives
     * 200 s to the end. The Long arguments are unboxed in the comparisons, so none may be null.
     */
    private void initTimer(final Long nowtime, Long starttime, Long endtime) {
        // Stops any running countdown and calls its onFinish, so tvTime reads 00:00:00 before a
        // new countdown starts, and stays at that value when totalTime is 0.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        long totalTime = 0;
        if (nowtime < starttime) {
            totalTime = starttime - nowtime;
        } else if (nowtime < endtime) {
            totalTime = endtime - nowtime;
        }
        if (totalTime > 0) {
            // Ticks every 1000 ms, and each tick writes the remaining milliseconds as text through
            // TimeTools.
            countDownTimer = new CountDownTimer(totalTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    tvTime.setText("00:00:00");
                }
            }.start();
        }
    }

    @Override
    public void initData() {
        // The three requests run independently, so their responses may arrive in any order.
        getBannerData();

        // Reset before getActList, because getActList passes pageCurrent on when it loads the
        // first goods page.
        pageCurrent = 1;
        getActList();

        getCardDataNum();
    }

    /**
     * Refreshes the cart badge for the shop stored in preferences. A count above 0 is shown, while
     * 0 or less hides the badge but keeps its space; a status other than "1" shows the server
     * message instead.
     */
    private void getCardDataNum() {
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean cardNumBean = new Gson().fromJson(response.body(), CardNumBean.class);
                        if ("1".equals(cardNumBean.getStatus())) {
                            if (cardNumBean.getData() > 0) {
                                tvCardNum.setVisibility(View.VISIBLE);
                                tvCardNum.setText(cardNumBean.getData() + "");
                            } else {
                                tvCardNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            RxToast.error(cardNumBean.getMsg());
                        }
                    }
                });
    }

    /**
     * View.setOnScrollChangeListener needs API 23, which is why the NewApi lint check is
     * suppressed for this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown and sets its text to zero before leaving.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                finish();
            }
        });


        // Load-more fetches the next page for the current activeid; refresh reloads the activity
        // list, which in turn reloads page 1. Both close their indicator after a fixed 1000 ms,
        // whether or not the request has answered.
        srlTimeLimit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageCurrent++;
                getTimeLimitGoods(pageCurrent, activeid, 0);
                srlTimeLimit.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageCurrent = 1;
                getActList();
                srlTimeLimit.finishRefresh(1000);
            }
        });
        // The cart icon opens MainActivity with the cart tab passed as "position".
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", MainActivity.TAB_CARD);
                startActivity(MainActivity.class, bundle);
            }
        });
        scvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps the tabs reachable while scrolling: once the scroll offset reaches the top
                // of the in-page tab strip, that strip is removed and the pinned copy shown.
                // Example: strip top 600 px, scrollY 650 shows the pinned copy; scrollY 500
                // restores the in-page strip.
                if (rvTabGroup.getTop() <= scrollY) {
                    rvMidTitleTopView.setVisibility(View.VISIBLE);
                    rvTabGroup.setVisibility(View.GONE);
                } else {
                    rvMidTitleTopView.setVisibility(View.GONE);
                    rvTabGroup.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Loads the shop's promotion activities (promotetype 2), selects one, starts its countdown,
     * loads its goods and builds the tab strips.
     */
    private void getActList() {
        OkGo.<String>post(Constant.GET_ACTList)
                .params("promotetype", 2)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        actBean = new Gson().fromJson(response.body(), ActBean.class);
                        final List<ActBean.DataBean> actlist = actBean.getActlist();
                        int size = actBean.getActlist().size();
                        // If no activity matches activeid, the first activity (index 0) is used
                        // for the countdown and the goods request, and activeid keeps its previous
                        // value.
                        curTabIndex = 0;
                        if (size >= 1) {
                            for (int i = 0; i < size; i++) {
                                if (activeid.equals(actBean.getActlist().get(i).getActiveid())) {
                                    curTabIndex = i;
                                    activeid = actBean.getActlist().get(i).getActiveid();
                                    break;
                                }
                            }
                            // The countdown starts from the selected activity.
                            initTimer(actlist.get(curTabIndex).getNowtime(), actlist.get(curTabIndex).getStarttime(), actlist.get(curTabIndex).getEndtime());
                            rlTitleTimer.setVisibility(View.VISIBLE);
                            // Requests page pageCurrent (1 after initData or refresh) for the
                            // selected activity with repeatTime 0, which allows one fallback in
                            // getTimeLimitGoods.
                            getTimeLimitGoods(pageCurrent, actBean.getActlist().get(curTabIndex).getActiveid(), 0);
                        } else {
                            // No activities at all: the countdown row is hidden and the empty view
                            // shown.
                            rlTitleTimer.setVisibility(View.GONE);
                            statusView.showEmptyView();
                        }
                        // With one or no activity, both tab strips get an adapter over an empty
                        // list, so no tabs appear and no tab listener is attached.
                        if (size <= 1) {
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, Collections.<ActBean.DataBean>emptyList());
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            rvMidTitleTop.setAdapter(actTabRvAdapter);
                        } else {
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, actBean.getActlist());
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            rvMidTitleTop.setAdapter(actTabRvAdapter);

                            // Marks the matched activity as the highlighted tab.
                            actTabRvAdapter.setPosition(curTabIndex);

                            actTabRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A tap selects that tab, loads page 1 of its goods, stores
                                    // its id for later load-more and restarts the countdown from
                                    // that activity's times.
                                    curTabIndex = position;
                                    actTabRvAdapter.setPosition(position);
                                    ActBean.DataBean item = actBean.getActlist().get(position);
                                    getTimeLimitGoods(1, item.getActiveid(), 0);

                                    activeid = actBean.getActlist().get(position).getActiveid();
                                    initTimer(item.getNowtime(), item.getStarttime(), item.getEndtime());
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Requests one page of 15 goods for an activity. repeatTime is 0 on a normal call and 1 on the
     * single fallback below; the page number used is the parameter, not the field.
     */
    private void getTimeLimitGoods(final int pageCurrent, String activeid, final int repeatTime) {
        OkGo.<String>post(Constant.PRICEGOODSPLIST_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", 15)
                .params("activeid", activeid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        MoreLimitBean moreLimitBean = new Gson().fromJson(response.body(), MoreLimitBean.class);
                        final List<MoreLimitBean.DataBean> data = moreLimitBean.getData();
                        if (moreLimitBean.isOk()) {
                            // Page 1 replaces the whole list and binds a new adapter to
                            // rvTimeLimit.
                            if (pageCurrent == 1) {
                                if (data.size() > 0) {
                                    statusView.showContentView();
                                    finalMoreGoodsList.clear();
                                    finalMoreGoodsList.addAll(data);
                                    moreLimitRvAdapter = new MoreLimitRvAdapter(R.layout.item_more_limittime_goods, finalMoreGoodsList, 2);
                                    moreLimitRvAdapter.bindToRecyclerView(rvTimeLimit);
                                } else {
                                    // An empty first page on a normal call triggers one retry with
                                    // the first activity in actBean's list, marked repeatTime 1 so
                                    // it cannot retry again. Example: tab 2 is empty, so activity
                                    // 0 is requested; if that is also empty, the empty view
                                    // appears.
                                    if (actBean.getActlist().size() > 0 && repeatTime == 0) {
                                        getTimeLimitGoods(1, actBean.getActlist().get(0).getActiveid(), 1);
                                    } else {
                                        statusView.showEmptyView();
                                    }
                                }
                            } else {
                                // Later pages append to the shared list; the adapter is built here
                                // only if page 1 never created one.
                                if (data.size() > 0) {
                                    if (moreLimitRvAdapter != null) {
                                        finalMoreGoodsList.addAll(data);
                                        moreLimitRvAdapter.notifyDataSetChanged();
                                    } else {
                                        finalMoreGoodsList.addAll(data);
                                        moreLimitRvAdapter = new MoreLimitRvAdapter(R.layout.item_more_limittime_goods, finalMoreGoodsList, 2);
                                        moreLimitRvAdapter.bindToRecyclerView(rvTimeLimit);
                                    }
                                }
                                // A later page with fewer than 10 items closes the footer and
                                // turns load-more off. Example: 7 items ends paging, 12 items
                                // keeps it on.
                                if (data.size() < 10) {
                                    srlTimeLimit.finishLoadMore();
                                    srlTimeLimit.setEnableLoadMore(false);
                                }
                            }
                            // The click listeners are attached again after every successful
                            // response, because a new adapter may have replaced the old one.
                            if (null != moreLimitRvAdapter) {
                                moreLimitRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped row's count text and minus icon are looked up
                                        // by position and handed to the cart call, whose response
                                        // updates them directly.
                                        MoreLimitBean.DataBean item = moreLimitRvAdapter.getData().get(position);
                                        if (view.getId() == R.id.iv_add) {//加
                                            getAddGoods(item.getSkuid(), (TextView) moreLimitRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                    (ImageView) moreLimitRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                        } else if (view.getId() == R.id.iv_sub) {//减
                                            getSubGoods(item.getSkuid(), (TextView) moreLimitRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                    (ImageView) moreLimitRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                        }
                                    }
                                });

                                moreLimitRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Tapping a row opens the goods details for its spuid.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("spuid", moreLimitRvAdapter.getData().get(position).getSpuid());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });
                            }
                        } else {
                            // A response that is not ok shows the empty view and the server
                            // message.
                            statusView.showEmptyView();
                            RxToast.error(moreLimitBean.getMsg());
                        }
                    }
                });
    }


    /*
 减商品数量
  */
    private void getSubGoods(String skuid, final TextView tvNum, final ImageView ivSub) {
        // Removes one unit of the sku from the shop's cart.
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The "1" event is posted before the status is checked, so subscribers
                        // hear about every response, including failed ones.
                        EventBus.getDefault().post("1");
                        CommonBean goodsCardBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(goodsCardBean.getStatus())) {
                            // The current count is read from the row's text, so that text must
                            // hold an integer or parsing throws.
                            int curNum = Integer.parseInt(tvNum.getText().toString());
                            // Above 1 the count drops by one and stays visible (3 becomes 2); at 1
                            // or below the minus icon and count are hidden and the text set to
                            // "0", which getAddGoods later counts up from.
                            if (curNum > 1) {
                                curNum = curNum - 1;
                                if (curNum < 1) {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(curNum));
                                }
                            } else {//赋零
                                ivSub.setVisibility(View.INVISIBLE);
                                tvNum.setVisibility(View.INVISIBLE);
                                tvNum.setText("0");
                            }
                            // The badge is refetched from the server rather than adjusted locally.
                            getCardDataNum();
                        } else {
                            RxToast.error(goodsCardBean.getMsg());
                        }
                    }
                });
    }

    /*
   加商品数量
    */
    private void getAddGoods(String skuid, final TextView tvNum, final ImageView ivSub) {
        // Adds one unit of the sku to the shop's cart.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean goodsCardBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "1" and "3" both count as added; "3" also shows the server
                        // message below. Any other status only shows the message.
                        if (goodsCardBean.getStatus().equals("1") || goodsCardBean.getStatus().equals("3")) {
                            EventBus.getDefault().post("1");
                            // The count and minus icon may be hidden when the count is zero, so
                            // they are shown again before incrementing. Example: "0" becomes "1".
                            if (tvNum.getVisibility() != View.VISIBLE) {
                                tvNum.setVisibility(View.VISIBLE);
                            }
                            if (ivSub.getVisibility() != View.VISIBLE) {
                                ivSub.setVisibility(View.VISIBLE);
                            }
                            // Like getSubGoods, this relies on the row text being an integer.
                            int curNum = Integer.valueOf(tvNum.getText().toString());
                            tvNum.setText(String.valueOf(curNum + 1));
                            if (goodsCardBean.getStatus().equals("3")) {
                                RxToast.showToast(getApplicationContext(), goodsCardBean.getMsg(), 2);
                            }
                            getCardDataNum();
                        } else {
                            RxToast.showToast(getApplicationContext(), goodsCardBean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * Loads the banner images (bannertype "3") into xbanner and sets what a tap on each image
     * opens.
     */
    private void getBannerData() {
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "3")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final BannerListBean bannerListBean = new Gson().fromJson(response.body(), BannerListBean.class);
                        if ("1".equals(bannerListBean.getStatus())) {
                            // With banners present, each page loads its titleimgurl through Glide.
                            if (bannerListBean.getData() != null && bannerListBean.getData().size() > 0) {
                                xbanner.setData(bannerListBean.getData(), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        GlideUtils.with(MorePriceGoodsActivity.this).displayImage(bannerListBean.getData().get(position).getTitleimgurl(), (ImageView) view);

                                    }
                                });
                                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // Flag "0" opens goods details with targetid as the spuid;
                                        // any other flag opens the banner url in
                                        // CommonWebActivity.
                                        if ("0".equals(bannerListBean.getData().get(position).getFlag())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", bannerListBean.getData().get(position).getTargetid());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", bannerListBean.getData().get(position).getUrl());
                                            bundle.putString("title", "轮播详情");
                                            startActivity(CommonWebActivity.class, bundle);
                                        }
                                    }
                                });
                            } else {
                                // With no banners, a one-element list (its single element is the
                                // int array) gives xbanner one page, which always shows the fixed
                                // local image.
                                int[][] ints = {{R.mipmap.icon_more_banner}};
                                xbanner.setData(Arrays.asList(ints), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        ((ImageView) view).setImageResource(R.mipmap.icon_more_banner);
                                    }
                                });

                            }
                        } else {
                            // A status other than "1" shows the server message and leaves the
                            // banner unchanged.
                            RxToast.error(bannerListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cancels the countdown here, so it stops ticking into the destroyed screen; unlike
        // the back button, onFinish is not called.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
