/*
 * Shows the shop's after-sale requests as a paged list, and lets a row open its money breakdown or
 * be sent again. getRefundData loads the page in pageCurrent: page 1 builds a fresh adapter, and
 * later pages are appended to it. Pull to refresh and returning to the screen reset to page 1.
 * Load-more steps the page up, and a failed load-more steps it back. Each row button makes its own
 * request: one opens a popup, the other fetches the request's details and hands them to
 * RequestRefundActivity as type "2".
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.serorder.MoneyGoesBean;
import com.zk.balddeliveryclient.activity.serorder.MoneyGoesPopup;
import com.zk.balddeliveryclient.adapter.RefundOrderRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.bean.OrderListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;

import java.io.Serializable;
import java.util.List;

/**
 * 售后列表: the shop's after-sale requests, paged. A rejected request can be submitted again, and a
 * finished one shows where its money went.
 */
public class RefundActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refund)
    SmartRefreshLayout srlRefund;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;

    private RefundOrderRvAdapter refundOrderRvAdapter;
    private StatusView statusView;
    /**
     * Page to load next, counted from 1. Page 1 rebuilds the list, and any other page appends to
     * it.
     */
    private int pageCurrent = 1;
    /**
     * Sent to the server as the page size, and also used to decide whether more pages may exist.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        tvTitle.setText("售后");
        rvRefund.setLayoutManager(new LinearLayoutManager(this));
        // Status overlay over the refresh layout. It shows loading until the first answer arrives,
        // then content or empty.
        statusView = StatusView.init(this, R.id.srl_refund);
        statusView.showLoadingView();
    }

    @Override
    public void initData() {
        getRefundData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request sent again from the form shows its new state on return.
        pageCurrent = 1;
        getRefundData();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        srlRefund.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageCurrent++;
                getRefundData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageCurrent = 1;
                getRefundData();
            }
        });
    }

    private void getRefundData() {
        // Kept so the callback knows which page this request was for, even if a refresh has
        // changed pageCurrent since.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.GET_ORDER_SERLIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed later page is rolled back, and only if no other request
                        // has moved pageCurrent meanwhile. Example: load-more to page 3 fails,
                        // pageCurrent goes back to 2, and the next load-more asks for page 3
                        // again.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both are ended on any successful answer, because the same callback
                        // serves refresh and load-more.
                        srlRefund.finishRefresh();
                        srlRefund.finishLoadMore();
                        OrderListBean orderListBean = new Gson().fromJson(response.body(), OrderListBean.class);
                        if (orderListBean.getCode() != 200) {
                            RxToast.error(orderListBean.getMsg());
                            // On page 1 the loading overlay would otherwise stay up after an error
                            // code. On later pages the rows already shown are kept.
                            if (pageCurrent == 1) {
                                statusView.showContentView();
                            }
                            return;
                        }
                        List<OrderListBean.DataBean> data = orderListBean.getData();
                        // A full page means more may follow. With pageSize 20, a page of 20 rows
                        // keeps load-more on and a page of 13 turns it off.
                        srlRefund.setEnableLoadMore(data.size() >= pageSize);
                        if (pageCurrent == 1) {
                            // An empty first page shows the empty view and returns before any
                            // adapter is made or set.
                            if (data.size() == 0) {
                                statusView.showEmptyView();
                                return;
                            }
                            statusView.showContentView();
                            // A new adapter for each first page drops the rows of earlier pages,
                            // so the click listener is attached to each new adapter.
                            refundOrderRvAdapter = new RefundOrderRvAdapter(R.layout.item_refund_order, data);
                            refundOrderRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                // The row is read from the adapter's current data, so rows
                                // appended by later pages resolve too.
                                OrderListBean.DataBean item = refundOrderRvAdapter.getData().get(position);
                                if (view.getId() == R.id.tvAmountDetail) {
                                    getMoneyGoes(view, item.getOrderid());
                                } else if (view.getId() == R.id.tv_submit) {
                                    editRefund(item.getOrderid());
                                }
                            });
                            rvRefund.setAdapter(refundOrderRvAdapter);
                        } else {
                            // Later pages are added to the adapter made by the last successful
                            // page 1.
                            refundOrderRvAdapter.addData(data);
                        }
                    }
                });
    }

    /**
     * 资金去向: shown in a popup under the tapped row.
     */
    private void getMoneyGoes(View anchor, String serid) {
        OkGo.<String>post(Constant.GET_MONEY_GOES)
                .params("serid", serid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MoneyGoesBean bean = new Gson().fromJson(response.body(), MoneyGoesBean.class);
                        // Nothing is cached, so each tap asks the server again. A non-200 code
                        // shows the server's msg and opens no popup.
                        if (bean.getCode() == 200) {
                            new XPopup.Builder(RefundActivity.this)
                                    .atView(anchor)
                                    .asCustom(new MoneyGoesPopup(RefundActivity.this, bean.getData()))
                                    .show();
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 重新提交: a rejected request is opened again in the request form with its goods.
     */
    private void editRefund(String serid) {
        OkGo.<String>post(Constant.GET_SERORDER_BYID)
                .params("serid", serid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailsBean bean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                        // On status "1" the request's goods, order number, serid and shop
                        // abbreviation are packed for the form. No skuNum is put in, so the form
                        // skips its order-count line. Type "2" makes the form post to the edit
                        // endpoint and finish back here, where onRestart reloads page 1.
                        if ("1".equals(bean.getStatus())) {
                            Bundle bundle = new Bundle();
                            // The goods list is passed as Serializable, and the form casts it back
                            // to a list of GoodsdataBean.
                            bundle.putSerializable("data", (Serializable) bean.getGoodsdata());
                            // The order number, not an id, goes in under "orderid", and the form
                            // sends it back under that name.
                            bundle.putString("orderid", bean.getData().getOrderno());
                            bundle.putString("serid", serid);
                            bundle.putString("abbreviation", bean.getData().getAbbreviation());
                            bundle.putString("type", "2");
                            startActivity(RequestRefundActivity.class, bundle);
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }
}
