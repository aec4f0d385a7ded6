/*
 * Drives a goods search screen. Before a search it shows rotating banner words, saved search
 * history, server-recommended words and three recommended goods lists; while typing it shows live
 * name suggestions; after a search it shows a paged two-column result grid. Every search path
 * (button, keyboard action, history tag, recommended tag, suggestion row) sets paramKey or
 * paramKeyid, resets pageCurrent to 0 and calls getSearchData. getSearchData records name searches
 * in history, refreshes the recommended words and loads the page, and load-more reuses the same
 * parameters. searchEventState stops text written by a tag or suggestion click from firing another
 * suggestion request.
 */
package com.zk.balddeliveryclient.activity.search;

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
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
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
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.btn_search_clear)
    TextView btnSearchClear;
    @BindView(R.id.srf_index)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rlGoodsBox)
    RelativeLayout rlGoodsBox;

    /**
     * Created only after the banner words arrive non-empty; while null, the search actions and
     * text watcher have no banner word to fall back on.
     */
    private TextSwitchBanner switchBanner;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rv_keys)
    RecyclerView rvKeys;

    @BindView(R.id.searchKeyBox)
    RelativeLayout searchKeyBox;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.rvJuHui)
    RecyclerView rvJuHui;

    @BindView(R.id.rvHot)
    RecyclerView rvHot;

    @BindView(R.id.rvOftenBuy)
    RecyclerView rvOftenBuy;


    /**
     * Search history, newest first, at most three entries with no duplicates; the history tag
     * adapter wraps this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> searchKeys = new ArrayList<>();
    /**
     * Words shown by the banner; switchBanner's marker indexes into it when the input is empty. It
     * is only read once switchBanner exists, which requires this list to be non-empty.
     */
    private List<SearchRedWordBean.DataBean> searchWordList;

    @BindView(R.id.llSearchHistoryBox)
    LinearLayout llSearchHistoryBox;

    @BindView(R.id.llSearchCommandBox)
    LinearLayout llSearchCommandBox;

    @BindView(R.id.llCommandMenu)
    RelativeLayout llCommandMenu;
    @BindView(R.id.atBottom)
    RelativeLayout atBottom;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.llJuHui)
    LinearLayout llJuHui;
    @BindView(R.id.llOftenBuy)
    LinearLayout llOftenBuy;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Set to 2 just before code writes a chosen word into the input; matchSearchData then resets
     * it to 0 and skips the one suggestion request that setText triggers. Only the values 0 and 2
     * are ever set.
     */
    private int searchEventState = 0;
    private TagAdapter tagAdapter;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    @BindView(R.id.id_flowlayout_command)
    TagFlowLayout flowlayoutRedCommand;

    @BindView(R.id.atTop)
    LinearLayout atTop;
    @BindView(R.id.scv_main)
    ScrollView srvMain;


    /**
     * Raw recommended-word beans from the last reply; their goods names are copied into
     * redSearchKeyList for display.
     */
    private List<SearchRedWordBean.DataBean> redSearchLst;
    /**
     * Backing list of commandtagAdapter, kept as the same object and refilled in place so that
     * notifyDataChanged shows the new words.
     */
    private ArrayList<String> redSearchKeyList  = new ArrayList<>();
    /**
     * Rebuilt on every suggestion reply and null before the first one, hence the null checks
     * before notifying it.
     */
    private SearchKeyAdapter searchKeyAdapter;
    private SearchCommandMenuGoodsAdapter hotAdapter, juHuiAdapter, oftenBuyAdapter;
    /**
     * Current live suggestions; cleared whenever a search starts so that the suggestion list
     * empties.
     */
    private List<SearchGoodsListBean.DataBean> searchBeanList;
    /**
     * All loaded result rows; page 0 replaces the list and later pages append to it.
     */
    private List<SearchGoodsListBean.DataBean> goodsDataList;
    private SeacherListRvAdapter seacherListRvAdapter;
    /**
     * Zero-based page index. Every search path sets it to 0 before requesting, getSearchData sends
     * it plus one, and load-more increments it.
     */
    private int pageCurrent = 1;
    /**
     * Rows per page; a reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Goods-name search term, used when paramKeyid is null or empty.
     */
    private String paramKey;
    /**
     * Banner word id; when it is set, the search is sent by id and is not saved to history.
     */
    private String paramKeyid;
    /**
     * Read from preferences in initView and passed to CommonUtils.shopIsUsed before any goods page
     * or cart action.
     */
    private String issure;
    private String shopid;
    /**
     * The three recommend-menu lists; each is shown in its own section and gets a 1-based index
     * before display.
     */
    private List<SearchCommandMenuBean.DataBean> hotSaleList, oftenBuyList, discountsList;
    private TagAdapter<String>  commandtagAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_seacher;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制让界面竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {


        tvTitle.setText("搜索");
        // Both values are read only once here, so a change saved while this screen is open is not
        // seen by the detail and cart checks.
        issure = SharedPreferUtils.getInstance().getString(this, "issure", "");
        shopid = SharedPreferUtils.getInstance().getString(this, "shopid", "");

        // Nested scrolling is off so that the grid moves with its surrounding scroll view instead
        // of scrolling on its own.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvKeys.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The three menu lists refuse vertical scrolling, so each one lays out all of its rows
        // inside the page scroll.
        rvHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvJuHui.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvOftenBuy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // All result, suggestion and menu areas start hidden; network replies decide later which
        // of them appear.
        rlGoodsBox.setVisibility(View.GONE);
        btnSearchClear.setVisibility(View.GONE);
        searchKeyBox.setVisibility(View.GONE);
        llSearchCommandBox.setVisibility(View.GONE);
        llCommandMenu.setVisibility(View.GONE);

        initTextSwitchBanner();

        // Pull-to-refresh stays off for good; load-more is turned on only by a full result page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

    }


    private void initTextSwitchBanner() {

        // Fetches the banner words. The reply is stored even when empty, but in that case nothing
        // else changes and the input keeps its hint.
        OkGo.<String>post(Constant.GET_SEARCH_SETTINGS).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                SearchRedWordBean bean = new Gson().fromJson(response.body(), SearchRedWordBean.class);
                List<SearchRedWordBean.DataBean> dataList = bean.getData();
                searchWordList = dataList;
                if (dataList == null || dataList.size() == 0) return;

                // Start index from the launching intent, 0 when the extra is absent; the banner
                // begins on that word.
                int intExtra = getIntent().getIntExtra("switchBannerIndex", 0);

                List<String> titleList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    titleList.add(dataList.get(i).getTitle());
                }
                // The hint is cleared because the banner words now fill the space of a hint.
                etContent.setHint("");
                // The banner is built only once and later replies just update its words; it
                // switches every 5000 ms and tapping a word opens a new SearchActivity.
                if (switchBanner == null) {
                    switchBanner = new TextSwitchBanner(SearchActivity.this, textSwitcher);
                    switchBanner.setDelayTime(5000);
                    switchBanner.setOnItemClickListener((position, view) -> {
                        startActivity(SearchActivity.class);
                    });
                }
                switchBanner.update(titleList, intExtra);
            }
        });

    }


    @Override
    public void initData() {

        // History is stored as a JSON array of strings under "key", and an empty value, as written
        // by the delete dialog, means no history. For example, ["milk","rice"] fills searchKeys
        // with two entries.
        String key = SharedPreferUtils.getInstance().get(this, "key");
        if (!TextUtils.isEmpty(key)) {
            List<String> keys = new Gson().fromJson(key, new TypeToken<List<String>>() {
            }.getType());
            searchKeys.addAll(keys);
        }

        // History is loaded before initRedSearchKeyCommand runs because that request sends these
        // words to the server.
        initSearchHistory();

        initRedSearchKeyCommand();
        initCommandMenu();
        getCardDataNum();
    }

    private void initCommandMenu() {

        // Fetches the three recommended goods lists shown before any search; a parse or list error
        // is caught and only logged.
        OkGo.<String>post(Constant.GET_SEARCH_COMMAND_MENU).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    SearchCommandMenuBean bean = new Gson().fromJson(response.body(), SearchCommandMenuBean.class);

                    // Any code other than "200" hides the whole menu block.
                    if (!"200".equals(bean.getCode())) {
                        llCommandMenu.setVisibility(View.GONE);
                        return;
                    }

                    hotSaleList = bean.getHotSaleList();
                    oftenBuyList = bean.getOftenBuyList();
                    discountsList = bean.getDiscountsList();

                    if (hotSaleList.size() == 0 && discountsList.size() == 0 && oftenBuyList.size() == 0) {
                        llCommandMenu.setVisibility(View.GONE);
                        return;
                    }
                    // The block is shown once at least one list has rows; each init method below
                    // then hides its own section when its list is empty.
                    llCommandMenu.setVisibility(View.VISIBLE);
                    initMenuHot();
                    initMenuJuHui();
                    initMenuOftenBuy();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void initMenuHot() {

        // All three sections follow the same pattern: hide when empty, number the rows from 1,
        // bind an adapter with a section type (1, 2 or 3), open goods details by spuid on a row
        // tap, and add the skuid to the cart when the row's iv_add_card child is tapped.
        if (hotSaleList == null || hotSaleList.size() == 0) {
            llHot.setVisibility(View.GONE);
            return;
        }


        // Ranks start at 1; for example, three rows get the indexes 1, 2 and 3.
        for (int i = 0; i < hotSaleList.size(); i++) {
            hotSaleList.get(i).setIndex(i + 1);
        }

        llHot.setVisibility(View.VISIBLE);
        hotAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, hotSaleList, 1);
        hotAdapter.bindToRecyclerView(rvHot);
        hotAdapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("spuid", hotSaleList.get(position).getSpuid());
            startActivity(GoodsDetailsActivity.class, bundle);
        });
        hotAdapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            if (view.getId() == R.id.iv_add_card) {
                getAddGoods(hotSaleList.get(position).getSkuid());
            }
        });

    }


    private void initMenuJuHui() {

        // Section type 2; same flow as initMenuHot.
        if (discountsList == null || discountsList.size() == 0) {
            llJuHui.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < discountsList.size(); i++) {
            discountsList.get(i).setIndex(i + 1);
        }

        llJuHui.setVisibility(View.VISIBLE);
        juHuiAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, discountsList, 2);
        juHuiAdapter.bindToRecyclerView(rvJuHui);
        juHuiAdapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("spuid", discountsList.get(position).getSpuid());
            startActivity(GoodsDetailsActivity.class, bundle);
        });

        juHuiAdapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            if (view.getId() == R.id.iv_add_card) {
                getAddGoods(discountsList.get(position).getSkuid());
            }
        });

    }


    private void initMenuOftenBuy() {

        // Section type 3; same flow as initMenuHot.
        if (oftenBuyList == null || oftenBuyList.size() == 0) {
            llOftenBuy.setVisibility(View.GONE);
            return;
        }


        for (int i = 0; i < oftenBuyList.size(); i++) {
            oftenBuyList.get(i).setIndex(i + 1);
        }


        llOftenBuy.setVisibility(View.VISIBLE);
        oftenBuyAdapter = new SearchCommandMenuGoodsAdapter(R.layout.item_search_menu_item, oftenBuyList, 3);
        oftenBuyAdapter.bindToRecyclerView(rvOftenBuy);
        oftenBuyAdapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("spuid", oftenBuyList.get(position).getSpuid());
            startActivity(GoodsDetailsActivity.class, bundle);
        });

        oftenBuyAdapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            if (view.getId() == R.id.iv_add_card) {
                getAddGoods(oftenBuyList.get(position).getSkuid());
            }
        });

    }


    private void initSearchHistory() {

        // The box hides when history is empty, as it is after the delete dialog clears it.
        if (searchKeys == null || searchKeys.size() == 0) {
            llSearchHistoryBox.setVisibility(View.GONE);
            return;
        }

        llSearchHistoryBox.setVisibility(View.VISIBLE);

        // Once built, the adapter already wraps searchKeys, so a refresh is enough and the tag
        // listener is not set again.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
            return;
        }

        tagAdapter = new TagAdapter<String>(searchKeys) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_tv, idFlowlayout, false);
                // Each tag is a fresh TextView inflated from tag_tv with dark grey text.
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText(s);
                return tv;


            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Marks the next text change as coming from code, so the setText below does not
                // start a suggestion request.
                SearchActivity.this.searchEventState = 2;

                etContent.clearFocus();

                etContent.setText(searchKeys.get(position));

                // Clears and hides any visible suggestions before starting the result search.
                if (searchBeanList != null) {
                    searchBeanList.clear();
                }

                if (searchKeyAdapter != null) {
                    searchKeyAdapter.notifyDataSetChanged();
                }
                searchKeyBox.setVisibility(View.GONE);

                // Starts a fresh name search from page 0 with no word id; the tag text is read
                // back from the input.
                paramKey = etContent.getText().toString();
                paramKeyid = null;
                pageCurrent = 0;
                getSearchData();

                return false;
            }
        });

    }

    private void initRedSearchKeyCommand() {

        // Joins the history into one comma-separated string; for example, ["milk","rice"] becomes
        // "milk,rice" and an empty history becomes "".
        int size = searchKeys.size();
        String keyNames = "";
        for (int i = 0; i < size; i++) {
            String s = searchKeys.get(i);
            keyNames += s + (i == (size - 1) ? "" : ",");
        }

        // Asks the server for recommended words based on the history. This runs again after every
        // search, so the list follows the updated history.
        OkGo.<String>post(Constant.GET_COMMAND_SEARCH_SETTINGS).params("goodsNameList", keyNames)
                .execute(new StringStatusCallBack() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        SearchRedWordBean bean = new Gson().fromJson(response.body(), SearchRedWordBean.class);

                        // A code other than "200", or an empty list below, hides the recommended
                        // block.
                        if (!"200".equals(bean.getCode())) {
                            llSearchCommandBox.setVisibility(View.GONE);
                            return;
                        }

                        redSearchLst = bean.getData();

                        if (redSearchLst == null || redSearchLst.size() == 0) {
                            llSearchCommandBox.setVisibility(View.GONE);
                            return;
                        }

                        llSearchCommandBox.setVisibility(View.VISIBLE);
                        // Refilled in place because commandtagAdapter holds this list object.
                        if (redSearchKeyList != null && redSearchKeyList.size() > 0) {
                            redSearchKeyList.clear();
                        }

                        for (SearchRedWordBean.DataBean dataBean : redSearchLst) {
                            redSearchKeyList.add(dataBean.getGoodsName());
                        }

                        // The adapter and tag listener are set up only on the first successful
                        // reply; later replies just refresh them.
                        if (commandtagAdapter != null) {
                            commandtagAdapter.notifyDataChanged();
                            return;
                        }



                        commandtagAdapter = new TagAdapter<String>(redSearchKeyList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_tv, flowlayoutRedCommand, false);
                                tv.setTextColor(Color.parseColor("#333333"));
                                tv.setText(s);
                                return tv;


                            }
                        };

                        flowlayoutRedCommand.setAdapter(commandtagAdapter);
                        flowlayoutRedCommand.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {

                                // Same steps as a history tag tap, but the search term is taken
                                // from the list directly instead of being read back from the
                                // input.
                                SearchActivity.this.searchEventState = 2;

                                etContent.clearFocus();

                                String key = redSearchKeyList.get(position);
                                etContent.setText(key);

                                if (searchBeanList != null) {
                                    searchBeanList.clear();
                                }

                                if (searchKeyAdapter != null) {
                                    searchKeyAdapter.notifyDataSetChanged();
                                }
                                searchKeyBox.setVisibility(View.GONE);

                                paramKey = key;
                                paramKeyid = null;
                                pageCurrent = 0;
                                getSearchData();

                                return false;
                            }
                        });
                    }
                });

    }


    @Override
    public void initEvent() {


        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the button path hides the keyboard before searching.
                hideSoftInput(v);

                String keyWord = etContent.getText().toString();
                String keyWordId = null;
                // With an empty input, the search falls back to the word the banner is currently
                // showing and searches by its id; with no banner it stops with a toast.
                if (TextUtils.isEmpty(keyWord)) {
                    if (switchBanner == null) {
                        RxToast.info("搜索内容不能为空");
                        return;
                    }
                    int marker = switchBanner.getMarker();
                    keyWord = searchWordList.get(marker).getTitle();
                    keyWordId = searchWordList.get(marker).getId();
                    if (TextUtils.isEmpty(keyWord)) {
                        RxToast.info("搜索内容不能为空");
                        return;
                    }
                }


                // Clears and hides the suggestions; the keyboard action below skips this step.
                if (searchBeanList != null) {
                    searchBeanList.clear();
                }

                if (searchKeyAdapter != null) {
                    searchKeyAdapter.notifyDataSetChanged();
                }
                searchKeyBox.setVisibility(View.GONE);


                // Typed text searches by name and keyWordId stays null; a banner word carries its
                // id instead.
                paramKey = keyWord;
                paramKeyid = keyWordId;
                pageCurrent = 0;
                getSearchData();
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both action ids are accepted, so a hardware Enter key, which reports
                // IME_ACTION_UNSPECIFIED with a KeyEvent, also triggers the search.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Acts on the soft-keyboard action (no KeyEvent) or on key down only. Unlike the
                    // button, this path does not hide the keyboard or clear the suggestions.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {


                        String keyWord = etContent.getText().toString();
                        String keyWordId = null;
                        // Same empty-input fallback to the banner word as the search button uses.
                        if (TextUtils.isEmpty(keyWord)) {
                            if (switchBanner == null) {
                                RxToast.info("搜索内容不能为空");
                                return false;
                            }
                            int marker = switchBanner.getMarker();
                            keyWord = searchWordList.get(marker).getTitle();
                            keyWordId = searchWordList.get(marker).getId();
                            if (TextUtils.isEmpty(keyWord)) {
                                RxToast.info("搜索内容不能为空");
                                return false;
                            }
                        }

                        paramKey = keyWord;
                        paramKeyid = keyWordId;
                        pageCurrent = 0;
                        getSearchData();
                    }
                    // Always returns false, so the event is never consumed here.
                    return false;
                }
                return false;
            }
        });


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText calls made in code; searchEventState
                // keeps those calls from requesting suggestions.
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    btnSearchClear.setVisibility(View.VISIBLE);
                    // Typing stops the banner and hides its text. Emptying the input shows the
                    // text again but does not restart the banner.
                    if (switchBanner != null) {
                        switchBanner.stop();
                        textSwitcher.setVisibility(View.GONE);
                    }
                    // Each non-empty change sends its own suggestion request, so fast typing can
                    // send several in a row.
                    matchSearchData(etContent.getText().toString());
                } else {
                    if (switchBanner != null) {
                        textSwitcher.setVisibility(View.VISIBLE);
                    }
                    // Empty input hides the clear button and empties and hides the suggestion
                    // list.
                    btnSearchClear.setVisibility(View.GONE);
                    if (searchBeanList != null) {
                        searchBeanList.clear();
                    }

                    if (searchKeyAdapter != null) {
                        searchKeyAdapter.notifyDataSetChanged();
                    }
                    searchKeyBox.setVisibility(View.GONE);
                }
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus pauses the banner; losing focus does nothing.
                if (b) {
                    if (switchBanner != null) {
                        switchBanner.stop();
                    }
                }
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before wiping the history; on confirm, the stored value
                // becomes "" and the history box hides.
                new MessageDialog.Builder(SearchActivity.this)
                        .setTitle("")
                        .setMessage("确认删除全部历史记录？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // "" is the value initData treats as no saved history.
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


        rlCard.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Opens MainActivity on its cart tab by passing TAB_CARD as "position".
                Bundle bundle = new Bundle();
                bundle.putInt("position", MainActivity.TAB_CARD);
                startActivity(MainActivity.class, bundle);

            }
        });


        btnSearchClear.setOnClickListener(v -> {
            // Setting "" fires the text watcher's empty branch, which also clears the suggestions;
            // the recommend menu is hidden here as well.
            etContent.setText("");
            btnSearchClear.setVisibility(View.GONE);
            if (switchBanner != null) {
                textSwitcher.setVisibility(View.VISIBLE);
            }
            llCommandMenu.setVisibility(View.GONE);
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page with the current search parameters. For example, after page
                // 0 this asks for pageCurrent 1, which is sent as server page 2; onError rolls the
                // value back if the request fails.
                pageCurrent++;
                getSearchData();
                // Closes the footer after 1000 ms at the latest; onSuccess also closes it when the
                // reply arrives.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });


        srvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


            }
        });

    }


    /**
     * 隐藏软键盘(可用于Activity，Fragment)
     */
    public void hideSoftInput(View v) {
        // HIDE_NOT_ALWAYS leaves the keyboard open when the user opened it explicitly.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Records a name search in history; in this screen it is called only from getSearchData.
     */
    public void upSearchHistory(String searchString) {
        // Drops the oldest entries until at most two remain, so the list holds at most three after
        // the insert.
        while (searchKeys.size() >= 3) {
            searchKeys.remove(searchKeys.size() - 1);
        }
        // The new term goes first, and the loop below keeps only the first copy of each term. For
        // example, ["a","b","c"] with "b" trims to ["a","b"], becomes ["b","a","b"], and ends as
        // ["b","a"].
        searchKeys.add(0, searchString);
        List<String> cKs = new ArrayList<>();
        for (String rokKey : searchKeys) {
            if (cKs != null && cKs.size() != 0) {
                if (cKs.contains(rokKey)) {
                    continue;
                }
            }
            cKs.add(rokKey);

        }
        // Refilled in place because tagAdapter wraps searchKeys, then saved as JSON under "key"
        // and redrawn.
        searchKeys.clear();
        searchKeys.addAll(cKs);
        SharedPreferUtils.getInstance().put(SearchActivity.this, "key", new Gson().toJson(searchKeys));
        initSearchHistory();

    }


    /**
     * 购物车数量获取
     */
    private void getCardDataNum() {
        // Reads the cart count for the stored shopid to set the badge.
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(SearchActivity.this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean cardNumBean = new Gson().fromJson(response.body(), CardNumBean.class);
                        // Status "1" carries the count. A count of 0 leaves the badge blank and
                        // INVISIBLE, and getAddGoods reads a blank badge as zero.
                        if ("1".equals(cardNumBean.getStatus())) {
                            if (cardNumBean.getData() > 0) {
                                tvCardNum.setVisibility(View.VISIBLE);
                                tvCardNum.setText(cardNumBean.getData() + "");
                            } else {
                                tvCardNum.setText("");
                                tvCardNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Any other status shows the server message.
                            RxToast.error(cardNumBean.getMsg());
                        }
                    }


                });
    }


    /**
     * 匹配搜索；
     */

    private void matchSearchData(String keyWord) {

        // A state of 2 means the text came from a tag or suggestion click, so this one change is
        // skipped and the flag is reset.
        if (this.searchEventState == 2) {
            this.searchEventState = 0;
            return;
        }

        // Requests goods names that match the typed text.
        OkGo.<String>post(Constant.GET_QUERY_NAME_LIST).params("goodsname", keyWord)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        SearchGoodsListBean searchListBean = new Gson().fromJson(response.body(), SearchGoodsListBean.class);
                        // Null data becomes an empty list, so the size check and the adapter never
                        // see null.
                        searchBeanList = searchListBean.getData() != null ? searchListBean.getData() : new ArrayList<>();

                        if (searchBeanList.size() > 0) {
                            searchKeyBox.setVisibility(View.VISIBLE);
                        } else {
                            searchKeyBox.setVisibility(View.GONE);
                        }

                        // A new adapter is built on each reply and is also given the typed
                        // keyword.
                        searchKeyAdapter = new SearchKeyAdapter(R.layout.item_search_key, searchBeanList, keyWord);

                        rvKeys.setAdapter(searchKeyAdapter);

                        searchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The row is read before the list is cleared below, because
                                // clearing the list makes position invalid.
                                SearchGoodsListBean.DataBean bean = searchBeanList.get(position);

                                SearchActivity.this.searchEventState = 2;

                                etContent.clearFocus();

                                searchBeanList.clear();

                                searchKeyAdapter.notifyDataSetChanged();

                                searchKeyBox.setVisibility(View.GONE);


                                // This fires the text watcher; the searchEventState of 2 set above
                                // makes matchSearchData skip that change.
                                etContent.setText(bean.getGoods_name());

                                paramKey = bean.getGoods_name();
                                paramKeyid = null;
                                pageCurrent = 0;

                                getSearchData();


                            }
                        });
                    }


                });
    }




    /**
     * 获取搜索数据，1.通过搜索key 2.通过关键词id；
     */

    private void getSearchData() {

        PostRequest request = OkGo.<String>post(Constant.GET_QUERY_LIST);
        // A non-empty paramKeyid sends the word id as "keyword"; otherwise the name is sent as
        // "goodsname" and recorded in history. For example, a banner word search sends only its id
        // and leaves history unchanged.
        if(paramKeyid!=null && paramKeyid.length()>0){
            request.params("keyword", paramKeyid);
        }else{
            request.params("goodsname", paramKey);
            upSearchHistory(paramKey);
        }

        try {
            // Refreshes the recommended words from the history that was just updated; its errors
            // are caught so that the result request still goes out.
            initRedSearchKeyCommand();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept so that the error handler knows which page this call asked for.
        final int requestedPage = pageCurrent;
        // pageCurrent counts from 0 here (0 = new search); the server's pages count from 1.
        request.params("pageCurrent", pageCurrent + 1)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(SearchActivity.this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps pageCurrent back one only for a failed load-more that is still the
                        // latest page, so the next load-more asks for the same page again. A new
                        // search that set 0 in the meantime is left alone. For example, if page 2
                        // fails while pageCurrent is still 2, it becomes 1.
                        if (requestedPage > 0 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        SearchGoodsListBean typeGoodsListBean = new Gson().fromJson(response.body(), SearchGoodsListBean.class);

                        // Any reply hides the recommend menu, since the results now take its
                        // place.
                        llCommandMenu.setVisibility(View.GONE);

                        smartRefreshLayout.finishLoadMore();
                        // Here the code is compared as the number 200, unlike the string
                        // comparisons used for the other replies.
                        if (typeGoodsListBean.getCode() != 200) {
                            RxToast.error(typeGoodsListBean.getMsg());
                            return;
                        }
                        List<SearchGoodsListBean.DataBean> data = typeGoodsListBean.getData();
                        // An empty first page hides the whole result box; an empty later page only
                        // turns load-more off.
                        if (data == null || data.size() == 0) {
                            if (pageCurrent > 0) {
                                smartRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            rlGoodsBox.setVisibility(View.GONE);
                            return;
                        }
                        // Load-more stays on only after a full page: with pageSize 20, a reply of
                        // 20 rows keeps it on and a reply of 13 turns it off.
                        smartRefreshLayout.setEnableLoadMore(data.size() >= pageSize);
                        // Later pages append to the loaded list and refresh the existing adapter.
                        if (pageCurrent > 0) {
                            goodsDataList.addAll(data);
                            seacherListRvAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Page 0 replaces the list and builds a new adapter with fresh listeners.
                        goodsDataList = data;
                        rlGoodsBox.setVisibility(View.VISIBLE);

                        //初始化Rv
                        seacherListRvAdapter = new SeacherListRvAdapter(R.layout.item_title_goods, goodsDataList);
                        rvGoods.setAdapter(seacherListRvAdapter);
                        seacherListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Both tap handlers first check the shop state through issure; if
                                // that check fails, a status message for shopid is shown instead.
                                if (!CommonUtils.shopIsUsed(issure)) {
                                    CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                // Row taps open goods details using the spuid from the adapter's
                                // current data.
                                bundle.putString("spuid", seacherListRvAdapter.getData().get(position).getSpuid());
                                startActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });

                        seacherListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!CommonUtils.shopIsUsed(issure)) {
                                    CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
                                    return;
                                }

                                if (view.getId() == R.id.iv_add) {


                                    List<SearchGoodsListBean.DataBean> dataList = typeGoodsListBean.getData();
                                    final SearchGoodsListBean.DataBean bean = dataList.get(position);
                                    // skutype为0时直接加入购物车，否则弹出商品详情弹窗
                                    if ("0".equals(bean.getSkutype())) {
                                        getAddGoods(bean.getSkuid());
                                    } else {

                                        openGoodsBuyPage(bean.getSpuid());
                                    }
                                }
                            }
                        });

                    }


                });
    }


    private void openGoodsBuyPage(String spuid) {
        // The popup is given the spuid and shown above atBottom with a shadow; it does not move up
        // with the keyboard and is kept rather than destroyed when dismissed.
        GoodsDetailPopup attachPopup = new GoodsDetailPopup(this, spuid);
        // 参数设置
        new XPopup.Builder(this)
                .atView(atBottom)
                .popupPosition(PopupPosition.Top)
                .isViewMode(true)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(attachPopup)
                .show();
    }


    /**
     * Adds one unit of a sku to the current shop's cart; the menu lists and the result grid both
     * use this method.
     */
    private void getAddGoods(String skuid) {

        // Checks run before any request: a shop that fails shopIsUsed gets the status message, and
        // a tourist shop only gets a toast.
        if (!CommonUtils.shopIsUsed(issure)) {
            CommonUtils.showDifferentStatus(SearchActivity.this, shopid);
            return;
        }

        boolean isTourist = CommonUtils.shopTourist(getApplicationContext());
        if (isTourist) {
            RxToast.showToast(getApplicationContext(), "如需下单可联系客服", 3);
            return;
        }

        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", shopid)
                .params("skuid", skuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        CommonBean cardBean = new Gson().fromJson(response.body(), CommonBean.class);

                        // Statuses "1" and "3" both count as added, and "3" also shows the server
                        // message.
                        if ("1".equals(cardBean.getStatus()) || "3".equals(cardBean.getStatus())) {

                            if (tvCardNum.getVisibility() != View.VISIBLE) {
                                tvCardNum.setVisibility(View.VISIBLE);
                            }

                            // The badge is raised locally from its shown text rather than fetched
                            // again: "4" becomes "5", and a blank badge becomes "1".
                            String str = tvCardNum.getText().toString();
                            if (!TextUtils.isEmpty(str)) {
                                int gwcNum = Integer.parseInt(str);
                                gwcNum++;
                                tvCardNum.setText(gwcNum + "");

                            } else {
                                tvCardNum.setText("1");
                            }

                            if ("3".equals(cardBean.getStatus())) {
                                RxToast.showToast(getApplicationContext(), cardBean.getMsg(), 2);
                            }

                            // Posts the string "1" on the default EventBus for any subscribers to
                            // that event.
                            EventBus.getDefault().post("1");
                            RxToast.success("成功添加到购物车");

                        } else {
                            // Any other status shows the server message and leaves the badge
                            // unchanged.
                            RxToast.showToast(getApplicationContext(), cardBean.getMsg(), 3);
                        }
                    }


                });
    }
}
