/*
 * Drives the shop home screen. On start it loads menu categories, banners, the brand and newcomer
 * sections, title tabs with their paged goods, flash-sale and daily-low-price rows, notices,
 * search hint words, a raffle entry and the launch promo and coupon popups, mostly through OkGo
 * requests whose callbacks parse JSON with Gson and bind views. Shared fields hold the shop state
 * (issure, shopid), the selected title id and page, the two countdown timers and the last-fetched
 * beans that click handlers index into. Most buttons that lead into shop content first check the
 * stored shop status through CommonUtils and show a status prompt instead. An activity-scoped
 * theme ViewModel supplies header backgrounds, which the scroll listener swaps as the title row
 * pins. Reloads come from pull-to-refresh, the error-retry view and the fragment being shown
 * again.
 */
package com.zk.balddeliveryclient.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.aboomy.pager2banner.Banner;
import com.view.round.RoundTextView;
import com.view.swiper.swiperToRightMore.SwipeRightToMoreLayout;
import com.view.text.TextSwitchBanner;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.CommonWebActivity;
import com.zk.balddeliveryclient.activity.CouponCollectionActivity;
import com.zk.balddeliveryclient.activity.FullSubFullGiveActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MesageIndexActivity;
import com.zk.balddeliveryclient.activity.MoreLimitActivity;
import com.zk.balddeliveryclient.activity.MorePriceGoodsActivity;
import com.zk.balddeliveryclient.activity.TimeLimitSaleActivity;
import com.zk.balddeliveryclient.activity.WswActivity;
import com.zk.balddeliveryclient.activity.coupon.CouponsGoodsActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.integral.IntegralShopActivity;
import com.zk.balddeliveryclient.activity.ncut.NCutActivity;
import com.zk.balddeliveryclient.activity.raffle.RaffleIndexActivity;
import com.zk.balddeliveryclient.activity.raffle.bean.RaffleBean;
import com.zk.balddeliveryclient.activity.search.SearchActivity;
import com.zk.balddeliveryclient.activity.search.SearchRedWordBean;
import com.zk.balddeliveryclient.activity.souppowder.SouppowderActivity;
import com.zk.balddeliveryclient.activity.yanxuan.QingCangActivity;
import com.zk.balddeliveryclient.activity.yanxuan.YanXuanActivity;
import com.zk.balddeliveryclient.activity.yanxuan.YanXuanNewActivity;
import com.zk.balddeliveryclient.adapter.MainMultiSecTitileAdapter;
import com.zk.balddeliveryclient.adapter.MenuTypeGridAdapter;
import com.zk.balddeliveryclient.adapter.MineLimitRvAdapter;
import com.zk.balddeliveryclient.adapter.TitleFoodsListRvAdapter;
import com.zk.balddeliveryclient.adapter.TitleTypeRvAdapter;
import com.zk.balddeliveryclient.app.MyApplication;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.MenuTypeListBean;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.bean.NoticeBean;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.bean.TitleGoodsListBean;
import com.zk.balddeliveryclient.bean.TitleTypeListBean;
import com.zk.balddeliveryclient.fragment.main.service.MfNewerActivityService;
import com.zk.balddeliveryclient.fragment.main.service.SeckillSpecialActivityService;
import com.zk.balddeliveryclient.fragment.main.service.YanXuanPinPaiService;
import com.zk.balddeliveryclient.http.goods.bean.AppThemeBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.ppwindow.ChangeShopXpopup;
import com.zk.balddeliveryclient.ppwindow.GoodsDetailPopup;
import com.zk.balddeliveryclient.ppwindow.HomePageCouponShowXPopup;
import com.zk.balddeliveryclient.ppwindow.NoticeAllBottomXpopup;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.viewmodel.main.MainActivityThemeConfigVm;
import com.zk.balddeliveryclient.weight.CustomDecoration;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;
import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;
import com.zk.balddeliveryclient.wxapi.single.WXLaunchMiniProgramLogSingle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragmentImp implements View.OnClickListener {
    @BindView(R.id.scv_main)
    NestedScrollView scvMain;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.top_search)
    LinearLayout topSearch;
    @BindView(R.id.tx_search)
    TextView txSearch;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.srf_index)
    SmartRefreshLayout srfIndex;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.gv_menu)
    GridView gvMenu;
    @BindView(R.id.tv_day_price_more)
    TextView tvDayPriceMore;
    @BindView(R.id.tv_day_status)
    TextView tvDayStatus;
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    @BindView(R.id.rv_day_price)
    RecyclerView rvDayPrice;
    @BindView(R.id.llDayPrice)
    LinearLayout llDayPrice;
    @BindView(R.id.tv_limit_more)
    TextView tvLimitMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_status)
    TextView tvTimeStatus;
    @BindView(R.id.rv_time_limit)
    RecyclerView rvTimeLimit;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    @BindView(R.id.rvMidTitle)
    RecyclerView rvMidTitle;
    @BindView(R.id.rv_goods)
    MyRecyclerView rvGoods;
    @BindView(R.id.scrolltext)
    ScrollTextView scrollTextView;
    @BindView(R.id.rl_bottom_line)
    RelativeLayout rlBottomLine;
    @BindView(R.id.rvNewer)
    public RecyclerView rvNewer;
    @BindView(R.id.llNewer)
    public CardView llNewer;
    @BindView(R.id.rtvNewerMore)
    public TextView rtvNewerMore;
    @BindView(R.id.bannerNewerBrand)
    public Banner bannerNewerBrand;
    @BindView(R.id.bannerYxBrand)
    public Banner bannerYxBrand;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbarView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_single_sec_wrapper)
    RelativeLayout rl_single_sec_wrapper;
    @BindView(R.id.rll_multi_sec_wrapper)
    LinearLayout rll_multi_sec_wrapper;
    @BindView(R.id.rv_sec_title)
    RecyclerView rv_sec_title;
    @BindView(R.id.viewGroup5)
    SwipeRightToMoreLayout swipeRightToMoreLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_limit_more2)
    TextView tvLimitMore2;
    @BindView(R.id.rvMidTitleTop)
    RecyclerView rvMidTitleTop;
    @BindView(R.id.iv_call_phone_1)
    ImageView ivCallPhoneOne;
    @BindView(R.id.iv_message_1)
    ImageView ivMessageOne;
    @BindView(R.id.ll_search_1)
    LinearLayout llSearchOne;
    @BindView(R.id.top_search_1)
    RelativeLayout topSearchOne;
    @BindView(R.id.ll_sec_goods_wrapper)
    LinearLayout ll_sec_goods_wrapper;

    @BindView(R.id.iv_raffle)
    ImageView ivRaffle;

    @BindView(R.id.iv_raffle_close)
    ImageView ivRaffleClose;

    @BindView(R.id.rlRaffle)
    RelativeLayout rlRaffle;

    @BindView(R.id.rtxSubWx)
    public RoundTextView rtxSubWx;

    /**
     * Multi-state wrapper around the refresh layout. Its retry button reruns initViewData, and
     * initViewData switches it to the error view when no network is available.
     */
    private StatusView statusView;
    /**
     * Separate multi-state wrapper over the goods grid alone, so an empty or failing tab does not
     * cover the rest of the page. Retry refetches the current page of the current tab.
     */
    private StatusView statusViewTitleGoods;
    /**
     * Backing list for the menu grid. getMenuData clears and refills this same instance, so the
     * adapter built once over it sees new data after notifyDataSetChanged; assigning a new list
     * object would leave the adapter on the old one.
     */
    List<MenuTypeListBean.DataBean> menuGoodsListBeanList = new ArrayList<>();
    private MenuTypeGridAdapter menuTypeGridAdapter;
    /**
     * Kept so the close icon and the coupon popup's click handler can dismiss the promo dialog;
     * null until a non-empty promo list has been shown.
     */
    private BaseDialog.Builder builderSaleImg;//促销图
    private String issure;//店铺选择状态（0选择店铺 1已开通该店 2未开通）
    private String shopid;//店铺id
    private TitleFoodsListRvAdapter titleFoodsListRvAdapter;
    /**
     * Last parsed banner response. The image loader and click listener read this field when they
     * run, so a later response replaces what earlier listeners index into.
     */
    private BannerListBean bannerListBean;
    /**
     * Title tab id sent as titleid by getTitleGoodsList; set to the first tab when the tabs load
     * and to the tapped tab on click.
     */
    private String itemid;
    /**
     * Page of the title goods list last requested: reset to 1 on each tab change, raised by
     * load-more, and stepped back by one when that load-more request fails.
     */
    private int pageCurrent = 1;
    /**
     * Page size sent to the server and also the load-more threshold: a page with fewer than 20
     * items disables load-more.
     */
    private int pageSize = 20;
    /**
     * Flash-sale countdown. Each flash-sale load stops the previous one before a new one may be
     * created, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Daily-low-price countdown; cancelled before a replacement is started and in onDestroy.
     */
    private CountDownTimer dayPriceTimer;
    MineLimitRvAdapter mineLimitRvAdapter;//限时抢购适配器
    private SplashDataBean splashDataBean;
    /**
     * Formats coupon amounts without trailing zeros: 100.0 becomes "100" and 5.50 becomes "5.5",
     * giving a coupon name such as "满100减5.5".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");
    private TitleTypeRvAdapter titleTypeRvAdapter;
    /**
     * Last opened buy popup; each openGoodsBuyPage call builds a new one and overwrites this
     * reference.
     */
    private GoodsDetailPopup popup;

    @BindView(R.id.rv_mid_title_top_view)
    RelativeLayout rvMidTitleTopView;


    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.llYanxuan)
    public LinearLayout llYanxuan;
    @BindView(R.id.yanxuanTitle)
    public TextView yanxuanTitle;
    @BindView(R.id.yanxuanBtn)
    public TextView yanxuanBtn;
    @BindView(R.id.yanxuanDiv)
    public LinearLayout yanxuanDiv;
    @BindView(R.id.llYanxuanNew)
    public LinearLayout llYanxuanNew;

    @BindView(R.id.tvYanxuanTitle)
    public TextView tvYanxuanTitle;

    @BindView(R.id.yanxuanNewBtn)
    public TextView yanxuanNewBtn;
    /**
     * Host activity used to start screens, switch tabs and refresh the cart count; given by the
     * one-argument constructor or taken from requireActivity in initView.
     */
    private MainActivity superActivityThat;
    /**
     * Rotating search hint; created on the first non-empty hint response and only updated with new
     * words afterwards.
     */
    private TextSwitchBanner switchBanner;


    /**
     * Section helpers built once in initService with this fragment. initViewData calls the brand
     * and newcomer ones, so they must exist before it runs; onDestroy drops the references.
     */
    MfNewerActivityService newerActivityService;
    SeckillSpecialActivityService seckillSpecialActivityService;
    YanXuanPinPaiService yanXuanPinPaiService;
    @BindView(R.id.IvHomeTopBg)
    ImageView IvHomeTopBg;

    /**
     * Activity-scoped theme state. Pull-to-refresh asks it to reload, and both the observer in
     * initThemeConfig and the scroll listener read its background image list.
     */
    MainActivityThemeConfigVm mainActivityThemeConfigVm;

    /**
     * Keeps the host activity directly; the no-argument constructor below leaves it null and
     * initView fills it in.
     */
    public MainFragment(MainActivity superActivity) {
        this.superActivityThat = superActivity;
    }

    /**
     * Used when the fragment is created without a host reference; superActivityThat is then taken
     * from the attached activity in initView, which casts it to MainActivity.
     */
    public MainFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Sets up lists and status views before any data arrives. The raffle check and search-hint
     * request are started here and the theme observer is attached.
     */
    @Override
    protected void initView() {
        if (superActivityThat == null) {
            superActivityThat = (MainActivity) requireActivity();
        }
        checkOpenRaffle();

        // Both sections stay hidden until their own requests find something to show, and load-more
        // stays off until a full goods page arrives, so a failed or empty response leaves them
        // out.
        llLimit.setVisibility(View.GONE);
        llDayPrice.setVisibility(View.GONE);
        srfIndex.setEnableLoadMore(false);
        gvMenu.setSelector(new ColorDrawable(Color.TRANSPARENT));
        rvMidTitle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvNewer.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //头部分类
        rvMidTitle.addItemDecoration(new CustomDecoration(this, 0, R.drawable.divider_title, UnitHelper.dip2px(getActivity(), 15)));

        rvMidTitleTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //限时抢购
        rvTimeLimit.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //每日低价
        rvDayPrice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //头部分类
        rvMidTitleTop.addItemDecoration(new CustomDecoration(this, 0, R.drawable.divider_title, UnitHelper.dip2px(getActivity(), 15)));
        //主体商品列表
        rvGoods.setNestedScrollingEnabled(false);
        // The goods grid has two columns and reports that it cannot scroll vertically; with nested
        // scrolling off as well, vertical scrolling is left to the outer NestedScrollView.
        rvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Tab row for several flash-sale activities, used only when the flash-sale response holds
        // more than one activity.
        rv_sec_title.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //多状态切换
        statusView = StatusView.init(this, R.id.srf_index);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(v -> initViewData())
                .build());
        // Retry here uses the field pageCurrent and the current itemid, so it repeats the last
        // page asked for in the selected tab.
        statusViewTitleGoods = StatusView.init(this, R.id.rv_goods);
        statusViewTitleGoods.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(v -> getTitleGoodsList(pageCurrent))
                .build());

        initTextSwitchBanner();
        initThemeConfig();
    }

    /**
     * Observes with the view's lifecycle owner, so the observer is removed when the view is
     * destroyed and a new one is added when initView runs again. A null theme or an empty
     * background list falls back to the bundled header image; otherwise the header is drawn in its
     * initial, unscrolled form (mid = -1).
     */
    public void initThemeConfig() {
        mainActivityThemeConfigVm = new ViewModelProvider(this.requireActivity()).get(MainActivityThemeConfigVm.class);
        mainActivityThemeConfigVm.getThemeConfig().observe(getViewLifecycleOwner(), (AppThemeBean.dataBean themeConfig) -> {

            //显示第一页的样式
            if (themeConfig == null || themeConfig.getBgImageList() == null || themeConfig.getBgImageList().size() == 0) {
                Drawable drawable = ContextCompat.getDrawable(this.requireActivity(), R.mipmap.img_home_top_bg);
                IvHomeTopBg.setImageDrawable(drawable);
                return;
            }
            this.upHeaderTopBg(themeConfig.getBgImageList(), -1);

        });
    }


    /**
     * 装备上边图片
     */
    private void upHeaderTopBg(List<String> bgImageList, int mid) {
        // mid picks the header form. -1 (initial) and 0 (title row not pinned) need at least one
        // image and set a 420 dp header with image 0; for -1 with two or more images, image 1 is
        // requested first and image 0 after it into the same view. 1 (title row pinned) needs at
        // least two images and sets a 95 dp strip showing image 1; with a single image, mid 1
        // changes nothing and the tall header stays.
        ViewGroup.LayoutParams lp = IvHomeTopBg.getLayoutParams();
        if (bgImageList.size() >= 1 && mid <= 0) {
            lp.height = UnitHelper.dip2px(MyApplication.getContext(), 420);

            IvHomeTopBg.setLayoutParams(lp);

            if (mid == -1 && bgImageList.size() > 1) {
                GlideUtils.with(requireActivity()).displayImage(bgImageList.get(1), IvHomeTopBg);
            }
            GlideUtils.with(requireActivity()).displayImage(bgImageList.get(0), IvHomeTopBg);
        }
        if (bgImageList.size() > 1 && mid == 1) {
            lp.height = UnitHelper.dip2px(MyApplication.getContext(), 95);
            IvHomeTopBg.setLayoutParams(lp);
            GlideUtils.with(requireActivity()).displayImage(bgImageList.get(1), IvHomeTopBg);
        }
    }

    /**
     * Hides the raffle overlay first, so it appears only when the check returns code "200" and a
     * state of "1"; any other response leaves it hidden. The image is loaded as an animated GIF,
     * tapping it opens the raffle screen, and the close icon hides the overlay until the next
     * check.
     */
    private void checkOpenRaffle() {
        rlRaffle.setVisibility(View.GONE);
        OkGo.<String>get(Constant.CHECK_RAFFLE_ACTIVITY).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                RaffleBean raffleBean = new Gson().fromJson(response.body(), RaffleBean.class);
                if (!"200".equals(raffleBean.getCode())) {
                    return;
                }
                RaffleBean.DataBean data = raffleBean.getData();
                if (data != null && "1".equals(data.getState())) {
                    GlideUtils.with(getActivity()).displayImageToGif(data.getImg(), ivRaffle);
                    rlRaffle.setVisibility(View.VISIBLE);
                    ivRaffle.setOnClickListener(view -> superActivityThat.startActivity(RaffleIndexActivity.class));

                    ivRaffleClose.setOnClickListener(view -> rlRaffle.setVisibility(View.GONE));
                }
            }
        });
    }

    //切换店铺请求切换顶部搜索栏
    private void initTextSwitchBanner() {
        // An empty or missing hint list returns early, keeping the previous hints and the static
        // search text. Otherwise the static text is cleared and the words replace the old ones.
        // The banner is created only once, so its click listener is registered once; the tapped
        // index reaches SearchActivity as "switchBannerIndex".
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                SearchRedWordBean bean = gson.fromJson(response.body(), SearchRedWordBean.class);
                List<SearchRedWordBean.DataBean> redWordBeans = bean.getData();
                if (redWordBeans == null || redWordBeans.size() == 0) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < redWordBeans.size(); i++) {
                    list.add(redWordBeans.get(i).getTitle());
                }
                txSearch.setText("");
                if (switchBanner == null) {
                    switchBanner = new TextSwitchBanner(getActivity(), textSwitcher);
                    switchBanner.setDelayTime(5000);
                    switchBanner.setOnItemClickListener((List<String> mDatasBanner, int index) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("switchBannerIndex", index);
                        superActivityThat.startActivity(SearchActivity.class, bundle);
                    });
                }
                switchBanner.update(list);
            }
        });
    }


    //Fragment显示（切换店铺成功之后）
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown again, for example after a shop switch. With a stored
        // status of "0" it only shows the shop status prompt, using the shopid from the last load.
        // Otherwise the sections reload only when CommonUtils.shopTourist returns true. Unlike
        // initViewData, this path does not check the network and does not ask the brand and
        // newcomer services to reload.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initTextSwitchBanner();

            issure = SharedPreferUtils.getInstance().get(getContext(), "issure");//店铺选择状态（0选择店铺 1已开通该店 2未开通）
            if ("0".equals(issure)) {
                CommonUtils.showDifferentStatus(getActivity(), shopid);
            } else {
                if (!CommonUtils.shopTourist(getContext())) {
                    return;
                }
                statusView.showContentView();
                getMenuData();//菜单
                getBannerData();//banner
                getTitleTypeData();//标题分类
                getLimitSecData();//限时抢购数据
                getDayPriceData();//每日低价商品
                tvStore.setText(SharedPreferUtils.getInstance().getString(getActivity(), "storename", ""));
                // Re-read with an empty default so the click handlers that check shop status use
                // the fresh status and id.
                issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");//店铺选择状态（0选择店铺 1已开通该店 2未开通）
                shopid = SharedPreferUtils.getInstance().getString(getActivity(), "shopid", "");//店铺id
                getNoticeData();
            }
        }
    }

    /**
     * Services are created before initViewData because it calls the brand and newcomer services.
     * getStartUrl drives the launch popups; pull-to-refresh and the retry view call only
     * initViewData, so these popups come only from this method.
     */
    @Override
    protected void initData() {
        //初始化service
        initService();
        initViewData();
        getStartUrl();
    }


    /**
     * Each service is created only if its field is null, so repeated calls keep the existing
     * instances.
     */
    private void initService() {
        if (newerActivityService == null) {
            newerActivityService = new MfNewerActivityService(this);
        }
        if (seckillSpecialActivityService == null) {
            seckillSpecialActivityService = new SeckillSpecialActivityService(this);
        }

        if (yanXuanPinPaiService == null) {
            yanXuanPinPaiService = new YanXuanPinPaiService(this);
        }
    }

    //初始化界面数据
    private void initViewData() {
        CommonUtils.getStartUrl(getContext());
        // Without a network the whole page switches to the error view, whose retry runs this
        // method again. Notices are requested in both cases.
        if (!RxNetTool.isNetworkAvailable(getActivity())) {
            statusView.showErrorView();
        } else {
            statusView.showContentView();
            getMenuData();//菜单
            getBannerData();//banner
            //大牌
            yanXuanPinPaiService.reqList();
            //新人专享
            newerActivityService.reqNewerActivity();
            getTitleTypeData();//标题分类
            getLimitSecData();//限时抢购数据
            getDayPriceData();//每日低价商品
            tvStore.setText(SharedPreferUtils.getInstance().getString(getActivity(), "storename", ""));
            issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");//店铺选择状态（0选择店铺 1已开通该店 2未开通）
            shopid = SharedPreferUtils.getInstance().getString(getActivity(), "shopid", "");//店铺id
            // A shop that is not usable gets the status prompt right after the requests are sent,
            // while the sections still load behind it.
            if (!CommonUtils.shopIsUsed(issure)) {
                CommonUtils.showDifferentStatus(getActivity(), shopid);
            }
        }
        getNoticeData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the top ticker only for notices whose show position contains "10". A failed or empty
     * response hides the ticker; a list with no such notice returns without changing the ticker's
     * visibility. The more button splits the same notices into those labelled "通知" and the rest
     * and shows both groups in a bottom popup.
     */
    private void getNoticeData() {
        OkGo.<String>post(Constant.GOODS_NOTICELIST).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                NoticeBean noticeBean = gson.fromJson(response.body(), NoticeBean.class);
                if (!"200".equals(noticeBean.getCode()) || noticeBean.getData() == null || noticeBean.getData().size() == 0) {
                    ll_top.setVisibility(View.GONE);
                    return;
                }
                List<NoticeBean.DataBean> data = noticeBean.getData();
                List<NoticeBean.DataBean> topList = new ArrayList<>();
                for (NoticeBean.DataBean bean : data) {
                    if (bean.getShowPosition().contains("10")) {
                        topList.add(bean);
                    }
                }
                if (topList.size() == 0) {
                    return;
                }
                ll_top.setVisibility(View.VISIBLE);
                scrollTextView.showLeftIcon(false);
                scrollTextView.setList(topList);
                scrollTextView.startScroll();
                scrollTextView.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                    }
                });
                // Captured when the response arrives, so the more button's popup uses this context
                // and this response's notice list.
                Context context = getContext();
                llScrolltextMore.setOnClickListener(v -> {
                    List<NoticeBean.DataBean> showList = new ArrayList<>();
                    List<NoticeBean.DataBean> allList = new ArrayList<>();
                    for (NoticeBean.DataBean bean : data) {
                        if (bean.getShowPosition().contains("10")) {
                            if (bean.getLabelcode().equals("通知")) {
                                showList.add(bean);
                            } else {
                                allList.add(bean);
                            }
                        }
                    }
                    NoticeAllBottomXpopup noticeAllBottomXpopup = new NoticeAllBottomXpopup(context, showList, allList);
                    new XPopup.Builder(context).popupAnimation(PopupAnimation.ScrollAlphaFromBottom).asCustom(noticeAllBottomXpopup).show();
                });
            }
        });
    }

    @BindView(R.id.llScrolltextMore)
    LinearLayout llScrolltextMore;

    /**
     * Loads the daily low-price activity for the stored shop. The section follows the first
     * activity marked isshow "1", and its countdown runs from nowtime to endtime, both treated as
     * seconds. For example nowtime 1000 and endtime 1600 give times = 600, a 600000 ms timer
     * ticking every 1000 ms.
     */
    private void getDayPriceData() {
        OkGo.<String>post(Constant.PRICEGOODSLIST_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        MineLimitTimeBean mineLimitTimeBean = new Gson().fromJson(response.body(), MineLimitTimeBean.class);
                        // Status "1" with a non-empty list is required; anything else hides the
                        // section and returns.
                        if (!"1".equals(mineLimitTimeBean.getStatus()) || mineLimitTimeBean.getData() == null || mineLimitTimeBean.getData().size() == 0) {
                            llDayPrice.setVisibility(View.GONE);
                            return;
                        }
                        int i;//isshow(0隐藏 1显示)
                        for (i = 0; i < mineLimitTimeBean.getData().size(); i++) {
                            if ("1".equals(mineLimitTimeBean.getData().get(i).getIsshow())) {
                                llDayPrice.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        // i equals the list size only when no activity had isshow "1", and then
                        // everything below is skipped. Example: isshow values "0", "1" stop the
                        // loop at i = 1 and use the second activity.
                        if (i < mineLimitTimeBean.getData().size()) {
                            MineLimitTimeBean.DataBean item = mineLimitTimeBean.getData().get(i);
                            long times = 0;
                            // Before the start the section is hidden and times stays 0; after the
                            // end times also stays 0; both cases reach the hide branch below.
                            if (item.getNowtime() < item.getStarttime()) {
                                llDayPrice.setVisibility(View.GONE);
                            } else if (item.getNowtime() < item.getEndtime()) {
                                times = item.getEndtime() - item.getNowtime();
                            }
                            //倒计时提示
                            if (times > 0) {
                                // The previous timer is cancelled so an older countdown does not
                                // keep updating the same views after a reload.
                                if (dayPriceTimer != null) {
                                    dayPriceTimer.cancel();
                                }
                                dayPriceTimer = new CountDownTimer(times * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // These checks skip updates once the bound views have been
                                        // cleared.
                                        if (tvDayStatus == null || tvDayTime == null) return;
                                        tvDayStatus.setText("距结束");
                                        tvDayTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (tvDayStatus == null || tvDayTime == null) return;
                                        tvTime.setText("00:00:00");
                                        tvDayTime.setVisibility(View.GONE);
                                    }
                                }.start();
                            } else {
                                llDayPrice.setVisibility(View.GONE);
                            }
                            // The more link and the adapter listeners capture this activity item
                            // and this response, so they act on the data from this load. For a
                            // shop where CommonUtils.shopTourist returns true only a contact
                            // dialog appears.
                            tvDayPriceMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CommonUtils.shopTourist(getContext())) {
                                        new MessageDialog.Builder(getActivity())
                                                .setTitle("提示")
                                                .setMessage("更多详情可联系客服！")
                                                .show();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("item", item);
                                        superActivityThat.startActivity(MorePriceGoodsActivity.class, bundle);
                                    }

                                }
                            });
                            // View type 2 is passed here, while the flash-sale list uses 1; the
                            // goods come from skudata, not from the activity list.
                            MineLimitRvAdapter dayPriceAdapter = new MineLimitRvAdapter(R.layout.item_mine_limit, mineLimitTimeBean.getSkudata(), 2);
                            rvDayPrice.setAdapter(dayPriceAdapter);
                            dayPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("spuid", mineLimitTimeBean.getSkudata().get(position).getSpuid());
                                    superActivityThat.startActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                            dayPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only the add icon acts; a shop that is not usable gets the
                                    // status prompt instead of the buy popup.
                                    if (view.getId() == R.id.iv_add_card) {
                                        if (!CommonUtils.shopIsUsed(issure)) {
                                            CommonUtils.showDifferentStatus(getActivity(), shopid);
                                        } else {
                                            openGoodsBuyPage(mineLimitTimeBean.getSkudata().get(position).getSpuid());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Loads flash-sale activities for the stored shop. One activity gets the single layout with
     * its own countdown; several get a tab row where a tap or a right swipe changes tab and
     * refetches that tab's goods. The goods of this response are bound in both cases, and an empty
     * skudata hides the whole section.
     */
    private void getLimitSecData() {
        OkGo.<String>post(Constant.SECGOODSLIST_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MineLimitTimeBean bean = new Gson().fromJson(response.body(), MineLimitTimeBean.class);
                        // The previous flash-sale timer is cancelled and its onFinish is run by
                        // hand here before a new one may be created.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                        List<MineLimitTimeBean.DataBean> data = bean.getData();
                        // With a status other than "1" or null data it returns here, after the old
                        // timer was stopped, leaving the section as it was.
                        if (!"1".equals(bean.getStatus()) || data == null) {
                            return;
                        }
                        // Single-activity layout: the tab row and second more link are hidden and
                        // the wrapper background is cleared.
                        if (data.size() == 1) {
                            rl_single_sec_wrapper.setVisibility(View.VISIBLE);
                            rll_multi_sec_wrapper.setVisibility(View.GONE);
                            tvLimitMore2.setVisibility(View.GONE);
                            ll_sec_goods_wrapper.setBackgroundResource(0);
                            MineLimitTimeBean.DataBean limitItem = data.get(0);
                            llLimit.setVisibility(View.VISIBLE);
                            tvTimeStatus.setText(limitItem.getFname());
                            long times = 0;
                            if (limitItem.getNowtime() < limitItem.getStarttime()) {
                                llLimit.setVisibility(View.GONE);
                            } else if (limitItem.getNowtime() < limitItem.getEndtime()) {
                                times = limitItem.getEndtime() - limitItem.getNowtime();
                            }
                            // Same timing rule as the daily price: times = endtime - nowtime
                            // seconds while the activity runs, otherwise 0 and the section hidden.
                            try {
                                //倒计时提示
                                if (times > 0) {
                                    countDownTimer = new CountDownTimer(times * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (tvTime == null) return;
                                            tvTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (tvTime == null) return;
                                            tvTime.setText("00:00:00");
                                            llLimit.setVisibility(View.GONE);
                                        }
                                    }.start();
                                } else {
                                    llLimit.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Swiping right past the end of the list and tapping more both open
                            // the more screen for this activity.
                            swipeRightToMoreLayout.setOnShowMoreListener(() -> tvLimitMoreHandle(limitItem));
                            tvLimitMore.setOnClickListener(v -> tvLimitMoreHandle(limitItem));
                        } else if (data.size() > 1) {
                            rl_single_sec_wrapper.setVisibility(View.GONE);
                            rll_multi_sec_wrapper.setVisibility(View.VISIBLE);
                            tvLimitMore2.setVisibility(View.VISIBLE);
                            ll_sec_goods_wrapper.setBackgroundResource(R.drawable.shape_item_act_title_bg2);
                            llLimit.setVisibility(View.VISIBLE);
                            MainMultiSecTitileAdapter adapter = new MainMultiSecTitileAdapter(R.layout.item_main_sec_title, data);
                            adapter.bindToRecyclerView(rv_sec_title);
                            rv_sec_title.setAdapter(adapter);
                            // A tab tap selects that tab and refetches goods for its activeid; the
                            // countdown and visibility are left as they are.
                            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> secActSelected(adapter, position, data.get(position).getActiveid()));
                            // Moves to the next tab, e.g. from index 1 of three tabs to index 2;
                            // on the last tab (index 2) it opens the more screen for the current
                            // tab instead.
                            swipeRightToMoreLayout.setOnShowMoreListener(() -> {
                                int index = adapter.getIndex();
                                if (index == data.size() - 1) {
                                    tvLimitMoreHandle(adapter.getCurTabData());
                                } else {
                                    secActSelected(adapter, index + 1, data.get(index + 1).getActiveid());
                                }
                            });

                            tvLimitMore2.setOnClickListener(v -> tvLimitMoreHandle(adapter.getCurTabData()));
                        }
                        // The goods are bound before the emptiness check, so an empty skudata
                        // still replaces the list adapter before the section is hidden.
                        bindSecItem(bean);
                        if (bean.getSkudata().size() == 0) {
                            llLimit.setVisibility(View.GONE);
                            rl_single_sec_wrapper.setVisibility(View.GONE);
                            rll_multi_sec_wrapper.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Highlights the tab first, then refetches with that activity's activeid and rebinds only the
     * goods list.
     */
    private void secActSelected(MainMultiSecTitileAdapter adapter, Integer index, String activeid) {
        adapter.selectTab(index);
        OkGo.<String>post(Constant.SECGOODSLIST_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                .params("activeid", activeid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MineLimitTimeBean bean = new Gson().fromJson(response.body(), MineLimitTimeBean.class);
                        bindSecItem(bean);
                    }
                });
    }

    /**
     * For a shop where CommonUtils.shopTourist returns true only a contact dialog appears;
     * otherwise the activity item is passed serialized under "item".
     */
    private void tvLimitMoreHandle(MineLimitTimeBean.DataBean dataBean) {
        if (CommonUtils.shopTourist(getContext())) {
            new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("更多详情可联系客服！")
                    .show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", dataBean);
            superActivityThat.startActivity(MoreLimitActivity.class, bundle);
        }
    }

    /**
     * Creates a new adapter for each response with view type 1. The listeners index into the given
     * bean's skudata, so positions match the list just bound.
     */
    private void bindSecItem(MineLimitTimeBean bean) {
        mineLimitRvAdapter = new MineLimitRvAdapter(R.layout.item_mine_limit, bean.getSkudata(), 1);
        rvTimeLimit.setAdapter(mineLimitRvAdapter);
        mineLimitRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("spuid", bean.getSkudata().get(position).getSpuid());
                superActivityThat.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        mineLimitRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add_card) {
                    if (!CommonUtils.shopIsUsed(issure)) {
                        CommonUtils.showDifferentStatus(getActivity(), shopid);
                    } else {
                        openGoodsBuyPage(bean.getSkudata().get(position).getSpuid());
                    }
                }
            }
        });
    }

    /**
     * Fetches launch data and keeps it in splashDataBean, which showCoupons reads later, so the
     * coupon step depends on this response. With no shop info and an issure of "2" it shows the
     * change-shop popup and stops, so neither promo images nor coupons appear. Otherwise promo
     * images come first and coupons follow.
     */
    private void getStartUrl() {
        OkGo.<String>post(Constant.START_URL).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                splashDataBean = gson.fromJson(response.body(), SplashDataBean.class);
                if (!"1".equals(splashDataBean.getStatus())) {
                    return;
                }
                SplashDataBean.DataBean dataBean = splashDataBean.getData();
                if (splashDataBean.getShopInfo() == null && dataBean != null && "2".equals(dataBean.getIssure())) {
                    new ChangeShopXpopup.Builder(getActivity())
                            .show();
                    return;
                }
                showSalesImg(splashDataBean.getSalerec());
            }
        });
    }

    //促销图片显示
    private void showSalesImg(List<SplashDataBean.SalerecBean> salerec) {
        // An empty or missing promo list skips straight to the coupons.
        if (salerec == null || salerec.size() == 0) {
            //第一步显示完成(促销图)显示优惠券信息
            this.showCoupons();
            return;
        }
        // Stored in the field so the close icon and the coupon handler can dismiss this dialog; a
        // later call replaces the reference.
        builderSaleImg = new BaseDialog.Builder<>(getActivity())
                .setContentView(R.layout.dialog_goods_recommend)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.TopAnimStyle);
        XBanner xbanner = builderSaleImg.getContentView().findViewById(R.id.xbanner);
        xbanner.setData(salerec, null);//第二个参数为提示文字的数组
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                String url = salerec.get(position).getImgurl();
                GlideUtils.with(MainFragment.this).displayImageRound(url, imageView, 20);
            }
        });
        builderSaleImg.getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderSaleImg.dismiss();
            }
        });
        // The coupon popup is requested right after this dialog is shown, so both can be open at
        // once.
        builderSaleImg.show();
        //第一步显示完成(促销图)显示优惠券信息
        this.showCoupons();
    }

    //显示优惠券信息
    private void showCoupons() {
        //优惠券信息
        List<SplashDataBean.coupons> couponsList = splashDataBean.getCouponsList();
        // No popup for a null or empty list. A coupon with isallgoods "0" opens the goods list for
        // that coupon with its type, id and a name built by df, e.g. overtop 100 and money 5 give
        // "满100减5". Other coupons close the promo dialog if one was made and switch the host to
        // the all-menu tab.
        if (couponsList != null && couponsList.size() != 0) {
            HomePageCouponShowXPopup homePageCouponShowXPopup = new HomePageCouponShowXPopup(mActivity, couponsList);
            homePageCouponShowXPopup.setClickHandleInterface(i -> {
                SplashDataBean.coupons coupon = couponsList.get(i);
                if ("0".equals(coupon.getIsallgoods())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", coupon.getTypeid());
                    bundle.putString("couponsid", coupon.getCouponsid());
                    bundle.putString("couponsName", "满" + df.format(coupon.getOvertop()) + "减" + df.format(coupon.getMoney()));
                    superActivityThat.startActivity(CouponsGoodsActivity.class, bundle);
                } else {
                    if (builderSaleImg != null) {
                        builderSaleImg.dismiss();
                    }
                    superActivityThat.selectedFragmentTab(R.id.ll_all_menu);
                }
            });
            new XPopup.Builder(mActivity)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(homePageCouponShowXPopup)
                    .show();
        }
    }

    /**
     * Runs the flash-sale timer's finish step, whose tvTime check decides whether any view is
     * touched; the timer itself is cancelled in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Search, phone, message and both brand buttons share onClick, which checks shop status before
     * routing.
     */
    @Override
    protected void initEvent() {
        llSearch.setOnClickListener(this);
        llSearchOne.setOnClickListener(this);

        ivCallPhone.setOnClickListener(this);
        ivCallPhoneOne.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivMessageOne.setOnClickListener(this);
        yanxuanBtn.setOnClickListener(this);
        yanxuanNewBtn.setOnClickListener(this);
        srfIndex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//设置多功能监听器
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                // The page is raised before the request; a failed request steps it back in
                // onError. The 3000 ms delay ends the load-more spinner even if no response
                // arrives, while a successful later page ends it sooner.
                pageCurrent++;
                getTitleGoodsList(pageCurrent);
                srfIndex.finishLoadMore(3000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // The theme reload and the section reload run side by side; the theme observer
                // redraws the header when the value changes.
                mainActivityThemeConfigVm.getData();

                initViewData();
                srfIndex.finishRefresh(3000);
            }
        });
        scvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page scrolls 108 px past the top of the inline search bar, the fixed
                // search bar replaces the toolbar; e.g. with the bar's top at 40 the switch
                // happens when scrollY passes 148.
                if (topSearch.getTop() + 108 < scrollY) {
                    topSearchOne.setVisibility(View.VISIBLE);
                    toolbarView.setVisibility(View.INVISIBLE);
                } else {
                    topSearchOne.setVisibility(View.GONE);
                    toolbarView.setVisibility(View.VISIBLE);
                }

                AppThemeBean.dataBean themeConfig = mainActivityThemeConfigVm.getThemeConfig().getValue();

                // When the title row's top is reached it is hidden and the pinned copy, which
                // shares the same adapter, is shown; the header shrinks to the 95 dp strip while
                // pinned and returns to the tall form otherwise.
                if (rvMidTitle.getTop() <= scrollY) {
                    rvMidTitle.setVisibility(View.GONE);
                    rvMidTitleTopView.setVisibility(View.VISIBLE);

                    if (themeConfig != null && themeConfig.getBgImageList() != null) {
                        upHeaderTopBg(themeConfig.getBgImageList(), 1);
                    }

                } else {
                    rvMidTitleTopView.setVisibility(View.GONE);
                    rvMidTitle.setVisibility(View.VISIBLE);

                    if (themeConfig != null && themeConfig.getBgImageList() != null) {
                        upHeaderTopBg(themeConfig.getBgImageList(), 0);
                    }

                }
            }
        });

        // Opens the mini program through the open SDK with the stored token appended to the path.
        // The build type follows Constant.API_HOST: the release host gives the release build, the
        // test host the preview build, any other host the development build. The launch type is
        // recorded in the log singleton after sending, and the record is cleared if any exception
        // is thrown.
        rtxSubWx.setOnClickListener(view -> {
            try {
                String token = SharedPreferUtils.getInstance().get(getContext(), "token");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始 id
                req.path = "subpackage/web_view/web_view?usertoken=" + token;
                //按接口地址打开正式版、体验版或开发版
                if ("https://app.shop-host.example/".equals(Constant.API_HOST)) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

                } else if ("https://test.shop-host.example/".equals(Constant.API_HOST)) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                } else {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

                api.sendReq(req);
                WXLaunchMiniProgramLogSingle.getInstance().setLaunchType(WXLaunchReqTransactionEnum.wx_office_notice_sub);


            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                WXLaunchMiniProgramLogSingle.getInstance().clear();
            } catch (Exception e) {
                e.printStackTrace();
                WXLaunchMiniProgramLogSingle.getInstance().clear();
            }
        });
    }


    /**
     * Shows at most the first four title tabs, e.g. six titles give tabs 0 to 3, and loads page 1
     * of the first tab. The same adapter goes to the inline row and the pinned row, so the
     * selection is shared between them. A status other than "1" shows the server message; an empty
     * title list returns and keeps the old tabs and goods.
     */
    private void getTitleTypeData() {
        OkGo.<String>post(Constant.TITLE_TYPE_LIST).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                TitleTypeListBean bean = gson.fromJson(response.body(), TitleTypeListBean.class);
                if (!"1".equals(bean.getStatus())) {
                    RxToast.showToast(getContext(), bean.getMsg(), 3);
                    return;
                }
                List<TitleTypeListBean.DataBeanTitle> titlelist = bean.getTitlelist();
                if (titlelist.size() == 0) {
                    return;
                }
                List<TitleTypeListBean.DataBeanTitle> dataBeans = new ArrayList<>();
                if (titlelist.size() > 4) {
                    dataBeans.addAll(titlelist.subList(0, 4));
                } else {
                    dataBeans.addAll(titlelist);
                }
                try {
                    titleTypeRvAdapter = new TitleTypeRvAdapter(R.layout.item_title_type, dataBeans);
                    rvMidTitle.setAdapter(titleTypeRvAdapter);
                    rvMidTitleTop.setAdapter(titleTypeRvAdapter);
                    titleTypeRvAdapter.setPosition(0);
                    pageCurrent = 1;
                    itemid = dataBeans.get(0).getTitleid();
                    getTitleGoodsList(1);
                    // A tab tap resets paging to page 1 and swaps itemid before fetching, so the
                    // next load-more continues within the new tab.
                    titleTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            titleTypeRvAdapter.setPosition(position);
                            pageCurrent = 1;
                            itemid = dataBeans.get(position).getTitleid();
                            getTitleGoodsList(1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //获取各标题商品
    private void getTitleGoodsList(int pageCurrent) {
        // The parameter is the page asked for and shadows the field pageCurrent. Page 1 replaces
        // the adapter and its listeners; later pages append to the existing adapter. Load-more
        // stays on only while full pages arrive.
        OkGo.<String>post(Constant.TITLE_GOODS_LIST)
                .params("titleid", itemid)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed load-more that is still the latest page: if
                        // page 3 fails while the field is 3, it becomes 2 and the next pull asks
                        // for 3 again. A failed page 1 or a page already superseded leaves the
                        // field alone.
                        if (pageCurrent > 1 && MainFragment.this.pageCurrent == pageCurrent) {
                            MainFragment.this.pageCurrent = pageCurrent - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        TitleGoodsListBean titleGoodsListBean = gson.fromJson(response.body(), TitleGoodsListBean.class);
                        if (titleGoodsListBean.getCode() != 200) {
                            return;
                        }
                        List<TitleGoodsListBean.DataBean> data = titleGoodsListBean.getData();
                        // E.g. 20 of 20 items keeps load-more on; 13 turns it off.
                        srfIndex.setEnableLoadMore(data.size() >= pageSize);

                        if (pageCurrent == 1) {
                            titleFoodsListRvAdapter = null;
                            titleFoodsListRvAdapter = new TitleFoodsListRvAdapter(R.layout.item_title_goods, data);
                            titleFoodsListRvAdapter.bindToRecyclerView(rvGoods);
                            rvGoods.setAdapter(titleFoodsListRvAdapter);
                            srfIndex.finishRefresh();
                            // An empty first page shows the grid's empty view; otherwise both
                            // status views show content, which also clears an earlier error on the
                            // page view.
                            if (data.size() == 0) {
                                statusViewTitleGoods.showEmptyView();
                            } else {
                                statusViewTitleGoods.showContentView();
                                statusView.showContentView();
                            }
                            // These listeners index into the first page's response. A shop that is
                            // not usable gets the status prompt instead of the detail screen.
                            titleFoodsListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!CommonUtils.shopIsUsed(issure)) {
                                        CommonUtils.showDifferentStatus(getActivity(), shopid);
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("spuid", titleGoodsListBean.getData().get(position).getSpuid());
                                    superActivityThat.startActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                            titleFoodsListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_add) {
                                        TitleGoodsListBean.DataBean dataBean = titleGoodsListBean.getData().get(position);
                                        // Skutype "0" adds the skuid straight to the cart; any
                                        // other type opens the buy popup by spuid.
                                        if ("0".equals(dataBean.getSkutype())) {
                                            getAddGoods(titleGoodsListBean.getData().get(position).getSkuid());
                                        } else {
                                            openGoodsBuyPage(titleGoodsListBean.getData().get(position).getSpuid());
                                        }
                                    }
                                }
                            });
                        } else {
                            statusView.showContentView();
                            titleFoodsListRvAdapter.addData(data);
                            srfIndex.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Anchors the buy popup above rlBottomLine in view mode with a shadow, without moving it for
     * the keyboard and without destroying it on dismiss.
     */
    private void openGoodsBuyPage(String spuid) {
        popup = new GoodsDetailPopup(getContext(), spuid);
        new XPopup.Builder(getContext())
                .atView(rlBottomLine)
                .popupPosition(PopupPosition.Top) //手动指定弹窗的位置
                .isViewMode(true)//开启View实现
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(popup)
                .show();
    }


    //添加商品到购物车
    private void getAddGoods(String skuid) {
        // Checks shop status first, then the stored tourist flag (default "0"), where "1" only
        // shows a contact message. Otherwise the sku is posted for the current shop. Status "1" or
        // "3" counts as added and posts "1" on the default EventBus; "3" shows the server message,
        // "1" a success toast, and any other status the server message.
        if (!CommonUtils.shopIsUsed(issure)) {
            CommonUtils.showDifferentStatus(getActivity(), shopid);
            return;
        }
        if ("1".equals(SharedPreferUtils.getInstance().getString(getContext(), "tourist", "0"))) {
            RxToast.showToast(getContext(), "如需下单请联系客服！", 2);
        } else {
            OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                    .params("shopid", shopid)//店铺id
                    .params("skuid", skuid)//sku_id
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                                EventBus.getDefault().post("1");
                                if ("3".equals(commonBean.getStatus())) {
                                    RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                                } else {
                                    RxToast.showToast(getContext(), "成功添加到购物车", 2);
                                }
                            } else {
                                RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                            }
                        }
                    });
        }
    }

    /**
     * Loads banner type "0" and keeps the response in bannerListBean; a status other than "1"
     * keeps the old banners. The image loader and click listener read that field when they run.
     */
    private void getBannerData() {
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        bannerListBean = gson.fromJson(response.body(), BannerListBean.class);
                        if (!"1".equals(bannerListBean.getStatus())) {
                            return;
                        }
                        xbanner.setData(bannerListBean.getData(), null);//第二个参数为提示文字的数组
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                ImageView imageView = (ImageView) view;
                                String url = bannerListBean.getData().get(position).getTitleimgurl();
                                GlideUtils.with(MainFragment.this).displayImageRound(url, imageView, 20);
                            }
                        });
                        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                if (CommonUtils.shopTourist(getContext())) {
                                    RxToast.showToast(getContext(), "联系客服可查看更多内容", 3);
                                } else {
                                    // Flags route as listed in the comment below; flag "0" also
                                    // needs a target id, and any flag without a case does nothing.
                                    switch (bannerListBean.getData().get(position).getFlag()) {
                                        case "0"://（0：商品详情 1：跳转url 2:优惠券中心 3:微商王 5：积分商城 7：促销活动)
                                            Bundle bundle = new Bundle();
                                            bundle.putString("spuid", bannerListBean.getData().get(position).getTargetid());
                                            if (bannerListBean.getData().get(position).getTargetid() != null) {
                                                superActivityThat.startActivity(GoodsDetailsActivity.class, bundle);
                                            }
                                            break;
                                        case "1":
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("url", bannerListBean.getData().get(position).getUrl());
                                            bundle1.putString("title", "轮播详情");
                                            superActivityThat.startActivity(CommonWebActivity.class, bundle1);
                                            break;
                                        case "2":
                                            superActivityThat.startActivity(CouponCollectionActivity.class);
                                            break;
                                        case "3":
                                            superActivityThat.startActivity(WswActivity.class);
                                            break;
                                        case "5":
                                            superActivityThat.startActivity(IntegralShopActivity.class);
                                            break;
                                        case "7":
                                            Bundle activeBundle = new Bundle();
                                            activeBundle.putString("ispromote", "");
                                            activeBundle.putString("activeid", "");
                                            superActivityThat.startActivity(NCutActivity.class, activeBundle);
                                            break;
                                    }
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Requests up to 100 fixed menu entries in one page. A code other than 200 keeps the previous
     * menu. The adapter and its click listener are created only on the first successful response;
     * later responses only refill the list and notify.
     */
    private void getMenuData() {
        OkGo.<String>post(Constant.MENUTYPE_LIST)
                .params("pageCurrent", 1)
                .params("pageSize", 100)
                .params("fixed", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        MenuTypeListBean menuTypeGoodsListBean = gson.fromJson(response.body(), MenuTypeListBean.class);
                        if (menuTypeGoodsListBean.getCode() != 200) {
                            return;
                        }
                        List<MenuTypeListBean.DataBean> data = menuTypeGoodsListBean.getData();
                        menuGoodsListBeanList.clear();
                        menuGoodsListBeanList.addAll(data);
                        if (menuTypeGridAdapter == null) {
                            menuTypeGridAdapter = new MenuTypeGridAdapter(menuGoodsListBeanList);
                            gvMenu.setAdapter(menuTypeGridAdapter);
                            gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (!CommonUtils.shopIsUsed(issure)) {
                                        CommonUtils.showDifferentStatus(getActivity(), shopid);
                                        return;
                                    }
                                    MenuTypeListBean.DataBean gridListBean = menuGoodsListBeanList.get(position);
                                    // Routing: flag "100" opens the soup screen, category id "3"
                                    // the full-discount screen, id "1" the time-limit sale,
                                    // anything else the all-menu tab. A top entry (pid "0") passes
                                    // its own category with no sub-category, e.g. category_id "7"
                                    // gives ("7", ""); a child with pid "7" and category_id "15"
                                    // gives ("7", "15").
                                    if ("100".equals(gridListBean.getFlag())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("category_id", gridListBean.getId());
                                        bundle.putString("category_name", gridListBean.getCategory_name());
                                        superActivityThat.startActivity(SouppowderActivity.class, bundle);
                                    } else {
                                        if ("3".equals(gridListBean.getCategory_id())) {
                                            superActivityThat.startActivity(FullSubFullGiveActivity.class);
                                        } else if ("1".equals(gridListBean.getId())) {//限购的id固定是1
                                            superActivityThat.startActivity(TimeLimitSaleActivity.class);
                                        } else {
                                            String categoryId = "0".equals(gridListBean.getPid()) ? gridListBean.getCategory_id() : gridListBean.getPid();
                                            String fcategoryId = "0".equals(gridListBean.getPid()) ? "" : gridListBean.getCategory_id();
                                            ((MainActivity) getActivity()).replaceAllMenu(categoryId, fcategoryId, "default");
                                        }
                                    }
                                }
                            });
                        }
                        menuTypeGridAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads the shop status fresh from storage rather than the field; an unusable shop gets the
     * status prompt and no routing happens. Search, phone and message each have two copies, for
     * the inline and the fixed top bar.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        //店铺选择状态（0选择店铺 1已开通该店 2未开通）
        String status = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");
        //0选择店铺    1已开通改店   2未开通该店
        if (!CommonUtils.shopIsUsed(status)) {
            CommonUtils.showDifferentStatus(getActivity(), shopid);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_search://搜索
            case R.id.ll_search_1:
                superActivityThat.startActivity(SearchActivity.class);
                break;
            case R.id.iv_call_phone://联系客服
            case R.id.iv_call_phone_1:
                callPhone();
                break;

            case R.id.iv_message://消息
            case R.id.iv_message_1:
                superActivityThat.startActivity(MesageIndexActivity.class);
                break;
            // Routes by the current text of tvYanxuanTitle: "严选品牌" opens the brand screen,
            // anything else the new-goods screen.
            case R.id.yanxuanBtn:
                Bundle data = new Bundle();
                if ("严选品牌".equals(tvYanxuanTitle.getText().toString())) {
                    superActivityThat.startActivity(YanXuanActivity.class);
                } else {
                    superActivityThat.startActivity(YanXuanNewActivity.class);
                }
                break;
            // Routes by the current text of yanxuanTitle: "新品专区" opens the new-goods screen,
            // anything else the clearance screen.
            case R.id.yanxuanNewBtn:
                if ("新品专区".equals(yanxuanTitle.getText().toString())) {
                    superActivityThat.startActivity(YanXuanNewActivity.class);
                } else {
                    superActivityThat.startActivity(QingCangActivity.class);
                }
                break;
        }
    }

    /**
     * Cancels both countdowns so no tick runs after the fragment is gone, and drops the service
     * references; initService builds new ones on the next data init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dayPriceTimer != null) {
            dayPriceTimer.cancel();
        }

        if (seckillSpecialActivityService != null) {
            seckillSpecialActivityService = null;
        }

        if (newerActivityService != null) {
            newerActivityService = null;
        }

        if (yanXuanPinPaiService != null) {
            yanXuanPinPaiService = null;
        }
    }

    /**
     * Delegates to the host activity.
     */
    public void getCardDataNum() {
        superActivityThat.getCardDataNum();
    }

    //联系客服
    private void callPhone() {
        // Asks for confirmation with the stored customer service number, then requests CALL_PHONE
        // through RxPermissions. When granted, RxDeviceTool.callPhone is given that number; a
        // denial that still allows a rationale shows an error toast pointing to settings; any
        // other denial does nothing.
        String customphone = SharedPreferUtils.getInstance().get(getActivity(), "customphone");
        new MessageDialog.Builder(getActivity())
                .setTitle("联系客服")
                .setMessage("拨打客服电话" + customphone + "？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        RxDeviceTool.callPhone(getActivity(), customphone);
                                    } else {
                                        if (permission.shouldShowRequestPermissionRationale) {
                                            RxToast.error("用户木有同意权限，请到设置页面打开拨打电话权限");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
