/*
 * Binds each SKU row of a goods list. It picks the regular or the promotion price, shows the price
 * per base unit, and sets the add, subtract and quantity widgets from the cart count and the
 * stock. A quantity typed into the field and confirmed with Done is stored on the item at once and
 * the row is redrawn. Only the difference is posted to the cart-add endpoint, and the callback
 * subtracts that difference again if the request is not accepted. Later checks override earlier
 * ones in order: promotion, then cart count, then stock, then tourist masking.
 */
package com.zk.balddeliveryclient.activity.coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mUnit is the base-unit label shown after per-unit prices and counts, and mGoodsId is sent with
 * every cart-add request.
 */
public class CouponGoodsSkuAdapter extends BaseQuickAdapter<SkuListBean.DataBean, BaseViewHolder> {
    private String mUnit;
    private String mGoodsId;
    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.50 shows as "12.5" and 3.00 as
     * "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public CouponGoodsSkuAdapter(int layoutResId, List<SkuListBean.DataBean> data, String text, String id) {
        super(layoutResId, data);
        mUnit = text;
        mGoodsId = id;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SkuListBean.DataBean item) {
        final TextView tv_old_money = helper.getView(R.id.tv_old_money);
        final TextView tv_limit_num = helper.getView(R.id.tx_limit_num);

        //清空循环利用可能存在的冗余数据
        tv_limit_num.setVisibility(View.GONE);
        tv_old_money.setVisibility(View.GONE);

        //判断其是否需要秒杀/活动
        String ispromote = item.getIspromote();

        // 原价
        BigDecimal price = item.getPrice();
        // Non-promoted rows take the per-unit price from the server string, and promoted rows
        // replace it below.
        String unitPrice = decimalFormat.format(Double.parseDouble(item.getUnitprice()));

        // Both promotion codes use the active price. For example, an active price of 24 with a
        // unit rate of 12 gives 24/12 = 2.00, shown as "2". The rate is truncated to an int before
        // dividing.
        if ("1".equals(ispromote)||"2".equals(ispromote)) {
            price = item.getActiveprice();
            //将活动价除以规格率得到的单价
            unitPrice = decimalFormat.format(item.getActiveprice().divide(new BigDecimal(item.getUnitrate().intValue()), 2, BigDecimal.ROUND_HALF_UP));
            tv_old_money.setVisibility(View.VISIBLE);
            tv_limit_num.setVisibility(View.VISIBLE);

            //秒杀原单价
            double oldPrice = item.getPrice().divide(new BigDecimal(item.getUnitrate().intValue()), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            helper.setText(R.id.tv_old_money, decimalFormat.format(oldPrice) + "/" + mUnit);

            // The strike-through flag is added to the view's existing paint flags.
            tv_old_money.setPaintFlags(tv_old_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tx_limit_num, "限购" + item.getActlimitnum() + item.getUnitname());
        }

        // With a price of 24, unit name "box", rate 12 and mUnit "pc", this shows "¥24/box(12pc)".
        helper.setText(R.id.tv_name, "¥" + decimalFormat.format(price) + "/" + item.getUnitname() + "(" + item.getUnitrate() + mUnit + ")")
                .setText(R.id.tv_unit, item.getSku())
                .setText(R.id.tv_money, unitPrice)
                .setText(R.id.tv_money_unit, "/" + mUnit);

        //加减号  缺货
        final ImageView ivAdd = helper.getView(R.id.iv_add);
        final ImageView ivSub = helper.getView(R.id.iv_sub);
        TextView tv_notice = helper.getView(R.id.tv_notice);
        tv_notice.setVisibility(View.GONE);
        final EditText etNum = helper.getView(R.id.tv_num);
        helper.setVisible(R.id.tv_no_stock,false);

        // Both click listeners are registered in either branch. With nothing in the cart only the
        // add icon shows, and INVISIBLE keeps the hidden views' space in the layout.
        if (item.getCarnum() > 0) {
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.VISIBLE);
            etNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, String.valueOf(item.getCarnum()))
                    .addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);

        } else {
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            etNum.setVisibility(View.INVISIBLE);
            helper.addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);
        }

        // The listener is set again on every bind and captures this row's item and holder.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // Empty input, or input starting with 0 such as "0" or "05", is reset to 1
                    // before parsing.
                    if (etNum.getText().toString().startsWith("0")
                            || "".equals(etNum.getText().toString())) {
                        etNum.setText("1");
                        etNum.setSelection(1);
                        RxToast.showToast("数量最小为1");
                    }
                    // The delta is the new count minus the stored one: a stored 3 and a typed 5
                    // post +2, and a typed 1 posts -2. The item is updated before the request, so
                    // the row shows the new count at once.
                    int num = Integer.parseInt(etNum.getText().toString()) - item.getCarnum();
                    item.setCarnum(Integer.parseInt(etNum.getText().toString()));

                    notifyItemChanged(helper.getPosition());

                    getAddCardNum(item, num);
                    // The cast requires the adapter's context to be an Activity.
                    closeKeybord((Activity) mContext);
                    return true;
                }
                return false;
            }
        });

        // This runs after the cart-count block, so an out-of-stock row hides the stepper whatever
        // the cart count is.
        if (item.getVirtualstock() <= 0) {
            //缺货显示
            ivAdd.setVisibility(View.INVISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            etNum.setVisibility(View.INVISIBLE);
            tv_notice.setVisibility(View.VISIBLE);
            // Both branches show the same text. Only a remindnum of "0" gets the red style and a
            // click listener on the notice, and other values get the grey style with no listener.
            if ("0".equals(item.getRemindnum())) {
                tv_notice.setText("已售罄");
                tv_notice.setTextColor(Color.parseColor("#fffc4c52"));
                tv_notice.setBackgroundResource(R.drawable.tv_goods_remind);
                helper.addOnClickListener(R.id.tv_notice);

            } else {
                tv_notice.setText("已售罄");
                tv_notice.setTextColor(Color.parseColor("#ff999999"));
                tv_notice.setBackgroundResource(R.drawable.tv_already_order);
            }
        }
        //游客不显示价格
        if (CommonUtils.shopTourist(mContext)) {
            helper.setText(R.id.tv_money, "¥?/" + mUnit)
                    .setGone(R.id.tv_name, false)
                    .setGone(R.id.tx_limit_num, false);
            tv_old_money.setVisibility(View.GONE);
            tv_notice.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeybord(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token hides the keyboard whichever view holds focus.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 加入购物车
     */
    private void getAddCardNum(SkuListBean.DataBean item, int goodsnum) {
        // The shop id is read from shared preferences for each request.
        String shopid = SharedPreferUtils.getInstance().get(mContext, "shopid");
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", shopid)
                .params("goodsid", mGoodsId)
                .params("skuid", item.getSkuid())
                .params("goodsnum", goodsnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            // On success the string "1" is posted on the default EventBus for its
                            // subscribers.
                            EventBus.getDefault().post("1");
                        } else {
                            RxToast.showToast(mContext, bean.getMsg(), 3);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(bean.getStatus())) {
                                // Subtracting the delta restores the earlier count, for example 5
                                // - 2 = 3, and every row is redrawn.
                                item.setCarnum(item.getCarnum() - goodsnum);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request rolls back the same way as a rejected status.
                        item.setCarnum(item.getCarnum() - goodsnum);
                        notifyDataSetChanged();
                    }
                });
    }
}
