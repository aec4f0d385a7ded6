/*
 * Lists a shop's orders between a start and an end date page by page, along with totals for
 * received and returned money. initData fills in the current month's range and loads page 1.
 * Pull-to-refresh, load-more and picking either date all go through initOrderData with pageCurrent
 * already updated. initOrderData sends shopid, a page size of 20, the page and both dates. Page-1
 * results rebuild the adapter and toggle the empty view, while later pages are appended and turn
 * load-more off when a page comes back short.
 */
package com.zk.balddeliveryclient.activity.yuejie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.DateUtil;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.baselibrary.dialog.BaseDialog;
import com.zk.baselibrary.dialog.DateDialog;

import java.util.List;

public class YueJieActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_start)
    TextView tx_start;
    @BindView(R.id.tx_end)
    TextView tx_end;
    @BindView(R.id.tx_get)
    TextView tx_get;
    @BindView(R.id.tx_back)
    TextView tx_back;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srf_index)
    SmartRefreshLayout srlIndex;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_start_arrow)
    ImageView startArrow;
    @BindView(R.id.iv_end_arrow)
    ImageView endArrow;


    /**
     * One-based page. Refresh and both date pickers reset it to 1, and load-more raises it before
     * sending.
     */
    private int pageCurrent = 1;
    /**
     * Sent exactly as stored. DateUtil supplies the first values, and the date dialogs later write
     * them as year-MM-dd with zero padding.
     */
    private String startTime = "";
    private String endTime = "";


    YueJieOrderAdapter adapter;

    List<YueJieOrderBean.DataBean> orderList;

    @Override
    public void initView() {
        tvTitle.setText("月结订单");

        rvOrder.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        startTime = DateUtil.getMonthStart();
        endTime = DateUtil.getMonthEnd();
        tx_start.setText(startTime);
        tx_end.setText(endTime);
        initOrderData();
    }

    @Override
    public void initEvent() {
        srlIndex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised and the gesture is closed after a fixed 1000 ms delay,
                // without waiting for the response.
                pageCurrent += 1;
                initOrderData();
                srlIndex.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageCurrent = 1;
                initOrderData();
                // The refresh gesture is ended at once as successful, before the response arrives.
                srlIndex.finishRefresh(true);
            }
        });

        tx_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the dialog is open and goes back down in onDismiss.
                startArrow.setBackgroundResource(R.mipmap.up_arrow);
                new DateDialog.Builder(YueJieActivity.this)
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                String monthStr;
                                // Month and day are padded to two digits, so month 3 and day 7
                                // produce year-03-07.
                                if (month < 10) {
                                    monthStr = "0" + month;
                                } else {
                                    monthStr = month + "";
                                }
                                String dayStr;
                                if (day < 10) {
                                    dayStr = "0" + day;
                                } else {
                                    dayStr = day + "";
                                }
                                startTime = year + "-" + monthStr + "-" + dayStr;
                                tx_start.setText(startTime);
                                // A new range restarts from page 1, so the response rebuilds the
                                // list rather than appending to it.
                                pageCurrent = 1;
                                initOrderData();
                            }
                        }).show().addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        startArrow.setBackgroundResource(R.mipmap.down_arrow);
                        dialog.dismiss();
                    }
                });
            }
        });


        tx_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endArrow.setBackgroundResource(R.mipmap.up_arrow);
                new DateDialog.Builder(YueJieActivity.this)
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                String monthStr;
                                if (month < 10) {
                                    monthStr = "0" + month;
                                } else {
                                    monthStr = month + "";
                                }
                                String dayStr;
                                if (day < 10) {
                                    dayStr = "0" + day;
                                } else {
                                    dayStr = day + "";
                                }
                                endTime = year + "-" + monthStr + "-" + dayStr;
                                tx_end.setText(endTime);
                                pageCurrent = 1;
                                initOrderData();
                            }
                        }).show().addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        endArrow.setBackgroundResource(R.mipmap.down_arrow);
                        dialog.dismiss();
                    }
                });
            }
        });


    }


    private void initOrderData() {
        PostRequest<String> post = OkGo.<String>post(Constant.GET_PENDING_LIST);
        post.params(
                "shopid", SharedPreferUtils.getInstance().getString(getBaseContext(), "shopid", "xx"));
        post.params("pageSize", 20);
        post.params("pageCurrent", pageCurrent);
        post.params("startTime", startTime);
        post.params("endTime", endTime);
        // The page this request asked for is captured so onError can tell whether pageCurrent has
        // moved since. If page 3 fails while pageCurrent is still 3, it drops to 2. If a refresh
        // reset it to 1 in the meantime, it stays at 1.
        final int requestedPage = pageCurrent;
        post.execute(new StringStatusCallBack() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestedPage > 1 && pageCurrent == requestedPage) {
                    pageCurrent = requestedPage - 1;
                }
            }
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    YueJieOrderBean bean = gson.fromJson(response.body(), YueJieOrderBean.class);
                    // Only code "200" counts as success. The totals are updated from every such
                    // response, whatever the page.
                    if ("200".equals(bean.getCode())) {
                        tx_get.setText(bean.getTotalAmount());
                        tx_back.setText(bean.getBackMoney());
                        List<YueJieOrderBean.DataBean> beanList = bean.getData();
                        // pageCurrent is read when the response arrives, not the page that was
                        // requested.
                        if (pageCurrent == 1) {
                            if (beanList != null && beanList.size() > 0) {
                                llEmpty.setVisibility(View.GONE);

                                // Page 1 turns load-more on whenever it has any rows, even fewer
                                // than 20.
                                srlIndex.setEnableLoadMore(true);
                            } else {
                                srlIndex.setEnableLoadMore(false);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            // Each page-1 result builds a new adapter and binds it to the list,
                            // replacing the previous one.
                            adapter = new YueJieOrderAdapter(R.layout.item_yuejie_order, beanList);
                            adapter.bindToRecyclerView(rvOrder);

                        } else {
                            if (beanList != null) {
                                adapter.addData(beanList);
                            }
                            // A short page ends paging. With a page size of 20, 20 rows keep
                            // load-more on and 13 rows turn it off.
                            if (beanList == null || beanList.size() == 0 || beanList.size() < 20) {
                                srlIndex.finishLoadMore();
                                srlIndex.setEnableLoadMore(false);
                            }
                        }
                    } else {
                        RxToast.showToast(getBaseContext(), "数据错误，请联系客服", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuejie;
    }
}
