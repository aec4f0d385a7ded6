/*
 * Shows a paged list of arrival reminders for the stored shop, switched between an arrived and a
 * not-arrived tab, and lets the user open a row's unit options, change cart quantities or delete a
 * reminder. initView sets up the list and its status view, initData loads page 1, and initEvent
 * wires the back button, the two tabs and refresh or load-more to the same loader. Every loaded
 * row lives in finalRemindGoodsList, which the adapter displays and which the click handlers index
 * by adapter position. The tab filter isarrive and the page counter pageCurrent are fields shared
 * by the loader and the event handlers.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 到货提醒
 */
public class RemindActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_remind)
    RecyclerView rvRemind;
    @BindView(R.id.rl_not_arrived)
    RelativeLayout rlNotArrived;
    @BindView(R.id.tv_not_arrived)
    TextView tvNotArrived;
    @BindView(R.id.tv_has_arrived)
    TextView tvHasArrived;
    @BindView(R.id.iv_not_arrived)
    View ivNotArrived;
    @BindView(R.id.iv_has_arrived)
    View ivHasArrived;
    @BindView(R.id.rl_has_arrived)
    RelativeLayout rlHasArrived;
    @BindView(R.id.srl_remind)
    SmartRefreshLayout srlRemind;
    private StatusView statusView;
    /**
     * Holds only the latest response page, assigned before the response code is checked; the rows
     * on screen live in finalRemindGoodsList.
     */
    private List<RemindGoodsListBean.DataBean> remindGoodsList;
    /**
     * Rebuilt on each successful first-page load, and its item listeners are set again after every
     * successful load.
     */
    private RemindGoodRvAdapter remindGoodrvAdapter;
    /**
     * Rows requested per page, so page 2 starts after the first 10 rows.
     */
    private int pageSize = 10;
    /**
     * Page last asked for by load-more; set back to 1 by refresh and by a tab switch.
     */
    private int pageCurrent = 1;
    /**
     * Tab filter sent to the server: "1" for the arrived tab, which is the one loaded first, "0"
     * for not arrived.
     */
    private String isarrive = "1";
    /**
     * Replaced each time a row's unit list is opened, so it refers to the most recently expanded
     * row.
     */
    private SkuRvAdapter skuRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    public void initView() {
        tvTitle.setText("到货提醒");
        rvRemind.setLayoutManager(new LinearLayoutManager(this));
        // Wraps the list so it can be swapped for empty and error states; only the error state
        // offers retry, which reloads page 1 with the current tab.
        statusView = StatusView.init(this, R.id.rv_remind);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRemindGoodsData(1);
                    }
                }).build());
    }

    @Override
    public void initData() {
        getRemindGoodsData(1);
    }

    /**
     * Loads one page for the current tab and shop. The parameter shadows the pageCurrent field, so
     * inside the callbacks pageCurrent is the page asked for, while
     * RemindActivity.this.pageCurrent is the live counter.
     */
    private void getRemindGoodsData(int pageCurrent) {
        PostRequest<String> post = OkGo.<String>post(Constant.GET_REMIND_GOODSLIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("isarrive", isarrive);
        post.execute(new StringStatusCallBack() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment only if no later request has moved the counter,
                // and a failed page 1 leaves it at 1. Example: load-more raised the counter to 3,
                // page 3 fails, the counter returns to 2.
                if (pageCurrent > 1 && RemindActivity.this.pageCurrent == pageCurrent) {
                    RemindActivity.this.pageCurrent = pageCurrent - 1;
                }
            }
            @Override
            public void onSuccess(Response<String> response) {
                RemindGoodsListBean remindGoodsListBean = new Gson().fromJson(response.body(), RemindGoodsListBean.class);
                remindGoodsList = remindGoodsListBean.getData();
                // Only code 200 counts as success; otherwise the server message is shown and the
                // list is left as it was.
                if (remindGoodsListBean.getCode() == 200) {
                    if (pageCurrent == 1) {
                        // The reported count, not the size of the returned page, decides between
                        // the list and the empty view.
                        if (remindGoodsListBean.getCount() > 0) {
                            Log.e("getCount", "111111");
                            statusView.showContentView();
                            // Cleared in place because the adapter is given this same list object.
                            finalRemindGoodsList.clear();
                            finalRemindGoodsList.addAll(remindGoodsList);
                            // A new adapter is made so that the current isarrive value reaches it.
                            remindGoodrvAdapter = new RemindGoodRvAdapter(R.layout.item_remind_goods, finalRemindGoodsList, isarrive);
                            remindGoodrvAdapter.bindToRecyclerView(rvRemind);
                        } else {
                            Log.e("getCount", "222222");
                            statusView.showEmptyView();
                        }
                    } else {
                        // Later pages append to the shared list; the adapter is created here when
                        // none exists yet, for example when page 1 was empty.
                        if (remindGoodrvAdapter != null) {
                            finalRemindGoodsList.addAll(remindGoodsList);
                            remindGoodrvAdapter.notifyDataSetChanged();
                        } else {
                            finalRemindGoodsList.addAll(remindGoodsList);
                            remindGoodrvAdapter = new RemindGoodRvAdapter(R.layout.item_remind_goods, finalRemindGoodsList, isarrive);
                            remindGoodrvAdapter.bindToRecyclerView(rvRemind);
                        }
                    }
                    // Listeners are set after each success that has an adapter, so they are
                    // attached to whichever adapter is current.
                    if (remindGoodrvAdapter != null) {
                        remindGoodrvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @SingleClick
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Expands the row: hides the select label, shows the collapse
                                // icon, the divider and the nested unit list, then fetches that
                                // goods' units into it.
                                if (view.getId() == R.id.tv_select_type) {
                                    // requireNonNull turns a missing view for this position into
                                    // an immediate NullPointerException.
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.GONE);
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.VISIBLE);
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.VISIBLE);
                                    MyRecyclerView myrecycler = (MyRecyclerView) remindGoodrvAdapter.getViewByPosition(position, R.id.my_recycler);
                                    if (myrecycler != null) {
                                        myrecycler.setVisibility(View.VISIBLE);
                                        myrecycler.setLayoutManager(new LinearLayoutManager(RemindActivity.this));
                                        // 多单位商品
                                        getMultiUnitGoods(finalRemindGoodsList.get(position).getGoodsid(),myrecycler,finalRemindGoodsList.get(position).getUnit());
                                    }
                                } else if (view.getId() == R.id.iv_open) {
                                    // Collapses the row back to its select label and hides the
                                    // nested unit list.
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_select_type)).setVisibility(View.VISIBLE);
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_open)).setVisibility(View.GONE);
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.rv_line)).setVisibility(View.GONE);
                                    Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.my_recycler)).setVisibility(View.GONE);
                                } else if (view.getId() == R.id.iv_delete) {
                                    // Deletion happens only after the user confirms; the clicked
                                    // position and that row's id then go to getDeleteRemindData.
                                    new MessageDialog.Builder(RemindActivity.this)
                                            .setTitle("温馨提示")
                                            .setMessage("您真的要删除此订阅吗？")
                                            // 确定按钮文本
                                            .setConfirm(getString(R.string.common_confirm))
                                            .setTextColor(R.id.tv_ui_confirm, Color.parseColor("#212121"))
                                            .setCancel("再想想")
                                            .setTextColor(R.id.tv_ui_cancel, Color.parseColor("#FC4C52"))
                                            .setListener(new MessageDialog.OnListener() {
                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                    getDeleteRemindData(finalRemindGoodsList.get(position).getId(), position);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();

                                } else if (view.getId() == R.id.iv_add) {
                                    // Add and subtract pass the row's own count text and minus
                                    // icon so the response can update them in place.
                                    getAddGoods(finalRemindGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                } else if (view.getId() == R.id.iv_sub) {
                                    getSubGoods(finalRemindGoodsList.get(position).getSkuid(), (TextView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(remindGoodrvAdapter.getViewByPosition(position, R.id.iv_sub)));
                                }

                            }
                        });
                        remindGoodrvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Opens the goods details screen with the row's spuid and
                                // ispromote.
                                Bundle bundle = new Bundle();
                                bundle.putString("spuid", finalRemindGoodsList.get(position).getSpuid());
                                bundle.putString("ispromote", finalRemindGoodsList.get(position).getIspromote());
                                startActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                    }
                } else {
                    RxToast.error(remindGoodsListBean.getMsg());
                }
            }
        });
    }

    /**
     * Shared list that the adapter shows and that every click handler indexes by position; the
     * loader only clears or appends to it and deletion removes from it.
     */
    private ArrayList<RemindGoodsListBean.DataBean> finalRemindGoodsList = new ArrayList<>();

    /**
     * Deletes a reminder by id; on status "1" it removes the row at the given position, redraws,
     * and switches to the empty view once the last row is gone. The position is the one clicked
     * before the dialog, so it must still point at the same row.
     */
    private void getDeleteRemindData(String id, int position) {
        PostRequest<String> post = OkGo.<String>post(Constant.GET_REMIND_LISTDEL)
                .params("id", id);
        post.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    finalRemindGoodsList.remove(position);
                    remindGoodrvAdapter.notifyDataSetChanged();
                    if (finalRemindGoodsList.size() == 0) {
                        statusView.showEmptyView();
                    }
                } else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }

    // 减的接口
    private void getSubGoods(String skuid,TextView tv_num,ImageView iv_sub) {
        // Removes one unit of the sku from the shop's cart. The event "1" is posted on every
        // successful response, before its status is checked.
        PostRequest<String> post = OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid",SharedPreferUtils.getInstance().get(this,"shopid"))
                .params("skuid",skuid);
        post.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                EventBus.getDefault().post("1");
                CommonBean commonBean = new Gson().fromJson(response.body(),CommonBean.class);
                if ("1".equals(commonBean.getStatus())){
                    // Parses the shown count, so tv_num must hold a plain integer. Example: 3
                    // becomes 2 and stays visible; 1 or 0 hides the minus icon and the count and
                    // resets the text to "0".
                    int number = Integer.valueOf(tv_num.getText().toString());
                    if (number > 1) {
                        number--;
                        if(number < 1){
                            iv_sub.setVisibility(View.INVISIBLE);
                            tv_num.setVisibility(View.INVISIBLE);
                        }else {
                            iv_sub.setVisibility(View.VISIBLE);
                            tv_num.setVisibility(View.VISIBLE);
                            tv_num.setText(String.valueOf(number));
                        }
                    } else {
                        iv_sub.setVisibility(View.INVISIBLE);
                        tv_num.setVisibility(View.INVISIBLE);
                        tv_num.setText("0");
                    }
                }else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }

    //  +的接口
    private void getAddGoods(String skuid,TextView tv_num,ImageView iv_sub ) {
        // Adds one unit of the sku to the shop's cart; status "1" and "3" both count as added, and
        // "3" also shows the server message.
        PostRequest<String> post = OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid",SharedPreferUtils.getInstance().get(this,"shopid"))
                .params("skuid",skuid);
        post.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(),CommonBean.class);
                if ("1".equals(commonBean.getStatus()) || "3".equals(commonBean.getStatus())){
                    EventBus.getDefault().post("1");
                    // Hidden controls are shown before counting, so a row showing "0" becomes "1"
                    // with its minus icon and count visible.
                    if(tv_num.getVisibility() != View.VISIBLE){
                        tv_num.setVisibility(View.VISIBLE);
                    }
                    if(iv_sub.getVisibility() != View.VISIBLE){
                        iv_sub.setVisibility(View.VISIBLE);
                    }
                    int number = Integer.valueOf(tv_num.getText().toString());
                    number++;
                    tv_num.setText(String.valueOf(number));
                    if("3".equals(commonBean.getStatus())){
                        RxToast.showToast(getApplicationContext(),commonBean.getMsg(),2);
                    }
                }else {
                    // Any other status only shows the server message and leaves the count
                    // unchanged.
                    RxToast.showToast(getApplicationContext(),commonBean.getMsg(),2);
                }
            }
        });
    }

    // 多单位商品的接口
    private void getMultiUnitGoods(String goodsid, MyRecyclerView myrecyclerView,String unit) {
        // A progress dialog covers the fetch and is dismissed in onSuccess.
        startProgressDialog();
        PostRequest<String> post = OkGo.<String>post(Constant.SKU_LIST)
                .params("goodsid",goodsid);
        post.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                SkuListBean skuListBean = new Gson().fromJson(response.body(),SkuListBean.class);
                if ("1".equals(skuListBean.getStatus())){
                    // A fresh SkuRvAdapter is bound to the expanded row's nested list, passing the
                    // row's unit along with the sku rows.
                    skuRvAdapter = new SkuRvAdapter(R.layout.item_sku_tvdata,skuListBean.getData(),unit);
                    skuRvAdapter.bindToRecyclerView(myrecyclerView);
                    skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Unit rows reuse the same add and subtract calls, reading their views
                            // from the nested adapter rather than the reminder adapter.
                            if (view.getId() == R.id.iv_add) {
                                getAddGoods(skuListBean.getData().get(position).getSkuid(), (TextView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.tv_num)), (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_sub)));
                            } else if (view.getId() == R.id.iv_sub) {
                                getSubGoods(skuListBean.getData().get(position).getSkuid(),(TextView)Objects.requireNonNull(adapter.getViewByPosition(position,R.id.tv_num)), (ImageView)Objects.requireNonNull(adapter.getViewByPosition(position,R.id.iv_sub)));

                            }
                        }
                    });
                }else {
                    RxToast.error(skuListBean.getMsg());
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
        rlHasArrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching from the other tab: recolors the labels, moves the
                // indicator, sets the filter and reloads page 1.
                if ("0".equals(isarrive)) {
                    tvHasArrived.setTextColor(Color.parseColor("#333333"));
                    tvNotArrived.setTextColor(Color.parseColor("#ff999999"));
                    ivHasArrived.setVisibility(View.VISIBLE);
                    ivNotArrived.setVisibility(View.INVISIBLE);
                    isarrive = "1";
                    // Page 1 is passed explicitly, so resetting the counter after the call only
                    // affects later load-more requests.
                    getRemindGoodsData(1);
                    // 重置
                    pageCurrent = 1;
                }

            }
        });
        rlNotArrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the arrived tab, selecting the not-arrived filter "0".
                if ("1".equals(isarrive)) {
                    tvNotArrived.setTextColor(Color.parseColor("#333333"));
                    tvHasArrived.setTextColor(Color.parseColor("#ff999999"));
                    ivNotArrived.setVisibility(View.VISIBLE);
                    ivHasArrived.setVisibility(View.INVISIBLE);
                    isarrive = "0";
                    getRemindGoodsData(1);
                    // 重置
                    pageCurrent = 1;
                }
            }
        });
        srlRemind.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter is bumped before the request and is rolled back on failure, so
                // the next load-more asks for the failed page again.
                pageCurrent++;
                getRemindGoodsData(pageCurrent);
                // The load-more spinner is closed after a fixed 1000 ms rather than when the
                // response arrives.
                srlRemind.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which on success replaces the list contents.
                pageCurrent = 1;
                getRemindGoodsData(pageCurrent);
                srlRemind.finishRefresh(1000);
            }
        });
    }
}
