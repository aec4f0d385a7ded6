/*
 * Binds product rows in a list. Each row shows a name, image, corner label, price text and
 * promotion badges. The row's add button either opens a product detail popup anchored at
 * popupAtView or posts the SKU straight to the cart endpoint. convert delegates to viewHandle, and
 * if binding throws it blanks the price and badge views instead. Cart adds use an OkGo POST whose
 * success handler parses a CommonBean, posts the string "1" on the default EventBus when the
 * status is "1" or "3", and shows a toast.
 */
package com.zk.balddeliveryclient.activity.yanxuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.TitleGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.ppwindow.GoodsDetailPopup;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YxNewGoodsAdapter extends BaseQuickAdapter<TitleGoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Keeps at most two fraction digits, drops trailing zeros and always keeps one integer digit,
     * so 36.0 prints "36", 12.5 prints "12.5" and 0.5 prints "0.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    /**
     * Anchor view for the detail popup. It must be set through setPopupAtView before a row with
     * skutype "1" is tapped.
     */
    View popupAtView;

    public YxNewGoodsAdapter(int layoutResId, List<TitleGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setPopupAtView(View popupAtView) {
        this.popupAtView = popupAtView;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleGoodsListBean.DataBean item) {
        // Any exception while binding, such as a price string that does not parse, clears the
        // price, unit and badges of the row instead of crashing the list.
        try {
            viewHandle(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_foods_price, "");
            helper.setText(R.id.tv_foods_unit, "");
            helper.setText(R.id.tv_price_dec, "");
            helper.setGone(R.id.tv_right_top, false);
            helper.setGone(R.id.tvGoodsLimit, false);
        }
    }

    /**
     * Binds in a fixed order: name and image, add button, corner label, price, conversion text,
     * then promotion badges. The badge step runs last because it decides the final visibility of
     * tv_price_dec.
     */
    private void viewHandle(BaseViewHolder helper, TitleGoodsListBean.DataBean item) {
        TextView tvUnit = helper.getView(R.id.tv_foods_unit);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_foods));
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // Only skutype "1" gets the pack-up icon and opens the popup. Any other value, including
        // null, gets the add icon and adds the SKU directly.
        if ("1".equals(item.getSkutype())) {
            ivAdd.setImageResource(R.mipmap.icon_pack_up);
            ivAdd.setOnClickListener(v -> {
                showGoodsDetailPopup(item);
            });
        } else {
            ivAdd.setImageResource(R.mipmap.icon_goods_add_2);
            ivAdd.setOnClickListener(v -> {
                addSku(item);
            });
        }

        //角标显示
        String abbreviationChar = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the corner label, so a recycled row never keeps a
        // previous product's label.
        if(abbreviationChar != null && abbreviationChar.length()>0){
            txLabel.setText(abbreviationChar);
            txLabel.setVisibility(View.VISIBLE);
        }else{
            txLabel.setVisibility(View.GONE);
        }

        //游客登录为 正在使用  普通登录但未入住显示为入住后可见
        if (CommonUtils.shopTourist(mContext)) {
            TextView tvFoodsPrice = helper.getView(R.id.tv_foods_price);
            tvFoodsPrice.setText("了解价格可联系客服");
            tvFoodsPrice.setTextSize(12);
            helper.setGone(R.id.tv_symbol, false);
            ivAdd.setVisibility(View.GONE);

        } else if (!CommonUtils.shopIsUsed(mContext) && CommonUtils.isTokenEmpty(mContext)) {
            TextView tvFoodsPrice = helper.getView(R.id.tv_foods_price);
            tvFoodsPrice.setText("入住后可见");
            tvFoodsPrice.setTextSize(14);
            helper.setGone(R.id.tv_symbol, false);
            ivAdd.setVisibility(View.GONE);
        } else {
            // Double.parseDouble throws on a null or non-numeric string. That exception reaches
            // the catch in convert, which clears the price views.
            double lowAPrice = Double.parseDouble(item.getSkulowaprice());
            double lowPrice = Double.parseDouble(item.getSkulowprice());
            // lowPrice is picked only when it equals lowAPrice, so the shown number is always the
            // value of skulowaprice. For example, "12.50" and "15" show "12.5".
            double price = lowAPrice == lowPrice ? lowPrice : lowAPrice;
            helper.setText(R.id.tv_foods_price, decimalFormat.format(price));
            tvUnit.setText("/" + item.getUnit());
        }

        //设置折算
        if ("0".equals(item.getSkutype())) {
            //如果是标品的 直接是 斤/件 (36斤)
            helper.setText(R.id.tv_price_dec, item.getSkuunitrate() + item.getUnit());
        } else {
            String foodsDec = "¥";
            // Promotion rows quote skusaleaprice and other rows quote skusaleprice. For example, a
            // price of "72", skuunitname "件", skuunitrate "36" and unit "斤" give "¥72/件 ( 36斤 )".
            if (ActivityPromotionConstant.isSpecialActivity(item.getIspromote()) || "10".equals(item.getIspromote())) {
                foodsDec += decimalFormat.format(Double.parseDouble(item.getSkusaleaprice())) + "/" + item.getSkuunitname() + " ( " + item.getSkuunitrate() + item.getUnit() + " )";
            } else {
                foodsDec += decimalFormat.format(Double.parseDouble(item.getSkusaleprice())) + "/" + item.getSkuunitname() + " ( " + item.getSkuunitrate() + item.getUnit() + " )";
            }

            helper.setText(R.id.tv_price_dec, foodsDec);
        }

        TextView tvActivity = helper.getView(R.id.tv_right_top);
        // The limit label is reset to hidden for every row first, because row views are reused.
        helper.setGone(R.id.tvGoodsLimit, false);
        if (ActivityPromotionConstant.isActivity(item.getIspromote())) {
            tvActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(ActivityPromotionConstant.getValueOf(item.getIspromote()));
            // The limit label is hidden above and only made visible here for ispromote "1".
            if ("1".equals(item.getIspromote())) {
                TextView tvGoodsLimit = helper.getView(R.id.tvGoodsLimit);
                tvGoodsLimit.setText(String.format("限购%s件", item.getActlimitnum()));
                tvGoodsLimit.setVisibility(View.VISIBLE);
            }

            // When a promotion is neither special nor "10", this leaves tv_price_dec visibility
            // unchanged.
            if (ActivityPromotionConstant.isSpecialActivity(item.getIspromote()) || "10".equals(item.getIspromote())) {
                helper.getView(R.id.tv_price_dec).setVisibility(View.VISIBLE);
            }

        } else {
            // INVISIBLE rather than GONE, so the conversion line still takes up its space in the
            // layout.
            helper.getView(R.id.tv_price_dec).setVisibility(View.INVISIBLE);
            tvActivity.setVisibility(View.GONE);
        }

    }

    /**
     * 添加商品到购物车
     *
     * @param item
     */
    private void addSku(TitleGoodsListBean.DataBean item) {
        // Sends only the skuid, and only onSuccess is handled. Status "1" shows a fixed success
        // toast, status "3" shows the server's msg, and both post "1" on EventBus. Any other
        // status only toasts the server's msg.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("skuid", item.getSkuid())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                            EventBus.getDefault().post("1");
                            if ("3".equals(bean.getStatus())) {
                                RxToast.showToast(mContext,bean.getMsg(), 2);
                            } else {
                                RxToast.showToast(mContext,"成功添加到购物车", 2);
                            }
                        } else {
                            //走此回调的为 其他错误码
                            RxToast.showToast(mContext,bean.getMsg(), 2);
                        }

                    }
                });
    }

    /**
     * 显示半弹窗
     *
     * @param item
     */
    private void showGoodsDetailPopup(TitleGoodsListBean.DataBean item) {
        // A new popup is built on every tap, using the item's spuid. It opens above popupAtView
        // with a shadow background and is not destroyed on dismiss.
        GoodsDetailPopup goodsDetailPopup = new GoodsDetailPopup(mContext, item.getSpuid());
        new XPopup.Builder(mContext).atView(popupAtView)
                .popupPosition(PopupPosition.Top)//手动指定位置
                .isViewMode(true)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(goodsDetailPopup)
                .show();
    }
}
