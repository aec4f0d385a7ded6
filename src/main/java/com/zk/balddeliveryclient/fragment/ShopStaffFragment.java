/*
 * Shows a paged list of one shop's staff, lets the user add, edit or delete a staff member, and
 * reloads the list after each change. Every load goes through getShopMember, which posts shopid,
 * page and pageSize, then either rebuilds the list and adapter (page 1) or appends to them (later
 * pages). pageCurrent is shared by pull-to-refresh, load-more, the error rollback and the reloads
 * after add, edit and delete, and each of those reloads resets it to 1. Add and edit open
 * AddShopStaffActivity with request codes 10210 and 10211, and a long press asks for confirmation
 * before deleting.
 */
package com.zk.balddeliveryclient.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.AddShopStaffActivity;
import com.zk.balddeliveryclient.adapter.ShopStaffRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragment;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ShopStaffBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店员工
 */
public class ShopStaffFragment extends BaseFragment {

    @BindView(R.id.rv_shop_staff)
    RecyclerView rvShopStaff;
    @BindView(R.id.srl_shop_staff)
    SmartRefreshLayout srlShopStaff;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private StatusView statusView;
    /**
     * Page number of the most recent list request, starting at 1; load-more raises it before
     * sending and onError may lower it again.
     */
    private int pageCurrent = 1;
    /**
     * Sent with each list request as the number of staff per page.
     */
    private int pageSize = 10;
    private String shopid;
    private ShopStaffRvAdapter shopStaffRvAdapter;
    /**
     * Backing list shared with the adapter; the click and long-press handlers look up the item by
     * adapter position in this list, so both must hold the same items in the same order.
     */
    private List<ShopStaffBean.DataBean> shopStaffLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_staff;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle holding "shopid"; that value goes
        // with every list request and is passed on to the add screen.
        shopid = getArguments().getString("shopid");

