/*
 * Shows a two-level goods catalogue: a horizontal strip of top categories, a vertical list of
 * sub-categories and a paged goods list, topped by a rotating search hint and a notice ticker.
 * Loading runs as a chain: getMenuTitle picks a top category, getSubTitleData loads its children
 * and picks one, and getGoodsListData fetches goods for the field category_id. The page being
 * loaded is tracked in pageCurrent and the shown rows live in spuList. The fields pid, category_id
 * and goodsType carry the requested or current selection between these asynchronous callbacks, so
 * fragment arguments or searchTypeGoods can preselect a category before the chain runs. Goods rows
 * and their SKU rows add, remove or subscribe through one-item requests whose callbacks update the
 * visible count and the row data, and a successful add flies an icon along a curve toward the host
 * activity's cart badge.
 */
package com.zk.balddeliveryclient.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.view.text.TextSwitchBanner;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.search.SearchActivity;
import com.zk.balddeliveryclient.activity.search.SearchRedWordBean;
import com.zk.balddeliveryclient.adapter.GoodsSubTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.GoodsTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.SkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.adapter.TypeGoodRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;
import com.zk.balddeliveryclient.bean.NoticeBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.ppwindow.NoticeAllBottomXpopup;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:所有菜单的fragment
 */

public class AllMenuFragment extends BaseFragmentImp {

