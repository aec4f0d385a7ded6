/*
 * Renders goods rows with image, title, optional label, promotion tag and price, then one of three
 * action states. Single-SKU goods in stock get plus and minus controls that post to cart
 * endpoints. Single-SKU goods with zero stock get an arrival-reminder button. Multi-SKU goods get
 * a button that fetches their SKUs and shows them in a nested list with the same add, subtract and
 * subscribe actions. addSku, subSku and subscribeGoods post with OkGo and parse the reply with
 * Gson. They update the views passed in and then call the caller's callback, which mirrors the
 * change into the bean so a rebound, recycled row shows the same state.
 */
package com.zk.balddeliveryclient.activity.yanxuan.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.SkuRvGoodsIdAdapter;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class YanXuanAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Keeps at least one integer digit and at most two decimals, dropping trailing zeros: 12.50
     * prints as "12.5" and 3.0 as "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public YanXuanAdapter(int layoutResId, @Nullable List<TypeGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are recycled, so each branch sets the visibility of the views it uses rather than
     * relying on their previous state.
     */
    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        int position = helper.getLayoutPosition();
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGoods);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getGoods_name());
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        tvSubTitle.setText(item.getShorttitle());
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label entirely.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        handleActData(helper, item);

        LinearLayout llCard = helper.getView(R.id.llCard);
        TextView tvSelectSku = helper.getView(R.id.tv_select_sku);

        // skutype "0" takes the direct cart-control path; any other value takes the spec-selection
        // path further down.
        if ("0".equals(item.getSkutype())) {
            TextView tvStockTip = helper.getView(R.id.tvStockTip);
            // The stock tip shows whenever skuvstock is not above zero, while the branch below
            // switches only on an exact zero.
            tvStockTip.setVisibility(item.getSkuvstock() > 0 ? View.GONE : View.VISIBLE);
            if (item.getSkuvstock() == 0) {
                llCard.setVisibility(View.GONE);
                tvSelectSku.setVisibility(View.VISIBLE);
                // remindnum "0" means not yet subscribed; on success the bean is set to "1", so
                // rebinding this row shows the subscribed style.
                if ("0".equals(item.getRemindnum())) {
                    tvSelectSku.setText("到货提醒");
                    tvSelectSku.setTextColor(Color.parseColor("#fffc4c52"));
                    tvSelectSku.setBackgroundResource(R.drawable.tv_goods_remind);
                    tvSelectSku.setOnClickListener(v -> subscribeGoods(item.getSkuid(), tvSelectSku, new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            item.setRemindnum("1");
                        }
                    }));
                } else {
                    // The listener is cleared because a recycled view may still carry the
                    // subscribe listener set for another row.
                    tvSelectSku.setOnClickListener(null);
                    tvSelectSku.setText("已订阅");
                    tvSelectSku.setTextColor(Color.parseColor("#ff999999"));
                    tvSelectSku.setBackgroundResource(R.drawable.tv_already_order);
                }
            } else {
                tvSelectSku.setVisibility(View.GONE);
                EditText tvNum = helper.getView(R.id.tv_num);
                ImageView ivSub = helper.getView(R.id.iv_sub);
                ImageView ivAdd = helper.getView(R.id.iv_add);
                ivAdd.setVisibility(View.VISIBLE);
                // With nothing in the cart only the plus button shows; the count field and minus
                // button stay hidden until the first add.
                if (item.getCarnum() == 0) {
                    tvNum.setVisibility(View.GONE);
                    ivSub.setVisibility(View.GONE);
                    llCard.setVisibility(View.VISIBLE);
                } else {
                    tvNum.setText(item.getCarnum() + "");
                    tvNum.setVisibility(View.VISIBLE);
                    ivSub.setVisibility(View.VISIBLE);
                    llCard.setVisibility(View.VISIBLE);
                }
                // addSku updates the count text itself; this callback keeps the bean's carnum in
                // step so a rebind shows the same number.
                ivAdd.setOnClickListener(v -> addSku(item.getSkuid(), tvNum, new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        item.setCarnum(item.getCarnum() + 1);
                        ivSub.setVisibility(View.VISIBLE);
                    }
                }));
                // subSku calls this callback before its own visibility logic, so setting the minus
                // button visible here is overridden when the count drops to zero.
                ivSub.setOnClickListener(v -> subSku(item.getSkuid(), tvNum, ivSub, new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        item.setCarnum(item.getCarnum() - 1);
                        ivSub.setVisibility(View.VISIBLE);
                    }
                }));
            }
        } else {
            // Multi-SKU rows start collapsed on every bind, since a recycled row may still have
            // another item's nested list open.
            ImageView ivOpen = helper.getView(R.id.iv_open);
            llCard.setVisibility(View.GONE);
            ivOpen.setVisibility(View.GONE);
            helper.getView(R.id.my_recycler).setVisibility(View.GONE);
            tvSelectSku.setText("选规格");
            tvSelectSku.setVisibility(View.VISIBLE);
            tvSelectSku.setOnClickListener(v -> {   //加载内嵌的列表
                showSku(helper, item);
            });
            // Collapsing only hides the nested list; the SKU list already stored on the bean is
            // left in place.
            ivOpen.setOnClickListener(v -> {  //隐藏列表
                helper.getView(R.id.my_recycler).setVisibility(View.GONE);
                tvSelectSku.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
            });
        }
    }


    /**
     * Sets the promotion tag, the per-unit original price and the current price or price range for
     * one row.
     */
    private void handleActData(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        TextView tvTip = helper.getView(R.id.tv_tip);
        String ispromote = item.getIspromote();
        // ispromote "0" means no promotion and always hides the tag.
        if ("0".equals(ispromote)) {
            tvTip.setVisibility(View.GONE);
        } else {
            // Both comparisons are strict, so a nowtime equal to starttime or endtime counts as
            // outside the activity window.
            boolean isInActTime = item.getStarttime() < item.getNowtime() && item.getNowtime() < item.getEndtime();
            if (isInActTime) {  //活动商品
                String valueOf = ActivityPromotionConstant.getValueOf(ispromote);
                tvTip.setText(valueOf);
                tvTip.setVisibility(View.VISIBLE);

                TextView title = helper.getView(R.id.tvTitle);
                // A three-character tag gets 56dp of right padding on the title.
                if (valueOf.length() == 3) {
                    title.setPadding(0, 0, UnitHelper.dip2px(mContext, 56), 0);
                }
            }
        }
        TextView tvOldMoney = helper.getView(R.id.tvOldMoney);
        // With skusaleprice 12.5, unitname "box", unitrate 24.0 and unit "can", this yields
        // "¥12.5/box（24can）".
        tvOldMoney.setText(String.format("¥%s/%s（%s%s）", item.getSkusaleprice(), item.getUnitname(), decimalFormat.format(item.getUnitrate()), item.getUnit()));
        tvOldMoney.setVisibility("0".equals(item.getSkutype()) ? View.VISIBLE : View.GONE);


        TextView tvMoney = helper.getView(R.id.tv_money);
        // Special activities and promotion "10" use the activity price pair; every other case uses
        // the regular pair and hides the tag.
        if (ActivityPromotionConstant.isSpecialActivity(ispromote) || "10".equals(ispromote)) { //活动
            // Equal low and high prices show one value, such as "¥9.9"; otherwise a range such as
            // "¥9.9-12" is shown.
            if (item.getSkulowaprice().doubleValue() == item.getSkutopaprice().doubleValue()) {
                tvMoney.setText(String.format("¥%s", decimalFormat.format(item.getSkulowaprice())));
            } else {
                tvMoney.setText(String.format("¥%s-%s", decimalFormat.format(item.getSkulowaprice()), decimalFormat.format(item.getSkutopaprice())));
            }
        } else {
            tvTip.setVisibility(View.GONE);
            if (item.getSkulowprice().doubleValue() == item.getSkutopprice().doubleValue()) {
                tvMoney.setText(String.format("¥%s", decimalFormat.format(item.getSkulowprice())));
            } else {
                tvMoney.setText(String.format("¥%s-%s", decimalFormat.format(item.getSkulowprice()), decimalFormat.format(item.getSkutopprice())));
            }
        }
        helper.setText(R.id.tv_money_unit, "/" + item.getUnit());
    }


    /**
     * Fetches the SKU list for the item's spuid and, on success, replaces the spec button with the
     * collapse icon and fills the nested list.
     */
    private void showSku(@NonNull BaseViewHolder helper, @Nullable TypeGoodsListBean.DataBean item) {
        final RecyclerView myRecyclerView = helper.getView(R.id.my_recycler);
        // Layouts without the nested list id return null here, so the method stops before any
        // request is sent.
        if (myRecyclerView == null) return;  //如果recyclerView 没绑定id 则退出
        PostRequest<String> request = OkGo.<String>post(Constant.SKU_LIST).params("spuid", item.getSpuid());
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                SkuListBean bean = gson.fromJson(response.body(), SkuListBean.class);
                // Status "1" counts as success; the fetched list is stored on the bean before the
                // nested adapter reads it from there.
                if ("1".equals(bean.getStatus())) {
                    item.setSkuList(bean.getData());
                    TextView tvSelectSku = helper.getView(R.id.tv_select_sku);
                    ImageView ivOpen = helper.getView(R.id.iv_open);
                    tvSelectSku.setVisibility(View.GONE);
                    ivOpen.setVisibility(View.VISIBLE);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    skuRvAdapterBindClick(item, myRecyclerView);
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }

    /**
     * Builds a new nested adapter over the item's stored SKU list and routes child clicks to the
     * same cart and subscribe helpers used by single-SKU rows.
     */
    private void skuRvAdapterBindClick(@Nullable TypeGoodsListBean.DataBean item1, RecyclerView myRecyclerView) {
        String unit = item1.getUnit();
        final List<SkuListBean.DataBean> skuList = item1.getSkuList();
        // An empty list returns here, so the bean is not marked expanded and the nested list stays
        // hidden.
        if (skuList.size() == 0) return;
        item1.setSkuExpand(true);

        final SkuRvGoodsIdAdapter skuRvAdapter = new SkuRvGoodsIdAdapter(R.layout.item_sku_data, skuList, unit);
        skuRvAdapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setVisibility(View.VISIBLE);
        skuRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // position indexes skuList directly, because that same list is the data the nested
                // adapter was given.
                final SkuListBean.DataBean bean = skuList.get(position);
                if (view.getId() == R.id.iv_add) {
                    // The nested row's own count field is passed, so addSku updates the number
                    // inside the nested list rather than the outer row.
                    addSku(bean.getSkuid(), (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_num), new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // bean is the same object as skuList.get(position), so the new count
                            // is one more than the value it had before the click.
                            int carNum = bean.getCarnum() + 1;
                            skuList.get(position).setCarnum(carNum);
                            ImageView ivSub = (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.iv_sub);
                            ivSub.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (view.getId() == R.id.iv_sub) {
                    subSku(bean.getSkuid(), (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_num),
                            (ImageView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.iv_sub), new StringStatusCallBack() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    skuList.get(position).setCarnum(bean.getCarnum() - 1);
                                }
                            });
                } else if (view.getId() == R.id.tv_notice) {
                    subscribeGoods(bean.getSkuid(), (TextView) skuRvAdapter.getViewByPosition(myRecyclerView, position, R.id.tv_notice), new StringStatusCallBack() {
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
     * Adds one unit of a SKU to the cart and then updates tvNum from its current text.
     */
    private void addSku(String skuid, final TextView tvNum, final StringStatusCallBack callBack) {
        PostRequest<String> addPara = OkGo.<String>post(Constant.CARD_LIST_ONEADD).params("skuid", skuid);
        addPara.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                    // The current count is parsed before the reply is checked; non-numeric text
                    // throws here and the catch below skips every update and the callback.
                    int numAdd = Integer.parseInt(tvNum.getText().toString());
                    // A reply counts as success only with code "200" and status "1" or "3"; status
                    // "3" also shows the server message and posts "1" on the default EventBus.
                    if ("200".equals(bean.getCode()) && ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus()))) {
                        if ("3".equals(bean.getStatus())) {
                            RxToast.showToast(mContext, bean.getMsg(), 3);
                            EventBus.getDefault().post("1");
                        }
                        if (callBack != null) callBack.onSuccess(response);
                        // A hidden count field means this is the first unit, so it is shown as "1"
                        // instead of incrementing stale text; a visible "2" becomes "3".
                        if (Objects.requireNonNull(tvNum).getVisibility() != View.VISIBLE) {
                            tvNum.setVisibility(View.VISIBLE);
                            tvNum.setText("1");
                        } else {
                            tvNum.setText(String.valueOf(++numAdd));
                        }
                    } else {
                        if (callBack != null) callBack.onError(response);
                        RxToast.showToast(mContext, bean.getMsg(), 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Removes one unit of a SKU from the cart and then adjusts the count text and the minus
     * button.
     */
    private void subSku(String skuid, final TextView tvNum, final ImageView ivSub, final StringStatusCallBack callBack) {
        PostRequest<String> subPara = OkGo.<String>post(Constant.CARD_LIST_ONESUB).params("skuid", skuid);
        subPara.execute(new StringStatusCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                // Only the status is checked here; "1" is success and any other value goes to the
                // callback's onError and an error toast.
                if ("1".equals(bean.getStatus())) {
                    if (callBack != null) callBack.onSuccess(response);
                    // A count of 3 becomes 2 and stays shown; a count of 1 or less hides the minus
                    // button and makes the count INVISIBLE, which keeps its layout space.
                    int carnum = Integer.valueOf(tvNum.getText().toString());
                    if (carnum > 1) {
                        carnum--;
                        if (carnum < 1) {
                            ivSub.setVisibility(View.GONE);
                            tvNum.setVisibility(View.INVISIBLE);
                        } else {
                            ivSub.setVisibility(View.VISIBLE);
                            tvNum.setVisibility(View.VISIBLE);
                            tvNum.setText(String.valueOf(carnum));
                        }
                    } else {
                        ivSub.setVisibility(View.GONE);
                        tvNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (callBack != null) callBack.onError(response);
                    RxToast.error(bean.getMsg());
                }

            }
        });
    }

    /**
     * Subscribes to an arrival reminder for a SKU and, on success, shows a confirm-only dialog and
     * restyles the given button as subscribed.
     */
    private void subscribeGoods(String skuId, TextView tvSelectType, StringStatusCallBack callBack) {
        PostRequest<String> params = OkGo.<String>post(Constant.GET_REMIND_GOODS)
                .params("skuid", skuId)
                .params("code", "");
        params.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                    // The callback runs before the dialog and restyling, so the bean is already
                    // marked subscribed when the row's views change.
                    if ("1".equals(bean.getStatus())) {
                        if (callBack != null) callBack.onSuccess(response);
                        new MessageDialog.Builder(mContext)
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
                        tvSelectType.setText("已订阅");
                        tvSelectType.setTextColor(Color.parseColor("#ff999999"));
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.tv_already_order);
                        tvSelectType.setBackground(drawable);
                    } else {
                        if (callBack != null) callBack.onError(response);
                        RxToast.error(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
