/*
 * Shows a paged list of one merchant's goods in one category, with pull-to-refresh and load-more,
 * and lets each row change its cart count, expand a list of its SKUs, or subscribe to a restock
 * notice. Event connects the refresh layout to getList, which posts pageCurrent, pageSize,
 * categoryId and merchantId and writes the reply into the shared spuList. The first successful
 * reply creates the adapter and calls bindListener, so row clicks are handled only after that
 * reply. The cart and subscription helpers take the row's own views and an optional callback: they
 * update those views when the server accepts and pass success or failure on to the callback, which
 * lets the caller update its bean.
 */
package com.zk.balddeliveryclient.activity.mch.fragment;

import android.graphics.Color;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.adapter.SkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.adapter.TypeGoodRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragment;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CategoryGoodsFragment extends BaseFragment {
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.srlRv)
    SmartRefreshLayout srlRv;
    /**
     * One-based page number. Refresh resets it to 1 and load-more raises it; the reply handler
     * reads it to choose between replacing the list and appending to it.
     */
    private int pageCurrent = 1;
    /**
     * Sent to the server as the page size and also used as the threshold for a full page: a reply
     * with fewer rows than this turns load-more off.
     */
    private int pageSize = 25;
    /**
     * This constructor leaves merchantId null until a caller assigns it, and it is then sent as it
     * stands.
     */
    public CategoryGoodsFragment() {
    }

    /**
     * Never assigned in this class, so the caller must set it before the first getList; it is read
     * each time a request is built.
     */
    public String categoryId;
    public String merchantId;

    public CategoryGoodsFragment(String mch_id) {
        this.merchantId = mch_id;
    }

    private TypeGoodRvAdapter typeGoodRvAdapter;
    /**
     * Handed to the adapter once, when the adapter is created; later replies change this same list
     * in place and then notify the adapter so it redraws.
     */
    List<TypeGoodsListBean.DataBean> spuList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_category_goods;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Rows are stacked vertically and are not reversed.
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void Event() {
        srlRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the reply arrives. A failed request lowers it
                // again, but a non-200 reply does not, so the next load-more skips a page.
                pageCurrent++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at page 1 makes the reply replace the whole list instead of
                // appending to it.
                pageCurrent = 1;
                getList();
            }
        });
    }

    /**
     * Fetches page pageCurrent and then replaces the list on page 1 or appends to it on later
     * pages. When the code is not "200" it only finishes the refresh or load-more indicator.
     */
    public void getList() {
        // Remembers the page this request asked for, so the error handler can tell whether
        // pageCurrent has moved since then, for example after a refresh reset it to 1.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.TYPE_GOODS_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("category_id", categoryId)
                .params("merchantId", merchantId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more step only while pageCurrent is still the failed
                        // page. For example, if page 3 fails while pageCurrent is 3, it drops back
                        // to 2; if a refresh has reset it to 1 in the meantime, it stays at 1. A
                        // failed first page is never lowered to 0.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        TypeGoodsListBean typeGoodsListBean = gson.fromJson(response.body(), TypeGoodsListBean.class);
                        // On any code other than "200", the list and the adapter are left as they
                        // were. Which indicator is finished depends on the current pageCurrent,
                        // not on requestedPage.
                        if (!"200".equals(typeGoodsListBean.getCode())) {
                            if (pageCurrent == 1) {
                                srlRv.finishRefresh();
                            } else {
                                srlRv.finishLoadMore();
                            }
                            return;
                        }
                        final List<TypeGoodsListBean.DataBean> newSpuList = typeGoodsListBean.getData();
                        // A full page keeps load-more on, while a short page marks the end. For
                        // example, 25 rows leave it enabled and 12 rows disable it.
                        srlRv.setEnableLoadMore(newSpuList.size() >= pageSize);
                        // The adapter is built lazily on the first successful reply, so
                        // bindListener runs only once and the adapter always shows spuList.
                        if (typeGoodRvAdapter == null) {
                            typeGoodRvAdapter = new TypeGoodRvAdapter();
                            typeGoodRvAdapter.setShowMchLabel(false);
                            rvGoods.setAdapter(typeGoodRvAdapter);
                            typeGoodRvAdapter.bindToRecyclerView(rvGoods);
                            typeGoodRvAdapter.setNewData(spuList);
                            bindListener();
                        }
                        // Page 1 replaces every row and redraws the whole list.
                        if (pageCurrent == 1) {
                            spuList.clear();
                            spuList.addAll(newSpuList);
                            srlRv.finishRefresh();
                            typeGoodRvAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page changes nothing, but the load-more indicator is
                            // still finished below.
                            if (newSpuList.size() > 0) {
                                int last = spuList.size();
                                spuList.addAll(newSpuList);
                                // The inserted range starts at the old end. For example, with 25
                                // old rows and 25 new rows, rows 25 to 49 are inserted.
                                typeGoodRvAdapter.notifyItemRangeInserted(last, newSpuList.size());
                            }
                            srlRv.finishLoadMore();
                        }

                    }

                });

    }

    private void bindListener() {
        typeGoodRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes into the adapter's data, which is spuList.
                final TypeGoodsListBean.DataBean goodItemBean = typeGoodRvAdapter.getData().get(position);
                if (view.getId() == R.id.tv_select_type) {
                    // When skutype is "1", the button hides itself and expands the row to show its
                    // SKU list; for any other value, the same button subscribes to a restock
                    // notice for the row's single skuid.
                    if ("1".equals(goodItemBean.getSkutype())) {
                        View tvSelectType = typeGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type);
                        // requireNonNull throws if the row has no bound view at this position, for
                        // example when the row has been scrolled off screen.
                        Objects.requireNonNull(tvSelectType).setVisibility(View.GONE);
                        View ivOpen = typeGoodRvAdapter.getViewByPosition(position, R.id.iv_open);
                        Objects.requireNonNull(ivOpen).setVisibility(View.VISIBLE);
                        View rvLine = typeGoodRvAdapter.getViewByPosition(position, R.id.rv_line);
                        Objects.requireNonNull(rvLine).setVisibility(View.VISIBLE);
                        RecyclerView myRecycler = (RecyclerView) typeGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);

                        // Expands the row only if the nested list exists and the position is still
                        // inside the data.
                        if (myRecycler != null && typeGoodRvAdapter.getData().size() > position) {
                            myRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            skuRvAdapterBindClick(goodItemBean, myRecycler);
                        }
                    } else {
                        TextView tv_select_type = (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type);
                        getSubscriptionGoods(goodItemBean.getSkuid(), tv_select_type, new StringStatusCallBack() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Records on the bean that the subscription succeeded. The
                                // button's text and style are changed by getSubscriptionGoods
                                // itself.
                                goodItemBean.setRemindnum("1");
                            }

                        });
                    }

                } else if (view.getId() == R.id.iv_open) {
                    // Collapsing reverses the expand step and also hides the nested SKU list. The
                    // bean's skuExpand flag is not cleared here.
                    View tvSelectType = typeGoodRvAdapter.getViewByPosition(position, R.id.tv_select_type);
                    Objects.requireNonNull(tvSelectType).setVisibility(View.VISIBLE);
                    View ivOpen = typeGoodRvAdapter.getViewByPosition(position, R.id.iv_open);
                    Objects.requireNonNull(ivOpen).setVisibility(View.GONE);
                    View rvLine = typeGoodRvAdapter.getViewByPosition(position, R.id.rv_line);
                    Objects.requireNonNull(rvLine).setVisibility(View.GONE);
                    View myRecycler = typeGoodRvAdapter.getViewByPosition(position, R.id.my_recycler);
                    Objects.requireNonNull(myRecycler).setVisibility(View.GONE);
                } else if (view.getId() == R.id.iv_add) {
                    // Passes a null callback, so only the row's count views change and the bean is
                    // left untouched.
                    getAddGoodsCard(goodItemBean.getSkuid(),
                            (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_num),
                            (ImageView) typeGoodRvAdapter.getViewByPosition(position, R.id.iv_sub), null);
                } else if (view.getId() == R.id.iv_sub) {
                    getSubGoods(goodItemBean.getSkuid(),
                            (TextView) typeGoodRvAdapter.getViewByPosition(position, R.id.tv_num),
                            (ImageView) typeGoodRvAdapter.getViewByPosition(position, R.id.iv_sub), null);
                }
            }
        });
        // A click on the row itself, rather than on one of its child views, opens the goods
        // details page with the row's spuid and ispromote.
        typeGoodRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull final View view, int position) {
                Bundle bundle = new Bundle();
                TypeGoodsListBean.DataBean dataBean = typeGoodRvAdapter.getData().get(position);
                bundle.putString("spuid", dataBean.getSpuid());
                bundle.putString("ispromote", dataBean.getIspromote());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Fills the row's nested list with a new SKU adapter each time the row is expanded. If the
     * good has no SKUs it returns before setting skuExpand, so the nested list stays hidden even
     * though rv_line has already been shown.
     */
    private void skuRvAdapterBindClick(TypeGoodsListBean.DataBean goodItemBean, RecyclerView myRecycler) {
        String unit = goodItemBean.getUnit();
        String goodsId = goodItemBean.getGoodsid();

        final List<SkuListBean.DataBean> skuList = goodItemBean.getSkuList();
        if (skuList.size() == 0) {
            return;
        }
        goodItemBean.setSkuExpand(true);

        final SkuRvGoodsIdAdapter skuRvAdapter = new SkuRvGoodsIdAdapter(R.layout.item_sku_data, skuList, unit);
        skuRvAdapter.bindToRecyclerView(myRecycler);
        myRecycler.setVisibility(View.VISIBLE);
        skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull final BaseQuickAdapter baseQuickAdapter, @NonNull View view, final int position) {
                // skuList is the bean's own list, the same list the SKU adapter shows, so the
                // edits below change what that adapter displays.
                final SkuListBean.DataBean bean = skuList.get(position);
                if (view.getId() == R.id.iv_add) {
                    getAddGoodsCard(bean.getSkuid(), ((TextView) skuRvAdapter.getViewByPosition(myRecycler, position, R.id.tv_num)),
                            (ImageView) skuRvAdapter.getViewByPosition(myRecycler, position, R.id.iv_sub), new StringStatusCallBack() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Raises the bean's cart count by one only after the server
                                    // has accepted the add; the tv_num text is updated by
                                    // getAddGoodsCard.
                                    skuList.get(position).setCarnum(bean.getCarnum() + 1);

                                }

                            });
                } else if (view.getId() == R.id.iv_sub) {
                    getSubGoods(bean.getSkuid(), ((TextView) skuRvAdapter.getViewByPosition(myRecycler, position, R.id.tv_num)), (ImageView) skuRvAdapter.getViewByPosition(myRecycler, position, R.id.iv_sub), new StringStatusCallBack() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Lowers the bean's cart count by one only after the server has
                            // accepted the removal, mirroring the add case.
                            skuList.get(position).setCarnum(bean.getCarnum() - 1);

                        }

                    });
                } else if (view.getId() == R.id.tv_notice) {
                    // Subscribes this SKU; on success its remindnum becomes "1" and the tv_notice
                    // view is restyled by getSubscriptionGoods.
                    getSubscriptionGoods(bean.getSkuid(), ((TextView) skuRvAdapter.getViewByPosition(myRecycler, position, R.id.tv_notice)), new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            skuList.get(position).setRemindnum("1");

                        }
                    });
                }
            }
        });
    }

    /**
     * Removes one unit of a SKU from the cart. Only the status "1" counts as success; the code
     * field is not checked. On success it posts "1" on the EventBus and lowers the shown count.
     * For example, "3" becomes "2", while "1" hides both the count and the minus button.
     */
    private void getSubGoods(String skuid, final TextView tvNum, final ImageView ivSub, final StringStatusCallBack cb) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                    .params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                if (cb != null) {
                                    cb.onSuccess(response);
                                }
                                EventBus.getDefault().post("1");
                                // The shown text must parse as an integer. The surrounding try
                                // only covers building and sending the request, not this callback,
                                // which runs later.
                                int num = Integer.valueOf(tvNum.getText().toString());
                                if (num > 1) {
                                    int newNum = num - 1;
                                    if (newNum < 1) {
                                        ivSub.setVisibility(View.INVISIBLE);
                                        tvNum.setVisibility(View.INVISIBLE);
                                    } else {
                                        ivSub.setVisibility(View.VISIBLE);
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText(String.valueOf(newNum));
                                    }

                                } else {
                                    ivSub.setVisibility(View.INVISIBLE);
                                    tvNum.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // On failure the callback's onError runs before the server message
                                // is shown as an error toast.
                                if (cb != null) {
                                    cb.onError(response);
                                }
                                RxToast.error(commonBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one unit of a SKU to the cart. It succeeds only when the code is "200" and the status
     * is "1" or "3". Status "3" also shows the server message and posts "1" on the EventBus. If
     * the count view is hidden it shows "1"; otherwise it shows the parsed count plus one, so "2"
     * becomes "3".
     */
    private void getAddGoodsCard(String skuid, final TextView tvNum, final ImageView ivSub, final StringStatusCallBack cb) {
        try {
            OkGo.<String>post(Constant.CARD_LIST_ONEADD).params("skuid", skuid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            // The count is parsed before the success check, so the text must be
                            // numeric even when the request fails.
                            int num = Integer.parseInt(tvNum.getText().toString());
                            if ("200".equals(commonBean.getCode())
                                    && ("1".equals(commonBean.getStatus())
                                    || "3".equals(commonBean.getStatus()))
                            ) {
                                if ("3".equals(commonBean.getStatus())) {
                                    RxToast.showToast(getContext(), commonBean.getMsg(), 3);
                                    EventBus.getDefault().post("1");
                                }
                                if (cb != null) {
                                    cb.onSuccess(response);
                                }
                                if (Objects.requireNonNull(tvNum).getVisibility() != View.VISIBLE) {
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("1");
                                } else {
                                    tvNum.setText(String.valueOf(num + 1));
                                }
                                // Makes sure the minus button is visible once the item is in the
                                // cart, for example after a removal had hidden it at zero.
                                if (Objects.requireNonNull(ivSub).getVisibility() != View.VISIBLE) {
                                    ivSub.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (cb != null) {
                                    cb.onError(response);
                                }
                                // A rejected add leaves the count views unchanged and shows the
                                // server's message.
                                RxToast.showToast(getContext(), commonBean.getMsg(), 2);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to send a restock notice for a SKU. On status "1" it first calls the
     * callback and then, only if the fragment is still attached, shows a confirmation dialog and
     * restyles the given view as already subscribed.
     */
    private void getSubscriptionGoods(String skuid, final TextView tvSelectType, final StringStatusCallBack cb) {
        try {
            OkGo.<String>post(Constant.GET_REMIND_GOODS)
                    .params("skuid", skuid)
                    .params("code", "")
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("1".equals(commonBean.getStatus())) {
                                if (cb != null) {
                                    cb.onSuccess(response);
                                }
                                // Stops once the bean has been updated but before the dialog and
                                // view changes, because getActivity and getResources need the
                                // fragment to be attached.
                                if (!isAdded()) {
                                    return;
                                }
                                new MessageDialog.Builder(getActivity())
                                        .setTitle("订阅成功")
                                        .setMessage("到货后，我们将第一时间通知您")
                                        .setConfirm("知道了")
                                        .setTextColor(R.id.tv_ui_confirm, Color.parseColor("#fffc4c52"))
                                        .setCancel(null)
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                // Changes the button's text, grey colour and background to the
                                // subscribed look; the button stays clickable.
                                tvSelectType.setText("已订阅");
                                tvSelectType.setTextColor(Color.parseColor("#ff999999"));
                                tvSelectType.setBackground(getResources().getDrawable(R.drawable.tv_already_order));
                            } else {
                                // On failure the callback's onError runs and the server message is
                                // shown as an error toast; the view is left unchanged.
                                if (cb != null) {
                                    cb.onError(response);
                                }
                                RxToast.error(commonBean.getMsg());
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
