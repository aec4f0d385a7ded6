/*
 * Shows the shopping cart: getCardData posts the cart request with the selection fields
 * isSelectAll, sid and unid, flattens the returned groups into the expandable adapter, fills the
 * discount summary and free gift list, then reloads the first page of recommended goods below.
 * Quantity steps, checkbox taps, select-all and deletes each send their own request and then call
 * getCardData again, so the server response decides what is selected and what the totals are. The
 * status field switches the bottom button between checkout and delete. subFlag blocks repeated
 * submits. Checkout runs preChcekForOrder, which may show a dialog before
 * startActivity2ConfirmOrder opens the confirm screen.
 */
package com.zk.balddeliveryclient.fragment.shopcar.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ConfirmOrderActivity;
import com.zk.balddeliveryclient.activity.FullSubFullGiveActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MoreLimitActivity;
import com.zk.balddeliveryclient.activity.MorePriceGoodsActivity;
import com.zk.balddeliveryclient.activity.WswActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.ncut.NCutActivity;
import com.zk.balddeliveryclient.activity.newer.NewerHomeActivity;
import com.zk.balddeliveryclient.activity.yanxuan.QingCangActivity;
import com.zk.balddeliveryclient.adapter.CartFreeGoodsRvAdapter;
import com.zk.balddeliveryclient.adapter.RecommendListRvAdapter;
import com.zk.balddeliveryclient.adapter.car.ExpandableItemCardAdapter;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.CardCouponsBean;
import com.zk.balddeliveryclient.bean.CardYouHuiBean;
import com.zk.balddeliveryclient.bean.CheckCardGoodsBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ConfirmOrderBean;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.shopcar.CardListBean;
import com.zk.balddeliveryclient.config.ConfigStrText;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.ppwindow.CardYouHuiPopup;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CardContentFragment extends BaseFragmentImp {


    private static final String TAG = "CardContentFragment";
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.cb_card)
    CheckBox cbAllCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.free_list)
    RecyclerView rvFreeList;

    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.tx_btn_mingxi)
    TextView txBtn_MingXi;
    @BindView(R.id.tx_youhui)
    TextView txBtn_YouHui;
    @BindView(R.id.tx_youhui_box)
    LinearLayout txYouhuiBox;
    /**
     * Read from shared preferences once in initView and passed to CommonUtils.shopIsUsed before a
     * recommended item is added, so a later change to the stored value is only seen after the view
     * is initialised again.
     */
    private String issure;

    private StatusView statusView;
    private StatusView nodataStatusView;
    /**
     * 1 is checkout mode and 2 is edit mode: the title toggle flips it, the submit listener reads
     * it to choose between preChcekForOrder and getDeleteCardGoods, and onResume and
     * onHiddenChanged put it back to 1.
     */
    private int status = 1;
    /**
     * One LayoutParams object shared by every relayout of llTxTitle. Its margins are changed in
     * place before each setLayoutParams call: zero for an empty cart and a top margin of 15 pixels
     * otherwise.
     */
    private LinearLayout.LayoutParams llComentParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Set when the submit button is tapped and checked at the start of the next tap, so a second
     * tap does nothing while a check, delete or confirm request is running. getCardData, the
     * delete callback and several checkout outcomes clear it again.
     */
    private boolean subFlag = false;
    private ExpandableItemCardAdapter expandableItemCardAdapter;
    /**
     * Handed to the cart adapter as its data. The header click listener indexes this list by
     * adapter position, so that lookup only matches the rows while this list is the adapter's own
     * data.
     */
    private List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    private CardYouHuiBean cardYouHuiBean;
    /**
     * The last cart response parsed in getCardData. renderYouHuiBox, preChcekForOrder,
     * getCardCoupons and startActivity2ConfirmOrder all read amounts, ids and flags from it, so
     * they see whatever the latest successful load returned.
     */
    private CardListBean cardListBean2 = new CardListBean();
    private CartFreeGoodsRvAdapter cartFreeGoodsRvAdapter;   //免费赠品adapter
    /**
     * Backing list of the free gift adapter. It is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged is enough for the adapter to pick up new contents.
     * preChcekForOrder also reads it to send the gifts with the order check.
     */
    public List<CardListBean.MsSkuBean> cardFreeGoodsList = new ArrayList<>();
    /**
     * Selection parameters for the next cart request. A select-all tap sets isSelectAll to "true"
     * or "false" and clears the other two. A row checkbox tap puts the adapter's result into sid
     * when selecting or into unid when unselecting and clears the other field and isSelectAll.
     * Loads with state 1 or 10 reset all three to empty.
     */
    private String isSelectAll = "";
    private String sid = "";
    private String unid = "";

    /**
     * Used to refresh the cart count after a quantity change and cast from getActivity for the
     * empty view's menu switch, so the host is expected to be MainActivity.
     */
    MainActivity mainActivity;
    public CardContentFragment() {
        // Required empty public constructor
    }
    /**
     * Besides this constructor, onAttach also fills mainActivity whenever the context is a
     * MainActivity, so the field is set even when the framework re-creates the fragment through
     * the empty constructor.
     */
    public CardContentFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }



    /*------------下拉刷新加载类---------*/
    @BindView(R.id.srf_index)
    SmartRefreshLayout srfIndex;

    /*------------推荐商品列表---------*/
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    @BindView(R.id.llRvBox)
    LinearLayout  llRvBox;
    /*------------购物车Title---------*/
    @BindView(R.id.ll_txTitle)
    LinearLayout  llTxTitle;
    @BindView(R.id.ll_ctitle_box)
    LinearLayout  llCtitleBox;
    @BindView(R.id.txMoreGoodsTitle)
    TextView txMoreGoodsTitle;
    private RecommendListRvAdapter recommendListRvAdapter;  //推荐商品Adapter
    List<RecommendGoodsBean.DataBean> recommendGoodsBeanData = new ArrayList<>();
    /**
     * Page number sent with the recommendation request. Load more increments it, every cart load
     * resets it to 1, and a failed later page steps it back by one.
     */
    private int mPageCurrent = 1;  //当前页
    private int pageSize = 20;     //一页条数


    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide); //当 fragment 对象隐藏或显示时，会调用这个方法，hide时为true，否则为false。
        // Runs when the fragment is shown again. It resets the labels to checkout mode and reloads
        // with state 1, which also clears any pending selection parameters.
        if (!isHide) {
            status = 1;
            tvRightTitle.setText("编辑");
            tvSubmit.setText("去结算");
            tvMoney.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
            getCardData(1);
        }
    }

    @Override
    protected void initView() {
        issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");
        // Shows the checkout labels and an amount of ¥ 0 until the first cart response arrives,
        // and hides the discount row with a zero value.
        if (status == 1) {
            tvRightTitle.setText("编辑");
            tvSubmit.setText("去结算");
            tvMoney.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
            tvMoney.setText("¥ 0");
            txYouhuiBox.setVisibility(View.GONE);      //优惠列表
            txBtn_YouHui.setText("0");
        }

        txMoreGoodsTitle.setText(ConfigStrText.getShopCardMoreGoodsTitle());
        // Load more stays off until a recommendation page comes back full, see getRecommendData.
        srfIndex.setEnableLoadMore(false);
        rvCard.setNestedScrollingEnabled(false);
        rvCard.setItemAnimator(null);
        // Each list reports that it cannot scroll vertically and has nested scrolling off, so it
        // lays out all of its rows and the refresh layout's content scrolls as one page.
        rvCard.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFreeList.setNestedScrollingEnabled(false);
        rvFreeList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRecommend.setNestedScrollingEnabled(false);
        // Recommended goods are shown in two columns.
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // statusView covers the cart area with loading and content states. nodataStatusView covers
        // the empty-cart area, whose retry button switches MainActivity's menu through
        // replaceAllMenu.
        statusView = StatusView.init(this, R.id.ll_card);
        nodataStatusView = StatusView.init(this, R.id.no_data_card);
        nodataStatusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(true)
                .setEmptyRetryText("去逛逛")
                .setEmptyIcon(R.mipmap.card_empty_bg)
                .setEmptyip("购物车空空如也~")

                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                })
                .setOnEmptyRetryClickListener(v -> {
                    ((MainActivity) getActivity()).replaceAllMenu("", "", "default");
                })
                .build());


    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown only before the first successful response, because that
        // response is what creates the cart adapter.
        if (expandableItemCardAdapter == null) {
            statusView.showLoadingView();
        }
        status = 1;
        tvRightTitle.setText("编辑");
        tvSubmit.setText("去结算");
        tvMoney.setVisibility(View.VISIBLE);
        tvTotal.setVisibility(View.VISIBLE);
        // Every resume reloads the cart with state 1, so a selection made before leaving the
        // screen is not sent again. The string "1" posted on the default EventBus is the same
        // event sent after a delete and after adding a recommended item.
        getCardData(1);
        EventBus.getDefault().post("1");
    }

    @Override
    protected void initData() {
        // Only creates an empty discount bean for the details popup. renderYouHuiBox creates one
        // too if it is still null.
        cardYouHuiBean = new CardYouHuiBean();
    }

    @Override
    protected void initEvent() {
        Context context = getActivity();
        //编辑
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode hides the amount views and turns the submit button into delete.
                // Tapping again restores checkout mode. No request is sent here; only the labels
                // and status change.
                if (status == 1) {
                    tvRightTitle.setText("完成");
                    tvSubmit.setText("删除");
                    tvMoney.setVisibility(View.INVISIBLE);
                    tvTotal.setVisibility(View.INVISIBLE);
                    status = 2;
                } else {
                    tvRightTitle.setText("编辑");
                    tvSubmit.setText("去结算");
                    tvMoney.setVisibility(View.VISIBLE);
                    tvTotal.setVisibility(View.VISIBLE);
                    status = 1;
                }
            }
        });

        //去结算
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subFlag is set before the selection check, and getCardData, the delete callback
                // or a checkout outcome clears it.
                if (subFlag) {
                    return;
                }
                subFlag = true;
                // The ids string of the selected rows, as returned by the adapter. Later code
                // splits it on commas, so "a,b,c" counts as three items. An empty string means
                // nothing is selected, and the toast is shown instead of any request.
                String ids = expandableItemCardAdapter.getSkuDataIds();
                if (TextUtils.isEmpty(ids)) {
                    RxToast.error("未选择有效的商品");
                    return;
                }
                if (status == 1) {
                    preChcekForOrder(ids);
                } else {
                    getDeleteCardGoods(ids);
                }
            }
        });
        //一键全选
        cbAllCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the tap, so a tap that checks the box
                // sends "true". State 2 keeps the parameters when getCardData runs, whereas states
                // 1 and 10 would clear them.
                if (cbAllCard.isChecked()) {
                    isSelectAll = "true";
                } else {
                    isSelectAll = "false";
                }
                sid = "";
                unid = "";
                getCardData(2);
            }
        });

        txBtn_MingXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap from the current cardYouHuiBean, which
                // renderYouHuiBox filled after the last cart load. It is anchored above the bottom
                // bar.
                CardYouHuiPopup cardYouhui = new CardYouHuiPopup(context, cardYouHuiBean);
                new XPopup.Builder(context).atView(bottomView).popupPosition(PopupPosition.Top).isDestroyOnDismiss(false).asCustom(cardYouhui).show();
            }
        });

        srfIndex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and getRecommendData rolls it
                // back if that page fails. finishLoadMore(2000) closes the footer after two
                // seconds even if no response has arrived yet.
                mPageCurrent++;
                getRecommendData();
                srfIndex.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // State 10 clears the selection parameters like state 1, and also finishes the
                // refresh header when the response arrives.
                getCardData(10);
                srfIndex.finishRefresh(2000);
            }
        });


    }

    /**
     * state is 1 for a plain load, 2 to send the current selection parameters, and 10 for pull to
     * refresh. Each successful load also resets the recommendation page and reloads it.
     */
    public void getCardData(int state) {
        subFlag = false;
        //首次加载或下拉刷新时清空选择参数
        if (state == 1 || state == 10) {
            isSelectAll = "";
            sid = "";
            unid = "";
        }
        // When the stored issure value is "0" no request is sent: the cart list and bottom bar are
        // hidden and the empty view with its retry button is shown.
        if ("0".equals(SharedPreferUtils.getInstance().get(getContext(),"issure"))) {
            bottomView.setVisibility(View.GONE);
            tvRightTitle.setVisibility(View.GONE);
            rvCard.setVisibility(View.GONE);
            llComentParms.setMargins(0, 0, 0, 0);
            llTxTitle.setLayoutParams(llComentParms);
            nodataStatusView.setVisibility(View.VISIBLE);
            nodataStatusView.showEmptyView();
            return;
        }
        try {
            OkGo.<String>post(Constant.CARD_GOODS_LIST)
                    .params("isSelectAll", isSelectAll)
                    .params("sid", sid)
                    .params("unid", unid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The adapter and its listeners are created once, on the first
                            // successful response, so bindAdapterEvent runs only one time per
                            // fragment instance.
                            if (expandableItemCardAdapter == null) {
                                expandableItemCardAdapter = new ExpandableItemCardAdapter(multiItemEntities, CardContentFragment.this);
                                expandableItemCardAdapter.bindToRecyclerView(rvCard);
                                bindAdapterEvent();
                            }
                            stopProgressDialog();
                            cardListBean2 = new Gson().fromJson(response.body(), CardListBean.class);
                            statusView.showContentView();
                            // A status other than "1" shows the server message and returns before
                            // the recommendation reload at the end of this callback.
                            if (!"1".equals(cardListBean2.getStatus())) {
                                stopProgressDialog();
                                RxToast.error(cardListBean2.getMsg());
                                return;
                            } else {
                                // An empty cart hides the list, bottom bar and edit title, shows
                                // the empty view, and clears any free gifts that an earlier
                                // response had shown.
                                if (cardListBean2.getData().size() == 0) {
                                    //空默认状态
                                    bottomView.setVisibility(View.GONE);
                                    tvRightTitle.setVisibility(View.GONE);
                                    rvCard.setVisibility(View.GONE);
                                    llTitle.setVisibility(View.GONE);
                                    llCtitleBox.setBackgroundResource(R.color.white);
                                    llComentParms.setMargins(0, 0, 0, 0);
                                    llTxTitle.setLayoutParams(llComentParms);
                                    nodataStatusView.showEmptyView();
                                    if (cartFreeGoodsRvAdapter != null) {
                                        if (cardFreeGoodsList != null && cardFreeGoodsList.size() > 0) {
                                            cardFreeGoodsList.clear();
                                            cartFreeGoodsRvAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    if (state == 10) {
                                        srfIndex.finishRefresh(true);
                                    }
                                } else {
                                    llCtitleBox.setBackgroundResource(R.color.grayBg);
                                    rvCard.setVisibility(View.VISIBLE);
                                    bottomView.setVisibility(View.VISIBLE);
                                    tvRightTitle.setVisibility(View.VISIBLE);
                                    llTitle.setVisibility(View.VISIBLE);
                                    // Non-empty carts push the title down by 15 pixels on a gray
                                    // background. The empty branch above sets the margins back to
                                    // zero.
                                    llComentParms.setMargins(0, 15, 0, 0);
                                    llTxTitle.setLayoutParams(llComentParms);
                                    nodataStatusView.showContentView();


                                    // The groups are flattened into header rows with their sku
                                    // rows as sub items and then all expanded, so every sku row
                                    // has its own adapter position.
                                    expandableItemCardAdapter.replaceData(generateData(cardListBean2));
                                    expandableItemCardAdapter.expandAll();//默认展开所有item

                                    // renderYouHuiBox and renderFreeGoodsList both read from
                                    // cardListBean2, which was set above, so they have to run
                                    // after it is parsed.
                                    renderYouHuiBox(); //渲染优惠
                                    renderFreeGoodsList(cardListBean2.getFreeList());   //渲染免费赠品
                                    if (state == 10) {
                                        srfIndex.finishRefresh(true);
                                    }
                                }

                            }
                            // Both the empty and the non-empty branch end here: load more is
                            // switched off and the recommendations restart from page 1. A failed
                            // status has already returned and skips this.
                            srfIndex.setEnableLoadMore(false);
                            mPageCurrent = 1;
                            //加载精选推荐
                            getRecommendData();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            RxToast.error("未知异常！");
        }
    }

    /**
     * Binds the cart list listeners once. Item type TYPE_LEVEL_CHILD is a sku row; any other type is treated as a
     * promotion group header.
     */
    private void bindAdapterEvent() {
        //item点击事件-监听
        expandableItemCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows and sku rows share one position space. The item type decides the
                // cast: child rows open goods details, and header rows may open a promotion detail
                // list.
                MultiItemEntity entity = multiItemEntities.get(position);
                if (entity.getItemType() == ExpandableItemCardAdapter.TYPE_LEVEL_CHILD) {
                    CardListBean.DataBean.SkudataBean skudataBean = (CardListBean.DataBean.SkudataBean) entity;
                    Bundle bundle = new Bundle();
                    bundle.putString("spuid",skudataBean.getSpuid());
                    bundle.putString("ispromote", skudataBean.getIspromote());
                    startActivity(GoodsDetailsActivity.class,bundle);
                } else {
                    CardListBean.DataBean dataBean = (CardListBean.DataBean) entity;
                    String ispromote = dataBean.getIspromote();
                    // Tapping a header with promote code "0", "1" or "2" does nothing. Other codes
                    // open a bottom list whose rows come from splitting memo, and the delimiter
                    // depends on the code.
                    if (!("0".equals(ispromote) || "1".equals(ispromote) || "2".equals(ispromote))) {
                        String memo = dataBean.getMemo();
                        String[] strings = new String[0];
                        String title = "";
                        if ("8".equals(ispromote)) {
                            // A memo of "a,b" gives two rows, "a" and "b".
                            strings = memo.split(",");
                            title = "N件折扣活动详情";
                        } else if ("9".equals(ispromote)) {
                            strings = memo.split(",");
                            title = "N件满减活动详情";
                        } else if ("4".equals(ispromote)||"12".equals(ispromote)) {
                            strings = memo.split("##");
                            title = "满送活动详情";
                        } else if ("3".equals(ispromote)) {
                            String[] split = memo.split("##");
                            strings = new String[split.length];
                            for (int i = 0; i < split.length; i++) {
                                // Each "##" segment is split on "||" into a threshold and an
                                // amount. A memo of "100||10##200||25" becomes "满100减10元" and
                                // "满200减25元". The code relies on every segment having both parts.
                                String[] s = split[i].split("\\|\\|");
                                strings[i] = "满" + s[0] + "减" + s[1] + "元";
                            }
                            title = "满减活动详情";
                        }
                        // A code that none of the branches matches still opens the popup, with an
                        // empty title and no rows.
                        new XPopup.Builder(getContext()).
                                hasShadowBg(true).
                                asBottomList(title, strings, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
                    }
                }
            }
        });

        //控件点击事件-监听
        expandableItemCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_together sits on a header row, so the item at this position is cast to a
                // group. The promote code picks the screen to open, and codes not listed here do
                // nothing.
                if (view.getId() == R.id.tv_together) {
                    //一起购,去凑单
                    CardListBean.DataBean dataBean = (CardListBean.DataBean) multiItemEntities.get(position);
                    String ispromote = dataBean.getIspromote();
                    if ("7".equals(ispromote)) {
                        //我送你
                        startActivity(WswActivity.class);
                    } else if ("3".equals(ispromote) || "4".equals(ispromote)) {
                        startActivity(FullSubFullGiveActivity.class);
                    } else if ("1".equals(ispromote)) {
                        //限时秒杀
                        MineLimitTimeBean.DataBean record = new MineLimitTimeBean.DataBean();
                        record.setActiveid(dataBean.getActiveid());
                        record.setStarttime(dataBean.getStarttime());
                        record.setEndtime(dataBean.getEndtime());
                        record.setNowtime(dataBean.getNowtime());
                        record.setFname("限时秒杀");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", record);
                        startActivity(MoreLimitActivity.class, bundle);
                    } else if ("2".equals(ispromote)) {
                        //每日特价
                        MineLimitTimeBean.DataBean record = new MineLimitTimeBean.DataBean();
                        record.setActiveid(dataBean.getActiveid());
                        record.setStarttime(dataBean.getStarttime());
                        record.setEndtime(dataBean.getEndtime());
                        record.setNowtime(dataBean.getNowtime());
                        record.setFname("每日特价");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", record);
                        startActivity(MorePriceGoodsActivity.class, bundle);
                    } else if ("13".equals(ispromote)) {
                        MineLimitTimeBean.DataBean record = new MineLimitTimeBean.DataBean();
                        record.setActiveid(dataBean.getActiveid());
                        record.setStarttime(dataBean.getStarttime());
                        record.setEndtime(dataBean.getEndtime());
                        record.setNowtime(dataBean.getNowtime());
                        // Code "13" uses the same display name as code "2" but opens
                        // QingCangActivity.
                        record.setFname("每日特价");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", record);
                        startActivity(QingCangActivity.class, bundle);
                    } else if ("8".equals(ispromote)) {
                        //N件折扣
                        Bundle bundle = new Bundle();
                        bundle.putString("ispromote", ispromote);
                        bundle.putString("activeid", dataBean.getActiveid());
                        startActivity(NCutActivity.class, bundle);
                    } else if ("9".equals(ispromote)) {
                        //N件满减
                        Bundle bundle = new Bundle();
                        bundle.putString("ispromote", ispromote);
                        bundle.putString("activeid", dataBean.getActiveid());
                        startActivity(NCutActivity.class, bundle);
                    } else if ("10".equals(ispromote)) {
                        //新人专享
                        Bundle bundle = new Bundle();
                        bundle.putString("activeid", dataBean.getActiveid());
                        startActivity(NewerHomeActivity.class, bundle);
                    }else if ("12".equals(ispromote)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ispromote", ispromote);
                        bundle.putString("activeid", dataBean.getActiveid());
                        startActivity(NCutActivity.class, bundle);
                    }

                } else {
                    // Any other child view belongs to a sku row. The row is read from the
                    // adapter's current data at this position.
                    CardListBean.DataBean.SkudataBean sk = (CardListBean.DataBean.SkudataBean) expandableItemCardAdapter.getData().get(position);
                    // Rows whose virtualstock parses below 1, such as "0" or "0.5", ignore add,
                    // subtract, detail and checkbox taps. The delete button below is checked
                    // outside this block, so those rows can still be deleted.
                    if (Double.parseDouble(sk.getVirtualstock()) >= 1D) {
                        if (view.getId() == R.id.iv_add) {
                            getAddGoods(sk.getSpuid(), sk.getSkuid(), position);
                        } else if (view.getId() == R.id.iv_goods ||
                                view.getId() == R.id.tv_title
                                || view.getId() == R.id.tv_sub_title
                                || view.getId() == R.id.tv_money
                        ) {
                            Bundle bundle = new Bundle();
                            bundle.putString("spuid",sk.getSpuid());
                            bundle.putString("ispromote", sk.getIspromote());
                            startActivity(GoodsDetailsActivity.class,bundle);
                        } else if (view.getId() == R.id.iv_sub) {
                            // The current quantity is read from the row's visible text. "2" sends
                            // a decrement request, and "1" asks to remove the item instead of
                            // going to zero.
                            TextView textView = (TextView) Objects.requireNonNull(expandableItemCardAdapter.getViewByPosition(position, R.id.tv_num));
                            if (Integer.parseInt(textView.getText().toString()) > 1) {
                                getSubGoods(sk.getSkuid(), position);
                            } else {
                                getRemoveGoods(sk);
                            }
                        } else if (view.getId() == R.id.cb_goods_card) {
                            // Selecting puts the adapter's result into sid and ticks select-all
                            // once every row is selected. Unselecting puts it into unid and
                            // unticks select-all. isSelectAll is cleared below so only sid or unid
                            // is sent, and state 2 keeps them for the request.
                            if (!sk.getSelect()){
                                sid = expandableItemCardAdapter.setDataSelect(position, true);   //新增
                                unid = "";   //排除
                                if(expandableItemCardAdapter.getIsAllSelect()){
                                    cbAllCard.setChecked(true);
                                }
                            }else{
                                unid = expandableItemCardAdapter.setDataSelect(position, false); //排除
                                sid = "";
                                if(cbAllCard.isChecked()){
                                    cbAllCard.setChecked(false);
                                }
                            }
                            isSelectAll = "";
                            getCardData(2);
                        }
                    }

                    if (view.getId() == R.id.btnDelete) {
                        //删除
                        getDeleteCardGoods(sk.getId());
                    }
                }
            }
        });
    }

    //渲染免费赠品
    private void renderFreeGoodsList(List<CardListBean.MsSkuBean> freeList) {
        // The list is refilled in place. On the first call the adapter is created around this same
        // list and bound to rvFreeList, and later calls only notify it.
        cardFreeGoodsList.clear();
        cardFreeGoodsList.addAll(freeList);
        if (cartFreeGoodsRvAdapter != null) {
            cartFreeGoodsRvAdapter.notifyDataSetChanged();
        } else {
            cartFreeGoodsRvAdapter = new CartFreeGoodsRvAdapter(R.layout.item_card_free, cardFreeGoodsList);
            cartFreeGoodsRvAdapter.bindToRecyclerView(rvFreeList);
            rvFreeList.setAdapter(cartFreeGoodsRvAdapter);
            //子控件点击
            cartFreeGoodsRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click on a gift row opens its goods details by spuid. No promote
                    // code is passed.
                    CardListBean.MsSkuBean bean = cardFreeGoodsList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("spuid",bean.getSpuid());
                    startActivity(GoodsDetailsActivity.class,bundle);
                }
            });
        }

    }


    //删除商品
    private void getRemoveGoods(CardListBean.DataBean.SkudataBean skudataBean) {
        // A confirmation step used when the quantity would drop below 1. Confirming deletes the
        // cart row by its id through getDeleteCardGoods.
        new MessageDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("您将要该" + skudataBean.getGoods_name() + "移除购物车？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        getDeleteCardGoods(skudataBean.getId());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * On status "1" the cart is reloaded with state 1 and MainActivity's cart count is refreshed.
     * A failed request only dismisses the progress dialog.
     */
    private void getSubGoods(String skuid, int position) {
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_ONESUB).params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid")).params("skuid", skuid).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    getCardData(1);
                    mainActivity.getCardDataNum();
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
     * Used for the plus button on cart rows. Status "3" counts as success but also shows the
     * server message. Both "1" and "3" reload the cart and refresh the count in MainActivity.
     */
    private void getAddGoods(String spuid, String skuid, int position) {
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_ONEADD).params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid")).params("spuid", spuid).params("skuid", skuid).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                    if ("3".equals(commonBean.getStatus())) {
                        RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                    }
                    getCardData(1);
                    mainActivity.getCardDataNum();
                } else {
                    RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                }
            }
        });
    }

    /**
     * Used for the add button on recommended goods. It checks shopIsUsed before sending. Here
     * status "3" only shows the server message, while "1" reloads the cart, posts the "1" event
     * and shows the added toast.
     */
    private void getAddGoods(String spuid, String skuid) {
        if(!CommonUtils.shopIsUsed(issure)){
            CommonUtils.showDifferentStatus(getActivity(),SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
            return;
        }
        OkGo.<String>post(Constant.CARD_LIST_ONEADD).params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid")).params("spuid", spuid).params("skuid", skuid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                    if ("3".equals(commonBean.getStatus())) {
                        RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                    } else {
                        getCardData(1);
                        EventBus.getDefault().post("1");
                        RxToast.showToast(getContext(), "成功添加到购物车", 2);
                    }
                } else {
                    RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                }
            }
        });
    }


    //请求推荐数据
    private void getRecommendData() {
        try {
            // The page being requested is kept so that an error only rolls mPageCurrent back if no
            // other request has moved it. If page 3 fails while mPageCurrent is still 3, it
            // becomes 2. Page 1 is never rolled back.
            final int requestedPage = mPageCurrent;
            OkGo.<String>post(Constant.CARD_RECOMMEND_DATA2).params("location", 2).params("pageCurrent", mPageCurrent).params("pageSize", pageSize)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (requestedPage > 1 && mPageCurrent == requestedPage) {
                                mPageCurrent = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                RecommendGoodsBean bean = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                                // Only code 200 is handled. Any other code, or a parse failure
                                // caught below, leaves the list and the load more state as they
                                // were.
                                if (bean.getCode() == 200) {
                                    //加载成功
                                    List<RecommendGoodsBean.DataBean> data = bean.getData();
                                    //如果小于页面条数
                                    srfIndex.setEnableLoadMore(data.size() >= pageSize ? true : false);
                                    // Page 1 rebuilds the adapter and rebinds its listeners. Later
                                    // pages append to recommendGoodsBeanData, the list the
                                    // existing adapter holds, and notify the adapter.
                                    if (mPageCurrent == 1) {
                                        // This branch is chosen by mPageCurrent at the time the
                                        // response arrives. The list is refilled in place and a
                                        // new adapter is built around it, which is why
                                        // bindCommentAdapter has to run again.
                                        recommendGoodsBeanData.clear();
                                        recommendGoodsBeanData.addAll(data);
                                        recommendListRvAdapter = null;
                                        recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBeanData);
                                        recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                                        srfIndex.finishRefresh();

                                        bindCommentAdapter();
                                        // With no recommendations the whole title box is hidden,
                                        // and the gray background is set only when there are
                                        // items.
                                        if(recommendGoodsBeanData.size()==0){
                                            llCtitleBox.setVisibility(View.GONE);
                                        }else{
                                            llCtitleBox.setVisibility(View.VISIBLE);
                                            llRvBox.setBackgroundResource(R.color.grayBg);   //如果有数据显示灰色背景
                                        }
                                    } else {
                                        //上接数据
                                        recommendGoodsBeanData.addAll(data);
                                        recommendListRvAdapter.notifyDataSetChanged();
                                        srfIndex.finishLoadMore();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to each new recommendation adapter. Item clicks open goods details with spuid and
     * promote code. The add button repeats the shop check that getAddGoods also runs.
     */
    private void bindCommentAdapter() {
        //点击事件-监听
        recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendGoodsBean.DataBean currentData = recommendListRvAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("spuid",currentData.getSpuid());
                bundle.putString("ispromote", currentData.getIspromote());
                startActivity(GoodsDetailsActivity.class,bundle);
            }
        });
        //控件点击事件-监听
        recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    //添加到购物车
                    if(!CommonUtils.shopIsUsed(issure)){
                        CommonUtils.showDifferentStatus(getActivity(),SharedPreferUtils.getInstance().get(getActivity(), "shopid"));
                        return;
                    }
                    getAddGoods(recommendListRvAdapter.getData().get(position).getSpuid(), recommendListRvAdapter.getData().get(position).getSkuid());
                }
            }
        });

    }

    /**
     * Each group's sku beans are added as sub items in response order. Only the last one is
     * flagged as the list end and receives the group's aactiveFree. For a group of 3 skus, indexes
     * 0 and 1 get false and index 2 gets true. A group with no skus is still added as a header
     * with no children.
     */
    public ArrayList<MultiItemEntity> generateData(CardListBean tabData) {
        List<CardListBean.DataBean> listData = tabData.getData();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (CardListBean.DataBean level0 : listData) {
            List<CardListBean.DataBean.SkudataBean> skudata = level0.getSkudata();
            int lastIndex = skudata.size();
            for (int i = 0; i < level0.getSkudata().size(); i++) {
                CardListBean.DataBean.SkudataBean lv1 = level0.getSkudata().get(i);
                lv1.setListLast(i == lastIndex - 1);   //是否是最后一条数据
                if (i == lastIndex - 1) {
                    //赋值促销明细用
                    lv1.setAactiveFree(level0.getAactiveFree());
                }
                level0.addSubItem(lv1);
            }
            res.add(level0);
        }
        return res;
    }

    //结算优惠券检查
    private void getCardCoupons() {
        // The flags are derived from the last cart response: iscut is "1" when coumoney is above
        // zero, and isfree is "1" when the free list is not empty.
        String detaisFlag = cardListBean2.getCoumoney().doubleValue() > 0 ? "1" : "0"; //满减优惠券
        String detailsFree = cardListBean2.getFreeList().size() <= 0 ? "0" : "1"; //免费赠送
        try {

            String ids = cardListBean2.getIds();
            OkGo.<String>post(Constant.CARD_GET_COUPONS).params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid")).params("amount", cardListBean2.getAmount()) //商品总额
                    .params("iscut", detaisFlag) //活动优惠
                    .params("isfree", detailsFree) //是否有赠品
                    .params("ids", ids).execute(new StringStatusCallBack() {
                @Override
                public void onSuccess(Response<String> response) {
                    CardCouponsBean cardCouponsBean = new Gson().fromJson(response.body(), CardCouponsBean.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the discount amounts from the last cart response into the bean shown by the details
     * popup. The discount row appears only when the total is above zero, for example 3.50 is shown
     * as "3.50", while 0.00 hides it.
     */
    private void renderYouHuiBox() {

        if (cardYouHuiBean == null) {
            cardYouHuiBean = new CardYouHuiBean();
        }
        cardYouHuiBean.setCouponsYouhui(cardListBean2.getCoumoney());   //优惠掉的券金额
        BigDecimal yjAmount = cardListBean2.getYjAmount();
        cardYouHuiBean.setGoodsMoney(yjAmount);                         //商品金额总计
        cardYouHuiBean.setFllCutYouHui(cardListBean2.getMjAmount());    //满减优惠
        cardYouHuiBean.setSpecialYouHui(cardListBean2.getYhAmount());   //特价优惠-每日特价+N件折扣
        cardYouHuiBean.setZkAmount(cardListBean2.getZkAmount());        //额满折优惠
        cardYouHuiBean.setGetIntegral(cardListBean2.getIntegral());     //可获积分优惠
        BigDecimal totalYhAmount = cardListBean2.getTotalYhAmount();    //优惠总计
        cardYouHuiBean.setTotalAllYouhui(totalYhAmount);
        if (totalYhAmount.doubleValue() > 0) { //如果优惠大于0
            txYouhuiBox.setVisibility(View.VISIBLE);
            txBtn_YouHui.setText(String.valueOf(totalYhAmount));
        } else {
            txYouhuiBox.setVisibility(View.GONE);
        }
        // Sets the payable amount from the response. The placeholder in initView uses a different
        // yen sign.
        tvMoney.setText("￥ " + cardListBean2.getAmount());

    }


    //提交检查
    private void preChcekForOrder(String ids) {
        // Builds the order check list from three sources in order: the free gifts, the give-away
        // skus of groups with code "7" or "12", and the selected rows. It also collects every
        // group's aactiveFree for a separate parameter.
        Gson gson = new Gson();
        List<CheckCardGoodsBean.DataBean> lis = new ArrayList<>();
        //添加免费赠品到集合
        for (CardListBean.MsSkuBean dataBean : cardFreeGoodsList) {
            CheckCardGoodsBean.DataBean goodsBean = new CheckCardGoodsBean.DataBean();
            goodsBean.setGoodsid(dataBean.getGoodsid());
            goodsBean.setSpuid(dataBean.getSpuid());
            goodsBean.setSkuid(dataBean.getSkuid());
            goodsBean.setGoodsnum(Integer.valueOf(dataBean.getGoodsnum()));
            String convert_ids = dataBean.getConvert_ids();
            String raffleRecordIds = dataBean.getRaffleRecordIds();
            // The gift type is chosen by which ids are present: neither gives "8", convert_ids
            // alone gives "10", and any raffle ids give "11" whatever convert_ids holds.
            String type = ((convert_ids == null || convert_ids.length() <= 0) ? "8" : "10");
            type= ((raffleRecordIds == null || raffleRecordIds.length() <= 0) ? type : "11");
            goodsBean.setGoodsType(type);
            lis.add(goodsBean);
        }

        //添加活动赠品到集合
        List<CardListBean.ActiveFree> aactiveFreeBeans = new ArrayList<>();
        for (CardListBean.DataBean dataBean : cardListBean2.getData()) {
            if ("7".equals(dataBean.getIspromote()) || "12".equals(dataBean.getIspromote())) {
                for (CardListBean.DataBean.GiveFreeSkuBean giveFreeSkuBean : dataBean.getGivefreeskulist()) {
                    CheckCardGoodsBean.DataBean goodsBean = new CheckCardGoodsBean.DataBean();
                    goodsBean.setGoodsid(giveFreeSkuBean.getGoodsid());
                    goodsBean.setSpuid(giveFreeSkuBean.getSpuid());
                    goodsBean.setSkuid(giveFreeSkuBean.getSkuid());
                    goodsBean.setGoodsnum(Integer.valueOf(giveFreeSkuBean.getGoodsnum()));
                    //"ispromote":"7", //7赠送WSW
                    String ispromote = dataBean.getIspromote();
                    // Give-away skus get type "9" for code "7" and "21" for code "12". aactiveFree
                    // is collected from every group, not just these two codes.
                    goodsBean.setGoodsType("7".equals(ispromote) ? "9" : "21");
                    lis.add(goodsBean);
                }
            }
            aactiveFreeBeans.addAll(dataBean.getAactiveFree());
        }

        //添加选择商品到集合
        List<CardListBean.DataBean.SkudataBean> skudataBeanList = expandableItemCardAdapter.getSeletedSkuData();
        for (CardListBean.DataBean.SkudataBean skudata : skudataBeanList) {
            CheckCardGoodsBean.DataBean goodsBean = new CheckCardGoodsBean.DataBean();
            goodsBean.setGoodsid(skudata.getGoodsid());
            goodsBean.setSpuid(skudata.getSpuid());
            goodsBean.setSkuid(skudata.getSkuid());
            goodsBean.setGoodsnum(Integer.valueOf(skudata.getGoodsnum()));
            goodsBean.setGoodsType(skudata.getIspromote());
            // String.valueOf turns a null into the four-character "null", so the length check
            // above 5 treats null and short values as no raffle ids. Anything longer switches the
            // type to "11".
            String raffleRecordIds = String.valueOf(skudata.getRaffleRecordIds());
            if(raffleRecordIds.length() > 5 ) {
                goodsBean.setGoodsType("11");
            }
            // Free rows override the type again: goodstype "0" gives "8" and "1" gives "10". Other
            // goodstype values keep the type set above.
            if (("1".equals(skudata.getIsfree()))) {
                if("0".equals(skudata.getGoodstype())){
                    //赠送
                    goodsBean.setGoodsType("8");
                }else if("1".equals(skudata.getGoodstype())){
                    //减差价
                    goodsBean.setGoodsType("10");
                }
            }
            lis.add(goodsBean);
            System.out.println(String.format("商品：%s,%s", skudata.getGoods_name(), skudata.getGoodstype()));
        }
        String ids2 = expandableItemCardAdapter.getSkuDataIds();
        String list = gson.toJson(lis);
        String aactiveFeeList = gson.toJson(aactiveFreeBeans);
        // ids2 is read again from the adapter and sent with the check. The ids passed on to the
        // confirm screen are the ones captured when the submit button was tapped.
        OkGo.<String>post(Constant.ORDER_TO_CHECK).params("list", list).params("aactiveFree", aactiveFeeList).params("ids", ids2).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CheckCardGoodsBean checkCardGoodsBean = gson.fromJson(response.body(), CheckCardGoodsBean.class);
                    if("200".equals(checkCardGoodsBean.getCode())){
                        // A 200 response with state "2" shows a dialog with a cancel button whose
                        // confirm continues to checkout. State "3" gives an empty cancel text, and
                        // confirm only closes the dialog. Any other state goes straight to
                        // checkout.
                        if("3".equals(checkCardGoodsBean.getState())||"2".equals(checkCardGoodsBean.getState())){
                            new MessageDialog.Builder(getActivity(),R.layout.dialog_message_tip)
                                    .setTitle("提示")
                                    .setCancel("2".equals(checkCardGoodsBean.getState())?"取消":"")
                                    .setMessage(checkCardGoodsBean.getMsg())
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            if("2".equals(checkCardGoodsBean.getState())){
                                                startActivity2ConfirmOrder(ids);
                                            }
                                            dialog.dismiss();
                                        }
                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                            // Cleared once the dialog is shown, so the user can submit again after
                            // dismissing it.
                            subFlag = false;
                        }else{
                            startActivity2ConfirmOrder(ids);
                        }
                    }else{
                        subFlag = false;
                    }
                } catch (Exception e) {
                    // If the check response cannot be parsed, checkout still goes ahead with the
                    // tapped ids.
                    startActivity2ConfirmOrder(ids);
                    e.printStackTrace();
                }
            }
        });
    }

    //跳转结算界面
    private void startActivity2ConfirmOrder(String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("event", "CardFragment");
        bundle.putString("skuIds", ids);
        bundle.putString("isfree", cardListBean2.getIsfree());
        bundle.putString("iscut", cardListBean2.getIscut());
        // More than 80 comma-separated ids, for example 81, open the confirm screen straight away
        // without preloading. Smaller selections first post ORDER_SURE_LIST behind a loading popup
        // and pass the parsed result as a parcelable.
        if (ids.split(",").length>80) {
            startActivity(ConfirmOrderActivity.class, bundle);
            subFlag = false;
            return;
        }else{
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("结算中...")
                .show();
        OkGo.<String>post(Constant.ORDER_SURE_LIST).params("shopid", SharedPreferUtils.getInstance().get(getContext(), "shopid")).params("ids", ids).params("isfree", cardListBean2.getIsfree()).params("iscut", cardListBean2.getIscut()).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ConfirmOrderBean cordb = new Gson().fromJson(response.body(), ConfirmOrderBean.class);
                    // A non-200 code shows the server message and closes the loading popup. A
                    // successful response adds the bean to the bundle before opening the confirm
                    // screen.
                    if (!"200".equals(cordb.getCode())) {
                        RxToast.showToast(getContext(), cordb.getMsg(), 2);
                        loadingPopup.dismiss();
                    } else {      //正常情况
                        Log.i(TAG, new Gson().toJson(cordb));
                        bundle.putParcelable("ConfirmOrderBean", cordb);
                        loadingPopup.dismiss();
                        startActivity(ConfirmOrderActivity.class, bundle);
                        subFlag = false;
                    }
                }catch (Exception e){
                    loadingPopup.dismiss();
                    e.printStackTrace();
                }
            }
        });
        }
    }

    //删除购物车商品
    private void getDeleteCardGoods(String ids) {
        // Called from edit-mode submit, a row's delete button and the remove confirmation. A
        // success reloads the cart with state 1 and posts the "1" event. The progress dialog and
        // subFlag are cleared after any parsed response.
        startProgressDialog();
        OkGo.<String>post(Constant.CARD_LIST_DEL).params("ids", ids).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    //成功
                    getCardData(1);
                    EventBus.getDefault().post("1");
                } else {
                    RxToast.error(commonBean.getMsg());
                }
                stopProgressDialog();
                subFlag = false;
            }
        });
    }

}
