/*
 * Shows a two-column grid of goods for one category, paged through SoupPowerViewModel and tied to
 * the host SouppowderActivity's shared refresh layout. onViewCreated binds views and requests page
 * one, then sets up the list, the LiveData observers and the click handlers; the activity's pull
 * callbacks reach the fragment through onRefresh and onLoadMore. Each response either replaces the
 * list on page one or appends to it. The observer then finishes the activity's refresh or
 * load-more and, in the goods view, switches load-more off after a short page. Tapping a row opens
 * goods details, and the add icon either adds one item to the cart or opens a buy popup.
 */
package com.zk.balddeliveryclient.activity.souppowder.allmenu;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.souppowder.SouppowderActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.ppwindow.GoodsDetailPopup;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 汤粉列表
 */
public class SoupPowerFragment extends Fragment {
    private static final String TAG = "SoupPowerFragment";

    private Unbinder unbinder;
    protected View mRootView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SoupPowderAdapter soupPowderAdapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rlBottomLine)
    LinearLayout rlBottomLine;
    @BindView(R.id.llToTop)
    LinearLayout llToTop;

    StatusView statusView;

    /**
     * pageCurrent is 1-based; page one replaces the list and any higher page appends.
     */
    int pageSize = 10;
    int pageCurrent = 1;

    /**
     * The backing list is handed to the adapter by setNewData, so appending to it and notifying
     * updates the grid.
     */
    List<TypeGoodsListBean.DataBean> dataBeanList = new ArrayList<>();

    protected SouppowderActivity mActivity;
    protected Context mContext;

    SoupPowerViewModel soupPowerViewModel;

    String homeCategoryId;

    GoodsDetailPopup popup;

    /**
     * Kept so the framework can instantiate the fragment without arguments.
     */
    public SoupPowerFragment() {
    }

    public SoupPowerFragment(SouppowderActivity mActivity) {
        this.mActivity = mActivity;
        // The context and category id are captured when the activity builds the fragment, after
        // its initView; a fragment the system re-creates takes them in onAttach and onViewCreated.
        this.mContext = mActivity.getBaseContext();
        homeCategoryId = this.mActivity.homeCategoryId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a SouppowderActivity host replaces the stored activity and context.
        if (context instanceof SouppowderActivity) {
            this.mActivity = (SouppowderActivity) context;
            this.mContext = mActivity.getBaseContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_soup_powder, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The ViewModel is scoped to this fragment, so it survives configuration changes together
        // with its LiveData.
        soupPowerViewModel = new ViewModelProvider(this).get(SoupPowerViewModel.class);
        if (homeCategoryId == null) {
            homeCategoryId = mActivity.homeCategoryId;
        }

        // The first page is requested before the observers exist; LiveData hands its latest value
        // to an observer when it starts observing, so the response is not lost.
        soupPowerViewModel.reqData(homeCategoryId, pageSize, pageCurrent, null);

        initView();

        initData();

        initEvent();
    }

    private void initView() {
        // StatusView wraps the recycler view to swap between content, empty and error states, and
        // it offers retry only for errors.
        statusView = StatusView.init(this, recyclerView.getId());
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .build()
        );
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Nested scrolling is off so the grid scrolls with the enclosing NestedScrollView, which
        // llToTop scrolls back to the top.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        soupPowderAdapter = new SoupPowderAdapter();
        recyclerView.setAdapter(soupPowderAdapter);
        soupPowderAdapter.bindToRecyclerView(recyclerView);


        soupPowerViewModel.result.observe(getViewLifecycleOwner(), new Observer<List<TypeGoodsListBean.DataBean>>() {
            @Override
            public void onChanged(List<TypeGoodsListBean.DataBean> s) {
                // Page one clears the backing list before adding, so a refresh never keeps old
                // rows, and the empty view shows only when that first page has no rows.
                if (pageCurrent == 1) {
                    dataBeanList.clear();
                    dataBeanList.addAll(s);
                    if (dataBeanList.size() == 0) {
                        statusView.showEmptyView();
                    } else {
                        statusView.showContentView();
                    }
                    soupPowderAdapter.setNewData(dataBeanList);
//                    小UI下刷新
                    if (mActivity.uiType == 1) {
                        mActivity.srf.finishRefresh();
                    }
                } else {
                    mActivity.srf.finishLoadMore();
                    dataBeanList.addAll(s);
//                    小UI下刷新
                    if (mActivity.uiType == 1) {
                        mActivity.srf.finishRefresh();
                    }
                }

                soupPowderAdapter.notifyDataSetChanged();

                // The back-to-top button appears once more than 10 rows are loaded, e.g. after a
                // second full page.
                llToTop.setVisibility(dataBeanList.size() > 10 ? View.VISIBLE : View.GONE);

//                小UI下:返回不足一页时关闭加载更多
                if (mActivity.uiType==1){
                    // With pageSize 10, a page of 10 rows keeps load-more on and a page of 4 turns
                    // it off until the next refresh enables it again.
                    mActivity.srf.setEnableLoadMore(s.size() >= pageSize);
                }
            }
        });
        soupPowerViewModel.failedPage.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                // Steps back only when the failed page is still the current one, so the next
                // load-more asks for the same page again. A failed page one is left as is.
                if (page > 1 && pageCurrent == page) {
                    pageCurrent = page - 1;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.i(TAG, "onHiddenChanged: onHiddenChanged=" + hidden);
        }
    }

    private void initEvent() {
        soupPowderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("spuid", soupPowderAdapter.getItem(position).getSpuid());
                mActivity.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        soupPowderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeGoodsListBean.DataBean dataBean = soupPowderAdapter.getItem(position);
                if (view.getId() == R.id.iv_add) {
                    // Rows with skutype "0" add one item directly using their spu and sku ids;
                    // other rows open the buy popup.
                    if ("0".equals(dataBean.getSkutype())) {
                        addOneGoods(dataBean.getSpuid(), dataBean.getSkuid());
                    } else {
                        openGoodsBuyPage(dataBean.getSpuid());
                    }
                    return;
                }
            }
        });

        llToTop.setOnClickListener(view -> {
            scrollView.scrollTo(0, 0);
        });
    }

    private void addOneGoods(String spuId, String skuId) {
        PostRequest request = (PostRequest) OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("spuid", spuId)
                .params("skuid", skuId);

        request.execute(new StringStatusCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                CommonBean resBean = new Gson().fromJson(response.body(), CommonBean.class);
                // Status "1" and "3" both count as success and show a toast; other statuses give
                // no feedback here.
                if (resBean.getStatus().equals("1") || resBean.getStatus().equals("3")) {
                    RxToast.showToast(mContext, "成功添加到购物车", 2);
                }
            }
        });
    }

    private void openGoodsBuyPage(String spuid) {
        // A fresh popup replaces the stored one on each tap.
        popup = new GoodsDetailPopup(mActivity, spuid);

        new XPopup.Builder(mActivity)
                .atView(rlBottomLine)// 依附于底部栏显示
                .popupPosition(PopupPosition.Top)//手动指定位置，有可能被遮盖
                .isViewMode(true)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)   //不随软键盘上移
                .isDestroyOnDismiss(false) //关闭后不销毁
                .asCustom(popup)
                .show();
    }

    /**
     * 列表加载更多
     */
    public void onLoadMore() {
        // The page advances before the request; a failed request steps pageCurrent back.
        pageCurrent++;
        soupPowerViewModel.reqData(homeCategoryId, pageSize, pageCurrent, null);
    }

    public void onRefresh() {
        // Refresh restarts from page one, so the observer replaces the list instead of appending.
        pageCurrent = 1;
        soupPowerViewModel.reqData(homeCategoryId, pageSize, pageCurrent, null);
    }


    private void changeUi() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Butter Knife bindings made in onViewCreated.
        unbinder.unbind();
    }
}
