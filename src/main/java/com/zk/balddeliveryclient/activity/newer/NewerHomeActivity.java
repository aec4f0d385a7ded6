/*
 * Shows one activity's goods as a paged, searchable list, with a banner of activity images and a
 * cart count. The activity id comes from the intent. initView sets up the list and view model, and
 * initData creates the adapter over skuList and sends the cart-count and first-page requests.
 * initEvent uses that adapter, so it must run after initData; it wires item clicks, refresh and
 * load-more, search, a jump to the cart, and back. getList shares pageCurrent with refresh,
 * load-more and search, and the adapter shares skuList, changing items in place and calling
 * getCardDataNum.
 */
package com.zk.balddeliveryclient.activity.newer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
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
import com.view.round.RoundTextView;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.NewActivityBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.viewmodel.ShoppingGoodsVModel;

import java.util.ArrayList;
import java.util.List;

public class NewerHomeActivity extends BaseActivityImp {
    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Replaced in initView by the "activeid" intent extra, which is null if the extra is absent;
     * it is sent as-is with every list request.
     */
    String activeid = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_newer_home;
    }

    @Override
    public void initView() {
        activeid = getIntent().getStringExtra("activeid");
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Scoped to this activity; the adapter reaches it through this field to add or remove one
        // unit of a SKU.
        shoppingGoodsVModel = new ViewModelProvider(this).get(ShoppingGoodsVModel.class);
    }

    NewerHomeAdapter adapter;

    @Override
    public void initData() {
        // The adapter holds this same skuList, so getList's clear/addAll followed by
        // notifyDataSetChanged refreshes the rows without a new adapter.
        adapter = new NewerHomeAdapter(skuList, this);
        adapter.bindToRecyclerView(rv);

        getCardDataNum();
        getList();
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The click position indexes skuList directly because it is the adapter's own data
                // list.
                bundle.putString("spuid", skuList.get(position).getSpuid());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after a delay even if no response arrives; onSuccess and
                // onError also close it.
                srf.finishLoadMore(1000);
                // Moves to the next page before the request. On error the page number is rolled
                // back, so the next load-more asks for that page again.
                pageCurrent++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srf.finishRefresh(1000);
                // Restarting at page 1 makes getList replace the list instead of appending.
                pageCurrent = 1;
                getList();
            }
        });

        // Hides the keyboard, then restarts from page 1; getList reads edSearch itself, so later
        // refreshes and load-mores keep the current query.
        rtxSearch.setOnClickListener((v) -> {
            edSearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);

            pageCurrent = 1;
            getList();
        });

        // Opens the main screen on its cart tab and closes this screen.
        rtxToShopCar.setOnClickListener((v) -> {
            startMainActivity(MainActivity.TAB_CARD);
            finish();
        });

        ivBack.setOnClickListener((v) -> {
            finish();
        });
    }

    ShoppingGoodsVModel shoppingGoodsVModel;

    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.rtxSearch)
    RoundTextView rtxSearch;
    @BindView(R.id.rtxToShopCar)
    RoundTextView rtxToShopCar;

    /**
     * One-based page index; pageSize is also the size that keeps load-more enabled.
     */
    int pageCurrent = 1;
    int pageSize = 10;

    private void getList() {
        String s = edSearch.getText().toString();

        Gson gson = new Gson();
        // Captures the page at send time so onError can tell whether a newer action has moved
        // pageCurrent since.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.Newer_Activity_List)
                .params("activeid", activeid)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("goodsName", s)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NewActivityBean mNewActivityBean = gson.fromJson(response.body(), NewActivityBean.class);
                        // The banner is filled only while actImgs is still empty, so only the
                        // first response with images sets it; later pages and refreshes leave it
                        // alone.
                        if (mNewActivityBean.getActImgs().size() > 0 && actImgs.size() == 0) {
                            xbanner.setVisibility(View.VISIBLE);
                            actImgs = mNewActivityBean.getActImgs();
                            xbanner.setData(mNewActivityBean.getActImgs(), null);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    ImageView iv = (ImageView) view;
                                    GlideUtils.with(NewerHomeActivity.this).displayImage(actImgs.get(position), iv);
                                }
                            });
                        }

                        List<NewActivityBean.DataBean> mNewActivityBeanData = mNewActivityBean.getData();
                        // A short page means nothing is left: 7 items with pageSize 10 turns
                        // load-more off; exactly 10 keeps it on, and a following empty page turns
                        // it off.
                        srf.setEnableLoadMore(mNewActivityBeanData.size() >= pageSize);
                        // Branches on pageCurrent when the response arrives, not on requestedPage.
                        if (pageCurrent == 1) {
                            skuList.clear();
                            skuList.addAll(mNewActivityBeanData);
                            srf.finishRefresh();
                        } else {
                            skuList.addAll(mNewActivityBeanData);
                            srf.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        srf.finishRefresh();
                        srf.finishLoadMore();
                        // Rolls back only if nothing changed the page meanwhile: load-more 2→3
                        // fails with pageCurrent still 3, so it becomes 2; if a refresh set it to
                        // 1, it stays 1. Page 1 is never rolled back to 0.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }
                });
    }


    @BindView(R.id.tvCardNum)
    TextView tvCardNum;

    /**
     * Public because the adapter calls it after each add or remove. Status "1" writes getSumSelect
     * into tvCardNum; any other status shows the server message as an error toast.
     */
    public void getCardDataNum() {

        Gson gson = new Gson();
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean mGoodsDetailsBean = gson.fromJson(response.body(), CardNumBean.class);
                        if ("1".equals(mGoodsDetailsBean.getStatus())) {

                            tvCardNum.setText(String.format("已选%s件", mGoodsDetailsBean.getSumSelect()));
                        } else {
                            RxToast.error(mGoodsDetailsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Holds the banner image URLs, and being non-empty marks the banner as already set.
     */
    List<String> actImgs = new ArrayList<>();
    List<NewActivityBean.DataBean> skuList = new ArrayList<>();
}