        rvShopStaff.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The status view wraps the refresh layout and stays on loading until the first successful
        // page-1 response picks content or empty; error retry reloads page 1 through initData.
        statusView = StatusView.init(this, R.id.srl_shop_staff);
        statusView.config(new StatusViewBuilder.Builder()
                .showEmptyRetry(false)
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {  //点击重试监听
                    @Override
                    public void onClick(View v) {
                        //重试的逻辑
                        initData();
                    }
                })
                .build());
        statusView.showLoadingView();    //显示加载中的view;
    }

    @Override
    protected void initData() {
        // Always asks for page 1 and leaves pageCurrent as it is.
        getShopMember(1);
    }

    private void getShopMember(final int page) {
        OkGo.<String>post(Constant.SHOP_USER_LIST)
                .params("shopid", shopid)
                .params("pageCurrent", page)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed load-more that is still the latest request:
                        // load-more sets pageCurrent to 3, page 3 fails, pageCurrent goes back to
                        // 2, and the next load-more asks for 3 again. If a refresh has meanwhile
                        // set pageCurrent to 1, the values differ and nothing changes.
                        if (page > 1 && pageCurrent == page) {
                            pageCurrent = page - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopStaffBean bean = new Gson().fromJson(response.body(), ShopStaffBean.class);
                        // The list endpoint reports success as code 200; any other code shows the
                        // server message and leaves the list untouched.
                        if (bean.getCode() == 200) {
                            if (page == 1) {
                                // Content is shown only when page 1 has at least one staff member;
                                // null or empty data shows the empty view.
                                if (bean.getData() != null && bean.getData().size() >= 1) {
                                    statusView.showContentView();
                                } else {
                                    statusView.showEmptyView();
                                }
                                shopStaffLists.clear();
                                if (bean.getData() != null) {
                                    shopStaffLists.addAll(bean.getData());
                                }
                                // A fresh adapter is built over the cleared and refilled list on
                                // each page-1 load.
                                shopStaffRvAdapter = new ShopStaffRvAdapter(R.layout.item_shop_staff, shopStaffLists);
                                rvShopStaff.setAdapter(shopStaffRvAdapter);
                            } else {
                                // Later pages append to the same list; an adapter is created here
                                // only if none exists yet, for example when no page-1 response has
                                // arrived.
                                if (shopStaffRvAdapter != null) {
                                    shopStaffLists.addAll(bean.getData());
                                    shopStaffRvAdapter.notifyDataSetChanged();
                                } else {
                                    shopStaffLists.addAll(bean.getData());
                                    shopStaffRvAdapter = new ShopStaffRvAdapter(R.layout.item_shop_staff, shopStaffLists);
                                    rvShopStaff.setAdapter(shopStaffRvAdapter);
                                }
                            }

                            // Both listeners are set again after every successful load, so
                            // whichever adapter is current always has them.
                            shopStaffRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.iv_edit:
                                            Bundle bundle = new Bundle();
                                            bundle.putString("uid", shopStaffLists.get(position).getUid());
                                            // Type "2" with uid, name and mobile opens the edit
                                            // form; its result returns under request code 10211.
                                            bundle.putString("type", "2");
                                            bundle.putString("name", shopStaffLists.get(position).getUname());
                                            bundle.putString("mobile", shopStaffLists.get(position).getMobile());
                                            Intent intent = new Intent(getActivity(), AddShopStaffActivity.class);
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 10211);
                                            break;
                                    }
                                }
                            });

                            shopStaffRvAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    showDialogDelete(shopStaffLists.get(position).getUid());
                                    // Returning false leaves the long press unconsumed.
                                    return false;
                                }
                            });

                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 提示删除门店员工
     *
     * @param uid
     */
    private void showDialogDelete(final String uid) {
        // Deletion happens only from the Sure button; Cancel just closes the dialog.
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
        rxDialogSureCancel.setTitle("温馨提示");
        rxDialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3f80fc"));
        rxDialogSureCancel.getTitleView().setTextSize(18f);
        rxDialogSureCancel.setContent("您确定要删除该店员?");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#666666"));
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the delete request is sent, so it cannot be
                // confirmed twice for the same open.
                rxDialogSureCancel.dismiss();
                getDeleteShopStaff(uid);
            }
        });
        rxDialogSureCancel.show();
    }

    //删除门店员工
    private void getDeleteShopStaff(String uid) {
        // The progress dialog is closed at the start of onSuccess, whatever status the response
        // carries.
        startProgressDialog();
        OkGo.<String>post(Constant.DELETE_SHOP_MEMBER)
                .params("uid", uid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // The delete endpoint reports success as status "1", not code 200; after a
                        // delete the list reloads from page 1 so the removed member disappears.
                        if (bean.getStatus().equals("1")) {
                            pageCurrent = 1;
                            getShopMember(pageCurrent);
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void Event() {
        srlShopStaff.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed request rolls it back, but a
                // non-200 load does not, so the next load-more skips that page.
                pageCurrent = pageCurrent + 1;
                getShopMember(pageCurrent);
                // Closes the load-more indicator after 1000 ms, independent of when or how the
                // request finishes.
                srlShopStaff.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging and reloads page 1, which also resets the status view to
                // content or empty.
                pageCurrent = 1;
                getShopMember(pageCurrent);
                srlShopStaff.finishRefresh(1000);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopid", shopid);
                // Type "1" with the shop id opens the add form; its result returns under request
                // code 10210.
                bundle.putString("type", "1");
                Intent intent = new Intent(getActivity(), AddShopStaffActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10210);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add or edit the list reloads from page 1; a cancelled form or any
        // other request code leaves the list as it is.
        if (requestCode == 10210 && resultCode == AppCompatActivity.RESULT_OK) {
            pageCurrent = 1;
            getShopMember(pageCurrent);
        } else if (requestCode == 10211 && resultCode == AppCompatActivity.RESULT_OK) {
            pageCurrent = 1;
            getShopMember(pageCurrent);
        }
    }
}
