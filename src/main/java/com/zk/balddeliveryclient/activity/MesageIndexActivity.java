/*
 * Shows the shop's list of goods-arrival reminders in pages of ten, and lets the user manage them
 * from each row. Each response for page 1 replaces the shared list and builds a new adapter; each
 * later page appends to that list. After every successful response the row click handlers are
 * registered again, and those handlers index into the same list. From a row the user can expand
 * its other units, change the cart count in place, delete the reminder, or open the goods detail
 * screen. Pull-to-refresh and load-more drive the page counter.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.adapter.RemindGoodRvAdapter;
import com.zk.balddeliveryclient.adapter.SkuRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.RemindGoodsListBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for the reminder list; the view fields are filled by the generated binding class before
 * initView runs.
 */
public class MesageIndexActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;
    private StatusView statusView;
    /**
     * Page size sent with every list request; one load-more asks for ten more rows.
     */
    private int pageSize = 10;
    /**
     * Last page requested by refresh or load-more; failed requests roll it back by one.
     */
    private int pageCurrent = 1;
    /**
     * Sent to the server as the arrival filter and handed to every row adapter built here.
     */
    private String isarrive = "1";
    private RemindGoodRvAdapter remindGoodrvAdapter;
    private SkuRvAdapter skuRvAdapter;
    /**
     * Backing list for the row adapter; click handlers use an adapter position as the index into
     * it, so it must stay in the adapter's order.
     */
    private ArrayList<RemindGoodsListBean.DataBean> finalRemindGoodsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mesage_index;
    }

    @Override
    public void initView() {
        tvTitle.setText("消息提醒");

        rvMessage.setLayoutManager(new LinearLayoutManager(this));

        // The status view wraps the refresh layout, so the loading, empty and error views replace
        // the whole list area.
        statusView = StatusView.init(this, R.id.srl_message);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry after an error reloads page 1 but leaves the pageCurrent field
                        // unchanged.
                        getRemindGoodsData(1);
                    }
                }).showEmptyRetry(false)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        getRemindGoodsData(1);
                    }
                }).build());
    }

    @Override
    public void initData() {
        // Shows the loading view first; it stays until a page-1 response switches to the content
        // or empty view.
        statusView.showLoadingView();
        getRemindGoodsData(1);
    }

    /**
     * The pageCurrent parameter hides the field of the same name; the field is reached through
     * MesageIndexActivity.this.
     */
    private void getRemindGoodsData(int pageCurrent) {
        OkGo.<String>post(Constant.GET_REMIND_GOODSLIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("isarrive", isarrive)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only if the field still holds this request's page, so a
                        // refresh that has since reset it to 1 is not undone; e.g. a failed page 3
                        // leaves the field at 2, and the next load-more asks for page 3 again.
                        if (pageCurrent > 1 && MesageIndexActivity.this.pageCurrent == pageCurrent) {
                            MesageIndexActivity.this.pageCurrent = pageCurrent - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        RemindGoodsListBean remindGoodsListBean = new Gson().fromJson(response.body(), RemindGoodsListBean.class);
                        // The list call treats code 200 as success, while the cart, delete and SKU
                        // calls check a status string of "1".
                        if (remindGoodsListBean.getCode() == 200) {
                            if (pageCurrent == 1) {
                                // Emptiness is judged by the server's count, not by the size of
                                // the data array.
                                if (remindGoodsListBean.getCount() > 0) {
                                    statusView.showContentView();
                                    finalRemindGoodsList.clear();
                                    finalRemindGoodsList.addAll(remindGoodsListBean.getData());
                                    // A fresh adapter is built on every page-1 load, so any rows
                                    // that were expanded come back collapsed.
                                    remindGoodrvAdapter = new RemindGoodRvAdapter(R.layout.item_remind_goods, finalRemindGoodsList,isarrive);
                                    remindGoodrvAdapter.bindToRecyclerView(rvMessage);
                                } else {
                                    statusView.showEmptyView();
                                }
                            } else {

                                // No adapter exists yet when page 1 was empty, so the first page
                                // with rows builds one here.
                                if (remindGoodrvAdapter != null) {
                                    finalRemindGoodsList.addAll(remindGoodsListBean.getData());
                                    remindGoodrvAdapter.notifyDataSetChanged();
                                } else {
                                    finalRemindGoodsList.addAll(remindGoodsListBean.getData());
                                    remindGoodrvAdapter = new RemindGoodRvAdapter(R.layout.item_remind_goods, finalRemindGoodsList,isarrive);
                                    remindGoodrvAdapter.bindToRecyclerView(rvMessage);
                                }
                            }
                            // Listeners are attached again after each response because page 1 may
                            // have just replaced the adapter.
                            if (remindGoodrvAdapter != null) {
                                remindGoodrvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @SingleClick
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Tapping the unit selector expands the row: it hides the
                                        // selector, shows the collapse icon and divider, and loads
                                        // this goods item's units into the nested list.
                                        if (view.getId() == R.id.tv_select_type) {

                                            // requireNonNull throws if the row's view cannot be
                                            // found at this position.
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.GONE);
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.VISIBLE);
                                            MyRecyclerView rvSku = (MyRecyclerView) remindGoodrvAdapter.getViewByPosition(position, R.id.my_recycler);

                                            if (rvSku != null) {
                                                rvSku.setVisibility(View.VISIBLE);
                                                // The nested list gets a new layout manager on each
                                                // expansion before the SKU request fills it.
                                                rvSku.setLayoutManager(new LinearLayoutManager(MesageIndexActivity.this));

                                                getMultiUnitGoods(finalRemindGoodsList.get(position).getGoodsid(), rvSku,finalRemindGoodsList.get(position).getUnit());

                                            }
                                        } else if (view.getId() == R.id.iv_open) {

                                            // The collapse icon reverses the expansion and hides
                                            // the nested list without clearing its data.
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.VISIBLE);
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.GONE);
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.GONE);
                                            Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.my_recycler)).setVisibility(View.GONE);
                                        } else if (view.getId() == R.id.iv_delete) {
                                            // Deletion needs confirmation; only the confirm button
                                            // sends the row's reminder id to the server.
                                            new MessageDialog.Builder(MesageIndexActivity.this)
                                                    .setTitle("温馨提示")
                                                    .setMessage("您真的要删除此订阅吗？")
                                                    .setConfirm(getString(R.string.common_confirm))

                                                    .setTextColor(R.id.tv_ui_confirm, Color.parseColor("#212121"))
                                                    .setCancel("再想想")

                                                    .setTextColor(R.id.tv_ui_cancel, Color.parseColor("#FC4C52"))
                                                    .setListener(new MessageDialog.OnListener() {

                                                        @Override
                                                        public void onConfirm(BaseDialog dialog) {
                                                            dialog.dismiss();
                                                            // The position is read when the user confirms, after
                                                            // the dialog has been shown.
                                                            getDeleteRemindData(finalRemindGoodsList.get(position).getId());
                                                        }

                                                        @Override
                                                        public void onCancel(BaseDialog dialog) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();

                                        } else if (view.getId() == R.id.iv_add) {
                                            // The row's count text and minus icon are passed along
                                            // so the response can update them in place without
                                            // reloading the list.
                                            getAddGoods(finalRemindGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        } else if (view.getId() == R.id.iv_sub) {
                                            getSubGoods(finalRemindGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                        }
                                    }
                                });
                                remindGoodrvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                                        Bundle bundle = new Bundle();
                                        // The detail screen gets the row's spuid and promotion
                                        // flag as string extras.
                                        bundle.putString("spuid", finalRemindGoodsList.get(i).getSpuid());
                                        bundle.putString("ispromote", finalRemindGoodsList.get(i).getIspromote());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });
                            }
                        } else {
                            // On a failed page 1 the loading view is swapped for the content view,
                            // so the spinner does not stay up behind the toast.
                            RxToast.error(remindGoodsListBean.getMsg());
                            if (pageCurrent == 1) {
                                statusView.showContentView();
                            }
                        }
                    }
                });
    }

    /**
     * Removes one reminder by id; on success autoRefresh fires the refresh listener, which resets
     * to page 1 and reloads.
     */
    private void getDeleteRemindData(String id) {
        OkGo.<String>post(Constant.GET_REMIND_LISTDEL)
                .params("id", id)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (commonBean.getStatus().equals("1")) {
                            srlMessage.autoRefresh();
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server to take one unit of this SKU out of the cart, then mirrors the change in the
     * given count view.
     */
    private void getSubGoods(String skuid, TextView tvNumSub, ImageView ivSubSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The cart-changed event is posted for every response that reaches here,
                        // before the status is checked.
                        EventBus.getDefault().post("1");
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (commonBean.getStatus().equals("1")) {
                            // The count is read back from the view's text, so it must hold an
                            // integer or valueOf throws.
                            int num = Integer.valueOf(tvNumSub.getText().toString());
                            // A count of 3 becomes 2 and is shown; a count of 1 or less goes to
                            // the else branch, which hides the count and minus icon and stores
                            // "0".
                            if (num > 1) {
                                num = num - 1;
                                if (num < 1) {
                                    ivSubSub.setVisibility(View.INVISIBLE);
                                    tvNumSub.setVisibility(View.INVISIBLE);
                                } else {
                                    ivSubSub.setVisibility(View.VISIBLE);
                                    tvNumSub.setVisibility(View.VISIBLE);
                                    tvNumSub.setText(String.valueOf(num));
                                }

                            } else {
                                ivSubSub.setVisibility(View.INVISIBLE);
                                tvNumSub.setVisibility(View.INVISIBLE);
                                // Storing "0" lets a later add start counting again from 0.
                                tvNumSub.setText("0");
                            }
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server to add one unit of this SKU to the cart and raises the shown count by one.
     */
    private void getAddGoods(String skuid, TextView tvNum, ImageView ivSub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "3" counts as a successful add as well, but its server message is
                        // also shown to the user.
                        if (commonBean.getStatus().equals("1") || commonBean.getStatus().equals("3")) {
                            EventBus.getDefault().post("1");


                            // The count and minus icon may have been hidden when the count reached
                            // 0, so they are made visible again before the increment.
                            if (tvNum.getVisibility() != View.VISIBLE) {
                                tvNum.setVisibility(View.VISIBLE);
                            }
                            if (ivSub.getVisibility() != View.VISIBLE) {
                                ivSub.setVisibility(View.VISIBLE);
                            }
                            // E.g. a count of "0" becomes "1"; the text is parsed, so it must hold
                            // an integer.
                            int num = Integer.valueOf(tvNum.getText().toString());
                            num = num + 1;
                            tvNum.setText(String.valueOf(num));

                            if (commonBean.getStatus().equals("3")) {
                                RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 2);
                            }

                        } else {

                            // Any other status leaves the count as it is and only shows the server
                            // message.
                            RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 2);


                        }

                    }
                });
    }

    /**
     * Loads the units of one goods item into an expanded row's nested list and wires its add and
     * minus buttons to the same cart calls the rows use.
     */
    private void getMultiUnitGoods(String goodsid, MyRecyclerView rvSku,String unit) {
        // The progress dialog shown here is closed in onSuccess before the body is parsed.
        startProgressDialog();
        OkGo.<String>post(Constant.SKU_LIST)
                .params("goodsid", goodsid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        SkuListBean skuListBean = new Gson().fromJson(response.body(), SkuListBean.class);
                        if (skuListBean.getStatus().equals("1")) {
                            // The shared skuRvAdapter field is overwritten on each expansion; the
                            // click handler looks up views in the adapter that reported the click.
                            skuRvAdapter = new SkuRvAdapter(R.layout.item_sku_tvdata, skuListBean.getData(),unit);
                            skuRvAdapter.bindToRecyclerView(rvSku);
                            // Clicks index into this response's SKU list, which is captured by the
                            // listener and matches the nested adapter's order.
                            skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                                    if (view.getId() == R.id.iv_add) {
                                        getAddGoods(skuListBean.getData().get(i).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(i, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(i, R.id.iv_sub)));
                                    } else if (view.getId() == R.id.iv_sub) {
                                        getSubGoods(skuListBean.getData().get(i).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(i, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(i, R.id.iv_sub)));
                                    }
                                }
                            });

                        } else {
                            RxToast.error(skuListBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void initEvent() {
        // Back simply finishes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srlMessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on failure, but not on
                // an empty page, so a later load-more skips ahead.
                pageCurrent++;
                getRemindGoodsData(pageCurrent);
                // The load-more animation ends after one second whether or not the request has
                // returned.
                srlMessage.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the counter to page 1, and the page-1 response replaces the whole
                // list.
                pageCurrent = 1;
                getRemindGoodsData(pageCurrent);
                srlMessage.finishRefresh(1000);
            }
        });
    }
}
