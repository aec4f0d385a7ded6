/*
 * Shows the goods of one limited-time activity, passed in through the intent, with a banner, a
 * countdown, tabs for switching between activities and per-item cart buttons. initData sends three
 * independent requests: banner, activity list and cart count. The activity-list response picks the
 * tab whose id matches activeid, starts the countdown and requests page 1 of that activity's
 * goods. Pull-to-refresh and tab clicks repeat that path, while load-more appends further pages to
 * one shared list. The add and subtract buttons call the cart endpoints, then change the row's
 * visible count and re-fetch the cart badge.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 更多限时商品
 */
public class MoreLimitActivity extends BaseActivityImp {


    /**
     * Id of the activity whose goods are listed. It starts as the intent item's id, changes on a
     * tab click, and is the id every load-more request uses.
     */
    private String activeid;
    private MineLimitTimeBean.DataBean item;
    /**
     * Last activity-list response. It is read again by tab clicks and by the empty-page fallback
     * in getTimeLimitGoods, so it must be set before any page-1 goods request, which getActList
     * ensures.
     */
    private ActBean actBean;
    private ActTabRvAdapter actTabRvAdapter;
    private MoreLimitRvAdapter moreLimitRvAdapter;
    /**
     * Next page to request for load-more. It is reset to 1 on refresh and tab click, raised before
     * each load-more, and lowered again by onError when that page fails.
     */
    private int pageCurrent = 1;
    /**
     * One list instance handed to each MoreLimitRvAdapter. Page 1 clears and refills it, later
     * pages addAll to it, and notifyDataSetChanged makes the adapter show the new rows.
     */
    private List<MoreLimitBean.DataBean> finalMoreGoodsList = new ArrayList<>();
    private StatusView statusView;
    /**
     * Index into actBean's activity list of the tab shown as selected. It is 0 when activeid is
     * not in the list.
     */
    private int curTabIndex = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.xbanner)
    XBanner xbanner;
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
    @BindView(R.id.srl_time_limit)
    SmartRefreshLayout srlTimeLimit;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_mid_title_top)
    RecyclerView rvMidTitleTop;
    @BindView(R.id.rv_mid_title_top_view)
    RelativeLayout rvMidTitleTopView;
    @BindView(R.id.scv_main)
    ScrollView scvMain;
    /**
     * Only one countdown runs at a time: initTimer and the back button cancel the old one before
     * anything else, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //用于给当前activity设置屏幕的显示方向（设置横／竖屏显示）
        //竖直显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("更多秒杀");
        tvLimitName.setText("秒杀活动");
        // The launching intent must carry a serializable "item" extra. Its activeid chooses which
        // tab is selected once the activity list arrives.
        item = (MineLimitTimeBean.DataBean) getIntent().getSerializableExtra("item");
        activeid = item.getActiveid();
        rvTimeLimit.setNestedScrollingEnabled(false);
        rvTimeLimit.setLayoutManager(new LinearLayoutManager(MoreLimitActivity.this, LinearLayoutManager.VERTICAL, false));
        rvTabGroup.setLayoutManager(new LinearLayoutManager(MoreLimitActivity.this, LinearLayoutManager.HORIZONTAL, false));
        //设置标题的横向recycleview
        rvMidTitleTop.setLayoutManager(new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // The pinned tab strip gets a divider 15dp wide, converted to pixels for this screen,
        // between its items.
        rvMidTitleTop.addItemDecoration(new CustomDecoration(MoreLimitActivity.this, 0, R.drawable.divider_title,
                UnitHelper.dip2px(getApplicationContext(), 15)));

        // Nested scrolling is off for all three lists so the outer ScrollView does the scrolling.
        // That lets its scroll listener switch the pinned tab strip on and off.
        rvTimeLimit.setNestedScrollingEnabled(false);
        rvTabGroup.setNestedScrollingEnabled(false);
        rvMidTitleTop.setNestedScrollingEnabled(false);
        // The status view is tied to the goods list. Both retry buttons rerun initData, which
        // fetches the banner, the activity list and the cart count again.
        statusView = StatusView.init(this, R.id.rv_time_limit);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                })
                .showEmptyRetry(true)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                })
                .build());//提前配置
    }

    /**
     * 初始化定时器
     */
    private void initTimer(Long nowTime, Long starTime, Long endTime) {
        // Calling onFinish by hand after cancel puts 00:00:00 on screen, so an activity with no
        // time left never keeps the previous activity's countdown text.
        if (countDownTimer != null) {//取消定时器
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        // Times are whole seconds, which is why timerTotal is multiplied by 1000 below. Example:
        // now 100, start 160, end 400 counts down 60 s to the start; now 200 counts down 200 s to
        // the end; now 400 or later gives 0, so no timer starts and the text stays 00:00:00.
        long timerTotal = 0;
        if (nowTime < starTime) {//开始定时器
            timerTotal = starTime - nowTime;
        } else if (nowTime < endTime) {//结束定时器
            timerTotal = endTime - nowTime;
        }
        if (timerTotal > 0) {
            // Ticks once a second. Each tick formats the remaining milliseconds into tvTime
            // through TimeTools.
            countDownTimer = new CountDownTimer(timerTotal * 1000, 1000) {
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

        // The three requests run on their own and finish in any order. Only getActList leads on to
        // the goods request.
        getBannerData();
        getActList();
        getCardDataNum();
    }

    /**
     * 获取购物车商品数量
     */
    private void getCardDataNum() {
        // Updates the cart badge. It is called at start and after each successful add or subtract,
        // so the number follows the server's cart.
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(MoreLimitActivity.this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean cardNumBean = new Gson().fromJson(response.body(), CardNumBean.class);
                        if ("1".equals(cardNumBean.getStatus())) {
                            // A count above 0 shows the badge with that number. Zero hides it but
                            // keeps its space in the layout (INVISIBLE, not GONE).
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_limit;
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cancel-then-onFinish step as in initTimer, run before the screen closes.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                finish();
            }
        });
        srlTimeLimit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If the request fails, onError in
                // getTimeLimitGoods lowers it again, so the next pull asks for the same page.
                pageCurrent++;
                // Load-more always uses the activeid field, which a tab click updates.
                getTimeLimitGoods(pageCurrent, activeid, 0);
                // The footer closes after one second whatever the response. The success handler
                // separately turns load-more off when a short page arrives.
                srlTimeLimit.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageCurrent = 1;
                // Refresh reloads the activity list rather than only the goods. That re-selects
                // the tab, restarts the countdown and requests page 1, and page 1 turns load-more
                // back on.
                getActList();
                srlTimeLimit.finishRefresh(1000);
            }
        });
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens MainActivity on its cart tab.
                bundle.putInt("position", MainActivity.TAB_CARD);
                startActivity(MainActivity.class, bundle);
            }
        });
        scvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Once the scroll passes the top of the inline tab strip, the pinned copy is shown
                // and the inline one hidden, and scrolling back reverses this. Both strips share
                // one adapter, so the selected tab matches in both.
                if (rvTabGroup.getTop() <= scrollY) {//标题处于悬浮状态
                    rvMidTitleTopView.setVisibility(View.VISIBLE);
                    rvTabGroup.setVisibility(View.GONE);
                } else {//标题处于滚动状态
                    rvMidTitleTopView.setVisibility(View.GONE);
                    rvTabGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getActList() {
        // Asks for the shop's activities of promotetype 1. The shop id comes from shared
        // preferences.
        OkGo.<String>post(Constant.GET_ACTList)
                .params("promotetype", 1)
                .params("shopid", SharedPreferUtils.getInstance().get(MoreLimitActivity.this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        actBean = new Gson().fromJson(response.body(), ActBean.class);
                        int actListSize = actBean.getActlist()==null?0:actBean.getActlist().size();
                        //进入活动页获取列表后再判断当前活动已打开
                        curTabIndex = 0;
                        if (actListSize >= 1) {
                            for (int i = 0; i < actListSize; i++) {
                                ActBean.DataBean dataBean = actBean.getActlist().get(i);
                                if (activeid.equals(dataBean.getActiveid())) {
                                    curTabIndex = i;

                                    //初始化活动默认信息和定时器
                                    initTimer(dataBean.getNowtime(), dataBean.getStarttime(), dataBean.getEndtime());
                                    break;
                                }
                            }
                            rlTitleTimer.setVisibility(View.VISIBLE);
                            //获取活动商品数据
                            getTimeLimitGoods(pageCurrent, actBean.getActlist().get(curTabIndex).getActiveid(), 0);
                        } else {
                            // With no activities at all, the countdown row is hidden and the goods
                            // area shows the empty view.
                            rlTitleTimer.setVisibility(View.GONE);
                            statusView.showEmptyView();
                        }
                        if(actListSize<=1){
                            // With one activity or none, both tab strips get an empty adapter, so
                            // no tabs are drawn.
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, Collections.<ActBean.DataBean>emptyList());
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            rvMidTitleTop.setAdapter(actTabRvAdapter);
                        }else{
                            //设置活动列表
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, actBean.getActlist());
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            rvMidTitleTop.setAdapter(actTabRvAdapter);
                            //设置活动的执行位置
                            actTabRvAdapter.setPosition(curTabIndex);
                            actTabRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    //点击限时活动的item后
                                    ActBean.DataBean dataBean = actBean.getActlist().get(position);
                                    curTabIndex = position;
                                    actTabRvAdapter.setPosition(position);
                                    // A tab click always starts at page 1 with reQuest 0, so it
                                    // may fall back to the first activity when this one is empty.
                                    // The pageCurrent field is reset here, so a later
                                    // load-more continues from page 1 of this activity.
                                    pageCurrent = 1;
                                    getTimeLimitGoods(1, dataBean.getActiveid(), 0);
                                    // activeid follows the clicked tab so that later load-more
                                    // requests fetch this activity's pages.
                                    activeid = actBean.getActlist().get(position).getActiveid();
                                    //初始化活动默认信息和定时器
                                    initTimer(dataBean.getNowtime(), dataBean.getStarttime(), dataBean.getEndtime());
                                }
                            });
                        }
                    }
                });
    }


    //获取限时列表
    private void getTimeLimitGoods(int pageCurrent, String activtId, int reQuest) {
        // The try only covers building and queuing the request. Exceptions thrown inside the
        // callbacks are not caught here.
        try {
            OkGo.<String>post(Constant.SECGOODSP_LIST)
                    .params("pageCurrent", pageCurrent)
                    .params("pageSize", 10)
                    .params("activeid", activtId)
                    .params("shopid", SharedPreferUtils.getInstance().get(MoreLimitActivity.this, "shopid"))
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The parameter pageCurrent shadows the field. The rollback happens
                            // only for pages after the first, and only if the field still equals
                            // the failed page, so a refresh or tab click that already reset the
                            // field to 1 is kept. Example: field 3, page 3 fails, field becomes 2,
                            // and the next load-more asks for 3 again.
                            if (pageCurrent > 1 && MoreLimitActivity.this.pageCurrent == pageCurrent) {
                                MoreLimitActivity.this.pageCurrent = pageCurrent - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            MoreLimitBean moreLimitBean = new Gson().fromJson(response.body(), MoreLimitBean.class);
                            if (moreLimitBean.isOk()) {
                                List<MoreLimitBean.DataBean> data = moreLimitBean.getData();
                                if (pageCurrent == 1) {//首次
                                    // Every page-1 response turns load-more back on after a short
                                    // page turned it off.
                                    srlTimeLimit.setEnableLoadMore(true);

                                    if (data.size() > 0) {
                                        statusView.showContentView();
                                        finalMoreGoodsList.clear();
                                        finalMoreGoodsList.addAll(data);
                                        // A new adapter is bound for each first page with goods.
                                        // The item-listener block below attaches to it.
                                        moreLimitRvAdapter = new MoreLimitRvAdapter(R.layout.item_more_limittime_goods, finalMoreGoodsList,1);
                                        moreLimitRvAdapter.bindToRecyclerView(rvTimeLimit);
                                    } else {
                                        // An empty first page is retried once with the first
                                        // activity's id. reQuest 1 on that retry stops it from
                                        // repeating, and a second empty result shows the empty
                                        // view. The return skips listener setup, which the retry's
                                        // own response performs.
                                        if (actBean.getActlist().size()>0&&reQuest==0){//当前一次请求，则重新获取第一个其他活动的id
                                            getTimeLimitGoods(1, actBean.getActlist().get(0).getActiveid(), 1);
                                            return;
                                        }else{
                                            statusView.showEmptyView();
                                        }

                                    }
                                } else {
                                    //加载判断
                                    if (data.size() < 10) {
                                        srlTimeLimit.finishLoadMore();
                                        srlTimeLimit.setEnableLoadMore(false);
                                    }

                                    if (data.size() > 0) {
                                        if (moreLimitRvAdapter != null) {
                                            finalMoreGoodsList.addAll(data);
                                            moreLimitRvAdapter.notifyDataSetChanged();
                                        } else {
                                            finalMoreGoodsList.addAll(data);
                                            moreLimitRvAdapter = new MoreLimitRvAdapter(R.layout.item_more_limittime_goods, finalMoreGoodsList,1);
                                            moreLimitRvAdapter.bindToRecyclerView(rvTimeLimit);
                                        }
                                    }
                                }
                                // Listeners are attached again after every successful response.
                                // They look up the row through adapter.getData() when clicked, so
                                // they stay correct as pages are appended.
                                if (moreLimitRvAdapter != null) {
                                    moreLimitRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            MoreLimitBean.DataBean dataBean = moreLimitRvAdapter.getData().get(position);
                                            if (view.getId() == R.id.iv_add) {//加
                                                // The row's count TextView and minus button are
                                                // passed in so the cart callback can update them in
                                                // place. getViewByPosition finds them through the
                                                // RecyclerView the adapter is bound to.
                                                getAddGoods(dataBean.getSkuid(),
                                                        (TextView) moreLimitRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                        (ImageView) moreLimitRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            } else if (view.getId() == R.id.iv_sub) {//减
                                                getSubGoods(dataBean.getSkuid(),
                                                        (TextView) moreLimitRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                        (ImageView) moreLimitRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            }
                                        }
                                    });
                                    moreLimitRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Bundle bundle = new Bundle();
                                            // Tapping a row opens goods details for that row's
                                            // spuid.
                                            bundle.putString("spuid", moreLimitRvAdapter.getData().get(position).getSpuid());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    });
                                }

                            } else {
                                // Any non-ok response shows the empty view over the list,
                                // whichever page was asked for, and toasts the server message.
                                statusView.showEmptyView();
                                RxToast.error(moreLimitBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 减购物车商品
     */
    private void getSubGoods(String skuid, TextView tv_num, ImageView iv_sub) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                    .params("shopid", SharedPreferUtils.getInstance().get(MoreLimitActivity.this, "shopid"))
                    .params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The event is posted before the status is checked, so the bottom cart
                            // dot refreshes even when the server rejects the change.
                            EventBus.getDefault().post("1");//底部购物车红点
                            CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(bean.getStatus())) {

                                // The count shown on screen is the starting point. Example: "3"
                                // becomes "2" and stays visible, while "1" or less hides both
                                // controls and resets the text to "0".
                                int num = Integer.valueOf(tv_num.getText().toString());
                                if (num > 1) {
                                    num = num - 1;
                                    if (num < 1) {
                                        iv_sub.setVisibility(View.INVISIBLE);
                                        tv_num.setVisibility(View.INVISIBLE);
                                    } else {
                                        iv_sub.setVisibility(View.VISIBLE);
                                        tv_num.setVisibility(View.VISIBLE);
                                        tv_num.setText(num + "");
                                    }
                                } else {
                                    iv_sub.setVisibility(View.INVISIBLE);
                                    tv_num.setVisibility(View.INVISIBLE);
                                    tv_num.setText("0");
                                }
                                // Re-fetches the total for the cart badge after each successful
                                // decrease.
                                getCardDataNum();

                            } else {

                                RxToast.error(bean.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加购物车商品
     */
    private void getAddGoods(String skuid, TextView tv_num, ImageView iv_sub) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                    .params("shopid", SharedPreferUtils.getInstance().get(MoreLimitActivity.this, "shopid"))
                    .params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                            // Statuses "1" and "3" both count as handled, and any other status
                            // only shows a toast. A "3" always toasts its message first.
                            if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                                if (("3".equals(bean.getStatus()))) {
                                    RxToast.showToast(MoreLimitActivity.this.getApplicationContext(), bean.getMsg(), 3);
                                }
                                if ("3".equals(bean.getStatus())) {
                                    // For status "3", the row count goes up only when the message
                                    // equals this exact text. Any other "3" message leaves the row
                                    // as it was.
                                    if ("第5个单位商品后,将按原价计算！".equals(bean.getMsg())) {
                                        EventBus.getDefault().post("1");//底部购物车红点
                                        if (tv_num.getVisibility() != View.VISIBLE) {
                                            tv_num.setVisibility(View.VISIBLE);
                                        }
                                        if (iv_sub.getVisibility() != View.VISIBLE) {
                                            iv_sub.setVisibility(View.VISIBLE);
                                        }
                                        // The shown count is raised by one, and the controls are
                                        // made visible first because a row at 0 had them hidden by
                                        // getSubGoods.
                                        int num = Integer.parseInt(tv_num.getText().toString());
                                        tv_num.setText(String.valueOf(num + 1));

                                        getCardDataNum();
                                    }
                                } else {
                                    // Status "1" posts the cart-dot event, shows the controls,
                                    // raises the count by one and refreshes the badge.
                                    EventBus.getDefault().post("1");//底部购物车红点
                                    if (tv_num.getVisibility() != View.VISIBLE) {
                                        tv_num.setVisibility(View.VISIBLE);
                                    }
                                    if (iv_sub.getVisibility() != View.VISIBLE) {
                                        iv_sub.setVisibility(View.VISIBLE);
                                    }
                                    int num = Integer.parseInt(tv_num.getText().toString());
                                    tv_num.setText(String.valueOf(num + 1));

                                    getCardDataNum();
                                }
                            } else {

                                RxToast.showToast(MoreLimitActivity.this.getApplicationContext(), bean.getMsg(), 3);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取轮播图数据
     */
    private void getBannerData() {
        try {

            // Requests banners of bannertype "2". A status other than "1" leaves the banner as it
            // was.
            OkGo.<String>post(Constant.BANNER_LIST)
                    .params("bannertype", "2")
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BannerListBean bannerListBean = new Gson().fromJson(response.body(), BannerListBean.class);
                            if (!"1".equals(bannerListBean.getStatus())) {
                                return;
                            }
                            List<BannerListBean.DataBean> data = bannerListBean.getData();
                            if (data.size() > 0) {

                                //绑定数据
                                xbanner.setData(bannerListBean.getData(), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        // Images load by position from the captured data list,
                                        // which is the same list handed to setData.
                                        GlideUtils.with(MoreLimitActivity.this).displayImage(data.get(position).getTitleimgurl(), (ImageView) view);
                                    }
                                });
                                //条目点击
                                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // A flag of "0" opens goods details with targetid as the
                                        // spuid. Every other flag opens the item's url in the web
                                        // page.
                                        if ("0".equals(data.get(position).getFlag())) {//商品详情
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", data.get(position).getTargetid());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", data.get(position).getUrl());
                                            bundle.putString("title", "轮播详情");
                                            startActivity(CommonWebActivity.class, bundle);
                                        }
                                    }
                                });
                            } else {
                                // With no banners from the server, a single local image fills the
                                // banner so it is never blank.
                                int[] ints = {R.mipmap.icon_more_miaosha};
                                xbanner.setData(Arrays.asList(ints), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        ((ImageView) view).setImageResource(R.mipmap.icon_more_miaosha);
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cancel is needed here. Unlike the back button, nothing resets the text because the
        // views are going away.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
