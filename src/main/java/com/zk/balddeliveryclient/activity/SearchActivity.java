/*
 * Runs the product-search screen. It shows rotating hot words, up to three recent search terms,
 * recommended terms and three ranked product menus. As the user types, it fetches name
 * suggestions. A confirmed search posts the term, or the id of the hot word on show, and fills a
 * two-column product grid that pages in 20 at a time. Tapping a history tag, recommended tag or
 * suggestion, or pressing search, sets paramKey, paramKeyid and pageCurrent and then calls
 * getSearchData. getSearchData records history and refreshes the recommended terms. Cart buttons
 * call getAddGoods, which raises the cart badge locally after the server accepts the item.
 */
package com.zk.balddeliveryclient.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.view.text.TextSwitchBanner;
import com.vondear.rxtool.view.RxToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.search.SearchCommandMenuBean;
import com.zk.balddeliveryclient.activity.search.SearchCommandMenuGoodsAdapter;
import com.zk.balddeliveryclient.activity.search.SearchRedWordBean;
import com.zk.balddeliveryclient.adapter.SeacherListRvAdapter;
import com.zk.balddeliveryclient.adapter.SearchKeyAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SearchGoodsListBean;
import com.zk.balddeliveryclient.ppwindow.GoodsDetailPopup;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.ToastUtils;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivityImp {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.srf_index)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_keys)
    RecyclerView rvKeys; //联想关键字
    @BindView(R.id.searchKeyBox)
    RelativeLayout searchKeyBox;
    @BindView(R.id.rlGoodsBox)
    RelativeLayout rlGoodsBox;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.llSearchHistoryBox)
    LinearLayout llSearchHistoryBox; //搜索历史记录区域
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.scv_main)
    ScrollView srvMain;
    @BindView(R.id.btn_search_clear)
    TextView btnSearchClear;//搜索内容清空按钮
    @BindView(R.id.atTop)
    LinearLayout atTop; //用于置顶弹框定位
    /**
     * openGoodsBuyPage anchors the multi-spec popup to this view and opens it above it.
     */
    @BindView(R.id.atBottom)
    RelativeLayout atBottom; //用于置底弹框定位
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher; //轮播控件
    @BindView(R.id.llSearchCommandBox)
    LinearLayout llSearchCommandBox; //搜索推荐命令区域
    @BindView(R.id.id_flowlayout_command)
    TagFlowLayout flowlayoutRedCommand; //搜索推荐命令节点
    @BindView(R.id.llCommandMenu)
    RelativeLayout llCommandMenu; //菜单区域
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.llJuHui)
    LinearLayout llJuHui;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.llOftenBuy)
    LinearLayout llOftenBuy;
    @BindView(R.id.rvJuHui)
    RecyclerView rvJuHui;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.rvOftenBuy)
    RecyclerView rvOftenBuy;

    /**
     * Newest entry first, no duplicates, at most three entries once upSearchHistory has run,
     * stored as JSON under "key". tagAdapter wraps this exact list object, so it is only changed
     * in place and never reassigned.
     */
    private List<String> searchKeys = new ArrayList<>(); //搜索历史关键字
    /**
     * Replaced by each suggestion response. Tag and button handlers clear it in place so the
     * adapter showing it empties.
     */
    private List<SearchGoodsListBean.DataBean> searchBeanList; //联想关键字
    private SearchKeyAdapter searchKeyAdapter; //联想关键字
    private List<SearchGoodsListBean.DataBean> goodsDataList; //商品列表数据
    private SeacherListRvAdapter seacherListRvAdapter; //商品列表数据
    private TagAdapter tagAdapter; //需要把这个作为成员变量，在add的时候，直接调用  tagAdapter.notifyDataChanged()
    private TagAdapter<String> commandtagAdapter; //搜索推荐
    /**
     * When paramKeyid is non-empty, getSearchData sends it as "keyword" and ignores this text.
     * Otherwise this text is sent as "goodsname".
     */
    private String paramKey; //提交搜索内容
    private String paramKeyid; //提交搜索id
    /**
     * Read from preferences in initView and passed to CommonUtils.shopIsUsed before any detail or
     * cart action. It is also given to the result adapter.
     */
    private String issure;
    /**
     * Set to 2 just before a handler calls etContent.setText. The TextWatcher then calls
     * matchSearchData, which sees 2, resets it to 0 and skips one suggestion request. This stops a
     * picked term from reopening the suggestion list.
     */
    private int searchEventState = 0; //搜索事件状态 0-无状态，2-标签方法点击事件
    /**
     * Built only when the hot-word response has at least one entry. While it is null, searching
     * with an empty box is refused with a toast.
     */
    private TextSwitchBanner switchBanner; //搜索轮播控件
    /**
     * Index-aligned with the titles given to switchBanner, so switchBanner.getMarker() picks the
     * hot word on show.
     */
    private List<SearchRedWordBean.DataBean> searchWordList; //搜索热词
    private List<SearchRedWordBean.DataBean> redSearchLst; //搜索推荐命令词条
    /**
     * commandtagAdapter wraps this list object, so each response refills it in place and does not
     * replace it.
     */
    private ArrayList<String> redSearchKeyList = new ArrayList<>(); //搜索推荐命令词条名称
    private List<SearchCommandMenuBean.DataBean> hotSaleList;
    private List<SearchCommandMenuBean.DataBean> discountsList;
    private List<SearchCommandMenuBean.DataBean> oftenBuyList;
    private SearchCommandMenuGoodsAdapter hotAdapter;
    private SearchCommandMenuGoodsAdapter juHuiAdapter;
    private SearchCommandMenuGoodsAdapter oftenBuyAdapter;
    /**
     * Read from preferences in initView. It is sent with cart additions and passed to
     * showDifferentStatus when the shop check fails.
     */
    private String shopid;

    /**
     * The screen is locked to portrait after the base class has run its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seacher;
    }


    /**
     * Reads the saved shop values, gives each RecyclerView its layout manager and hides every
     * data-driven area until its request answers. It then starts the hot-word request.
     */
    @Override
    public void initView() {
        tvTitle.setText("搜索");
        issure = SharedPreferUtils.getInstance().getString(this, "issure", "");
        shopid = SharedPreferUtils.getInstance().getString(this, "shopid", "");

        //禁止滑动
        rvGoods.setNestedScrollingEnabled(false);
        // Results show two per row. Nested scrolling is off so the grid scrolls with the outer
        // ScrollView.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));

        //联想关键字列表
        rvKeys.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //热销、聚惠、经常购买菜单列表
        rvHot.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvJuHui.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvOftenBuy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //搜索结果区域隐藏
        rlGoodsBox.setVisibility(View.GONE);
        //清空按钮
        btnSearchClear.setVisibility(View.GONE);
        searchKeyBox.setVisibility(View.GONE);
        llSearchCommandBox.setVisibility(View.GONE);
        // The history, recommendation and menu areas are each shown again only by their own
        // response handler when data arrives.
        llCommandMenu.setVisibility(View.GONE);

        //搜索热词设置轮播图
        initTextSwitchBanner();

        //下拉刷新、加载禁用
        smartRefreshLayout.setEnableRefresh(false);
        // Load-more stays off until getSearchData receives a full first page.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fetches the hot words and shows their titles in the rotating TextSwitcher, which stands in
     * for the edit box hint. An empty or null list leaves switchBanner null, which turns off
     * empty-box searches.
     */
    private void initTextSwitchBanner() {
        OkGo.post(Constant.GET_SEARCH_SETTINGS).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> data) {
                SearchRedWordBean searchRedWordBean = new Gson().fromJson(data.body(), SearchRedWordBean.class);
                List<SearchRedWordBean.DataBean> dataLst = searchRedWordBean.getData();
                // Stored before the empty check, so the click handlers always see the latest list,
                // even when it is empty.
                searchWordList = dataLst;
                if (dataLst == null || dataLst.size() == 0) {
                    return;
                }
                // The caller can choose which title shows first through the "switchBannerIndex"
                // extra. It defaults to the first title.
                int initIndex = getIntent().getIntExtra("switchBannerIndex", 0);
                List<String> searchTitles = new ArrayList<>();
                for (int i = 0; i < dataLst.size(); i++) {
                    searchTitles.add(dataLst.get(i).getTitle());
                }

                // The hint is cleared so the rotating text is the only prompt shown in the empty
                // box.
                etContent.setHint("");

                // The banner and its listener are created once. A later response only calls update
                // with the new titles.
                if (switchBanner == null) {
                    switchBanner = new TextSwitchBanner(SearchActivity.this, textSwitcher);
                    switchBanner.setDelayTime(5000); //设置轮播时间
                    // Tapping a rotating word opens a new SearchActivity.
                    switchBanner.setOnItemClickListener((mlist, position) -> {
                        startActivity(SearchActivity.class);
                    });
                }
                switchBanner.update(searchTitles, initIndex);
            }
        });
    }

    /**
     * Loads saved history, then draws it and asks for recommended terms. History must be loaded
     * first because initRedSearchKeyCommand sends it to the server. It then loads the product
     * menus and the cart count.
     */
    @Override
    public void initData() {
        //搜索历史记录
        String key = SharedPreferUtils.getInstance().get(this, "key");
        if (!TextUtils.isEmpty(key)) {
            // A history of "" is skipped, so clearing history by storing "" gives an empty list on
            // the next start.
            List<String> keys = new Gson().fromJson(key, new TypeToken<List<String>>() {
            }.getType());
            searchKeys.addAll(keys);
        }
        initSearchHistory();
        initRedSearchKeyCommand();

        //热销等菜单产品
        initCommandMenu();

        //更新购物车数量
        getCardDataNum();

    }


    // 热销等菜单产品
    private void initCommandMenu() {
        // Fetches the hot, discount and often-bought product lists. The menu area is shown only
        // when the code is "200" and at least one list is non-empty. A later search result or the
        // clear button hides it again.
        OkGo.post(Constant.GET_SEARCH_COMMAND_MENU).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                SearchCommandMenuBean bean = new Gson().fromJson(response.body(), SearchCommandMenuBean.class);
                if (!"200".equals(bean.getCode())) {
                    llCommandMenu.setVisibility(View.GONE);
                    return;
                }
                hotSaleList = bean.getHotSaleList();
                oftenBuyList = bean.getOftenBuyList();
                discountsList = bean.getDiscountsList();
                // With lists of sizes 0, 0 and 2, the area is still shown. initMenuHot and
                // initMenuJuHui then hide their own rows, and only the often-bought row stays
                // visible.
                if (hotSaleList.size() == 0 && discountsList.size() == 0 && oftenBuyList.size() == 0) {
                    llCommandMenu.setVisibility(View.GONE);
                    return;
                }
                llCommandMenu.setVisibility(View.VISIBLE);
                initMenuHot();
                initMenuJuHui();
                initMenuOftenBuy();

            }
        });
    }

    /**
     * Shows the hot list with 1-based rank numbers. Tapping a row opens the goods detail page, and
     * its cart icon calls getAddGoods with that row's goods and sku ids.
     */
    private void initMenuHot() {
        if (hotSaleList == null || hotSaleList.size() == 0) {
            llHot.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < hotSaleList.size(); i++) {
            // Ranks run from 1, so the first item gets 1 and the fifth gets 5.
            hotSaleList.get(i).setIndex(i+1);
        }
        llHot.setVisibility(View.VISIBLE);
        // The trailing 1 tells the shared adapter which list it is showing. The discount and
        // often-bought menus pass 2 and 3.
        hotAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, hotSaleList, 1);
        hotAdapter.bindToRecyclerView(rvHot);
        //item点击事件
        hotAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle indexBundle = new Bundle();
            indexBundle.putString("goodsid", hotSaleList.get(position).getGoodsid());
            startActivity(GoodsDetailsActivity.class, indexBundle);
        }));
        // Only the cart icon inside a row adds to the cart. Any other child view click is ignored.
        hotAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add_card) {
                SearchCommandMenuBean.DataBean beanData = hotSaleList.get(position);
                getAddGoods(beanData.getGoodsid(), beanData.getSkuid());
            }
        }));
    }

    /**
     * Same flow as initMenuHot, for the discount list, with adapter flag 2.
     */
    private void initMenuJuHui() {
        if (discountsList == null || discountsList.size() == 0) {
            llJuHui.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < discountsList.size(); i++) {
            discountsList.get(i).setIndex(i+1);
        }
        llJuHui.setVisibility(View.VISIBLE);
        juHuiAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, discountsList, 2);
        juHuiAdapter.bindToRecyclerView(rvJuHui);
        //item点击事件
        juHuiAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle indexBundle = new Bundle();
            indexBundle.putString("goodsid", discountsList.get(position).getGoodsid());
            startActivity(GoodsDetailsActivity.class, indexBundle);
        }));
        juHuiAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add_card) {
                SearchCommandMenuBean.DataBean beanData = discountsList.get(position);
                getAddGoods(beanData.getGoodsid(), beanData.getSkuid());
            }
        }));
    }

    /**
     * Same flow as initMenuHot, for the often-bought list, with adapter flag 3.
     */
    private void initMenuOftenBuy() {
        if (oftenBuyList == null || oftenBuyList.size() == 0) {
            llOftenBuy.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < oftenBuyList.size(); i++) {
            oftenBuyList.get(i).setIndex(i+1);
        }
        llOftenBuy.setVisibility(View.VISIBLE);
        oftenBuyAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, oftenBuyList, 3);
        oftenBuyAdapter.bindToRecyclerView(rvOftenBuy);
        //item点击事件
        oftenBuyAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle indexBundle = new Bundle();
            indexBundle.putString("goodsid", oftenBuyList.get(position).getGoodsid());
            startActivity(GoodsDetailsActivity.class, indexBundle);
        }));
        oftenBuyAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add_card) {
                SearchCommandMenuBean.DataBean beanData = oftenBuyList.get(position);
                getAddGoods(beanData.getGoodsid(), beanData.getSkuid());
            }
        }));
    }

    //设置搜索历史记录
    private void initSearchHistory() {
        // Hides the history area when there are no saved terms. It builds the tag adapter only on
        // the first non-empty call and afterwards just notifies it. upSearchHistory and the delete
        // dialog call this after changing searchKeys.
        if (searchKeys == null || searchKeys.size() == 0) {
            llSearchHistoryBox.setVisibility(View.GONE);
            return;
        }

        llSearchHistoryBox.setVisibility(View.VISIBLE);
        // The existing adapter still points at searchKeys, so a notify shows whatever the list now
        // holds.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
            return;
        }
        tagAdapter = new TagAdapter<String>(searchKeys) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_tv, idFlowlayout, false);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Set before setText so the TextWatcher does not request suggestions for the
                // tapped term.
                searchEventState = 2;

                etContent.clearFocus();

                //设置搜索框
                String tagContent = searchKeys.get(position);
                // Setting the text also fires afterTextChanged. That hides the hot-word switcher
                // and shows the clear button.
                etContent.setText(tagContent);

                //去掉列表搜索关键词联想列表
                if (searchBeanList != null) {
                    searchBeanList.clear();
                }
                if (searchKeyAdapter != null) {
                    searchKeyAdapter.notifyDataSetChanged();
                }
                searchKeyBox.setVisibility(View.GONE);
                /*****提交搜索内容******/
                paramKey = etContent.getText().toString();
                // A history term is searched by name, so the hot-word id from an earlier search
                // must not be sent.
                paramKeyid = null; //如果有新的提交搜索内容，清空该参数
                // Page 0 tells getSearchData to replace the result grid and not append to it.
                pageCurrent = 0;
                getSearchData();

                // Returning false leaves the tag's selection handling to TagFlowLayout.
                return false;
            }
        });

    }

    //获取搜索推荐命令列表
    private void initRedSearchKeyCommand() {
        // Sends the history as one comma-joined string and shows the returned goods names as
        // recommended tags. For history [tea, rice, oil] it sends "tea,rice,oil". With no history
        // it sends "".
        int size = searchKeys.size();
        String searchKeyParam = "";
        for (int i = 0; i < size; i++) {
            searchKeyParam += searchKeys.get(i) + (i == size - 1 ? "" : ",");
        }
        OkGo.post(Constant.GET_COMMAND_SEARCH_SETTINGS)
                .params("goodsNameList", searchKeyParam)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SearchRedWordBean searchRedWordBean = new Gson().fromJson(response.body(), SearchRedWordBean.class);
                        // A code other than "200", or an empty data list, hides the recommendation
                        // area and leaves the tags from the previous response in place.
                        if (!"200".equals(searchRedWordBean.getCode())) {
                            llSearchCommandBox.setVisibility(View.GONE);
                            return;
                        }
                        redSearchLst = searchRedWordBean.getData();
                        if (redSearchLst == null || redSearchLst.size() == 0) {
                            // 隐藏，推荐命令为空
                            llSearchCommandBox.setVisibility(View.GONE);
                            return;
                        }
                        // 显示推荐命令区域
                        llSearchCommandBox.setVisibility(View.VISIBLE);

                        // The list is refilled in place because commandtagAdapter keeps a
                        // reference to this same object.
                        if (redSearchKeyList != null && redSearchKeyList.size() > 0) {
                            redSearchKeyList.clear();
                        }
                        for (SearchRedWordBean.DataBean item : redSearchLst) {
                            redSearchKeyList.add(item.getGoodsName());
                        }
                        // Later responses only notify the adapter. The click listener below is
                        // attached once.
                        if (commandtagAdapter != null) {
                            commandtagAdapter.notifyDataChanged();
                            return;
                        }
                        commandtagAdapter = new TagAdapter<String>(redSearchKeyList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_tv,
                                        flowlayoutRedCommand, false);
                                tv.setTextColor(Color.parseColor("#333333"));
                                tv.setText(s);
                                return tv;
                            }
                        };
                        flowlayoutRedCommand.setAdapter(commandtagAdapter);
                        flowlayoutRedCommand.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                searchEventState = 2;

                                etContent.clearFocus();
                                //设置搜索框
                                String tagContent = redSearchKeyList.get(position);
                                etContent.setText(tagContent);

                                //去掉列表搜索关键词联想列表
                                if (searchBeanList != null) {
                                    searchBeanList.clear();
                                }
                                if (searchKeyAdapter != null) {
                                    searchKeyAdapter.notifyDataSetChanged();
                                }
                                searchKeyBox.setVisibility(View.GONE);
                                /*****提交搜索内容******/
                                paramKey = tagContent;
                                paramKeyid = null; //如果有新的提交搜索内容，清空该参数
                                pageCurrent = 0;
                                getSearchData();
                                return false;
                            }
                        });


                    }

                });
    }

    /**
     * Wires the search button, keyboard search, text watching, focus, back, history delete, cart,
     * clear and load-more handlers.
     */
    @Override
    public void initEvent() {
        /****** 点击搜索******/
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭软键盘
                hideSoftInput(v);
                //获取搜索框的内容
                String topics = etContent.getText().toString();
                String topicsIds = null;
                // An empty box falls back to the hot word the banner is showing. Its title becomes
                // the search text and its id is sent as the search key.
                if (TextUtils.isEmpty(topics)) {
                    //搜索框内容为空
                    if (switchBanner == null) {
                        RxToast.info("搜索内容不能为空");
                        return;
                    }
                    // getMarker returns the index of the word on show. It stays aligned with
                    // searchWordList because both come from the same response.
                    int currentIndex = switchBanner.getMarker();
                    topics = searchWordList.get(currentIndex).getTitle();
                    topicsIds = searchWordList.get(currentIndex).getId();
                    if (TextUtils.isEmpty(topics)) {
                        RxToast.info("搜索内容不能为空");
                        return;
                    }
                }
                // Any open suggestion list is emptied and hidden before the results load.
                if (searchBeanList != null) {
                    searchBeanList.clear();
                }
                if (searchKeyAdapter != null) {
                    searchKeyAdapter.notifyDataSetChanged();
                }
                searchKeyBox.setVisibility(View.GONE);
                /*****提交搜索内容******/
                paramKey = topics;
                paramKeyid = topicsIds;
                // Every button search starts again from the first page.
                pageCurrent = 0;
                getSearchData();
            }
        });

        /** 键盘确认键搜索 */
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is handled with or without a KeyEvent. IME_NULL is handled
                // only when a KeyEvent came with it.
                if ((actionId == EditorInfo.IME_NULL && event != null)
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取搜索框的内容
                    String topics = etContent.getText().toString();
                    // Same empty-box fallback as the search button. Unlike the button, this path
                    // neither hides the keyboard nor clears the suggestion list here.
                    String topicIds = null;
                    if (TextUtils.isEmpty(topics)) {
                        if (switchBanner == null) {
                            RxToast.info("搜索内容不能为空");
                            return false;
                        }
                        int currentIndex = switchBanner.getMarker();
                        topics = searchWordList.get(currentIndex).getTitle();
                        topicIds = searchWordList.get(currentIndex).getId();
                        if (TextUtils.isEmpty(topics)) {
                            RxToast.info("搜索内容不能为空");
                            return false;
                        }
                    }

                    /*****提交搜索内容******/
                    paramKey = topics;
                    // A typed term leaves topicIds null, so getSearchData searches by name and
                    // records the term in history.
                    paramKeyid = topicIds;
                    pageCurrent = 0;
                    getSearchData();

                    // Returns false even after handling the action, so the default editor action
                    // can still run.
                    return false;
                }
                return false;
            }

        });
        //edittext内容改变事件
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box is empty, the hot-word switcher comes back, the clear button hides,
                // and the suggestion list is emptied and hidden. No request is sent.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    //显示轮播文字
                    if (switchBanner != null) {
                        textSwitcher.setVisibility(View.VISIBLE);
                    }
                    //内容清空
                    btnSearchClear.setVisibility(View.GONE);
                    //列表清空
                    if (searchBeanList != null) {
                        searchBeanList.clear();
                    }
                    if (searchKeyAdapter != null) {
                        searchKeyAdapter.notifyDataSetChanged();
                    }
                    searchKeyBox.setVisibility(View.GONE);
                    return;
                }
                // For non-empty text, the rotating words stop and hide so they do not overlap the
                // typed text. The current text then goes to matchSearchData.
                btnSearchClear.setVisibility(View.VISIBLE);
                //隐藏文字轮播
                if (switchBanner != null) {
                    // stop is called on every text change. Only the empty-text branch shows the
                    // switcher again.
                    switchBanner.stop();
                    textSwitcher.setVisibility(View.GONE);
                }
                //触发事件：输入联想功能,
                matchSearchData(etContent.getText().toString());

            }
        });

        //搜索框焦点变化事件
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus freezes the rotating word, so the word the user sees is the one an
                // empty-box search will use.
                if (hasFocus) {
                    //停止文字轮播
                    if (switchBanner != null) {
                        switchBanner.stop();
                    }
                }
            }
        });

        //返回上一页
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After the user confirms, the stored history is set to "" and the in-memory list is
        // cleared. initSearchHistory then hides the area because the list is empty.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 弹出确认删除历史记录的对话框

                new MessageDialog.Builder(SearchActivity.this)
                        .setTitle("")
                        .setMessage("确认删除全部历史记录？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The "" written here is what initData skips on the next launch.
                                SharedPreferUtils.getInstance().put(SearchActivity.this, "key", "");
                                searchKeys.clear();
                                initSearchHistory();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });

        /*******
         * 点击购物车
         ******/
        rlCard.setOnClickListener(new OnDoubleClickListener() {
            // OnDoubleClickListener only calls onNoDoubleClick, which opens MainActivity with an
            // int extra "position" of 3.
            @Override
            public void onNoDoubleClick(View v) {
                Bundle b = new Bundle();
                b.putInt("position", 3);
                startActivity(MainActivity.class, b);
            }
        });

        /*********
         * 点击***清空***按钮
         *******/
        btnSearchClear.setOnClickListener(v -> {
            // Setting "" fires afterTextChanged, which already shows the switcher and hides
            // suggestions. This handler then hides the product menu area as well.
            etContent.setText("");
            btnSearchClear.setVisibility(View.GONE);
            if (switchBanner != null) {
                textSwitcher.setVisibility(View.VISIBLE);
            }
            llCommandMenu.setVisibility(View.GONE);
        });

        // 上拉加载商品列表的监听事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page with the same paramKey and paramKeyid. getSearchData
                // appends the page because pageCurrent is above 0.
                pageCurrent += 1;
                getSearchData();
                // Ends the loading animation after at most 1000 ms. The response handler also ends
                // it when the reply arrives.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });

        //滚动监听
        srvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View v) {
        // Hides the keyboard using the window token of the view that was tapped.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 更新搜索历史记录
     *
     * @param p 当前搜索内容
     */
    public void upSearchHistory(String p){
        // Trims the list to two entries before inserting, so it never holds more than three. For
        // [a, b, c] plus d: drop c to get [a, b], then insert to get [d, a, b].
        if (searchKeys.size() >= 3) {
            while (searchKeys.size() >= 3) {
                searchKeys.remove(searchKeys.size() - 1);
            }
        }
        // The new term goes first, so the most recent search heads the tag list.
        searchKeys.add(0, p);

        //去除重复的词条
        List<String> newKeyLst = new ArrayList<>();
        // Keeps the first copy of each term, so a repeat search moves it to the front. For [a, b]
        // plus a: insert gives [a, a, b], then dedupe gives [a, b].
        for (String key : searchKeys) {
            if (newKeyLst.size() == 0) {
                newKeyLst.add(key);
            } else {
                if (!newKeyLst.contains(key)) {
                    newKeyLst.add(key);
                }
            }
        }
        // searchKeys is refilled in place because tagAdapter still points at it.
        searchKeys.clear();
        searchKeys.addAll(newKeyLst);

        //设置当前历史记录
        SharedPreferUtils.getInstance().put(SearchActivity.this, "key", new Gson().toJson(searchKeys));
        //显示当前历史记录
        initSearchHistory();
    }

    /**
     * Loads the cart item count into the badge over the cart icon. The badge is shown only when
     * the count is above zero.
     */
    private void getCardDataNum() {
        OkGo.post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> data) {
                        CardNumBean cardNumBean = new Gson().fromJson(data.body(), CardNumBean.class);
                        // Status "1" means success. Any other status shows the server message as
                        // an error toast.
                        if ("1".equals(cardNumBean.getStatus())) {
                            if (cardNumBean.getData() > 0) {
                                tvCardNum.setVisibility(View.VISIBLE);
                                // A count of 7 shows "7". getAddGoods later reads this text back
                                // and adds one.
                                tvCardNum.setText(cardNumBean.getData() + "");
                            } else {
                                tvCardNum.setText("");
                                // The badge is left empty when hidden, so getAddGoods starts from
                                // "1" on the next add.
                                tvCardNum.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            RxToast.error(cardNumBean.getMsg());
                        }
                    }
                });
    }

    //搜索联想功能
    private void matchSearchData(String p) {

        //输入框事件
        if (searchEventState == 2) {
            //2-标签方法点击事件,不触发联想搜索
            searchEventState = 0;
            // This run comes from a programmatic setText, so the flag is reset and no suggestion
            // request is sent.
            return;
        }

        //请求联想搜索数据
        OkGo.post(Constant.GET_QUERY_NAME_LIST).params("goodsname", p).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> data) {
                // Each response rebuilds the suggestion list for the text p that was sent.
                SearchGoodsListBean goodsListBean = new Gson().fromJson(data.body(), SearchGoodsListBean.class);

                // Null data becomes an empty list, so later clear calls and size checks cannot
                // fail.
                searchBeanList = goodsListBean.getData() != null ? goodsListBean.getData() : new ArrayList<>();
                if (searchBeanList.size() > 0) {
                    searchKeyBox.setVisibility(View.VISIBLE);
                } else {
                    searchKeyBox.setVisibility(View.GONE);
                }
                // A new adapter is made for every response, and it also receives p, the text that
                // was searched.
                searchKeyAdapter = new SearchKeyAdapter(R.layout.item_search_key, searchBeanList, p);
                rvKeys.setAdapter(searchKeyAdapter);

                searchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchGoodsListBean.DataBean selectBean = searchBeanList.get(position);

                        // Flag set before setText so the watcher skips a suggestion request for
                        // the chosen name.
                        searchEventState = 2;

                        //去掉光标
                        etContent.clearFocus();

                        //去掉列表搜索关键词联想列表
                        searchBeanList.clear();
                        // The adapter still points at the list that was just cleared, so notifying
                        // it empties the visible suggestions.
                        searchKeyAdapter.notifyDataSetChanged();
                        searchKeyBox.setVisibility(View.GONE);

                        //设置搜索框内容
                        etContent.setText(selectBean.getGoods_name());

                        /*****提交搜索内容******/
                        paramKey = selectBean.getGoods_name();
                        // A suggestion is searched by its goods name, so any hot-word id is
                        // dropped.
                        paramKeyid = null; //如果有新的提交搜索内容，清空该参数
                        pageCurrent = 0;
                        getSearchData();
                    }
                });

            }

        });
    }

    /**
     * Every new search sets this to 0 before calling getSearchData, and load-more adds 1.
     * Load-more is enabled only after a full page, so this starting value of 1 is not used by a
     * search.
     */
    private int pageCurrent = 1;
    /**
     * A reply with fewer than this many items turns load-more off.
     */
    private int pageSize = 20;

    /**
     * Posts the search for page pageCurrent and either replaces the grid (page 0) or appends to it
     * (later pages). A search by name also records the term in history. Each call also refreshes
     * the recommended tags from the current history.
     */
    private void getSearchData() {


        PostRequest searchPost = OkGo.post(Constant.GET_QUERY_LIST);
        // A non-empty paramKeyid is a hot-word id. It is sent as "keyword" with no "goodsname" and
        // does not go into history.
        if (paramKeyid != null && paramKeyid.length() > 0) {
            searchPost.params("keyword", paramKeyid);
        } else {
            // Name searches are recorded on every call, including load-more pages.
            searchPost.params("goodsname", paramKey);
            //设置历史记录
            upSearchHistory(paramKey);
        }

        // The recommendation refresh runs in a try block so an exception thrown while starting it
        // does not stop the product search below.
        try {
            //刷新搜索推荐命令列表
            initRedSearchKeyCommand();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the page number, the page size and the shop id with either search key.
        searchPost.params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(SearchActivity.this, "shopid"))
                .execute(new StringStatusCallBack() {

                    @Override
                    public void onSuccess(Response<String> data) {
                        SearchGoodsListBean goodsListBean = new Gson().fromJson(data.body(), SearchGoodsListBean.class);
                        // Any search response hides the product menu area, even when it reports an
                        // error.
                        llCommandMenu.setVisibility(View.GONE);
                        // Stops the load-more animation whatever the outcome.
                        smartRefreshLayout.finishLoadMore();
                        // A code other than 200 shows the server message and leaves the grid as it
                        // was.
                        if (goodsListBean.getCode() != 200) {
                            RxToast.error(goodsListBean.getMsg());
                            return;
                        }
                        List<SearchGoodsListBean.DataBean> dataList = goodsListBean.getData();
                        if (dataList == null || dataList.size() == 0) {
                            // An empty later page means there is nothing more, so load-more is
                            // switched off and the rows already shown stay. An empty first page
                            // hides the whole result area.
                            if (pageCurrent > 0) {
                                smartRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            //没有数据
                            rlGoodsBox.setVisibility(View.GONE);
                            return;
                        }
                        // A page of 20 leaves load-more on. A page of 13 turns it off, because
                        // fewer than pageSize items means the last page.
                        smartRefreshLayout.setEnableLoadMore(dataList.size() >= pageSize);
                        // Later pages are added to the list the adapter already holds, so one
                        // notify shows them.
                        if (pageCurrent > 0) {
                            goodsDataList.addAll(dataList);
                            seacherListRvAdapter.notifyDataSetChanged();
                            return;
                        }
                        // A first page replaces the list and builds a new adapter, so results from
                        // the previous search are dropped.
                        goodsDataList = dataList;
                        rlGoodsBox.setVisibility(View.VISIBLE);
                        seacherListRvAdapter = new SeacherListRvAdapter(R.layout.item_title_goods, goodsDataList, issure);
                        rvGoods.setAdapter(seacherListRvAdapter);
                        seacherListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a result first checks the shop through
                                // CommonUtils.shopIsUsed. When the check fails,
                                // showDifferentStatus is shown instead of the detail page.
                                if (!CommonUtils.shopIsUsed(issure)) {
                                    CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
                                    return;
                                }
                                //商品详情
                                Bundle bd = new Bundle();
                                // The goods id is read from the adapter's data, which covers every
                                // appended page.
                                bd.putString("goodsid", seacherListRvAdapter.getData().get(position).getGoodsid());
                                startActivity(GoodsDetailsActivity.class, bd);
                            }
                        });
                        seacherListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!CommonUtils.shopIsUsed(issure)) {
                                    CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
                                    return;
                                }
                                //加入购物车
                                if (view.getId() == R.id.iv_add) {
                                    // Reads the tapped row from this response's data list and
                                    // checks its spec type before adding it to the cart.
                                    SearchGoodsListBean.DataBean beanData = goodsListBean.getData().get(position);
                                    //判断当前的商品是单规格还是多规格(0-单规格,其他-多规格)
                                    String goodsid = beanData.getGoodsid();
                                    String skutype = beanData.getSkutype();
                                    // A skutype of "0" is added straight to the cart with its own
                                    // sku id. Any other value opens the spec popup for the user to
                                    // choose.
                                    if ("0".equals(skutype)) {
                                        //单规格
                                        getAddGoods(goodsid, beanData.getSkuid());
                                    } else {
                                        //多规格打开弹出框
                                        openGoodsBuyPage(goodsid);
                                    }
                                }
                            }
                        });
                    }

                });

    }

    //打开商品详情选择弹出框
    private void openGoodsBuyPage(String p) {
        // Opens the goods spec popup for goods id p above the bottom anchor. The popup is kept
        // after dismissal and does not move with the keyboard.
        GoodsDetailPopup goodsDetailsPopup = new GoodsDetailPopup(this, p);
        new XPopup.Builder(this)
                .atView(atBottom)
                .popupPosition(PopupPosition.Top)//弹出在上方
                .isViewMode(true)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(goodsDetailsPopup)
                .show();
    }

    /**
     * 加入购物车
     */
    private void getAddGoods(String goodsid, String skuid) {
        // Adds one unit of a sku to the cart. It stops when shopIsUsed returns false or when the
        // user is a tourist.
        if (!CommonUtils.shopIsUsed(issure)) {
            CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
            return;
        }
        //游客身份不能加入购物车
        if (CommonUtils.shopTourist(getApplicationContext())) {
            // Tourist accounts get a toast in place of a cart request.
            ToastUtils.showToast(getApplicationContext(), "如需下单可联系客服", Toast.LENGTH_SHORT);
            return;
        }
        // This call uses OkGo's plain StringCallback, not the StringStatusCallBack used by the
        // other requests here.
        OkGo.post(Constant.CARD_LIST_ONEADD)
                .params("shopid", shopid)
                .params("goodsid", goodsid)
                .params("skuid", skuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> res) {
                        CommonBean commonBean = new Gson().fromJson(res.body(), CommonBean.class);

                        // Both "1" and "3" count as added. "3" also shows the server's message.
                        // Any other status only shows that message.
                        if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                            if (tvCardNum.getVisibility() != View.VISIBLE)
                                tvCardNum.setVisibility(View.VISIBLE);
                            // The badge is raised locally and not reloaded. "4" becomes "5", and
                            // an empty badge becomes "1".
                            String cardNum = tvCardNum.getText().toString();
                            if (!TextUtils.isEmpty(cardNum)) {
                                int used = Integer.parseInt(cardNum);
                                int yesN = used + 1;
                                tvCardNum.setText(yesN + "");
                            } else {
                                tvCardNum.setText("1");
                            }

                            if ("3".equals(commonBean.getStatus())) {
                                ToastUtils.showToast(getApplicationContext(), commonBean.getMsg(), Toast.LENGTH_SHORT);
                            }

                            // Posts the string "1" on the default EventBus after a successful add.
                            EventBus.getDefault().post("1");
                            RxToast.success("成功添加到购物车");
                        } else {
                            // A rejected add leaves the badge as it was and shows the server's
                            // message.
                            ToastUtils.showToast(getApplicationContext(), commonBean.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
