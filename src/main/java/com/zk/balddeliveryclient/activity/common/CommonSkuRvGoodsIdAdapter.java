/*
 * Shows the purchasable SKUs of one goods item, each row with its pack price, per-unit price,
 * stock state and a cart quantity editor. convert builds each row: it picks promotion or regular
 * pricing and sets the add/subtract controls from the cart count. When stock is gone it replaces
 * those controls with an arrival-reminder or subscribed notice, and last it hides prices for
 * tourist shops. Pressing done after typing a quantity updates the row at once and sends only the
 * difference to the cart endpoint. The change is undone on a request error or when the server
 * answers with any status other than 1 or 3.
 */
package com.zk.balddeliveryclient.activity.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSkuRvGoodsIdAdapter extends BaseQuickAdapter<SkuListBean.DataBean, BaseViewHolder> {

    /**
     * Prints at most two decimals and drops trailing zeros: 12.50 prints "12.5" and 3.00 prints
     * "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    /**
     * Base unit name shown after each per-unit price and after the pack's unit rate.
     */
    private String mUnit;

    /**
     * 是否展示购买次数
     */
    private Boolean showBuyTime = false;

    public CommonSkuRvGoodsIdAdapter(int layoutResId, @Nullable List<SkuListBean.DataBean> data, String unit, boolean isShowBuyTime) {
        super(R.layout.item_sku_data_common, data);
        this.mUnit = unit;
        this.showBuyTime = isShowBuyTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean.DataBean item) {

        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        // The old price and the limit badge are reset to hidden on each bind, because a recycled
        // row may still show them from a promoted SKU.
        tvOldMoney.setVisibility(View.GONE);
        /*限量标识，默认隐藏 */
        TextView tvLimitNum = helper.getView(R.id.tx_limit_num);
        tvLimitNum.setVisibility(View.GONE);

        TextView rtvBuyTime = helper.getView(R.id.rtvBuyTime);

        // The purchase count badge shows only when it is enabled in the constructor and the count
        // is positive.
        if (showBuyTime && item.getBuyCount() > 0) {
            rtvBuyTime.setVisibility(View.VISIBLE);
            rtvBuyTime.setText(String.format("买过%s次", item.getBuyCount()));
        } else {
            rtvBuyTime.setVisibility(View.GONE);
        }

        BigDecimal price = item.getPrice();
        // The regular per-unit price comes from the unitprice string, which must parse as a number
        // or parseDouble throws.
        String money = decimalFormat.format(Double.parseDouble(item.getUnitprice()));
        String ispromote = item.getIspromote();
        // Promotion rows swap in the active price and show the market price struck through.
        // Per-unit prices divide the pack price by the integer part of the unit rate, rounded
        // half-up to two places: an active price of 25 at rate 10 gives 2.50, printed "2.5".
        if (ActivityPromotionConstant.isSpecialActivity(ispromote) || "10".equals(ispromote)) {
            price = item.getActiveprice();
            /*有活动价时，显示最新活动规格单价*/
            money = decimalFormat.format(item.getActiveprice().divide(new BigDecimal(item.getUnitrate().intValue()), 2, BigDecimal.ROUND_HALF_UP));
            /* 展示市场价 */
            BigDecimal oldPrice = item.getPrice().divide(new BigDecimal(item.getUnitrate().intValue()), 2, BigDecimal.ROUND_HALF_UP);
            tvOldMoney.setText(String.format("%s/%s", decimalFormat.format(oldPrice),mUnit));
            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldMoney.setVisibility(View.VISIBLE);

            // Type 13 shows no purchase limit; other promotion types show the limit count with the
            // pack unit name.
            if (!"13".equals(ispromote)) {
                tvLimitNum.setText(String.format("限购%s%s", item.getActlimitnum(), item.getUnitname()));
                tvLimitNum.setVisibility(View.VISIBLE);
            } else {
                tvLimitNum.setVisibility(View.GONE);
            }
        }

        // The title is the pack price per pack unit, followed by how many base units the pack
        // holds; the money line is the per-unit price chosen above.
        helper.setText(R.id.tv_name, "¥" + decimalFormat.format(price) + "/" + item.getUnitname() + "(" + item.getUnitrate() + mUnit + ")")
                .setText(R.id.tv_unit, item.getSku())
                .setText(R.id.tv_money, "¥" + money + "/" +  mUnit);

        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivSub = helper.getView(R.id.iv_sub);
        TextView tvNotice = helper.getView(R.id.tv_notice);
        tvNotice.setVisibility(View.GONE);
        EditText tvNum = helper.getView(R.id.tv_num);
        helper.setVisible(R.id.tv_no_stock, false);
        // With items in the cart, both buttons and the count show; otherwise only add is visible.
        // Both branches register the add and subtract clicks for the adapter's child click
        // listener.
        if (item.getCarnum() > 0) {
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, String.valueOf(item.getCarnum()))
                    .addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);

        } else {
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            helper.addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);
        }
        // Setting the listener on each bind replaces the previous one, so a recycled field always
        // acts on its current item.
        tvNum.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {

                // Empty input or a leading zero becomes 1 before parsing, so both "0" and "05"
                // turn into 1.
                if (tvNum.getText().toString().startsWith("0") || "".equals(tvNum.getText().toString())) {
                    tvNum.setText("1");
                    tvNum.setSelection(1);
                    RxToast.showToast("数量最小为1");
                }

                // Only the difference is sent: raising 3 to 7 posts goodsnum 4, and lowering 7 to
                // 2 posts -5.
                int goodsNum = Integer.parseInt(tvNum.getText().toString()) - item.getCarnum();

                // The local count changes before the request finishes and is rolled back if the
                // request fails.
                item.setCarnum(Integer.parseInt(tvNum.getText().toString()));
                notifyItemChanged(helper.getPosition());

                getAddCardNum(item, goodsNum);

                // The cast needs mContext to be an Activity, or it throws.
                closeKeybord((Activity) mContext);
                return true;
            }
            return false;
        });

        // Being out of stock overrides the quantity controls. A remindnum of "0" means a reminder
        // can still be requested, so the notice becomes clickable; any other value shows the
        // subscribed state and registers no click for it.
        if ("0".equals(item.getRemindnum()) && item.getVirtualstock() <= 0) {
            ivAdd.setVisibility(View.INVISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("到货提醒");
            tvNotice.setTextColor(Color.parseColor("#fffc4c52"));
            //可以提醒
            tvNotice.setBackgroundResource(R.drawable.tv_goods_remind);
            helper.addOnClickListener(R.id.tv_notice);
        } else if (item.getVirtualstock() <= 0) {
            //已订阅
            ivAdd.setVisibility(View.INVISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("已订阅");
            tvNotice.setTextColor(Color.parseColor("#ff999999"));
            tvNotice.setBackgroundResource(R.drawable.tv_already_order);
        }

        /*屏蔽商店信息显示*/
        if (CommonUtils.shopTourist(mContext)) {
            // Tourist shops see "?" in place of the per-unit price, and the title, limit badge,
            // old price and notice are hidden.
            helper.setText(R.id.tv_money, "¥" + "?" + "/" + mUnit)
                    .setGone(R.id.tv_name, false)
                    .setGone(R.id.tx_limit_num, false);
            tvOldMoney.setVisibility(View.GONE);
            tvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭键盘
     */

    private void closeKeybord(Activity activity) {

        // Uses the activity's decor view window token, so no reference to the edited field is
        // needed.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 向购物车添加数量
     */
    private void getAddCardNum(SkuListBean.DataBean item, int goodsNum) {
        // Sends the shop id stored in preferences, the SKU id and the signed count change, which
        // is negative when the count was lowered.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("skuid", item.getSkuid())
                .params("goodsnum", goodsNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (("1").equals(commonBean.getStatus())) {
                            // Posts "1" on the EventBus so that subscribers can refresh cart
                            // state. Failures show the server message and take the count back;
                            // status "3" has changed the cart and only carries a message.
                            EventBus.getDefault().post("1");
                        } else {
                            //加入购物车失败提示信息
                            RxToast.showToast(mContext, commonBean.getMsg(), 3);
                            if (!"3".equals(commonBean.getStatus())) {
                                // The rollback subtracts the same difference, so a count raised
                                // from 3 to 7 returns to 3; the whole list is redrawn because the
                                // row's position may have changed since.
                                item.setCarnum(item.getCarnum() - goodsNum);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request errors roll back the same way as a refused request, with no
                        // message shown.
                        item.setCarnum(item.getCarnum() - goodsNum);
                        notifyDataSetChanged();
                    }
                });
    }

}
