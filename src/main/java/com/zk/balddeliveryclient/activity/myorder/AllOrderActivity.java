package com.zk.balddeliveryclient.activity.myorder;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.RequestListRefundActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.activity.taizhang.LedgerActivity;
import com.zk.balddeliveryclient.adapter.AllOrderRvAdapter;
import com.zk.balddeliveryclient.adapter.OrderTitleRvAdapter;
import com.zk.balddeliveryclient.adapter.RecommendListRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.OrderFlagBean;
import com.zk.balddeliveryclient.bean.OrderListBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.WXPayRefundBean;
import com.zk.balddeliveryclient.config.ConfigStrText;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.wx.ShareFriendsUtils;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose layout, views and listeners are set up through the BaseActivityImp hooks
 * getLayoutId, initView, initData and initEvent; the view fields are bound by ButterKnife from
 * activity_all_order.
 */
public class AllOrderActivity extends BaseActivityImp {

    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.commen_title)
    LinearLayout commenTitle;
    @BindView(R.id.rv_order_title)
    RecyclerView rvOrderTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;

    /**
     * Adapter for the horizontal tab strip; it holds the selected index that initData and the tab
     * click listener set.
     */
    private OrderTitleRvAdapter orderTitleRvAdapter;
    /**
     * The six tabs built in initData; each entry pairs a saleflag filter value with its label, and
     * index 0 holds the empty filter.
     */
    private ArrayList<OrderFlagBean> orderFlagBeans = new ArrayList<>();
    /**
     * Order list adapter, created from the first page that has rows and appended to after that; it
     * stays null while no order page has returned rows.
     */
    private AllOrderRvAdapter allOrderRvAdapter;
    /**
     * Starting tab index from the Intent, used directly to index orderFlagBeans, so it must be 0
     * to 5 or the get call throws IndexOutOfBoundsException.
     */
    private int pos;
    /**
     * Page counter for the recommendation request, separate from pageCurrent so the two lists page
     * independently.
     */
    private int mPageCurrent = 1;
    /**
     * Page size sent with both the order and the recommendation requests; an order page shorter
     * than this turns load-more off.
     */
    private int pageSize = 25;
    /**
     * saleflag filter sent with the order request; empty for the all-orders tab, otherwise a value
     * such as "01" for awaiting payment.
     */
    private String flag = "";
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    private RecommendListRvAdapter recommendListRvAdapter;
    /**
     * Mirror of the rows in allOrderRvAdapter, read by position in the click listeners, so each
     * append to the adapter must get a matching append here.
     */
    private ArrayList<OrderListBean.DataBean> orderLists = new ArrayList<>();
    /**
     * Page counter for the order list; it is reset to 1 before each fresh load and moved back by
     * one when a later page fails.
     */
    private int pageCurrent = 1;
    /**
     * Last order page that returned rows, set to 2 after any first page; getOrderData compares it
     * with pageCurrent to decide when to add the end-marker row.
     */
    private int nodataCurrent = 1;
    @BindView(R.id.txMoreGoodsTitle)
    TextView txMoreGoodsTitle;
    /**
     * Loading, empty and error overlay over R.id.llOrder, switched by getOrderData according to
     * the response.
     */
    private StatusView statusView;
    /**
     * Set from the Intent's "pay" extra; when true, leaving with Back opens MainActivity on the
     * home tab.
     */
    private boolean pay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        // Missing extras default to tab 0 (all orders) and to false for pay.
        pos = getIntent().getIntExtra("pos", 0);
        pay = getIntent().getBooleanExtra("pay", false);
        txMoreGoodsTitle.setText(ConfigStrText.getOrderListMoreGoodsTitle());

        rvOrderTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off and the layout manager below refuses vertical scrolling, so the
        // order rows lay out at full height and the enclosing refresh layout does the scrolling.
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The status view starts on its loading view and stays there until the first order
        // response switches it.
        statusView = StatusView.init(this, R.id.llOrder);
        StatusViewBuilder statusViewBuilder = new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry always reloads the first order page with the current tab's flag.
                        pageCurrent = 1;
                        getOrderData();
                    }
                })
                .showEmptyRetry(false)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageCurrent = 1;
                        getOrderData();
                    }
                })
                .build();
        statusView.config(statusViewBuilder);

        statusView.showLoadingView();

        // Two-column grid for recommended goods; vertical scrolling is refused here too, so the
        // outer layout scrolls the grid with the orders.
        rvRecommend.setLayoutManager(new GridLayoutManager(getParent(), 2) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Tabs in display order: all, awaiting payment, awaiting acceptance, awaiting delivery, in
        // delivery, completed; the codes "01" to "05" are the saleflag values matched in the click
        // handlers below.
        orderFlagBeans.add(new OrderFlagBean("", "全部"));
        orderFlagBeans.add(new OrderFlagBean("01", "待支付"));
        orderFlagBeans.add(new OrderFlagBean("02", "待受理"));
        orderFlagBeans.add(new OrderFlagBean("03", "待配送"));
        orderFlagBeans.add(new OrderFlagBean("04", "配送中"));
        orderFlagBeans.add(new OrderFlagBean("05", "已完成"));

        orderTitleRvAdapter = new OrderTitleRvAdapter(R.layout.item_order_title, orderFlagBeans);
        rvOrderTitle.setAdapter(orderTitleRvAdapter);
        // The tab is selected before the first request so the highlighted tab matches the flag
        // that gets sent.
        orderTitleRvAdapter.setSelectPos(pos);

        flag = orderFlagBeans.get(pos).getFlag();
        getOrderData();

        orderTitleRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab switch starts again from page 1 with the new filter; the old rows are
                // replaced once the new first page arrives with rows.
                pageCurrent = 1;
                orderTitleRvAdapter.setSelectPos(position);
                flag = orderFlagBeans.get(position).getFlag();
                getOrderData();
            }
        });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the pay flag is honoured here as well.
                onBackPressed();
            }
        });
        srlOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("srlOrder", "onLoadMore..... orderLists: " + orderLists.size());
                // 说明触发加载更多的地方应该为推荐的加载更多
                if (commenTitle.getVisibility() == View.VISIBLE) {
                    Log.e("srlOrder", "onLoadMore..... ");
                    // commenTitle is shown by a successful recommendation response and hidden by
                    // any parsed order response, so its visibility tells which list the user is
                    // scrolling at the bottom of.
                    mPageCurrent++;
                    getRecommendData();
                    // finishLoadMore(1000) ends the spinner after one second whatever the
                    // response; the callbacks also end it when they arrive.
                    srlOrder.finishLoadMore(1000);
                } else {
                    pageCurrent++;
                    getOrderData();
                    srlOrder.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets only the order page; the recommendation section is hidden again
                // when the order response is parsed.
                pageCurrent = 1;
                getOrderData();
                srlOrder.finishRefresh(1000);
            }
        });
    }

    private void getOrderData() {
        // The page number is captured so the error handler can tell whether pageCurrent has moved
        // on since this request was sent.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.GET_ORDER_LIST)
                .params("pageCurrent",pageCurrent)
                .params("pageSize",pageSize)
                .params("shopid",SharedPreferUtils.getInstance().get(this,"shopid"))
                .params("saleflag",flag)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back a failed load-more: with pageCurrent 3 failing and nothing
                        // else having changed it, pageCurrent goes back to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never rolled back, and a
                        // newer reset or advance is left as it is.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            OrderListBean orderListBean = new Gson().fromJson(response.body(),OrderListBean.class);
                            // Hidden on every parsed response, so load-more pages the orders until
                            // an empty first page brings the recommendations back.
                            commenTitle.setVisibility(View.GONE);
                            if (orderListBean.getCode() == 200) {
                                List<OrderListBean.DataBean> data = orderListBean.getData();
                                if (pageCurrent == 1) {
                                    srlOrder.finishRefresh();
                                    // Load-more stays on only when the first page is full: 25 rows
                                    // with pageSize 25 enables it, 24 rows disables it.
                                    srlOrder.setEnableLoadMore(data.size() >= pageSize);
                                    if (data.size() == 0) {
                                        // An empty first page shows the empty view and restarts
                                        // the recommendations at their page 1.
                                        statusView.showEmptyView();
                                        // 显示底部推荐数据
                                        mPageCurrent = 1;
                                        getRecommendData();
                                    } else {
                                        statusView.showContentView();
                                        // orderLists is replaced and a new adapter is built on the
                                        // same rows, which puts positions in both back in step.
                                        orderLists.clear();
                                        orderLists.addAll(data);
                                        allOrderRvAdapter = new AllOrderRvAdapter(R.layout.item_my_order, data);
                                        rvOrder.setAdapter(allOrderRvAdapter);
                                    }
                                    // Any first page resets the end-marker tracking, so the marker
                                    // appears on the second page past this one at the earliest.
                                    nodataCurrent =2;
                                } else {
                                    srlOrder.finishLoadMore();
                                    if(data.size()>0){
                                        // Only pages with rows advance the tracker; empty pages
                                        // keep the last page number that had data.
                                        nodataCurrent =pageCurrent;
                                    }
                                    statusView.showContentView();
                                    // When page 1 was empty no adapter exists yet, and the else
                                    // branch below creates one from this page.
                                    if (allOrderRvAdapter != null) {
                                        orderLists.addAll(data);
                                        // On the first empty page after data, a placeholder row
                                        // with orderid "0" is appended as an end marker, and
                                        // load-more is turned off. The row goes into orderLists
                                        // too, so a tap on it finds it there.
                                        if(data.size() ==0 && pageCurrent== (nodataCurrent+1)){
                                            List<OrderListBean.DataBean> list=new ArrayList<>();
                                            OrderListBean.DataBean  dataBean=new OrderListBean.DataBean();
                                            dataBean.setOrderid("0");
                                            list.add(dataBean);
                                            orderLists.add(dataBean);
                                            allOrderRvAdapter.addData(list);
                                            srlOrder.setEnableLoadMore(false);
                                        }else {
                                            allOrderRvAdapter.addData(data);
                                        }
                                    } else {
                                        orderLists.addAll(data);
                                        allOrderRvAdapter = new AllOrderRvAdapter(R.layout.item_my_order, data);
                                        rvOrder.setAdapter(allOrderRvAdapter);
                                    }
                                }
                                // Both listeners are set again after every parsed 200 response;
                                // they look rows up in orderLists by adapter position.
                                if (allOrderRvAdapter != null) {
                                    allOrderRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Bundle bundle = new Bundle();
                                            // The order id and status are handed to the detail
                                            // screen, which is opened for any tapped row.
                                            bundle.putString("id", orderLists.get(position).getOrderid());
                                            bundle.putString("flag", orderLists.get(position).getSaleflag());
                                            startActivity(OrderDetailsActivity.class, bundle);
                                        }
                                    });
                                    allOrderRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            OrderListBean.DataBean dataBean = orderLists.get(position);
                                            // Left button: awaiting payment or awaiting acceptance
                                            // opens the cancel dialog, completed opens the refund
                                            // request screen for this order, and other statuses do
                                            // nothing.
                                            if (view.getId() == R.id.tv_submit_left) {
                                                if ("01".equals(dataBean.getSaleflag())) {
                                                    getCancelOrderView(position);
                                                } else if ("05".equals(dataBean.getSaleflag())) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", dataBean.getOrderid());
                                                    startActivity(RequestListRefundActivity.class, bundle);
                                                } else if ("02".equals(dataBean.getSaleflag())) {
                                                    getCancelOrderView(position);
                                                }
                                            } else if (view.getId() == R.id.tv_submit_right) {
                                                // Right button: awaiting payment opens payment mode
                                                // selection with the order id and payable amount;
                                                // "02" to "05" and "10" open MainActivity on the
                                                // menu tab; other statuses do nothing.
                                                switch (dataBean.getSaleflag()) {
                                                    case "02":
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putInt("position", MainActivity.TAB_MENU);
                                                        startActivity(MainActivity.class, bundle1);
                                                        break;
                                                    case "03":
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putInt("position", MainActivity.TAB_MENU);
                                                        startActivity(MainActivity.class, bundle2);
                                                        break;
                                                    case "04":
                                                        Bundle bundle3 = new Bundle();
                                                        bundle3.putInt("position", MainActivity.TAB_MENU);
                                                        startActivity(MainActivity.class, bundle3);
                                                        break;
                                                    case "05":
                                                        Bundle bundle4 = new Bundle();
                                                        bundle4.putInt("position", MainActivity.TAB_MENU);
                                                        startActivity(MainActivity.class, bundle4);
                                                        break;
                                                    case "01":
                                                        Bundle bundle5 = new Bundle();
                                                        bundle5.putString("orderid", dataBean.getOrderid());
                                                        bundle5.putDouble("amount", dataBean.getPayAmount());
                                                        startActivity(SelectPayModeActivity.class, bundle5);
                                                        break;
                                                    case "10":
                                                        Bundle bundle6 = new Bundle();
                                                        bundle6.putInt("position", MainActivity.TAB_MENU);
                                                        startActivity(MainActivity.class, bundle6);
                                                        break;
                                                }
                                            } else if (view.getId() == R.id.tv_submit_right_wx) {
                                                // Share button: acts only for orders awaiting
                                                // payment whose outstoretype is not "7", and shares
                                                // a link whose path is Wx_DaiFu_Path followed by the
                                                // order id.
                                                if ("01".equals(dataBean.getSaleflag()) && !"7".equals(dataBean.getOutstoretype())) {
                                                    String path = Constant.Wx_DaiFu_Path+dataBean.getOrderid();
                                                    ShareFriendsUtils.shareProgramObject(AllOrderActivity.this,
                                                            "我买到了很赞的东西，希望你帮我付哦~",
                                                            path,
                                                            Constant.Wx_DaiFu_DaiFuUrl,
                                                            "");
                                                }
                                            } else if (view.getId() == R.id.moredata) {
                                                Bundle bundle = new Bundle();
                                                // The moredata child opens LedgerActivity with an
                                                // empty bundle.
                                                startActivity(LedgerActivity.class, bundle);
                                            } else if (view.getId() == R.id.tv_submit_re) {
                                                // Re-ordering is asked for first; confirming calls
                                                // reOrder, which puts the order's goods into the
                                                // cart on the server.
                                                new MessageDialog.Builder(AllOrderActivity.this)
                                                        .setTitle("温馨提示")
                                                        .setMessage("是否确认再来一单？确认后商品将加入购物车。")
                                                        .setConfirm(getString(R.string.common_confirm))
                                                        .setCancel(getString(R.string.common_cancel))
                                                        .setListener(new MessageDialog.OnListener() {
                                                            @Override
                                                            public void onConfirm(BaseDialog dialog) {
                                                                dialog.dismiss();
                                                                 reOrder(orderLists.get(position).getOrderid());
                                                            }

                                                            @Override
                                                            public void onCancel(BaseDialog dialog) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .show();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A non-200 code shows the server message, and on page 1 the
                                // loading or error overlay is swapped for the content view.
                                RxToast.error(orderListBean.getMsg());
                                if (pageCurrent == 1) {
                                    statusView.showContentView();
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are logged and swallowed, so the status view and the
                            // adapter stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to copy an order into the cart; status "1" opens MainActivity on the
     * TAB_CARD tab, and any other status shows the server message for about three seconds.
     */
    public void reOrder(String orderId) {
        OkGo.<String>post(Constant.ORDER_GET_RE)
                .params("orderid",orderId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean =new Gson().fromJson(response.body(),CommonBean.class);
                        if("1".equals(commonBean.getStatus())){
                          Bundle bundle=new Bundle();
                            bundle.putInt("position",MainActivity.TAB_CARD);
                            startActivity(MainActivity.class,bundle);
                        }else {
                            RxToast.showToast( AllOrderActivity.this,commonBean.getMsg(),3);
                        }
                    }
                });
    }


    /**
     * 取消订单前判断
     *
     * @param orderid
     */
    private void checkcancelorder(String orderid, String amount) {
        // Decides how a pending order is cancelled from the server's JSON object: status "1" plus
        // islimit true asks before the bulk refund, cancelTips true asks before a single refund,
        // and otherwise the single refund runs at once. Any other status shows a fixed error
        // toast.
        try {
            OkGo.<String>post(Constant.GET_ORDER_DEL_CHECK)
                    .params("orderid", orderid)
                    .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The response is read into an untyped map, so status is compared in
                            // string form and islimit and cancelTips are cast to Boolean directly.
                            HashMap data = new Gson().fromJson(response.body(), HashMap.class);
                            if ("1".equals(String.valueOf(data.get("status")))) {
                                String msg = (String) data.get("msg");
                                if ((Boolean) data.get("islimit")) {
                                    //限制订单数
                                    tipCancelOrder(msg, true, orderid, amount);
                                } else if ((Boolean) data.get("cancelTips")) {
                                    //退款提示
                                    tipCancelOrder(msg, false, orderid, amount);

                                } else {
                                    //直接退款
                                    getCancelRefund(orderid, amount);
                                }
                            } else {
                                RxToast.showToast(getApplicationContext(), "数据异常，无法取消订单！", 3);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //限制提醒对话框
    private void tipCancelOrder(String msg, boolean isall, String orderid, String amount) {

        // One dialog serves both prompts: isall picks getCancelRefundAll, which needs only the
        // order id, and otherwise getCancelRefund with the order id and amount.
        new MessageDialog.Builder(this)
                .setTitle("取消订单")
                .setMessage(msg)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (isall){
                            //全部退款
                            getCancelRefundAll(orderid);
                        }else {
                            // 根据订单id退款订单
                            getCancelRefund(orderid, amount);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


    //根据订单退款
    private void getCancelRefund(String id, String payAmount) {
        // Posts the refund for one order with the amount as paymoney; status "1" reloads page 1
        // and shows the server message, and any other status shows a fixed error toast.
        OkGo.<String>post(Constant.GET_XCXPAY)
                .params("orderid", id)
                .params("paymoney", payAmount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            WXPayRefundBean wxPayRefundBean = new Gson().fromJson(response.body(), WXPayRefundBean.class);
                            if ("1".equals(wxPayRefundBean.getStatus())) {
                               // 退款成功需要重新加载订单
                                pageCurrent = 1;
                                getOrderData();
                                RxToast.success(wxPayRefundBean.getMsg());
                            } else {
                                RxToast.error("退款异常，请联系管理员进行退款处理！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //全部退款
    @SingleClick
    private void getCancelRefundAll(String orderid){
        // The loading popup ignores Back, outside taps and auto-dismiss, so it must be closed by
        // hand, which the finally block and onError both do.
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .autoDismiss( false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .asLoading("订单取消中...")
                .show();

        OkGo.<String>post(Constant.GET_XCXPAY_ALL)
                .params("orderid",orderid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The response is a JSON array of objects, and each entry's value is a
                            // map holding a status; every entry is counted once as a success or a
                            // failure.
                            ArrayList<Map<Object, Object>> data = new Gson().fromJson(response.body(), ArrayList.class);
                            if (data.size() != 0) {
                                int success = 0;
                                int fail = 0;
                                for (Map<Object, Object> m : data) {
                                    for (Map.Entry<Object, Object> entry : m.entrySet()) {
                                        // Example: [{"a":{"status":"1"}},{"b":{"status":"0"}}]
                                        // gives success 1 and fail 1, so the toast reports one
                                        // order cancelled rather than all of them.
                                        if ("1".equals(String.valueOf(((Map) entry.getValue()).get("status")))) {
                                            success++;
                                        } else {
                                            fail++;
                                        }

                                    }
                                }
                                if(fail==0){
                                    RxToast.showToast(getApplicationContext(), "已为您全部取消订单", 3);
                                }else {
                                    RxToast.showToast("已为您成功取消了" + success + "张订单");
                                }
                                // The list is reloaded from page 1 whether all, some or none of
                                // the entries succeeded.
                                pageCurrent = 1;
                                getOrderData();
                            } else {
                                // An empty array is taken as everything cancelled: the list
                                // reloads and the full-cancel toast is shown.
                                pageCurrent = 1;
                                getOrderData();
                                RxToast.showToast(getApplicationContext(), "已为您全部取消订单", 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loadingPopupView.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingPopupView.dismiss();
                    }
                });

    }

    /*
     * 取消订单确认对话框
     * */
    private void getCancelOrderView(int position) {
        // The row's status is read again when Confirm is pressed: "01" cancels directly, "02" goes
        // through checkcancelorder with the order's amount, and other statuses only close the
        // dialog.
        new MessageDialog.Builder(this)
                .setTitle("取消订单")
                .setMessage("您确定要取消该订单吗？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if ("01".equals(orderLists.get(position).getSaleflag())) {
                            //取消待支付 直接取消
                            getCancelOrder(orderLists.get(position).getOrderid());
                        } else if ("02".equals(orderLists.get(position).getSaleflag())) {
                            //待接单 需要有退款的可能
                            checkcancelorder(orderLists.get(position).getOrderid(), orderLists.get(position).getAmount());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void getCancelOrder(String id) {
        // Cancels an order that is awaiting payment; status "1" reloads page 1, and any other
        // status shows the server message.
        OkGo.<String>post(Constant.GET_ORDER_DEL)
                .params("orderid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            pageCurrent = 1;
                            getOrderData();
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    //获取推荐商品
    private void getRecommendData() {
        // As in getOrderData, the page is captured so that a failed load-more can step
        // mPageCurrent back by one, provided nothing has changed it since the request was sent.
        final int requestedPage = mPageCurrent;
        OkGo.<String>post(Constant.CARD_RECOMMEND_DATA)
                .params("location", 2)
                .params("pageCurrent", mPageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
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
                        RecommendGoodsBean recommendGoodsBean = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                        if (recommendGoodsBean.getCode() == 200) {
                            // Showing the title switches load-more over to this list until the
                            // next order response hides it again.
                            commenTitle.setVisibility(View.VISIBLE);
                            // mPageCurrent=1
                            if (mPageCurrent == 1) {
                                // Page 1 builds a new adapter bound to rvRecommend and turns
                                // load-more on regardless of how many goods came back.
                                srlOrder.setEnableLoadMore(true);
                                recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBean.getData());
                                recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                                rvRecommend.setAdapter(recommendListRvAdapter);
                            } else {
                                // mPageCurrent>1
                                srlOrder.finishLoadMore();
                                // Later pages append and keep load-more on; an empty or null page
                                // turns it off.
                                if (recommendGoodsBean.getData() != null && recommendGoodsBean.getData().size() > 0) {
                                    srlOrder.setEnableLoadMore(true);
                                    recommendListRvAdapter.addData(recommendGoodsBean.getData());
                                    recommendListRvAdapter.notifyDataSetChanged();
                                } else {
                                    srlOrder.setEnableLoadMore(false);
                                }
                            }
                            // Listeners are set again after every success and read rows from the
                            // adapter's own data, so a position always refers to the visible list.
                            recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    RecommendGoodsBean.DataBean recommedBean = recommendListRvAdapter.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("spuid", recommedBean.getSpuid());
                                    bundle.putString("ispromote", recommedBean.getIspromote());
                                    startActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                            recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_add) {
                                        //购物车加一
                                        getAddGoods(recommendListRvAdapter.getData().get(position).getSkuid());
                                    }
                                }
                            });

                        } else {
                            RxToast.error(recommendGoodsBean.getMsg());
                        }
                    }
                });

    }

    private void getAddGoods(String skuid) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "1" means the item was added: the string "1" is posted on the
                        // default EventBus and a success toast is shown. Status "3" and any other
                        // status show the server message.
                        if (commonBean.getStatus().equals("1") || commonBean.getStatus().equals("3")) {

                            // 判断是否加入成功
                            if (commonBean.getStatus().equals("3")) {
                                // 说明加入失败
                                RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 2);
                            } else {
                                EventBus.getDefault().post("1");
                                RxToast.showToast(getApplicationContext(), "成功添加到购物车", 2);
                            }
                        } else {
                            RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 2);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; when pay is true MainActivity is then opened on the home
        // tab, and otherwise finish is called.
        super.onBackPressed();
        if (pay) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", MainActivity.TAB_HOME);
            startActivity(MainActivity.class, bundle);
        } else {
            finish();
        }
    }
}