    private static final String TAG = "AllMenuFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Horizontal manager for the top-category strip, kept so a clicked item's view can be looked
     * up for centring.
     */
    LinearLayoutManager rvMenuLayoutManager;
    @BindView(R.id.rv_menu_title)
    RecyclerView rvMenuTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_sub_title)
    RecyclerView rvSubTitle;
    /**
     * Vertical manager for the sub-category list, kept so a clicked item's view can be looked up
     * for centring.
     */
    LinearLayoutManager rvSubTitleLayoutManager;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.scrolltext)
    ScrollTextView scrollTextView;
    @BindView(R.id.llScrolltextMore)
    LinearLayout llScrolltextMore;
    private GoodsTitleRvAdapter goodsTitleRvAdapter;
    private GoodsSubTitleRvAdapter goodsSubTitleRvAdapter;
    private StatusView statusView;
    /**
     * Page of goods to request next; reset to 1 on every category change or refresh, incremented
     * by load-more and rolled back when a later page fails.
     */
    private int pageCurrent = 1;
    /**
     * Rows per goods page; a page returning at least this many rows turns load-more on.
     */
    private int pageSize = 20;
    /**
     * Index of the selected sub-category, reused by getSubTitleData when no category_id is
     * requested; reset to 0 whenever the top category changes.
     */
    private int goodsType;
    @BindView(R.id.srl_rv)
    SmartRefreshLayout srlRv;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.llMenuGoods)
    LinearLayout llMenuGoods;
    /**
     * Id of the top category to preselect, matched against each top category's category_id;
     * defaults to "0" when the arguments lack it.
     */
    private String pid = "0";
    /**
     * Sub-category id that acts first as a requested preselection and, once getSubTitleData
     * resolves it, as the category sent with every goods request; it can be null from the
     * arguments, which TextUtils.isEmpty treats like empty.
     */
    private String category_id ="";
    /**
     * Picks between the menu-and-goods layout ("default") and the flContainer layout
     * ("soupPowder") when initView runs.
     */
    private String uiType="default";
    /**
     * Rebuilt on each first-page response, so its listeners are registered again after every
     * refresh.
     */
    private TypeGoodRvAdapter typeGoodRvAdapter;
    /**
     * Reused buffer that receives each animation frame's x and y from PathMeasure.getPosTan.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Created on the first non-empty search-hint response and only updated afterwards.
     */
    private TextSwitchBanner switchBanner;
    @BindView(R.id.srf_all_menu)
    SmartRefreshLayout srfAllMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_menu;
    }

    @Override
    protected void initView() {
        tvTitle.setText("所有菜品");
        // Load-more stays off until a goods page comes back full; see getGoodsListData.
        srlRv.setEnableLoadMore(false);

        rvMenuLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvMenuTitle.setLayoutManager(rvMenuLayoutManager);
        rvSubTitleLayoutManager = new LinearLayoutManager(getActivity());
        rvSubTitle.setLayoutManager(rvSubTitleLayoutManager);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The status view wraps srl_rv, so the empty, error and content states take over the goods
        // list area.
        statusView = StatusView.init(this, R.id.srl_rv);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .setOnEmptyRetryClickListener(view -> {
                    // Empty-retry restarts from the first page of the current category.
                    pageCurrent = 1;
                    getGoodsListData();
                }).build());

        // Any other uiType leaves both containers at the visibility set in the layout.
        if ("default".equals(uiType)){
            llMenuGoods.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
        }else if ("soupPowder".equals(uiType)){
            llMenuGoods.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh on the outer layout reloads the notices and the first goods page for the
        // current category_id, but not the category lists; it closes after a fixed 1000 ms delay,
        // not when the requests finish.
        srfAllMenu.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNoticeData();
                pageCurrent=1;
                getGoodsListData();
                srfAllMenu.finishRefresh(1000);
            }
        });

    }

    /**
     * Fetches search hint titles and feeds them to a text banner inside the search box; missing or
     * empty data returns early and leaves any banner already shown untouched.
     */
    private void initTextSwitchBanner() {
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                SearchRedWordBean bean = new Gson().fromJson(response.body(), SearchRedWordBean.class);
                List<SearchRedWordBean.DataBean> beanData = bean.getData();
                if (beanData == null || beanData.size() == 0) {
                    return;
                }
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < beanData.size(); i++) {
                    datas.add(beanData.get(i).getTitle());
                }
                // The placeholder text is cleared so it does not overlap the rotating titles.
                ivSearch.setText("");
                // The banner is built once with a 5000 ms interval; tapping it opens search with
                // the index of the title shown.
                if (switchBanner == null) {
                    switchBanner = new TextSwitchBanner(getActivity(), textSwitcher);
                    switchBanner.setDelayTime(5000);
                    switchBanner.setOnItemClickListener((titles, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("switchBannerIndex", position);
                        startActivity(SearchActivity.class, bundle);
                    });
                }
                switchBanner.update(datas);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before delegating to the base class, so the selection fields are set
        // before the view is built; a missing "id" yields null, a missing "pid" yields "0" and a
        // missing "uiType" yields "default".
        if (getArguments()!=null){
            category_id = getArguments().getString("id",null);
            pid=getArguments().getString("pid", "0");
            uiType = getArguments().getString("uiType", "default");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it refreshes the hints, the first goods page for
        // the current category and the notices, without reloading the category lists.
        if (!hidden){
            initTextSwitchBanner();
            pageCurrent = 1;
            getGoodsListData();
            getNoticeData();
        }
    }

    @Override
    protected void initData() {
        // Category loading starts here: getMenuTitle cascades into getSubTitleData, which in turn
        // calls getGoodsListData.
        initTextSwitchBanner();
        getMenuTitle();
        getNoticeData();
    }

    /**
     * Preselects a category from outside: it stores the ids, resets goodsType so a failed lookup
     * falls back to the first sub-category, and restarts the chain from the top categories.
     */
    public void searchTypeGoods(String pid,String category_id,String uiType){
        this.pid=pid;
        this.category_id=category_id;
        this.uiType = uiType;
        goodsType = 0;
        getMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void getNoticeData() {
        OkGo.<String>post(Constant.GOODS_NOTICELIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NoticeBean bean = new Gson().fromJson(response.body(), NoticeBean.class);
                        // The ticker row is hidden when the code is not "200" or the notice list
                        // is missing or empty.
                        if (!"200".equals(bean.getCode())||bean.getData()==null||bean.getData().size()==0) {
                            ll_top.setVisibility(View.GONE);
                            return;
                        }
                        List<NoticeBean.DataBean> data = bean.getData();
                        List<NoticeBean.DataBean> showDataBean = new ArrayList<>();
                        // Only notices whose showPosition contains "20" are shown here; each
                        // item's showPosition has to be non-null for this check.
                        for (NoticeBean.DataBean beanData:data){
                            String showPosition = beanData.getShowPosition();
                            if (showPosition.contains("20")){
                                showDataBean.add(beanData);
                            }
                        }

                        // When nothing passes the filter, ll_top keeps whatever visibility it
                        // already had.
                        if (showDataBean.size()==0){
                            return;
                        }
                        ll_top.setVisibility(View.VISIBLE);
                        scrollTextView.showLeftIcon(false);
                        scrollTextView.setList(showDataBean);
                        // The ticker advances every 3500 ms.
                        scrollTextView.startScroll(3500);
                        scrollTextView.setOnClickListener(new OnDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                            }
                        });
                        // The context is captured once per response and used later by the
                        // more-button popup.
                        Context context = getContext();

                        // The more button filters the full notice list the same way again and
                        // splits it: items whose label code equals "通知" go into the first list,
                        // all others into the second, and both lists are passed to the bottom
                        // popup.
                        llScrolltextMore.setOnClickListener(view -> {
                            ArrayList<NoticeBean.DataBean> tzData = new ArrayList<>();
                            ArrayList<NoticeBean.DataBean> otherData = new ArrayList<>();
                            for (NoticeBean.DataBean data1 :data){
                                if (data1.getShowPosition().contains("20")) {
                                    String label = data1.getLabelcode();
                                    String tzcode = "通知";
                                    if (tzcode.equals(label)) {
                                        tzData.add(data1);
                                    } else {
                                        otherData.add(data1);
                                    }
                                }
                            }
                            NoticeAllBottomXpopup bottomXpopup = new NoticeAllBottomXpopup(context,tzData,otherData);
                            new XPopup.Builder(context)
                                    .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                                    .asCustom(bottomXpopup)
                                    .show();
                        });
                    }
                });
    }

    /**
     * Loads up to 50 top-level categories (pid 0) into the strip; a code other than 200 toasts the
     * server message and stops the chain.
     */
    private void getMenuTitle() {
        OkGo.<String>post(Constant.GOODS_TYPE_LIST)
                .params("pageCurrent", 1)
                .params("pageSize", 50)
                .params("pid", 0)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsTypeListBean bean = new Gson().fromJson(response.body(), GoodsTypeListBean.class);
                        if (bean.getCode() != 200) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        List<GoodsTypeListBean.DataBean> data = bean.getData();
                        // A new adapter per response replaces both the strip's contents and its
                        // click listener.
                        goodsTitleRvAdapter = new GoodsTitleRvAdapter(R.layout.item_goods_title, data);
                        rvMenuTitle.setAdapter(goodsTitleRvAdapter);
                        if (data.size() > 0) {
                            String category_id = data.get(0).getCategory_id();
                            // With pid set, the matching top category is selected and scrolled
                            // into view; getSetTitlePos returns 0 when nothing matches, so an
                            // unknown pid selects the first category.
                            if (TextUtils.isEmpty(pid)){
                                goodsTitleRvAdapter.setSelectPos(0);
                            }else{
                                int setTitlePos = getSetTitlePos(data, pid);
                                goodsTitleRvAdapter.setSelectPos(setTitlePos);
                                rvMenuTitle.scrollToPosition(setTitlePos);
                                category_id = data.get(setTitlePos).getCategory_id();
                            }

                            // Only a non-empty strip leads on to sub-categories, using the id of
                            // the selected top category.
                            getSubTitleData(category_id);
                        }
                        goodsTitleRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                            goodsTitleRvAdapter.setSelectPos(position);
                            View secondView = rvMenuLayoutManager.findViewByPosition(position);
                            if (secondView != null) {
                                //计算RecyclerView应该滚动的距离
                                int mRecyclerWidth = rvMenuTitle.getWidth() / 2;
                                // The item's centre is moved to the strip's centre: with a 1080 px
                                // strip (half 540) and an item at left 700 with width 200, the
                                // centre is 800 and the strip scrolls 260 px.
                                int distance = secondView.getLeft() + secondView.getWidth() / 2 - mRecyclerWidth;
                                //移动到该位置
                                rvMenuTitle.smoothScrollBy(distance, 0);
                            }
                            // Clearing goodsType and the field category_id makes getSubTitleData
                            // select the first sub-category of the newly clicked top category
                            // instead of carrying over the old selection.
                            goodsType = 0;
                            category_id = "";
                            getSubTitleData(bean.getData().get(position).getCategory_id());
                        });
                    }
                });
    }

    /**
     * 找到要设置哪个item
     */
    private int getSetTitlePos(List<GoodsTypeListBean.DataBean> data, String categoryId) {
        // Linear scan for the first item whose category_id equals the given id, which must be
        // non-null on every item checked; a miss or an empty list returns 0, the same value as a
        // match at the first position.
        for (int i = 0; i < data.size(); i++) {
            GoodsTypeListBean.DataBean dataBean = data.get(i);
            if (dataBean.getCategory_id().equals(categoryId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 加入购物车动画
     *
     * @param addButton
     */
    public void addGoods2CartAnim(ImageView addButton) {

        // A 24 dp icon is added at flContent's top-left corner and then moved only by translation,
        // so every coordinate below is measured relative to flContent.
        ImageView goodsIv = new ImageView(getActivity());
        goodsIv.setImageResource(R.mipmap.icon_goods_add);
        int size = SmartUtil.dp2px(24);
        goodsIv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        flContent.addView(goodsIv);

        int[] root_loc = new int[2];
        flContent.getLocationInWindow(root_loc);//获取当前容器的位置
        // 获取Button的坐标
        int addLoc[] = new int[2];
        addButton.getLocationInWindow(addLoc);

        //购物车的位置
        MainActivity activity = (MainActivity) getActivity();
        int[] cart_loc = new int[2];
        // The host activity must be MainActivity, because its cart badge is the flight target.
        activity.tvCardNum.getLocationInWindow(cart_loc);

        // Example: flContent at window (0, 200), the button at (900, 1000) and the badge at (300,
        // 1800) give a start of (900, 800) and an end of (300, 1600).
        int startX = addLoc[0] - root_loc[0];
        int startY = addLoc[1] - root_loc[1];
        int endX = cart_loc[0] - root_loc[0];
        int endY = cart_loc[1] - root_loc[1];
        //利用path绘制贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // Quadratic curve whose control point sits halfway along x at the start height, so the
        // icon first moves sideways and then bends toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        // Measuring the path lets the animator run over arc length, which getPosTan turns back
        // into x and y.
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // 按路径长度创建ValueAnimator
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        //根据距离调整时间
        int disX = Math.abs(startX - endX);
        int disY = Math.abs(startY - endY);
        // Duration is 0.3 ms per pixel of straight-line distance: with the points above, dx 600
        // and dy 800 give 1000 px and so 300 ms, while identical start and end points give 0 ms.
        long duration = (int) (Math.sqrt(disX * disX + disY * disY) * 0.3);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        // 设置插值器，先慢后快
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 计算每一帧的位置 返回当前的浮点值=当前帧
                float value = (Float) animation.getAnimatedValue();
                // 根据当前浮点值获取位置
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // 设置商品位置
                goodsIv.setTranslationX(mCurrentPosition[0]);
                goodsIv.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends the icon is removed and the host activity reloads its cart
                // count; the cast again needs the fragment to be attached to MainActivity.
                flContent.removeView(goodsIv);
                MainActivity activity = (MainActivity) getActivity();
                activity.getCardDataNum();
            }
        });
    }

    private void getSubTitleData(String categoryId) {
        // The goods list is emptied at once, so rows from the previous category are not shown
        // while the new sub-categories load.
        if (typeGoodRvAdapter!=null){
            spuList.clear();
            typeGoodRvAdapter.notifyDataSetChanged();
        }

        // Loads up to 50 children of the given category.
        OkGo.<String>post(Constant.GOODS_TYPE_LIST)
                .params("pageCurrent", 1)
                .params("pageSize", 50)
                .params("pid", categoryId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GoodsTypeListBean bean = new Gson().fromJson(response.body(), GoodsTypeListBean.class);
                            if (bean.getCode() != 200) {
                                RxToast.error(bean.getMsg());
                                return;
                            }
                            List<GoodsTypeListBean.DataBean> data = bean.getData();
                            // The sub-category adapter is created on the first response and
                            // refilled on later ones.
                            if (goodsSubTitleRvAdapter == null) {
                                goodsSubTitleRvAdapter = new GoodsSubTitleRvAdapter(R.layout.item_sub_title, data);
                                rvSubTitle.setAdapter(goodsSubTitleRvAdapter);
                            } else {
                                goodsSubTitleRvAdapter.setNewData(data);
                                goodsSubTitleRvAdapter.notifyDataSetChanged();
                            }
                            if (data.size() > 0) {
                                // A non-empty category_id here means a sub-category was requested
                                // from outside (arguments or searchTypeGoods); its position is
                                // looked up and used as the selection, falling back to 0 when not
                                // found. When it is empty, the last goodsType is kept, which the
                                // title click and searchTypeGoods reset to 0.
                                if (!TextUtils.isEmpty(category_id)){
                                    goodsType = getSetTitlePos(data, category_id);
                                }
                                goodsSubTitleRvAdapter.setSelectPos(goodsType);
                                category_id = data.get(goodsType).getCategory_id();
                                // Any sub-category change reloads goods from page 1.
                                pageCurrent = 1;
                                getGoodsListData();
                            }


                            // The click listener is registered again with each response and reads
                            // that response's data list; a click centres the item vertically,
                            // stores its id and index, and reloads page 1.
                            goodsSubTitleRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                                goodsSubTitleRvAdapter.setSelectPos(position);
                                View secondView = rvSubTitleLayoutManager.findViewByPosition(position);
                                if (secondView != null) {
                                    //计算RecyclerView应该滚动的距离
                                    int mRecyclerHeight = rvSubTitle.getHeight() / 2;
                                    // Example: a 1200 px list (half 600) and an item at top 900
                                    // with height 120 have a centre of 960, so the list scrolls
                                    // 360 px.
                                    int distance = secondView.getTop() + secondView.getHeight() / 2 - mRecyclerHeight;
                                    //移动到该位置
                                    rvSubTitle.smoothScrollBy(0, distance);
                                }
                                category_id = data.get(position).getCategory_id();
                                pageCurrent = 1;
                                goodsType = position;
                                getGoodsListData();
                            });
                        } catch (Exception e) {
                            // Any exception while parsing or binding is only printed, and the
                            // lists stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Goods rows shared with typeGoodRvAdapter; the list is cleared and filled in place so the
     * adapter holding it sees each change.
     */
    List<TypeGoodsListBean.DataBean> spuList = new ArrayList<>();

    private void getGoodsListData() {
        // The page is captured so that a failure can be matched to the request that caused it.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.TYPE_GOODS_LIST)
                .params("category_id", category_id)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed later page rolls pageCurrent back only if nothing has moved it
                        // since: page 3 failing while pageCurrent is still 3 sets it to 2, so the
                        // next load-more asks for page 3 again; a failed first page, or one
                        // overtaken by a refresh, leaves it alone.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            TypeGoodsListBean bean = new Gson().fromJson(response.body(), TypeGoodsListBean.class);
                            // A code other than "200" shows the empty state.
                            if (!"200".equals(bean.getCode())) {
                                statusView.showEmptyView();
                                return;
                            }
                            List<TypeGoodsListBean.DataBean> data = bean.getData();
                            // Example: 20 rows with pageSize 20 turn load-more on, while 13 rows
                            // turn it off.
                            srlRv.setEnableLoadMore(data.size() >= pageSize);
                            // The first page replaces spuList and binds a fresh adapter to
                            // rvGoods, while later pages append to the existing adapter.
                            if (pageCurrent == 1) {//首页刷新
                                spuList.clear();
                                spuList.addAll(data);
                                srlRv.finishRefresh();
                                if (spuList.size() > 0) {
                                    statusView.showContentView();
                                } else {
                                    statusView.showEmptyView();
                                }
                                typeGoodRvAdapter = null;
                                typeGoodRvAdapter = new TypeGoodRvAdapter(spuList);
                                typeGoodRvAdapter.bindToRecyclerView(rvGoods);
                            } else {//加载更多
                                if (data.size() > 0) {
                                    // With 40 rows already shown and 20 arriving, positions 40 to
                                    // 59 are reported.
                                    int positionStart = spuList.size();
                                    spuList.addAll(data);
                                    // Appended rows start at the old list size and are reported
                                    // as inserted.
                                    typeGoodRvAdapter.notifyItemRangeInserted(positionStart, data.size());
                                }
                                srlRv.finishLoadMore(500);
                            }
                            //商品选择加入购物车
                            if (typeGoodRvAdapter != null) {
                                typeGoodRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    // Row data is read from the adapter at click time, so the
                                    // position refers to the list as it is then.
                                    TypeGoodsListBean.DataBean dataBean = typeGoodRvAdapter.getData().get(position);
                                    if (view.getId() == R.id.tv_select_type) {//已订阅，立即订阅
                                        TextView tvSelectType = (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type);
                                        // Subscribing marks the row's remindnum "1" once the
                                        // server reports success.
                                        getSubscriptionGoods(dataBean.getSkuid(), tvSelectType, new StringStatusCallBack() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                dataBean.setRemindnum("1");
                                            }
                                        });
                                    } else if (view.getId() == R.id.iv_open) {//展开
                                        // The icon's selected state records whether the SKU panel
                                        // is open: selected means open, so a click collapses it;
                                        // otherwise the panel is filled from the row's SKU list.
                                        // In both cases the state is flipped at the end.
                                        ImageView ivOpen = (ImageView) typeGoodRvAdapter.getViewByPosition(position, R.id.iv_open);
                                        assert ivOpen != null;
                                        if (ivOpen.isSelected()) {
                                            ivOpen.setImageResource(R.mipmap.icon_select_expand);
                                            View rvLine = typeGoodRvAdapter.getViewByPosition(position, R.id.rv_line);
                                            assert rvLine != null;
                                            rvLine.setVisibility(View.GONE);
                                            View myRecycler = typeGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                            assert myRecycler != null;
                                            myRecycler.setVisibility(View.GONE);
                                        } else {
                                            ivOpen.setImageResource(R.mipmap.icon_select_collect);
                                            View rvLine = typeGoodRvAdapter.getViewByPosition(position, R.id.rv_line);
                                            assert rvLine != null;
                                            rvLine.setVisibility(View.VISIBLE);
                                            RecyclerView rvSku = (RecyclerView) typeGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                                            if (rvSku != null && typeGoodRvAdapter.getData().size() > position) {
                                                rvSku.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                skuRvAdapterBindClick(dataBean, rvSku);
                                            }

                                        }
                                        ivOpen.setSelected(!ivOpen.isSelected());
                                    } else if (view.getId() == R.id.iv_add) {//加
                                        // Add and subtract pass the row's count views plus a
                                        // callback that moves the row's stored carnum by one, but
                                        // only after the server reports success.
                                        getAddGoodsCard(dataBean.getSkuid(),
                                                (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                (ImageView) typeGoodRvAdapter.getViewByPosition(position, R.id.iv_sub),
                                                (ImageView) view, carnumStep(dataBean, 1));
                                    } else if (view.getId() == R.id.iv_sub) {//减
                                        getSubGoods(dataBean.getSkuid(), (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_num),
                                                (ImageView) typeGoodRvAdapter.getViewByPosition(position, R.id.iv_sub), carnumStep(dataBean, -1));
                                    }
                                });
                                typeGoodRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    // Tapping a row opens the goods detail with the row's spuid
                                    // and ispromote.
                                    Bundle bundle = new Bundle();
                                    TypeGoodsListBean.DataBean dataBean = typeGoodRvAdapter.getData().get(position);
                                    bundle.putString("spuid", dataBean.getSpuid());
                                    bundle.putString("ispromote", dataBean.getIspromote());
                                    startActivity(GoodsDetailsActivity.class, bundle);
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keeps the row's cart count in step with the server, as the SKU rows do, so a quantity typed
     * later sends the right difference.
     */
    private StringStatusCallBack carnumStep(TypeGoodsListBean.DataBean dataBean, int step) {
        return new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: carnum 2 with step -1 becomes 1 on success; a failure leaves it at 2,
                // since only onSuccess is overridden here.
                dataBean.setCarnum(dataBean.getCarnum() + step);
            }
        };
    }

    /**
     * @param tvSelectType 已订阅/立即订阅
     */
    private void getSubscriptionGoods(String skuid, TextView tvSelectType, StringStatusCallBack stringStatusCallBack) {
        try {
            // Status "1" in the response means the SKU is now subscribed.
            OkGo.<String>post(Constant.GET_REMIND_GOODS)
                    .params("skuid", skuid)
                    .params("code", "")
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                // The caller's callback runs before the attached check, so the row
                                // data is updated even after the fragment has left its activity;
                                // the dialog and the button restyle need an attached fragment and
                                // are skipped otherwise.
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onSuccess(response);
                                }
                                if (!isAdded()) {
                                    return;
                                }
                                new MessageDialog.Builder(getActivity())
                                        .setTitle("订阅成功")
                                        .setMessage("到货后，我们将第一时间通知您")
                                        .setConfirm("知道了")
                                        .setTextColor(R.id.tv_ui_confirm, Color.parseColor("#fffc4c52"))
                                        .setCancel(null)
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                // The button switches to the subscribed text, colour and
                                // background.
                                tvSelectType.setText("已订阅");
                                tvSelectType.setTextColor(Color.parseColor("#ff999999"));
                                tvSelectType.setBackground(getResources().getDrawable(R.drawable.tv_already_order));
                            } else {
                                // Any other status passes the same response to the caller's
                                // onError and toasts the server message.
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onError(response);
                                }
                                RxToast.error(commonBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取商品多规格
     *
     * @param dataBean
     */
    private void getMultiUnitGoods(TypeGoodsListBean.DataBean dataBean, MyRecyclerView myRecyclerView) {
        try {
            // Requests the SKU list for the row's spuid; only the status is checked, and on "1"
            // the panel is bound from the SKU list already held by dataBean.
            String spuid = dataBean.getSpuid();
            OkGo.<String>post(Constant.SKU_LIST)
                    .params("spuid", spuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            SkuListBean bean = new Gson().fromJson(response.body(), SkuListBean.class);
                            if (!"1".equals(bean.getStatus())) {
                                RxToast.error(bean.getMsg());
                                return;
                            }
                            skuRvAdapterBindClick(dataBean, myRecyclerView);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void skuRvAdapterBindClick(TypeGoodsListBean.DataBean dataBean, RecyclerView recyclerView) {
        // Binds a SKU adapter over the row's SKU list into recyclerView and marks the row
        // expanded; an empty list returns early without changing the visibility or the expand
        // flag.
        String unit = dataBean.getUnit();
        List<SkuListBean.DataBean> skuList = dataBean.getSkuList();
        if (skuList.size() == 0) {
            return;
        }
        dataBean.setSkuExpand(true);
        SkuRvGoodsIdAdapter skuRvGoodsIdAdapter = new SkuRvGoodsIdAdapter(R.layout.item_sku_data, skuList,unit);
        skuRvGoodsIdAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);


        // SKU clicks mirror the goods-row actions: add and subtract move that SKU's carnum by one
        // after server success (3 becomes 4 or 2), and the notice button subscribes and marks
        // remindnum "1".
        skuRvGoodsIdAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SkuListBean.DataBean dataBean1 = skuList.get(position);
            if (view.getId() == R.id.iv_add) {
                getAddGoodsCard(dataBean1.getSkuid(),
                        (TextView) skuRvGoodsIdAdapter.getViewByPosition(recyclerView, position, R.id.tv_num),
                        (ImageView) skuRvGoodsIdAdapter.getViewByPosition(recyclerView, position, R.id.iv_sub),
                        (ImageView) view, new StringStatusCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                skuList.get(position).setCarnum(dataBean1.getCarnum() + 1);
                            }
                        });

            } else if (view.getId() == R.id.iv_sub) {
                getSubGoods(dataBean1.getSkuid(),
                        (TextView) skuRvGoodsIdAdapter.getViewByPosition(recyclerView, position, R.id.tv_num),
                        (ImageView) skuRvGoodsIdAdapter.getViewByPosition(recyclerView, position, R.id.iv_sub),
                        new StringStatusCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                skuList.get(position).setCarnum(dataBean1.getCarnum() - 1);
                            }
                        });
            } else if (view.getId() == R.id.tv_notice) {
                getSubscriptionGoods(dataBean1.getSkuid(),
                        (TextView) skuRvGoodsIdAdapter.getViewByPosition(recyclerView, position, R.id.tv_notice),
                        new StringStatusCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                skuList.get(position).setRemindnum("1");
                            }
                        });
            }
        });
    }

    /**
     * 商品减入购物
     */
    private void getSubGoods(String skuid, TextView tvNum, ImageView ivSub, StringStatusCallBack stringStatusCallBack) {
        try {
            // Removes one unit of the SKU from the cart of the shop id stored in preferences.
            OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                    .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                    .params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(bean.getStatus())) {
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onSuccess(response);
                                }

                                // After the caller's callback, a "1" event is posted on the
                                // default EventBus for other listeners.
                                EventBus.getDefault().post("1");
                                // The new count comes from the displayed text: "3" shows 2, while
                                // "1" hides both the count and the minus button; the text has to
                                // parse as an integer.
                                int value = Integer.valueOf(tvNum.getText().toString()) - 1;
                                if (value > 0) {
                                    if (value < 1) {
                                        ivSub.setVisibility(View.INVISIBLE);
                                        tvNum.setVisibility(View.INVISIBLE);
                                    } else {
                                        ivSub.setVisibility(View.VISIBLE);
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText(value + "");
                                    }
                                } else {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // On failure the caller gets onError with the same response and
                                // the server message is toasted.
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onError(response);
                                }
                                RxToast.error(bean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品加入购物车
     */
    private void getAddGoodsCard(String skuid, TextView tvNum, ImageView ivSub, ImageView addView, StringStatusCallBack stringStatusCallBack) {
        try {
            // Adds one unit of the SKU to the cart of the shop id stored in preferences.
            OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                    .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                    .params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                            // The displayed count is parsed before the status check, so tvNum must
                            // hold an integer even while hidden.
                            int value = Integer.parseInt(tvNum.getText().toString());

                            // Success needs code "200" and status "1" or "3"; status "3" also
                            // toasts the server message and posts the same "1" event that
                            // subtraction uses.
                            if ("200".equals(bean.getCode()) && ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus()))) {
                                if ("3".equals(bean.getStatus())) {
                                    RxToast.showToast(getContext(), bean.getMsg(), 3);
                                    EventBus.getDefault().post("1");
                                }
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onSuccess(response);
                                }
                                // The flight animation starts before the counter updates.
                                addGoods2CartAnim(addView);

                                // A hidden count starts at 1 and a visible one increments, so "4"
                                // becomes "5"; the minus button is shown either way.
                                if (tvNum.getVisibility() != View.VISIBLE) {
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(1 + "");
                                } else {
                                    tvNum.setText(++value + "");
                                }
                                if (ivSub.getVisibility() != View.VISIBLE) {
                                    ivSub.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (stringStatusCallBack != null) {
                                    stringStatusCallBack.onError(response);
                                }
                                RxToast.showToast(getContext(), bean.getMsg(), 2);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search box opens search without a hint index.
                startActivity(SearchActivity.class);
            }
        });
        srlRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before the request, and getGoodsListData's
                // error handler undoes this if that page fails; the indicator closes after 1500 ms
                // here, and a successful later page also closes it after 500 ms.
                pageCurrent++;
                getGoodsListData();
                refreshLayout.finishLoadMore(1500);
            }
        });

    }
}
