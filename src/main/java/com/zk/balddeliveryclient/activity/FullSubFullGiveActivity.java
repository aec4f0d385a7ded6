/*
 * Shows a paged list of promotional goods with a banner above it, and filter and price-sort tabs
 * that reload the first page. initData, pull-to-refresh and every tab click reset pageCurrent and
 * call getFullSubData, which posts the page number, the shop id and the current ispromote/desc
 * pair. Page 1 replaces finalTypeGoodsList and later pages append to it, while one
 * FullSubFullGiveRvAdapter, created on first use, shows that shared list. Row buttons expand a
 * per-goods SKU list fetched by getMultiUnitGoods, and the plus/minus buttons in either list go
 * through getAddGoods/getSubGoods, which post an EventBus event and update that row's count label.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.zk.balddeliveryclient.adapter.FullSubFullGiveRvAdapter;
import com.zk.balddeliveryclient.adapter.SkuRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.FullSubFullGiveBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Each filter control exists twice, with the second copy's id ending in 2, and a scroll listener
 * shows one bar or the other, so every label change is written to both copies.
 */
public class FullSubFullGiveActivity extends BaseActivityImp implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_full_sub)
    RecyclerView rvFullSub;
    @BindView(R.id.srl_full_sub)
    SmartRefreshLayout srlFullSub;
    @BindView(R.id.ll_stay_visit_top)
    RelativeLayout llStayVisitTop;
    @BindView(R.id.ll_stay_visit_selsect)
    RelativeLayout llStayVisitSelsect;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.ll_act_tab)
    LinearLayout llActTap;
    @BindView(R.id.ll_act_tab2)
    LinearLayout llActTap2;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_price2)
    LinearLayout llPrice2;
    @BindView(R.id.cb_reset)
    TextView cbReset;
    @BindView(R.id.cb_reset2)
    TextView cbReset2;
    @BindView(R.id.cb_act_tip)
    TextView cbActTip;
    @BindView(R.id.cb_act_tip2)
    TextView cbActTip2;
    @BindView(R.id.cb_price_tip)
    TextView cbPriceTip;
    @BindView(R.id.cb_price_tip2)
    TextView cbPriceTip2;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    /**
     * Sent unchanged with every list request, so each load-more asks for the next block of this
     * many goods.
     */
    private int pageSize = 20;
    /**
     * Filter value sent as-is to the list endpoint; "00" is the start and reset value, and onClick
     * steps it 00 → 3 → 4 → 3 → 4.
     */
    private String ispromote = "00";
    /**
     * Sort value sent as-is; "0" is the start and reset value, and onClick steps it 0 → asc → desc
     * → asc.
     */
    private String desc = "0";
    /**
     * Created lazily by the first successful list response and then reused; it holds
     * finalTypeGoodsList itself, so changing that list and calling notifyDataSetChanged is how new
     * data reaches the screen.
     */
    private FullSubFullGiveRvAdapter commonGoodRvAdapter;
    /**
     * Only the most recently expanded row's SKU adapter is kept here; earlier ones stay bound to
     * their own nested lists.
     */
    private SkuRvAdapter skuRvAdapter;
    /**
     * Wraps the refresh layout and switches it between content, empty and error views; the error
     * view's retry reruns initData.
     */
    private StatusView statusView;
    /**
     * Both row listeners index this list by adapter position, so it must stay in the same order as
     * the rows on screen.
     */
    private List<FullSubFullGiveBean.DataBean> finalTypeGoodsList = new ArrayList<>();
    /**
     * This is the last page requested by load-more. It is reset to 1 whenever page 1 is reloaded.
     */
    private int pageCurrent = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_sub_full_give;
    }

    @Override
    public void initView() {
        tvTitle.setText("满减满送");
        // The goods list is vertical; nested SKU lists get their own layout manager when a row is
        // expanded.
        rvFullSub.setLayoutManager(new LinearLayoutManager(this));
        //进行初始化StatusView
        statusView = StatusView.init(this, R.id.srl_full_sub);
        //获取StatusView的构造器
        StatusViewBuilder.Builder statusViewBuilder = new StatusViewBuilder.Builder()
                //设置是否显示加载失败视图
                .showErrorRetry(true)
                //设置加载失败视图重试加载时监听事件
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying after an error reloads page 1 and the banner together.
                        initData();
                    }
                })
                //设置是否显示空数据视图
                .showEmptyRetry(false)
                //设置空数据视图重试加载时监听事件
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
        //设置完成后以build()反馈
        statusView.config(statusViewBuilder.build());
        // All six tab views, both copies of each, share this activity's onClick.
        llActTap.setOnClickListener(this);
        llActTap2.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llPrice2.setOnClickListener(this);
        cbReset.setOnClickListener(this);
        cbReset2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Resetting the field keeps later load-more calls starting from page 2, and onError
        // compares against this value.
        pageCurrent = 1;
        getFullSubData(1);
        // The banner request runs independently of the list request; neither waits for the other.
        getBannerData();
    }

    //获取满减数据
    private void getFullSubData(int pageCurrent) {
        // This try only covers building and sending the request; the callbacks run later on the
        // response, outside it.
        try {
            OkGo.<String>post(Constant.FULL_GOODS_LIST)
                    .params("pageCurrent", pageCurrent)
                    .params("pageSize", pageSize)
                    .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                    .params("ispromote", ispromote)
                    .params("desc", desc)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The parameter shadows the field, hence the qualified name. When a
                            // load-more fails, the field is stepped back so the next load-more
                            // asks for the same page again, e.g. field 3, page 3 fails, field
                            // becomes 2, and the next pull requests 3. The equality check skips
                            // this if a refresh or another load-more has already moved the field.
                            if (pageCurrent > 1 && FullSubFullGiveActivity.this.pageCurrent == pageCurrent) {
                                FullSubFullGiveActivity.this.pageCurrent = pageCurrent - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            FullSubFullGiveBean fullSubFullGiveBean = new Gson().fromJson(response.body(), FullSubFullGiveBean.class);
                            // The list endpoint reports success as code 200, while the other
                            // endpoints here use a status string.
                            if (fullSubFullGiveBean.getCode() == 200) {
                                try {
                                    if (pageCurrent == 1) {
                                        // With a zero count the empty view is shown, and the old
                                        // list and adapter are left untouched.
                                        if (fullSubFullGiveBean.getCount() > 0) {
                                            statusView.showContentView();
                                            finalTypeGoodsList.clear();
                                            finalTypeGoodsList.addAll(fullSubFullGiveBean.getData());
                                            if (commonGoodRvAdapter != null) {
                                                commonGoodRvAdapter.notifyDataSetChanged();
                                            } else {
                                                commonGoodRvAdapter = new FullSubFullGiveRvAdapter(R.layout.item_fullgive_goods, finalTypeGoodsList);
                                                commonGoodRvAdapter.bindToRecyclerView(rvFullSub);
                                            }
                                            // Row click listeners are installed on this page-1
                                            // path, after the adapter is known to exist.
                                            bindTap();
                                        } else {
                                            statusView.showEmptyView();
                                        }
                                    } else {
                                        // Later pages are appended. If no adapter exists yet, it
                                        // is created here over the appended list.
                                        if (commonGoodRvAdapter != null) {
                                            finalTypeGoodsList.addAll(fullSubFullGiveBean.getData());
                                            commonGoodRvAdapter.notifyDataSetChanged();
                                        } else {
                                            finalTypeGoodsList.addAll(fullSubFullGiveBean.getData());
                                            commonGoodRvAdapter = new FullSubFullGiveRvAdapter(R.layout.item_fullgive_goods, finalTypeGoodsList);
                                            commonGoodRvAdapter.bindToRecyclerView(rvFullSub);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while updating the list is printed and
                                    // swallowed, so the screen keeps whatever state it had
                                    // reached.
                                    e.printStackTrace();
                                }
                            } else {
                                // Any non-200 code, on any page, switches to the empty view and
                                // toasts the server message.
                                statusView.showEmptyView();
                                RxToast.error(fullSubFullGiveBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    private void bindTap() {
        // Only acts once the adapter exists, since the listeners are set on it.
        if (commonGoodRvAdapter != null) {
            commonGoodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @SingleClick
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Expanding a row hides the expand icon and shows the collapse icon, the
                    // divider and the nested list. Objects.requireNonNull throws
                    // NullPointerException if a view lookup returns null.
                    if (view.getId() == R.id.iv_select_type) {
                        View ivSelectType = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_select_type);
                        Objects.requireNonNull(ivSelectType).setVisibility(View.GONE);
                        View ivOpen = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_open);
                        Objects.requireNonNull(ivOpen).setVisibility(View.VISIBLE);
                        View rvLine = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.rv_line);
                        Objects.requireNonNull(rvLine).setVisibility(View.VISIBLE);
                        //多单位rv
                        MyRecyclerView myRecycler = (MyRecyclerView) commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.my_recycler);
                        // The nested list is filled only if its view is found; the SKU request
                        // then binds a fresh adapter to it.
                        if (myRecycler != null) {
                            myRecycler.setVisibility(View.VISIBLE);
                            myRecycler.setLayoutManager(new LinearLayoutManager(FullSubFullGiveActivity.this));
                            //获取多单位的数据
                            getMultiUnitGoods(finalTypeGoodsList.get(position).getSpuid(), myRecycler, finalTypeGoodsList.get(position).getUnit());
                        }

                    } else if (view.getId() == R.id.iv_open) {
                        // Collapsing reverses the expand visibilities. The nested adapter stays
                        // bound, and expanding again fetches the SKUs anew and replaces it.
                        View ivSelectType = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_select_type);
                        Objects.requireNonNull(ivSelectType).setVisibility(View.VISIBLE);
                        View ivOpen = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_open);
                        Objects.requireNonNull(ivOpen).setVisibility(View.GONE);
                        View rvLine = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.rv_line);
                        Objects.requireNonNull(rvLine).setVisibility(View.GONE);
                        View myRecycler = commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.my_recycler);
                        Objects.requireNonNull(myRecycler).setVisibility(View.GONE);
                    } else if (view.getId() == R.id.iv_add) {
                        // The row's count label and minus button are passed along so the response
                        // callback updates this row's own views.
                        getAddGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_sub)));
                    } else if (view.getId() == R.id.iv_sub) {
                        // Same lookup as adding, but the server call removes one item.
                        getSubGoods(finalTypeGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.tv_num)), (ImageView) Objects.requireNonNull(commonGoodRvAdapter.getViewByPosition(rvFullSub, position, R.id.iv_sub)));
                    }
                }
            });
            // Tapping the row body opens goods details with the row's spuid and its own ispromote
            // value.
            commonGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                    bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                    startActivity(GoodsDetailsActivity.class, bundle);
                }
            });

        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen.
                finish();
            }
        });
        //下拉刷新
        srlFullSub.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is advanced before the request; onError steps it back if that page
                // fails.
                pageCurrent++;
                getFullSubData(pageCurrent);
                // The spinner stops after a fixed 1000 ms delay, not when the response arrives;
                // the same holds for refresh below.
                srlFullSub.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1, which replaces the whole list on success.
                pageCurrent = 1;
                getFullSubData(pageCurrent);
                srlFullSub.finishRefresh(1000);
            }
        });
        //滚动状态
        nestedSv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll offset reaches the top edge of the in-content bar, the other bar
                // copy is shown in its place. For example, with the bar's top at 600, scrollY 650
                // shows llStayVisitTop and scrollY 500 shows llStayVisitSelsect.
                if (llStayVisitSelsect.getTop() <= scrollY) {
                    llStayVisitTop.setVisibility(View.VISIBLE);
                    llStayVisitSelsect.setVisibility(View.GONE);
                } else {
                    llStayVisitTop.setVisibility(View.GONE);
                    llStayVisitSelsect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //多单位数据
    private void getMultiUnitGoods(String spuid, MyRecyclerView myRecyclerView, String unit) {
        try {
            // Fetches all SKUs of one goods item by its spuid; the row's unit string is passed
            // through to the adapter.
            OkGo.<String>post(Constant.SKU_LIST)
                    .params("spuid", spuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            stopProgressDialog();
                            SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                            // Status "1" means success; anything else only toasts the message and
                            // leaves the nested list as it was.
                            if ("1".equals(skuListBean.getStatus())) {
                                // A new SkuRvAdapter is built on each expand and stored in a
                                // single field. Its click handlers use the adapter passed to them,
                                // so each row updates its own views.
                                skuRvAdapter = new SkuRvAdapter(R.layout.item_sku_tvdata1, skuListBean.getData(), unit);
                                // Binds to the expanded row's own nested list.
                                skuRvAdapter.bindToRecyclerView(myRecyclerView);

                                skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (view.getId() == R.id.iv_add) {
                                            // position indexes the SKU list captured from this
                                            // response, and the views come from the adapter passed
                                            // to the callback, so plus and minus change the
                                            // clicked SKU row.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加商品
     */
    private void getAddGoods(String skuid, TextView tvNum, ImageView ivSub) {
        // Adds one unit of the SKU to the shop's cart on the server; the label changes only after
        // the server replies.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Both "1" and "3" count as added; "3" also toasts the server message, and
                        // any other status toasts it without touching the label.
                        if (commonBean.getStatus().equals("1") || commonBean.getStatus().equals("3")) {
                            //发送刷新事件
                            EventBus.getDefault().post("1");
                            // A row at zero may have its count and minus button hidden, so the
                            // first add shows them again.
                            if (tvNum.getVisibility() != View.VISIBLE) {
                                tvNum.setVisibility(View.VISIBLE);
                            }
                            if (ivSub.getVisibility() != View.VISIBLE) {
                                ivSub.setVisibility(View.VISIBLE);
                            }
                            // The new count is read from the label, not from the server, e.g. "2"
                            // becomes "3". Integer.valueOf throws NumberFormatException if the
                            // label is not a whole number.
                            int num = Integer.valueOf(tvNum.getText().toString());
                            tvNum.setText(String.valueOf((num + 1)));
                            if (commonBean.getStatus().equals("3")) {
                                RxToast.showToast(FullSubFullGiveActivity.this.getApplicationContext(), commonBean.getMsg(), 2);
                            }
                        } else {
                            RxToast.showToast(FullSubFullGiveActivity.this.getApplicationContext(), commonBean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * 减少商品
     */
    private void getSubGoods(String skuid, TextView tvNum, ImageView ivSub) {
        // Removes one unit of the SKU from the shop's cart on the server.
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //发送刷新事件
                        EventBus.getDefault().post("1");
                        // The refresh event above is posted before the status is checked, so it is
                        // sent whatever the outcome.
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // On status "1", a count above 1 drops by one, e.g. 3 shows 2. A count of
                        // 1 or less hides the label and minus button and sets the label to "0".
                        if (commonBean.getStatus().equals("1")) {
                            int num = Integer.valueOf(tvNum.getText().toString());
                            if (num > 1) {
                                int subResult = num - 1;
                                if (subResult < 1) {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSub.setVisibility(View.VISIBLE);
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(subResult));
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

    //获取banner数据
    private void getBannerData() {
        // Requests the banner list with a fixed banner type; the page list does not depend on it.
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "3")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bannerListBean = new Gson().fromJson(response.body(), BannerListBean.class);
                        if (bannerListBean.getStatus().equals("1")) {
                            // A null or empty banner list falls back to one local placeholder
                            // image.
                            if (bannerListBean.getData() == null || bannerListBean.getData() != null && bannerListBean.getData().size() <= 0) {
                                int[] image = {R.mipmap.icon_more_banner};
                                // Arrays.asList on an int[] gives a one-element list holding the
                                // array, so the banner has exactly one page, and loadBanner sets
                                // the placeholder resource directly.
                                xbanner.setData(Arrays.asList(image), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        ((ImageView) view).setImageResource(R.mipmap.icon_more_banner);
                                    }
                                });
                            } else {
                                xbanner.setData(bannerListBean.getData(), null);
                                xbanner.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        // Each page loads the image URL of the banner at the same
                                        // position through Glide.
                                        GlideUtils.with(FullSubFullGiveActivity.this).displayImage(bannerListBean.getData().get(position).getTitleimgurl(), ((ImageView) view));

                                    }
                                });
                                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // Flag "0" opens goods details, with the banner's targetid
                                        // passed as spuid; any other flag opens the banner's url
                                        // in the web page screen.
                                        if (bannerListBean.getData().get(position).getFlag().equals("0")) {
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
                            }
                        } else {
                            RxToast.error(bannerListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Toggles the activity filter: "00" or "4" becomes "3", and "3" becomes "4", with both
        // label copies updated to match.
        if (v.getId() == R.id.ll_act_tab || v.getId() == R.id.ll_act_tab2) {
            if (ispromote.equals("00") || ispromote.equals("4")) {
                ispromote = "3";
                cbActTip.setText("满减");
                cbActTip2.setText("满减");
            } else {
                ispromote = "4";
                cbActTip.setText("满送");
                cbActTip2.setText("满送");
            }
        } else if (v.getId() == R.id.ll_price || v.getId() == R.id.ll_price2) {
            // Toggles the price sort: "0" or "desc" becomes "asc" with a down arrow, and "asc"
            // becomes "desc" with an up arrow.
            if (desc.equals("0") || desc.equals("desc")) {
                desc = "asc";
                cbPriceTip.setText("↓");
                cbPriceTip2.setText("↓");
            } else {
                desc = "desc";
                cbPriceTip.setText("↑");
                cbPriceTip2.setText("↑");
            }
        } else if (v.getId() == R.id.cb_reset || v.getId() == R.id.cb_reset2) {
            // Reset restores both values and all four labels to their start state.
            desc = "0";
            ispromote = "00";
            cbActTip.setText("全部");
            cbActTip2.setText("全部");
            cbPriceTip.setText("-");
            cbPriceTip2.setText("-");
        }
        // Every handled click ends by reloading page 1, so the new filter or sort replaces the
        // whole list and load-more continues from page 2.
        pageCurrent = 1;
        getFullSubData(1);
    }
}
