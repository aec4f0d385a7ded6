/*
 * Shows the user's shops in a pull-to-refresh list and lets them switch the active shop, reopen a
 * rejected shop for editing, open the management or review-status screen for a shop, or start
 * adding a new shop. initData shows the loading view and asks for page 1. getShopListData posts
 * the page number, page size and uid. Its success callback either replaces the list (page 1) or
 * appends to it (later pages), then re-attaches the click handlers. A confirmed switch posts to
 * the change endpoint, reloads the startup data into shared preferences, clears every activity and
 * restarts at MainActivity. The page number, the shop list, the adapter and the current shop id
 * are shared between these steps.
 */
package com.zk.balddeliveryclient.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.ChangeShopRvAdapter;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ShopListBean;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChangeShopActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_change_shop)
    SmartRefreshLayout srlChangeShop;
    @BindView(R.id.tv_add_shop)
    TextView tvAddShop;
    /**
     * Swaps the refresh layout's area between loading, empty, error and content views; it is
     * created in initData, so it must not be used before that runs.
     */
    private StatusView statusView;
    /**
     * Fixed page size of 100, sent with each request and also used as the threshold for enabling
     * load-more.
     */
    private int pageSize = 100;
    /**
     * 1-based page number. Refresh and load-more change it before each request, and the callback
     * reads it when the response arrives to decide whether to replace or append.
     */
    private int pageCurrent = 1;
    /**
     * The list the adapter displays. The click handlers index it by adapter position, so it has to
     * stay in step with the adapter's data.
     */
    private List<ShopListBean.DataBean> myShopLists = new ArrayList<>();
    private ChangeShopRvAdapter changeShopRvAdapter;
    /**
     * Active shop id read from preferences once. Item clicks compare against it, so tapping the
     * current shop does nothing.
     */
    private String shopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop;
    }

    @Override
    public void initView() {
        tvTitle.setText("切换门店");
        tvTitleMenu.setVisibility(View.GONE);
        tvTitleMenu.setText("切换");
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        // Not re-read after a switch, because a successful switch ends by restarting at
        // MainActivity.
        shopid = SharedPreferUtils.getInstance().get(this, "shopid");
    }

    @Override
    public void initData() {
        statusView = StatusView.init(this, R.id.srl_change_shop);
        // Both retry listeners rerun all of initData: they reconfigure the status view, show
        // loading and reload page 1.
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                })
                .showEmptyRetry(false)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                })
                .build());
        statusView.showLoadingView();
        // Reset so that a retry always takes the page-1 replace path, even after a failed
        // load-more.
        pageCurrent = 1;
        getShopListData();
    }

    private void getShopListData() {
        // Captures the page this request is for, because pageCurrent can change again before the
        // response arrives.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.SHOP_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("uid", SharedPreferUtils.getInstance().get(this, "uid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed load-more, and only if nothing has moved the
                        // page since. Example: load-more raised the page from 1 to 2 and the
                        // request fails, so pageCurrent returns to 1 and the next load-more asks
                        // for page 2 again. If a refresh has already set it to 1, the check fails
                        // and it stays 1.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopListBean shopListBean = new Gson().fromJson(response.body(), ShopListBean.class);
                        // Only code 200 counts as success for this endpoint; any other code falls
                        // through to the error toast.
                        if (shopListBean.getCode() == 200) {
                            List<ShopListBean.DataBean> data = shopListBean.getData();
                            // A full page means more may exist. Example: 100 rows keeps load-more
                            // enabled; 37 rows disables it.
                            srlChangeShop.setEnableLoadMore(data.size() >= pageSize);
                            // Uses pageCurrent at response time, not requestedPage, to choose
                            // between replace and append.
                            if (pageCurrent == 1) {
                                //第一页数据
                                if (data.size() == 0) {
                                    //暂无数据
                                    statusView.showEmptyView();
                                } else {
                                    statusView.showContentView();
                                }
                                // Refills the same list instance, then builds a fresh adapter with
                                // the current shop id.
                                myShopLists.clear();
                                myShopLists.addAll(data);
                                changeShopRvAdapter = new ChangeShopRvAdapter(R.layout.item_my_shop, myShopLists, shopid);
                                rvShop.setAdapter(changeShopRvAdapter);
                            } else {
                                //加载更多
                                srlChangeShop.finishLoadMore();
                                if (changeShopRvAdapter != null) {
                                    myShopLists.addAll(data);
                                    changeShopRvAdapter.notifyDataSetChanged();
                                } else {
                                    // Used only when no adapter exists yet: the response list
                                    // itself becomes the backing list.
                                    myShopLists = data;
                                    changeShopRvAdapter = new ChangeShopRvAdapter(R.layout.item_my_shop, myShopLists, shopid);
                                    rvShop.setAdapter(changeShopRvAdapter);
                                }
                            }
                            //点击门店item
                            changeShopRvAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                                // Issure "2" means approved. Any other value, including null,
                                // leads to the edit screen instead.
                                if ("2".equals(myShopLists.get(position).getIssure())) {
                                    //门店已审核通过，切换
                                    if (!shopid.equals(myShopLists.get(position).getShopid())) {
                                        new MessageDialog.Builder(ChangeShopActivity.this)
                                                .setTitle("提示")
                                                .setMessage("切换到" + changeShopRvAdapter.getData().get(position).getShopname() + "店铺？")
                                                // 确定按钮文本
                                                .setConfirm("切换")
                                                .setCancel(getString(R.string.common_cancel))
                                                .setListener(new MessageDialog.OnListener() {
                                                    @Override
                                                    public void onConfirm(BaseDialog dialog) {
                                                        dialog.dismiss();
                                                        // The adapter's shop id is set to the chosen shop
                                                        // before the request is made. That id is what gets
                                                        // sent, whatever the server answers.
                                                        changeShopRvAdapter.setShopid(myShopLists.get(position).getShopid());
                                                        getChangeShop(changeShopRvAdapter.getShopid());
                                                    }

                                                    @Override
                                                    public void onCancel(BaseDialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                } else {
                                    //驳回重新编辑
                                    Bundle bundle = new Bundle();
                                    // Type "2" together with a shop id opens the add screen in
                                    // edit mode for that shop. The add button uses "1" with no id.
                                    bundle.putString("type", "2");
                                    bundle.putString("shopid", myShopLists.get(position).getShopid());
                                    startActivity(AddShopActivity.class, bundle);
                                }
                            });
                            //点击门店状态
                            changeShopRvAdapter.setOnItemChildClickListener((adapter, view, i) -> {
                                // Only taps on the status label are handled; other child views are
                                // ignored.
                                if (view.getId() == R.id.tv_status) {
                                    if ("2".equals(myShopLists.get(i).getIssure())) {
                                        Bundle bundle = new Bundle();
                                        // Each target screen has its own bundle keys: "shopId"
                                        // here, "shopid" for the edit screen.
                                        bundle.putString("shopId", myShopLists.get(i).getShopid());
                                        startActivity(ShopMangeActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        // Passes the raw review state and review result so the
                                        // check screen can display them.
                                        bundle.putString("issure", myShopLists.get(i).getIssure());
                                        bundle.putString("checkresult", myShopLists.get(i).getCheckresult());
                                        startActivity(ShopCheckActivity.class, bundle);
                                    }
                                }
                            });
                        } else {
                            // Any code other than 200 shows the server message; on the first page
                            // the loading view is replaced so pull-to-refresh can retry.
                            RxToast.error(shopListBean.getMsg());
                            if (pageCurrent == 1) {
                                statusView.showContentView();
                            }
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
        // Keeps a reference to the activity for the dialog built inside the anonymous listener
        // below.
        ChangeShopActivity context = this;
        //新增门店
        tvAddShop.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Reads the review state last stored in preferences, for example by getStartUrl. A
                // null or any value other than "0" or "2" shows the blocking dialog.
                String issure = SharedPreferUtils.getInstance().get(ChangeShopActivity.this, "issure");
                if ("0".equals(issure) || "2".equals(issure)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    startActivity(AddShopActivity.class, bundle);
                } else {
                    //有未审核的店铺
                    new MessageDialog.Builder(context)
                            .setMessage("有未审核的店铺,暂时不能新建")
                            .setCancel(null)
                            .show();
                }
            }
        });
        srlChangeShop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request and is reverted if the request
                // fails.
                pageCurrent++;
                getShopListData();
                // Closes the load-more indicator after 1000 ms whether or not the request has
                // finished. For later pages, a successful response also closes it.
                srlChangeShop.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces the whole list.
                pageCurrent = 1;
                getShopListData();
                srlChangeShop.finishRefresh(1000);
            }
        });
    }

    //执行切换
    private void getChangeShop(String shopid) {
        // Posts the chosen shop id and uid. This endpoint reports success as status "1", unlike
        // the list endpoint's code 200.
        OkGo.<String>post(Constant.SHOP_CHANGE_URL)
                .params("shopid", shopid)
                .params("uid", SharedPreferUtils.getInstance().get(this, "uid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            RxToast.success("切换成功");
                            //更新店铺信息
                            getStartUrl(ChangeShopActivity.this);
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    //刷新
    private void getStartUrl(Context context) {
        try {
            // Replaces the stored session details with the server's current ones. The status field
            // chooses between MainActivity, login with a cleared token, or login with the server's
            // message.
            OkGo.<String>post(Constant.START_URL)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            SplashDataBean splashDataBean = gson.fromJson(response.body(), SplashDataBean.class);
                            if ("1".equals(splashDataBean.getStatus())) {
                                //门店审核状态
                                SharedPreferUtils.getInstance().putString(context, "issure", splashDataBean.getData().getIssure());
                                // This stored shop id is what initView reads the next time this
                                // screen opens.
                                SharedPreferUtils.getInstance().putString(context, "shopid", splashDataBean.getData().getShopid());
                                //客服电话
                                SharedPreferUtils.getInstance().putString(context, "customphone", splashDataBean.getData().getDeptmobile());
                                //是否支付
                                SharedPreferUtils.getInstance().putString(context, "ispay", splashDataBean.getIspayoreder());
                                //待支付订单
                                if (splashDataBean.getPayorder() != null) {
                                    SharedPreferUtils.getInstance().putString(context, "orderid", String.valueOf(splashDataBean.getPayorder().get("orderid")));
                                    SharedPreferUtils.getInstance().putString(context, "amount", String.valueOf(splashDataBean.getPayorder().get("amount")));
                                }
                                SharedPreferUtils.getInstance().putString(context, "isusekey", splashDataBean.getIsusekey());
                                //业务员头像
                                SharedPreferUtils.getInstance().putString(context, "saleimgurl", gson.toJson(splashDataBean.getSalerec()));
                                //门店名称
                                SharedPreferUtils.getInstance().putString(context, "storename", splashDataBean.getData().getStorename());
                                SharedPreferUtils.getInstance().putString(context, "tourist", splashDataBean.getTourist());
                                //关闭所有activity
                                AppManager.getInstance().removeAllActivity();
                                //跳转
                                startThenKill(MainActivity.class);
                            } else if ("0".equals(splashDataBean.getStatus())) {
                                //清除用户数据
                                SharedPreferUtils.getInstance().putString(context, "token", "");
                                startThenKill(LoginActivity.class);
                            } else {
                                // Any other status shows the server's message and also goes to
                                // login.
                                RxToast.error(splashDataBean.getMsg());
                                startThenKill(LoginActivity.class);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while the request is built and sent are only printed; no
            // navigation happens then.
            e.printStackTrace();
        }
    }
}
