/*
 * Shows a paged list of timed-sale goods grouped under section headers, with a banner carousel
 * above it. From each row the user can open a list of the goods' units, add to or remove from the
 * cart, or open the goods details. initData loads the banners and page 1, and the refresh layout
 * either reloads page 1 or appends the next page. initList flattens each server group into one
 * header section followed by one section per SKU, and each SKU section carries its group's start,
 * now and end times. finalTypeGoodsList is shared by the adapter and every click handler, so a
 * clicked position indexes it directly. Cart changes post "1" on the EventBus and update only the
 * tapped row's count and minus button, without reloading the list.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.zk.balddeliveryclient.adapter.TimeLimitGoodsRvAdapter;
import com.zk.balddeliveryclient.adapter.TimeSkuRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.TimeLimitSaleBean;
import com.zk.balddeliveryclient.bean.TimeLimitSection;
import com.zk.balddeliveryclient.bean.TimeSkuBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields annotated with BindView are assigned from the layout by
 * TimeLimitSaleActivity_ViewBinding, which finds each one by id.
 */
public class TimeLimitSaleActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rv_time_limit)
    RecyclerView rvTimeLimit;
    @BindView(R.id.srl_time_limit)
    SmartRefreshLayout srlTimeLimit;
    /**
     * Flat list of header and SKU sections that backs the goods adapter. A page-1 load with data
     * clears and refills it, and later pages append to it, so each new adapter receives this same
     * list instance.
     */
    private ArrayList<TimeLimitSection> finalTypeGoodsList = new ArrayList<>();
    /**
     * Stays null until a page with data loads successfully, and is rebuilt on every successful
     * page 1 that has data.
     */
    private TimeLimitGoodsRvAdapter timeLimitGoodsRvAdapter;


    private StatusView statusView;
    /**
     * Page last asked for by load-more. Refresh resets it to 1, while initData requests page 1
     * without changing it.
     */
    private int pageCurrent = 1;//商品页码
    /**
     * Replaced each time a row's unit list loads, so it always holds the most recently created
     * unit adapter.
     */
    private TimeSkuRvAdapter skuRvAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_limit_sale;
    }

    @Override
    public void initView() {
        tvTitle.setText("限时抢购");

        rvTimeLimit.setLayoutManager(new LinearLayoutManager(this));

        // Wraps the refresh layout so the loading, empty and error views take the list's place.
        // Both retry buttons rerun initData, which reloads the banners and page 1.
        statusView = StatusView.init(this, R.id.srl_time_limit);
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
                .build());
    }

    @Override
    public void initData() {
        // The loading view stays until the page-1 callback switches to the content or empty view.
        // The banner request runs alongside it and never changes the status view.
        statusView.showLoadingView();
        getBannerData();
        getTimeLimitGoods(1);

    }

    /**
     * The parameter hides the field of the same name. Inside the callbacks, pageCurrent is the
     * page this request asked for, and TimeLimitSaleActivity.this.pageCurrent is the field. Each
     * request asks for 10 items for the shop id kept in shared preferences.
     */
    private void getTimeLimitGoods(int pageCurrent) {
        OkGo.<String>post(Constant.TIME_GOODS_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", 10)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The page is rolled back only for pages above 1, and only if no later
                        // load-more has moved the field since. For example, if the field is 3 and
                        // the request for page 3 fails, the field becomes 2, so the next load-more
                        // asks for page 3 again.
                        if (pageCurrent > 1 && TimeLimitSaleActivity.this.pageCurrent == pageCurrent) {
                            TimeLimitSaleActivity.this.pageCurrent = pageCurrent - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        TimeLimitSaleBean timeLimitSaleBean = new Gson().fromJson(response.body(), TimeLimitSaleBean.class);
                        // Only status "1" is handled as data. Any other status shows the empty
                        // view and the server message, even on a load-more page.
                        if ("1".equals(timeLimitSaleBean.getStatus())) {

                            // On page 1, a datacount of 0 shows the empty view and leaves the
                            // previous list and adapter untouched.
                            if (pageCurrent == 1) {
                                if (timeLimitSaleBean.getDatacount() > 0) {
                                    statusView.showContentView();
                                    finalTypeGoodsList.clear();
                                    finalTypeGoodsList.addAll(initList(timeLimitSaleBean.getData()));
                                    timeLimitGoodsRvAdapter = new TimeLimitGoodsRvAdapter(R.layout.item_limittime_goods, R.layout.item_timelimit_head, finalTypeGoodsList);
                                    timeLimitGoodsRvAdapter.bindToRecyclerView(rvTimeLimit);
                                } else {
                                    statusView.showEmptyView();
                                }
                            } else {
                                // Later pages are appended to the list. If no adapter exists yet,
                                // because page 1 never had data, one is built and bound here.
                                if (timeLimitGoodsRvAdapter != null) {
                                    finalTypeGoodsList.addAll(initList(timeLimitSaleBean.getData()));
                                    timeLimitGoodsRvAdapter.notifyDataSetChanged();
                                } else {
                                    finalTypeGoodsList.addAll(initList(timeLimitSaleBean.getData()));
                                    timeLimitGoodsRvAdapter = new TimeLimitGoodsRvAdapter(R.layout.item_limittime_goods, R.layout.item_timelimit_head, finalTypeGoodsList);
                                    timeLimitGoodsRvAdapter.bindToRecyclerView(rvTimeLimit);
                                }
                            }

                            // Listeners are attached after every successful page, so an adapter
                            // created by this response gets them too.
                            if (timeLimitGoodsRvAdapter != null) {
                                timeLimitGoodsRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Header sections carry no SKU in t, so clicks on headers
                                        // are ignored.
                                        if (!finalTypeGoodsList.get(position).isHeader) {
                                            TimeLimitSaleBean.DataBean.SkudataBean t = finalTypeGoodsList.get(position).t;

                                            // Expanding a row hides the expand icon, shows the
                                            // collapse icon, the divider and the nested list, then
                                            // loads the units into that nested list.
                                            // getViewByPosition only returns views for rows that
                                            // are currently bound, and requireNonNull throws
                                            // NullPointerException if one is missing.
                                            if (view.getId() == R.id.iv_select_type) {

                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_select_type)).setVisibility(View.GONE);
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.VISIBLE);
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.VISIBLE);

                                                MyRecyclerView myRecyclerView = (MyRecyclerView) timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                                if (myRecyclerView != null) {
                                                    myRecyclerView.setVisibility(View.VISIBLE);
                                                    // A fresh layout manager is set on every expand. The
                                                    // section's own times are passed along so the unit
                                                    // adapter uses the same sale window as the group.
                                                    myRecyclerView.setLayoutManager(new LinearLayoutManager(TimeLimitSaleActivity.this));
                                                    getMultiUnitGoods(t.getGoodsid(), t.getActiveid(), myRecyclerView, t.getUnit(),
                                                            finalTypeGoodsList.get(position).getStartTime(),
                                                            finalTypeGoodsList.get(position).getNowTime(),
                                                            finalTypeGoodsList.get(position).getEndTime());
                                                }

                                            } else if (view.getId() == R.id.iv_open) {
                                                // Collapsing reverses the visibility changes. The
                                                // nested list keeps its adapter and data, and the
                                                // next expand requests them again.
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_select_type)).setVisibility(View.VISIBLE);
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.GONE);
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.GONE);
                                                Objects.requireNonNull(timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.my_recycler)).setVisibility(View.GONE);
                                            } else if (view.getId() == R.id.iv_add) {
                                                // Add and subtract update the count and minus views
                                                // of this row, found by position, so nothing else in
                                                // the list is redrawn.
                                                getAddGoodsCard(t.getSkuid(), t.getGoodsid(), (TextView) timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.tv_num), (ImageView) timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            } else if (view.getId() == R.id.iv_sub) {
                                                getSubGoods(t.getSkuid(), (TextView) timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.tv_num), (ImageView) timeLimitGoodsRvAdapter.getViewByPosition(position, R.id.iv_sub));
                                            }
                                        }

                                    }
                                });

                                timeLimitGoodsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Opens the goods details for non-header rows, passing the
                                        // row's spuid and ispromote values.
                                        if (!finalTypeGoodsList.get(position).isHeader) {
                                            TimeLimitSaleBean.DataBean.SkudataBean t = finalTypeGoodsList.get(position).t;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", t.getSpuid());
                                            bundle.putString("ispromote", t.getIspromote());
                                            startActivity(GoodsDetailsActivity.class, bundle);
                                        }
                                    }
                                });
                            }
                        } else {
                            statusView.showEmptyView();
                            RxToast.error(timeLimitSaleBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds sections in server order. For example, group A with two SKUs followed by group B with
     * none gives [header A, SKU, SKU, header B]. An empty input gives an empty list, and a null
     * input throws at list.size().
     */
    private List<TimeLimitSection> initList(List<TimeLimitSaleBean.DataBean> list) {
        List<TimeLimitSection> timeLimitSections = new ArrayList<>();
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {//大组
                // The header section's constructor takes the memo, then the start, end and now
                // times, in that order.
                timeLimitSections.add(new TimeLimitSection(true, list.get(i).getMemo(), list.get(i).getStarttime(), list.get(i).getEndtime(), list.get(i).getNowtime()));
                if (list.get(i).getSkudata().size() != 0) {
                    for (int j = 0; j < list.get(i).getSkudata().size(); j++) {//大组里面的小组
                        TimeLimitSection timeLimitSection = new TimeLimitSection(list.get(i).getSkudata().get(j));
                        // Each SKU section copies its group's times, which the expand handler
                        // later passes to the unit list.
                        timeLimitSection.setStartTime(list.get(i).getStarttime());
                        timeLimitSection.setEndTime(list.get(i).getEndtime());
                        timeLimitSection.setNowTime(list.get(i).getNowtime());
                        timeLimitSections.add(timeLimitSection);
                    }
                }
            }
        }
        return timeLimitSections;
    }

    /**
     * Loads the units of one goods item within one sale activity into the given nested list. Cart
     * taps inside the nested list use each unit's skuid together with the parent goodsid.
     */
    private void getMultiUnitGoods(String goodsid, String activeId, MyRecyclerView myRecyclerView, String unit, long startTime, long nowTime, long endTime) {
        OkGo.<String>post(Constant.TIME_SKU_LIST)
                .params("goodsid", goodsid)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("activeid", activeId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TimeSkuBean timeSkuBean = new Gson().fromJson(response.body(), TimeSkuBean.class);
                        if (timeSkuBean.getStatus().equals("1")) {

                            // unit and the three times go to the adapter together with the
                            // server's unit data.
                            skuRvAdapter = new TimeSkuRvAdapter(R.layout.item_sku_tvdata, timeSkuBean.getData(), unit, startTime, nowTime, endTime);
                            skuRvAdapter.bindToRecyclerView(myRecyclerView);

                            skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position1) {
                                    // Count and minus views are looked up in this nested list by
                                    // the tapped position, not in the outer list.
                                    if (view.getId() == R.id.iv_add) {//添加
                                        getAddGoodsCard(timeSkuBean.getData().get(position1).getSkuid(), goodsid,
                                                (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position1, R.id.tv_num),
                                                (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position1, R.id.iv_sub));
                                    } else if (view.getId() == R.id.iv_sub) {//减少
                                        getSubGoods(timeSkuBean.getData().get(position1).getSkuid(),
                                                (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position1, R.id.tv_num),
                                                (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position1, R.id.iv_sub));
                                    }
                                }
                            });
                        } else {
                            // On a status other than "1", the nested list stays visible but shows
                            // no new data, and an error toast appears.
                            RxToast.error(timeSkuBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds one of a SKU to the cart for the current shop. Status "1" or "3" counts as added: "1"
     * is posted on the EventBus and the row's count goes up, and status "3" also shows the server
     * message. Any other status only shows the message.
     */
    private void getAddGoodsCard(String skuId, String goodsId, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("goodsid", goodsId)
                .params("skuid", skuId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (commonBean.getStatus().equals("1") || commonBean.getStatus().equals("3")) {
                            EventBus.getDefault().post("1");

                            // tvNum and ivSub come from getViewByPosition and are null when the
                            // row is not bound, in which case requireNonNull throws. A hidden
                            // count starts at 1, and a visible one is raised from its displayed
                            // text; for example, "4" becomes "5".
                            if (Objects.requireNonNull(tvNum).getVisibility() != View.VISIBLE) {
                                tvNum.setVisibility(View.VISIBLE);
                                tvNum.setText("1");
                            } else {
                                tvNum.setText(String.valueOf(Integer.valueOf(tvNum.getText().toString()) + 1));
                            }
                            if (Objects.requireNonNull(ivSub).getVisibility() != View.VISIBLE) {
                                ivSub.setVisibility(View.VISIBLE);
                            }
                            if (commonBean.getStatus().equals("3")) {
                                RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 3);
                            }
                        } else {
                            RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * Removes one of a SKU from the cart. On status "1", "1" is posted on the EventBus and the
     * displayed count is lowered; on any other status, only an error toast is shown.
     */
    private void getSubGoods(String skuId, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (commonBean.getStatus().equals("1")) {
                            EventBus.getDefault().post("1");
                            // The count is read from the displayed text, so it follows local taps
                            // rather than a server total, and non-numeric text throws
                            // NumberFormatException.
                            int num = Integer.valueOf(tvNum.getText().toString());
                            // A count above 1 drops by one (for example, 3 becomes 2), and a count
                            // of 1 or less hides both the count and the minus button.
                            if (num > 1) {
                                int value = num - 1;
                                if (value < 1) {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(value));
                                }
                            } else {
                                ivSub.setVisibility(View.INVISIBLE);
                                tvNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen.
                finish();
            }
        });
        // Both handlers end the refresh or load-more indicator after a fixed 1000 ms, whether or
        // not the request has finished.
        srlTimeLimit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before the request; a failed request steps it back,
                // but an empty page is still skipped on the next load-more.
                pageCurrent++;
                getTimeLimitGoods(pageCurrent);
                srlTimeLimit.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 means the next load-more asks for page 2.
                pageCurrent = 1;
                getTimeLimitGoods(pageCurrent);
                srlTimeLimit.finishRefresh(1000);
            }
        });
    }

    ///////////////////////////轮播图
    private void getBannerData() {
        //创建网络访问对象
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "2")//轮播图类型：2限时抢购
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Declared final because the image loader and click listener below read
                        // this bean by banner position.
                        final BannerListBean bannerListBean = new Gson().fromJson(response.body(), BannerListBean.class);
                        if ("1".equals(bannerListBean.getStatus())) {
                            // Only the banner data list is given to the carousel, with no tip
                            // texts.
                            xbanner.setData(bannerListBean.getData(), null);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // Each banner's image is loaded by Glide from the titleimgurl
                                    // at the same position.
                                    GlideUtils.with(TimeLimitSaleActivity.this).displayImage(bannerListBean.getData().get(position).getTitleimgurl(), (ImageView) view);
                                }
                            });
                            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    // Flag "0" opens goods details with targetid as the spuid. Any
                                    // other flag opens a web page with the banner's url and a
                                    // fixed title.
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
                            // On a status other than "1", the carousel is left unset and the
                            // server message is shown.
                            RxToast.error(bannerListBean.getMsg());
                        }
                    }
                });
    }
}
