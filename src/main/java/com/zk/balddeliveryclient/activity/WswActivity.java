/*
 * Shows the "buy and get free" promotion screen: a banner carousel, a row of activity tabs, a
 * countdown for the chosen activity, a paged list of its goods, and a cart badge. initData starts
 * three independent requests (banner, activities, cart count). The activity response picks the
 * current activity, sets activeid, actnum and memo, restarts the countdown and loads page 1 of
 * that activity's goods. Tab clicks, pull-to-refresh and load-more all lead back to getWswGoods
 * through the shared pageCurrent and activeid fields, and cart edits on a row refresh the badge or
 * the row's own count views.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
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
import com.lzy.okgo.callback.StringCallback;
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
import com.zk.balddeliveryclient.adapter.WswGoodsRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.ActBean;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CarListAllAdd;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.GiveGoodListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.weight.CustomDecoration;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WswActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_time_limit)
    MyRecyclerView rvTimeLimit;
    @BindView(R.id.srl_time_limit)
    SmartRefreshLayout srlTimeLimit;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rv_tab)
    RecyclerView rvTabGroup;//分类
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_mid_title_top)
    RecyclerView rvMidTitleTop;//分类
    @BindView(R.id.rv_mid_title_top_view)
    RelativeLayout rvMidTitleTopView;
    @BindView(R.id.act_content)
    RelativeLayout actContent;
    @BindView(R.id.scv_main)
    ScrollView scvMain;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.at_rule)
    TextView atRule;

    /**
     * Built when the first page of goods arrives and reused for later pages; it stays null until
     * then, so code that runs earlier checks it before use.
     */
    private WswGoodsRvAdapter wswGoodsRvAdapter;
    /**
     * Backing list for the goods adapter and the source for click positions and the rule dialog's
     * dates; a page-1 response replaces it with a new list holding only that page.
     */
    private ArrayList<GiveGoodListBean.DataBean> giveGoodListBeans = new ArrayList<>();
    //分页
    private int pageCurrent = 1;
    //有效时间
    private CountDownTimer countDownTimer;
    private StatusView statusView;
    private List<ActBean.DataBean> activeList;
    private ActTabRvAdapter actTabRvAdapter;
    /**
     * Id of the selected activity; it starts null and keeps its value across refreshes so
     * getActiveData can reselect the same tab.
     */
    private String activeid;
    /**
     * Rule text of the selected activity, with entries joined by "##"; the rule dialog splits it.
     */
    private String memo;
    /**
     * Times the user has already taken part, read from the first goods item of page 1.
     */
    private int oldsumactnum = 0;
    /**
     * Allowed participation count of the selected activity; hasActNum is actnum minus
     * oldsumactnum.
     */
    private int actnum = 0;
    private int hasActNum = 0;//剩余次数
    /**
     * Index in activeList of the selected tab, reset to 0 on each activity response unless the
     * previous activeid is found again.
     */
    private int curTabIndex = 0;//分类移动到关键子项

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_wsw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("购即送");
        // Load-more stays off until a goods page comes back with a full 10 items.
        srlTimeLimit.setEnableLoadMore(false);
        rvTimeLimit.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabGroup.setLayoutManager(mLinearLayoutManager);
        rvMidTitleTop.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        // The pinned copy of the tab row gets a divider 15 dp wide between items, converted to
        // pixels for the current screen.
        rvMidTitleTop.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_title, UnitHelper.dip2px(getApplicationContext(), 15)));
        // Both the error and the empty state offer a retry button, and each re-runs initData, so
        // every request starts again.
        statusView = StatusView.init(this, R.id.ll_status);
        StatusViewBuilder statusViewBuilder = new StatusViewBuilder.Builder()
                .showErrorRetry(true).setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                }).showEmptyRetry(true).setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                }).build();
        statusView.config(statusViewBuilder);
        // The activity block, tip and rule link stay hidden until responses show there is an
        // activity and goods to show.
        actContent.setVisibility(View.GONE);
        tips.setVisibility(View.GONE);
        atRule.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Shows the loading view; it is replaced only by the goods or activity callbacks (content
        // or empty view).
        statusView.showLoadingView();

        // The three requests run in parallel and their callbacks may finish in any order; only
        // getActiveData goes on to load goods.
        getBannerData();

        getActiveData();
        //获取购物车
        getCardDataNum();

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the main screen on its cart tab rather than a separate cart screen.
                bundle.putInt("position", MainActivity.TAB_CARD);
                startActivity(MainActivity.class, bundle);
            }
        });
        //活动规则
        atRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.Builder mBuilder = new BaseDialog.Builder<>(WswActivity.this)
                        .setContentView(R.layout.dialog_good_activity_rule)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle);
                TextView dialog_tips = mBuilder.getContentView().findViewById(R.id.tv_tips);
                TextView dialog_time = mBuilder.getContentView().findViewById(R.id.tv_time);
                TextView dialog_ts = mBuilder.getContentView().findViewById(R.id.tv_ts);
                // Each "##" part of memo becomes a numbered line, e.g. "a##b" gives "1、a\n2、b\n".
                // The link is made visible only after a page with goods has arrived, so memo and
                // the first list item are set by the time it can be tapped.
                String[] split = memo.split("##");
                String tipsRule = "";
                int i = 1;
                for (String s : split) {
                    tipsRule += (i++) + "、" + s + "\n";
                }
                dialog_tips.setText(tipsRule);

                // Start and end times come from the first goods item in seconds and are multiplied
                // by 1000 to get the milliseconds the formatter expects.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dialog_time.setText(sdf.format(giveGoodListBeans.get(0).getStarttime().intValue() * 1000L)
                        + "至" + sdf.format(giveGoodListBeans.get(0).getEndtime().intValue() * 1000L));

                dialog_ts.setVisibility(View.VISIBLE);
                // The tip text is shown when actnum is positive, but the number in it is hasActNum
                // as computed on the last page-1 load.
                dialog_ts.setText(actnum > 0 ? "温馨提示：您还可参与 " + hasActNum + " 次购即送活动" : "");

                mBuilder.getContentView().findViewById(R.id.iv_close).setOnClickListener(view -> mBuilder.dismiss());
                mBuilder.getContentView().findViewById(R.id.bt_sure).setOnClickListener(view -> mBuilder.dismiss());
                mBuilder.show();
            }
        });
    }

    /**
     * 购即送商品列表
     */
    private void getWswGoods(int pageCurrent, String activeid) {
        // Requests one page of 10 goods, sorted with desc 0, for the given activity and the shop
        // id stored in preferences. The page number is passed in rather than read from the field,
        // so a tab click can ask for page 1 directly.
        OkGo.<String>post(Constant.GIVE_GOODS_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", 10)
                .params("desc", 0)
                .params("activeid", activeid)//商品活动id
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again, e.g. the field moves 2→3, page 3 fails and the field returns to
                        // 2. It does this only if no newer request has changed the field in the
                        // meantime.
                        if (pageCurrent > 1 && WswActivity.this.pageCurrent == pageCurrent) {
                            WswActivity.this.pageCurrent = pageCurrent - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        GiveGoodListBean giveGoodListBean = new Gson().fromJson(response.body(), GiveGoodListBean.class);
                        // This endpoint reports success as code "200", while the cart and banner
                        // endpoints use status "1".
                        if ("200".equals(giveGoodListBean.getCode())) {
                            // A zero count on the first page empties the list, hides the tip and
                            // rule link, and shows the content view.
                            if (giveGoodListBean.getCount() > 0) {
                                List<GiveGoodListBean.DataBean> data = giveGoodListBean.getData();
                                // A full page of 10 means more may follow; e.g. 7 items disables
                                // load-more, 10 keeps it on.
                                srlTimeLimit.setEnableLoadMore(data.size() >= 10);
                                giveGoodListBeans.addAll(data);

                                actContent.setVisibility(View.VISIBLE);
                                tips.setVisibility(View.VISIBLE);
                                atRule.setVisibility(View.VISIBLE);
                                // Page 1 rebuilds the list and the adapter from scratch, so
                                // nothing is left over from another tab or from before a refresh.
                                if (pageCurrent == 1) {
                                    giveGoodListBeans = new ArrayList<>();
                                    giveGoodListBeans.addAll(giveGoodListBean.getData());
                                    //设置内容
                                    statusView.showContentView();
                                    wswGoodsRvAdapter = new WswGoodsRvAdapter(R.layout.item_wsw_goods, giveGoodListBeans);
                                    rvTimeLimit.setAdapter(wswGoodsRvAdapter);
                                    wswGoodsRvAdapter.bindToRecyclerView(rvTimeLimit);
                                    // Example: actnum 5 and oldsumactnum 2 give hasActNum 3, so
                                    // the tip says 3 more chances; a result of 0 or less clears
                                    // the tip.
                                    oldsumactnum = giveGoodListBean.getData().get(0).getOldsumactnum();
                                    hasActNum = actnum - oldsumactnum;
                                    String tipsReal = hasActNum > 0 ? "温馨提示：您还可参与 " + hasActNum + " 次购即送活动" : "";
                                    tips.setText(tipsReal);
                                }

                                // For later pages the list already holds the new items, so a
                                // data-change notice is enough; the else branch builds the adapter
                                // when a later page arrives first.
                                if (wswGoodsRvAdapter != null) {
                                    wswGoodsRvAdapter.notifyDataSetChanged();
                                } else {
                                    wswGoodsRvAdapter = new WswGoodsRvAdapter(R.layout.item_wsw_goods, giveGoodListBeans);
                                    rvTimeLimit.setAdapter(wswGoodsRvAdapter);
                                    wswGoodsRvAdapter.bindToRecyclerView(rvTimeLimit);
                                }
                                if (wswGoodsRvAdapter != null) {
                                    // The listeners are set again after every page, and each new
                                    // set replaces the previous one on the same adapter.
                                    wswGoodsRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // The position maps straight into giveGoodListBeans
                                            // because the adapter was built on this same list. The
                                            // add and subtract handlers update the row's count and
                                            // minus views in place; one_go adds the activity's
                                            // whole goods set to the cart.
                                            GiveGoodListBean.DataBean dataBean = giveGoodListBeans.get(position);
                                            if (view.getId() == R.id.iv_add) {
                                                getAddGoodsCard(dataBean.getSkuid(),
                                                        (TextView) wswGoodsRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                        (ImageView) wswGoodsRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            } else if (view.getId() == R.id.iv_sub) {
                                                getSubGoods(dataBean.getSkuid(),
                                                        (TextView) wswGoodsRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                        (ImageView) wswGoodsRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            } else if (view.getId() == R.id.one_go) {
                                                carlistalladd(dataBean.getAct_goodsid());
                                            }
                                        }
                                    });

                                    wswGoodsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            GiveGoodListBean.DataBean dataBean = giveGoodListBeans.get(position);
                                            //跳转商品详情
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", dataBean.getSpuid());
                                            bundle.putString("ispromote", dataBean.getIspromote());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    });
                                }
                            } else if (pageCurrent == 1) {
                                srlTimeLimit.setEnableLoadMore(false);
                                giveGoodListBeans.clear();
                                if (wswGoodsRvAdapter != null) {
                                    wswGoodsRvAdapter.notifyDataSetChanged();
                                }
                                tips.setVisibility(View.GONE);
                                atRule.setVisibility(View.GONE);
                                statusView.showContentView();
                            }
                        } else {
                            // A non-200 reply shows the server message; on page 1 it also leaves
                            // the loading view so the screen is not stuck.
                            RxToast.error(giveGoodListBean.getMsg());
                            if (pageCurrent == 1) {
                                statusView.showContentView();
                            }
                        }
                    }
                });
    }

    /**
     * 活动计时
     */
    private void initTimer(Long startTime, Long endTime) {
        // Stops any running countdown, and the direct onFinish call writes "00:00:00" so old text
        // does not stay when no new timer starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        long duration = 0;
        long nowTimes = System.currentTimeMillis();
        // Times are in seconds. Before the start, it counts down to the start; during the
        // activity, it counts down to the end. E.g. start 1000 s with now 500000 ms gives 1000000
        // − 500000 = 500000 ms until the start.
        if (nowTimes < (startTime * 1000)) {
            duration = (startTime * 1000) - nowTimes;
        } else if (nowTimes < (endTime * 1000)) {
            duration = (endTime * 1000) - nowTimes;
        }
        // After the end time the duration stays 0 and no timer is created.
        if (duration > 0) {
            countDownTimer = new CountDownTimer(duration, 1000) {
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

    /**
     * 加入购物车
     */
    private void carlistalladd(String actgoodsid) {
        // Adds the activity's goods set to the cart. On status "1" it refreshes the badge and adds
        // each matching row's skunum to the count shown on screen.
        OkGo.<String>post(Constant.CAR_LIST_ALL_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("actgoodsid", actgoodsid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CarListAllAdd bean = new Gson().fromJson(response.body(), CarListAllAdd.class);
                        if (bean.getStatus().equals("1")) {
                            getCardDataNum();
                            // The view changes are queued on the RecyclerView's message queue.
                            // Each lookup is null-checked so rows without a bound view are
                            // skipped.
                            rvTimeLimit.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < giveGoodListBeans.size(); i++) {
                                        if (giveGoodListBeans.get(i).getAct_goodsid().equals(actgoodsid)) {
                                            ImageView iv_sub = (ImageView) wswGoodsRvAdapter.getViewByPosition(i, R.id.iv_sub);
                                            if (iv_sub != null) {
                                                iv_sub.setVisibility(View.VISIBLE);
                                            }
                                            TextView tv_num = (TextView) wswGoodsRvAdapter.getViewByPosition(i, R.id.tv_num);
                                            if (tv_num != null) {
                                            tv_num.setVisibility(View.VISIBLE);
                                            // Adds the item's skunum to the shown count, e.g. "2"
                                            // with skunum "3" shows 5. Both values must parse as
                                            // integers.
                                            tv_num.setText(String.valueOf(Integer.valueOf(tv_num.getText().toString()) + Integer.valueOf(giveGoodListBeans.get(i).getSkunum())));
                                            }
                                        }
                                    }
                                }
                            });
                            RxToast.success("加入购物车成功！");
                        } else {
                            RxToast.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    private void getCardDataNum() {
        // Fetches the number of goods in the cart for the current shop and updates the badge over
        // the cart button.
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean bean = new Gson().fromJson(response.body(), CardNumBean.class);
                        if ("1".equals(bean.getStatus())) {
                            int nums = bean.getData();
                            // A count of 0 or less hides the badge with INVISIBLE, so it still
                            // keeps its space in the layout.
                            if (bean.getData() > 0) {
                                tvCardNum.setText("" + nums);
                                tvCardNum.setVisibility(View.VISIBLE);
                            } else {
                                tvCardNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    private void getAddGoodsCard(String skuid, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "3" is treated as a successful add but also shows the server's
                        // message; any other status only shows the message.
                        if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                            // Posts the string "1" on the default EventBus so subscribers
                            // elsewhere can react to the cart change.
                            EventBus.getDefault().post("1");
                            // A hidden count means the item was not in the cart yet, so it starts
                            // at "1"; otherwise the shown number goes up by one, e.g. 4 becomes 5.
                            if (tvNum.getVisibility() != View.VISIBLE) {
                                tvNum.setVisibility(View.VISIBLE);
                                tvNum.setText("1");
                            } else {
                                tvNum.setText(String.valueOf(Integer.parseInt(tvNum.getText().toString()) + 1));
                            }
                            if (ivSub.getVisibility() != View.VISIBLE)
                                ivSub.setVisibility(View.VISIBLE);

                            if ("3".equals(commonBean.getStatus())) {
                                RxToast.info(commonBean.getMsg());
                            }
                        } else {
                            RxToast.info(commonBean.getMsg());
                        }
                    }
                });
    }

    private void getSubGoods(String skuid, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            EventBus.getDefault().post("1");
                            // Lowers the shown count by one, e.g. 3 becomes 2. A count of 1 or
                            // less hides both the count and the minus button.
                            int currentnum = Integer.parseInt(tvNum.getText().toString());
                            if (currentnum > 1) {
                                int newCount = currentnum - 1;
                                if (newCount < 1) {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("" + newCount);
                                }
                            } else {
                                ivSub.setVisibility(View.INVISIBLE);
                                tvNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before closing so it no longer updates the view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                finish();
            }
        });
        srlTimeLimit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and requests it; getWswGoods's error callback moves the
                // field back if that page fails.
                pageCurrent += 1;
                getWswGoods(pageCurrent, activeid);
                // Closes the footer after 1 s whether or not the response has arrived.
                srlTimeLimit.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 by re-fetching the activities, which reselects
                // the current tab and reloads its goods.
                pageCurrent = 1;
                getActiveData();
                srlTimeLimit.finishRefresh(1000);
            }
        });
        scvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll passes the inline tab row's top, the pinned copy above the list
                // is shown and the inline row is hidden, and the reverse when scrolling back.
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


    //获取轮播图
    private void getBannerData() {
        // Loads banner type "2" images into the carousel.
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "2")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bannerListBean = new Gson().fromJson(response.body(), BannerListBean.class);
                        if ("1".equals(bannerListBean.getStatus())) {
                            if (bannerListBean.getData().size() > 0) {
                                xbanner.setData(bannerListBean.getData(), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        GlideUtils.with(WswActivity.this).
                                                displayImage(bannerListBean.getData().get(position)
                                                        .getTitleimgurl(), (ImageView) view);
                                    }
                                });
                                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // Flag "0" opens goods details using targetid as the
                                        // spuid; any other flag opens the banner's url in the web
                                        // page screen.
                                        if ("0".equals(bannerListBean.getData().get(position).getFlag())) {
                                            //跳转商品详情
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
                                // An empty banner list falls back to a single local placeholder
                                // image.
                                int[] model = new int[]{R.mipmap.icon_more_banner};
                                xbanner.setData(Arrays.asList(model), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        ((ImageView) view).setImageResource(R.mipmap.icon_more_banner);
                                    }
                                });
                            }

                        } else {
                            RxToast.error(bannerListBean.getMsg());
                        }
                    }
                });
    }

    //获取相关的活动id
    private void getActiveData() {
        // Fetches the activities with ispromote "7" and chooses which one drives the goods list,
        // the countdown and the rule text.
        OkGo.<String>post(Constant.GET_ACTIVE_IDS)
                .params("ispromote", "7")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ActBean actBean = new Gson().fromJson(response.body(), ActBean.class);
                        activeList = actBean.getActlist();
                        curTabIndex = 0;
                        // A missing activity list counts as size 0, which shows the empty view.
                        int size = activeList == null ? 0 : activeList.size();
                        if (size >= 1) {
                            actContent.setVisibility(View.VISIBLE);
                            //默认第一个
                            for (int i = 0; i < size; i++) {
                                // Keeps the previously chosen activity if it is still listed. On
                                // first load activeid is null, so equals finds no match and the
                                // first activity is used.
                                if (activeList.get(i).getActiveid().equals(activeid)) {
                                    curTabIndex = i;//根据前面数据类型，判断具体的分类
                                    activeid = activeList.get(i).getActiveid();
                                    break;
                                }
                            }

                            ActBean.DataBean dataBean = activeList.get(curTabIndex);
                            activeid = dataBean.getActiveid();

                            actnum = dataBean.getActnum();
                            memo = dataBean.getMemo();

                            // Uses pageCurrent, which is 1 both on first load and after a refresh.
                            initTimer(dataBean.getStarttime(), dataBean.getEndtime());
                            getWswGoods(pageCurrent, dataBean.getActiveid());
                        } else {
                            actContent.setVisibility(View.GONE);
                            //设置内容
                            statusView.showEmptyView();
                        }
                        // The tab row appears only when there are two or more activities; with one
                        // or none it gets an empty adapter.
                        if (size <= 1) {
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, Collections.emptyList());
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            // Both tab rows share one adapter, so the highlighted tab is the same
                            // in each.
                            rvMidTitleTop.setAdapter(actTabRvAdapter);
                        } else {
                            actTabRvAdapter = new ActTabRvAdapter(R.layout.item_act_tab, activeList);
                            rvTabGroup.setAdapter(actTabRvAdapter);
                            rvMidTitleTop.setAdapter(actTabRvAdapter);
                            actTabRvAdapter.setPosition(curTabIndex);
                            actTabRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Switching tabs resets paging, takes the new activity's
                                    // count, id and rule text, restarts its countdown and loads
                                    // its page 1.
                                    ActBean.DataBean dataBean = activeList.get(position);
                                    curTabIndex = position;
                                    pageCurrent = 1;
                                    actTabRvAdapter.setPosition(position);

                                    actnum = dataBean.getActnum();
                                    activeid = dataBean.getActiveid();
                                    memo = dataBean.getMemo();
                                    tvLimitName.setText(dataBean.getFname());
                                    initTimer(dataBean.getStarttime(), dataBean.getEndtime());
                                    getWswGoods(1, dataBean.getActiveid());
                                }
                            });
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating views after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
