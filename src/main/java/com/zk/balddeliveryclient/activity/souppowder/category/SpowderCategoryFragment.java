/*
 * Shows a two-level category picker (a horizontal top row and a vertical sub-list) above a paged
 * goods list for the chosen sub-category, and lets the user change cart counts or ask for arrival
 * notices per goods or per SKU. Control runs in a chain: onViewCreated asks the view model for
 * level-1 categories, the ctList1 observer selects the first and asks for its level-2 list, and
 * the ctList2 observer selects the first sub-category and loads goods. The result observer either
 * replaces the shared goodsList (page 1) or appends to it. pageCurrent is shared by the click,
 * refresh and load-more handlers and by the failedPage rollback. The cart and notice calls post
 * straight to the server and edit the tapped row's views from the reply.
 */
package com.zk.balddeliveryclient.activity.souppowder.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.souppowder.SouppowderActivity;
import com.zk.balddeliveryclient.activity.souppowder.allmenu.SoupPowerViewModel;
import com.zk.balddeliveryclient.adapter.GoodsSubTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.GoodsTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.SkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.adapter.TypeGoodRvAdapter;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpowderCategoryFragment extends Fragment {

    private static final String TAG = "SpowderCategoryFragment";

    protected View mRootView;
    /**
     * Top-level category sent with every category and goods request; taken from the activity in
     * the one-argument constructor, or in onViewCreated when it is still null.
     */
    String homeCategoryId;
    @BindView(R.id.rv_menu_title)
    RecyclerView rvMenuTitle;
    @BindView(R.id.rv_sub_title)
    RecyclerView rvSubTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_rv)
    SmartRefreshLayout srl;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    StatusView statusView;
    private Unbinder unbinder;
    /**
     * Page size and 1-based page index: category clicks and refresh reset the index to 1,
     * load-more adds 1, and the failedPage observer steps it back.
     */
    int pageSize;
    int pageCurrent;
    GoodsTitleRvAdapter menuRvAdapter;
    GoodsSubTitleRvAdapter subTitleRvAdapter;

    SoupPowerViewModel spViewModel;
    /**
     * Sub-category whose goods are listed; set by the ctList2 observer and by sub-title clicks,
     * and passed to every goods request.
     */
    String categoryId2;
    TypeGoodRvAdapter goodRvAdapter;
    /**
     * Backing list handed to each TypeGoodRvAdapter, so the clear, addAll and append calls in the
     * result observer change the adapter's data in place.
     */
    List<TypeGoodsListBean.DataBean> goodsList;
    /**
     * Adapter of the last SKU list whose request succeeded; each successful reply from
     * getMultiUnitGoods replaces it.
     */
    SkuRvGoodsIdAdapter skuRvAdapter;
    protected SouppowderActivity mActivity;
    protected Context mContext;

    /**
     * Fragments need a no-argument constructor so the framework can recreate them; mActivity and
     * mContext are then set in onAttach, and homeCategoryId in onViewCreated.
     */
    public SpowderCategoryFragment() {
        this.pageSize = 10;
        this.pageCurrent = 1;
        this.goodsList = new ArrayList<>();
    }

    public SpowderCategoryFragment(SouppowderActivity mActivity) {
        this.pageSize = 10;
        this.pageCurrent = 1;
        this.goodsList = new ArrayList<>();
        this.mActivity = mActivity;
        this.mContext = mActivity.getBaseContext();
        // Reads the activity's value once, at construction.
        this.homeCategoryId = this.mActivity.homeCategoryId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity as the constructor set it, which is null after the
        // no-argument constructor.
        if (context instanceof SouppowderActivity) {
            this.mActivity = (SouppowderActivity) context;
            this.mContext = mActivity.getBaseContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_soup_powder_category, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        // A provider keyed on this fragment gives each fragment instance its own view model and
        // LiveData.
        this.spViewModel = new ViewModelProvider(this).get(SoupPowerViewModel.class);
        // Still null when the fragment was built with the no-argument constructor, so the
        // activity's current value is used instead.
        if (homeCategoryId == null) {
            homeCategoryId = mActivity.homeCategoryId;
        }
        // Asks for the level-1 list. Its observer is registered later in initData; a LiveData
        // observer still receives the latest value when it starts, so the chain goes on.
        this.spViewModel.reqCategory("1", homeCategoryId, null);
        initView();
        initData();
        initEvent();
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        // The status view is tied to llEmpty: the error view offers a retry, and the empty view
        // does not.
        statusView = StatusView.init(this, llEmpty.getId());
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .build());

        rvMenuTitle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvSubTitle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The goods list's layout manager refuses vertical scrolling, so the list does not scroll
        // by itself.
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() { // 禁止滑动
                return false;
            }
        });
        menuRvAdapter = new GoodsTitleRvAdapter();
        rvMenuTitle.setAdapter(menuRvAdapter);
        // Binding the adapter to its RecyclerView lets getViewByPosition look up item views later.
        menuRvAdapter.bindToRecyclerView(rvMenuTitle);

        subTitleRvAdapter = new GoodsSubTitleRvAdapter();
        rvSubTitle.setAdapter(subTitleRvAdapter);
        subTitleRvAdapter.bindToRecyclerView(rvSubTitle);
    }

    @SuppressLint("WrongConstant")
    private void initData() {
        // An empty level-1 list requests nothing, so the old sub-list and goods stay on screen.
        this.spViewModel.ctList1.observe(getViewLifecycleOwner(), ctListBeans -> {
            menuRvAdapter.setNewData(ctListBeans);
            if (ctListBeans.size() > 0) {
                menuRvAdapter.setSelectPos(0);
                String categoryId = ctListBeans.get(0).getCategoryId();
                spViewModel.reqCategory("2", homeCategoryId, categoryId);
            }
        });
        // pageCurrent is not reset here; the top-row click resets it to 1 before asking for this
        // list, and on first load it is already 1.
        this.spViewModel.ctList2.observe(getViewLifecycleOwner(), ctListBeans -> {
            subTitleRvAdapter.setNewData(ctListBeans);
            if (ctListBeans.size() > 0) {
                subTitleRvAdapter.setSelectPos(0);
                this.categoryId2 = ctListBeans.get(0).getCategoryId();
                reqGoods();
            }
        });
        // Page 1 replaces the list and rebuilds the adapter; any later page is appended to the
        // current adapter.
        this.spViewModel.result.observe(getViewLifecycleOwner(), goods -> {
            int oldSize;
            if (pageCurrent == 1) {
                goodsList.clear();
                goodsList.addAll(goods);
                // An empty first page shows llEmpty with the empty view; otherwise the content
                // view comes back and llEmpty is hidden.
                if (goodsList.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    statusView.showEmptyView();
                } else {
                    statusView.showContentView();
                    llEmpty.setVisibility(View.GONE);
                }
                // Each first page gets a new adapter, which also registers the click listeners
                // again.
                bindGoodsRvAdapter();
                srl.finishRefresh();
            } else {
                oldSize = goodsList.size();
                goodsList.addAll(goods);
                // Load-more appends after oldSize, and the new rows are reported as inserted there.
                goodRvAdapter.notifyItemRangeInserted(oldSize, goods.size());
                srl.finishLoadMore();
            }
            // Load-more stays on only when a full page arrived: with pageSize 10, 10 rows keep it
            // on and 7 rows turn it off.
            srl.setEnableLoadMore(goods.size() >= pageSize);
        });
        // Undoes a failed load-more so the next one asks for the same page. For example, page 3
        // fails while pageCurrent is 3, so it goes back to 2 and the next pull asks for 3 again.
        // Page 1 is never rolled back, and a stale failure for another page is ignored.
        this.spViewModel.failedPage.observe(getViewLifecycleOwner(), page -> {
            if (page > 1 && pageCurrent == page) {
                pageCurrent = page - 1;
            }
        });
    }

    private void reqGoods() {
        // The loading view shows only when nothing is listed yet, so a refresh keeps the current
        // goods visible while it waits.
        if (pageCurrent == 1 && goodsList.size() == 0) {
            statusView.showLoadingView();
        }
        spViewModel.reqData(this.homeCategoryId, pageSize, pageCurrent, categoryId2);
    }

    private void initEvent() {
        menuRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods for the new top category come through the ctList2 observer, which
                // picks its first sub-category.
                menuRvAdapter.setSelectPos(position);
                pageCurrent = 1;
                String categoryId = menuRvAdapter.getData().get(position).getCategoryId();
                spViewModel.reqCategory("2", homeCategoryId, categoryId);
            }
        });
        subTitleRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            subTitleRvAdapter.setSelectPos(position);
            pageCurrent = 1;
            categoryId2 = subTitleRvAdapter.getData().get(position).getCategoryId();
            reqGoods();
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks the spinner to stop after 2000 ms even if no reply comes; the result
                // observer also calls finishLoadMore when the data arrives.
                srl.finishLoadMore(2000);
                pageCurrent += 1;
                reqGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same 2000 ms stop for the refresh spinner; a reply calls finishRefresh through
                // the page-1 branch.
                srl.finishRefresh(2000);
                pageCurrent = 1;
                reqGoods();
            }
        });
    }

    /**
     * Whole-row clicks open the goods details with the row's spuid, and child clicks are handled
     * by view id: subscribe, expand or collapse the SKU list, add, or subtract.
     */
    private void bindGoodsRvAdapter() {
        goodRvAdapter = new TypeGoodRvAdapter(goodsList);
        goodRvAdapter.bindToRecyclerView(rvGoods);
        goodRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            TypeGoodsListBean.DataBean goodsData = (TypeGoodsListBean.DataBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("spuid", goodsData.getSpuid());
            mActivity.startActivity(GoodsDetailsActivity.class, bundle);
        });
        goodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeGoodsListBean.DataBean goodsData = goodRvAdapter.getData().get(position);
                if (view.getId() == R.id.tv_select_type) {
                    TextView tvSelectType = (TextView) goodRvAdapter.getViewByPosition(position, R.id.tv_select_type);
                    getSubscriptionGoods(goodsData.getSkuid(), tvSelectType);
                } else if (view.getId() == R.id.iv_open) {
                    ImageView ivOpen = (ImageView) goodRvAdapter.getViewByPosition(position, R.id.iv_open);
                    // The selected state of iv_open records whether the row is expanded: selected
                    // means collapse, and unselected means expand and fetch the SKU list. The
                    // state flips after either branch.
                    if (ivOpen.isSelected()) {
                        ivOpen.setImageResource(R.mipmap.icon_select_expand);
                        goodRvAdapter.getViewByPosition(position, R.id.rv_line).setVisibility(View.GONE);
                        goodRvAdapter.getViewByPosition(position, R.id.my_recycler).setVisibility(View.GONE);
                    } else {
                        ivOpen.setImageResource(R.mipmap.icon_select_collect);
                        goodRvAdapter.getViewByPosition(position, R.id.rv_line).setVisibility(View.VISIBLE);
                        RecyclerView myRecyclerView = (RecyclerView) goodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                        // The SKU view must exist and the position must still be inside the data
                        // before the list is fetched into it.
                        if (myRecyclerView != null && goodRvAdapter.getData().size() > position) {
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            getMultiUnitGoods(goodsData.getSpuid(), myRecyclerView, goodsData.getUnit());
                        }
                    }
                    ivOpen.setSelected(!ivOpen.isSelected());
                } else if (view.getId() == R.id.iv_add) {
                    getAddGoodsCard(goodsData.getSkuid(), goodsData.getGoodsid(), (TextView) goodRvAdapter.getViewByPosition(position, R.id.tv_num), (ImageView) goodRvAdapter.getViewByPosition(position, R.id.iv_sub));
                } else if (view.getId() == R.id.iv_sub) {
                    getSubGoods(goodsData.getSkuid(), (TextView) goodRvAdapter.getViewByPosition(position, R.id.tv_num), (ImageView) goodRvAdapter.getViewByPosition(position, R.id.iv_sub));
                }
            }
        });
    }

    /**
     * Posts the shop id and spuid to the SKU list endpoint. When the status is "1", it fills the
     * row's inner RecyclerView with one item per SKU and shows it. SKU child clicks reuse the add,
     * subtract and subscribe helpers with the SKU's skuid but the parent's spuid.
     */
    private void getMultiUnitGoods(String spuid, RecyclerView myRecyclerView, String unit) {
        try {
            OkGo.<String>post(Constant.SKU_LIST)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .params("spuid", spuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                            if ("1".equals(skuListBean.getStatus())) {
                                skuRvAdapter = new SkuRvGoodsIdAdapter(R.layout.item_sku_data, skuListBean.getData(), unit);
                                skuRvAdapter.bindToRecyclerView(myRecyclerView);
                                myRecyclerView.setVisibility(View.VISIBLE);
                                skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Each click looks up the SKU in the reply captured for
                                        // this expansion.
                                        SkuListBean.DataBean skuData = skuListBean.getData().get(position);
                                        if (view.getId() == R.id.iv_add) {
                                            getAddGoodsCard(skuData.getSkuid(), spuid,
                                                    (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_num),
                                                    (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.iv_sub));
                                        } else if (view.getId() == R.id.iv_sub) {
                                            getSubGoods(skuData.getSkuid(), (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_num),
                                                    (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.iv_sub));
                                        } else if (view.getId() == R.id.tv_notice) {
                                            getSubscriptionGoods(skuData.getSkuid(), (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_notice));
                                        }
                                    }
                                });
                            } else {
                                // Any other status shows the server's message as an error toast,
                                // and the inner list keeps its previous visibility.
                                RxToast.error(skuListBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one unit of a SKU to the cart and updates the row's counter. Statuses "1" and "3" both
     * count as added; "3" also shows the server message and posts "1" on the default EventBus. Any
     * other status only shows the message.
     */
    private void getAddGoodsCard(String skuId, String spuId, TextView tvNum, ImageView ivSub) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .params("spuid", spuId)
                    .params("skuid", skuId)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            // The count is parsed before the status is checked, so tv_num must
                            // always hold an integer string, even while hidden; parseInt throws
                            // NumberFormatException otherwise.
                            int num = Integer.parseInt(tvNum.getText().toString());
                            if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())) {
                                if ("3".equals(commonBean.getStatus())) {
                                    RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                                    EventBus.getDefault().post("1");
                                }
                                // A hidden counter means the SKU is not shown as in the cart, so
                                // it is shown as "1" and not incremented. A visible "2" becomes
                                // "3".
                                if (tvNum.getVisibility() != View.VISIBLE) {
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("1");
                                } else {
                                    ++num;
                                    tvNum.setText(String.valueOf(num));
                                }
                                if (ivSub.getVisibility() != View.VISIBLE) {
                                    ivSub.setVisibility(View.VISIBLE);
                                }
                            } else {
                                RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one unit of a SKU from the cart. On status "1" it posts "1" on the default EventBus
     * and lowers the shown count; any other status shows the message as an error toast.
     */
    private void getSubGoods(String skuId, TextView tvNum, ImageView ivSub) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                    .params("shopid", SharedPreferUtils.getInstance().get(mActivity, "shopid"))
                    .params("skuid", skuId)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                EventBus.getDefault().post("1");
                                int num = Integer.valueOf(tvNum.getText().toString());
                                // A count above 1 goes down by one (for example "3" becomes "2");
                                // a count of 1 or less hides both the counter and the minus
                                // button.
                                if (num > 1) {
                                    num -= 1;
                                    if (num < 1) {
                                        ivSub.setVisibility(View.INVISIBLE);
                                        tvNum.setVisibility(View.INVISIBLE);
                                    } else {
                                        ivSub.setVisibility(View.VISIBLE);
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText(String.valueOf(num));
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an arrival notice for a SKU. On status "1" it shows a confirmation dialog and
     * restyles the given text view as subscribed; it serves both tv_select_type on goods rows and
     * tv_notice on SKU rows.
     */
    private void getSubscriptionGoods(String skuId, TextView tvSelectType) {
        try {
            OkGo.<String>post(Constant.GET_REMIND_GOODS)
                    .params("skuid", skuId)
                    .params("code", "")
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                // A reply after the user left the screen has no activity to show in.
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
                                        }).show();
                                // The restyle comes after the isAdded check because getResources
                                // needs the fragment to be attached.
                                tvSelectType.setText("已订阅");
                                tvSelectType.setTextColor(Color.parseColor("#ff999999"));
                                tvSelectType.setBackground(getResources().getDrawable(R.drawable.tv_already_order));
                            } else {
                                RxToast.error(commonBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife view fields; calling unbind a second time throws, as the binding
        // class shows.
        unbinder.unbind();
    }
}
