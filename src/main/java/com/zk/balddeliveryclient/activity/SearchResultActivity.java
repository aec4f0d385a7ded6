/*
 * Shows goods search results for the keyword passed in the launching intent, fetched page by page
 * for the shop id kept in shared preferences. initData checks connectivity and asks for page 1.
 * Pull-to-refresh resets to page 1 and load-more advances the page, and both go through
 * getSearchData. Each successful response either replaces the shared result list (page 1) or
 * appends to it, and a single adapter backed by that list feeds the RecyclerView. A status view
 * switches between loading, content, empty and error states, its retry buttons rerun initData, and
 * tapping a result opens the goods detail screen.
 */
package com.zk.balddeliveryclient.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.adapter.SearchGoodRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    /**
     * Created in initView; initData and the request callbacks call into it, so it must exist
     * before either runs.
     */
    private StatusView statusView;
    /**
     * Read from the intent extra "key" and sent as goodsname with every request; it is null if the
     * extra is absent.
     */
    private String key;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    /**
     * Sent as pageSize with every request; nothing in this class changes it.
     */
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter itself, so appending to it and calling
     * notifyDataSetChanged updates the screen without a new adapter. It is cleared only when page
     * 1 comes back with results.
     */
    private List<TypeGoodsListBean.DataBean> finalTypeGoodsList = new ArrayList<>();
    /**
     * 1-based page of the latest request: set to 1 by initData and refresh, incremented by
     * load-more, and stepped back by a failed later-page request.
     */
    private int pageCurrent = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索");
        key = getIntent().getStringExtra("key");
        rvResult.setLayoutManager(new LinearLayoutManager(this));

        // Attaches the loading, empty and error states to the refresh layout's id, so they replace
        // the list area while shown.
        statusView = StatusView.init(this, R.id.srl_result);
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
        // 先判断有没有网络
        if (!RxNetTool.isNetworkAvailable(this)) {
            // No request is sent without a connection; the error view's retry button calls
            // initData again, so the check repeats on each retry.
            statusView.showErrorView();
        } else {
            statusView.showLoadingView();
            // A fresh load always restarts at page 1, so the success callback replaces the list
            // rather than appending.
            pageCurrent = 1;
            getSearchData();
        }
    }

    /**
     * Null until a response with data arrives; after that it is reused for later pages and rebuilt
     * only by a non-empty page 1.
     */
    private SearchGoodRvAdapter commonGoodRvAdapter;

    private void getSearchData() {
        // Snapshot of the page this request asks for; the error callback compares it with
        // pageCurrent, which may have moved by the time the response arrives.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.GET_QUERY_LIST)
                .params("goodsname", key)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                 .params("pageCurrent", pageCurrent)//页码
                 .params("pageSize", pageSize)//每页显示数量
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed later page, and only if no newer refresh or
                        // load-more has changed pageCurrent since. Example: load-more moves 1 to 2
                        // and the request fails, so pageCurrent returns to 1 and the next
                        // load-more asks for 2 again; if a refresh had already set it to 1,
                        // nothing changes.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(Response<String> response) {
                        TypeGoodsListBean shopStreetListBean = new Gson().fromJson(response.body(), TypeGoodsListBean.class);
                        // The code is compared as the string "200"; any other code shows the empty
                        // view and the server's message as an error toast.
                        if ("200".equals(shopStreetListBean.getCode())) {
                            // Branches on pageCurrent as it stands when the response arrives.
                            if (pageCurrent == 1) {
                                // A first page with count 0 shows the empty view and leaves the
                                // previous list and adapter in place.
                                if (shopStreetListBean.getCount() > 0) {
                                    statusView.showContentView();
                                    finalTypeGoodsList.clear();
                                    finalTypeGoodsList.addAll(shopStreetListBean.getData());
                                    // A new adapter is built over the same list and bound to the
                                    // RecyclerView, taking the place of any earlier one.
                                    commonGoodRvAdapter = new SearchGoodRvAdapter(R.layout.item_search_goods, finalTypeGoodsList);
                                    commonGoodRvAdapter.bindToRecyclerView(rvResult);
                                } else {
                                    statusView.showEmptyView();
                                }
                            } else {
                                // The adapter holds the same list, so the appended rows appear
                                // once notifyDataSetChanged runs.
                                if (commonGoodRvAdapter != null) {
                                    finalTypeGoodsList.addAll(shopStreetListBean.getData());
                                    commonGoodRvAdapter.notifyDataSetChanged();
                                } else {
                                    // Reached when page 1 came back empty, so no adapter exists
                                    // yet; the first later page with data creates it.
                                    finalTypeGoodsList.addAll(shopStreetListBean.getData());
                                    commonGoodRvAdapter = new SearchGoodRvAdapter(R.layout.item_search_goods, finalTypeGoodsList);
                                    commonGoodRvAdapter.bindToRecyclerView(rvResult);
                                }
                            }
                            if (commonGoodRvAdapter != null) {
                                // Set again after every successful response; each call replaces
                                // the adapter's previous listener.
                                commonGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        // position indexes the shared backing list, so it picks
                                        // the bean of the tapped row.
                                        bundle.putString("spuid", finalTypeGoodsList.get(position).getSpuid());
                                        bundle.putString("ispromote", finalTypeGoodsList.get(position).getIspromote());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });
                            }
                        } else {
                            statusView.showEmptyView();
                            RxToast.error(shopStreetListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlResult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out; a failed request steps it
                // back.
                pageCurrent++;
                getSearchData();
                // Closes the load-more indicator after a fixed 1000 ms, independent of when the
                // response arrives.
                srlResult.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without showing the loading view, unlike initData.
                pageCurrent = 1;
                getSearchData();
                srlResult.finishRefresh(1000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
