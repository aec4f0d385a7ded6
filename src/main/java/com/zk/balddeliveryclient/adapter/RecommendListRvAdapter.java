/*
 * Binds recommended goods into product cards showing name, optional short label, image, corner
 * badges and price. Whether the price is visible depends on the shop status and the login token.
 * The shown price is the price divided by the unit rate, rounded up to cents. The tourist check
 * runs last and overrides the price area set earlier, replacing it with a contact-support hint.
 */
package com.zk.balddeliveryclient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 进店推荐
 */
public class RecommendListRvAdapter extends BaseQuickAdapter<RecommendGoodsBean.DataBean, BaseViewHolder> {
    /**
     * Up to two decimals, with trailing zeros dropped.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public RecommendListRvAdapter(int layoutResId, List<RecommendGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean.DataBean item) {
        // setGone(id, false) hides the view. The price hint starts hidden on every bind and is
        // shown only by the tourist branch at the end.
        helper.setGone(R.id.tv_price_dec, false);
        TextView tv_foods_unit = helper.getView(R.id.tv_foods_unit);
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .addOnClickListener(R.id.iv_add);
        //商品信息标签
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        //图片填充
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_foods));

        //价格
        boolean isUsed = CommonUtils.shopIsUsed(mContext);
        // Prices show only when the shop is in use and a login token exists. Otherwise the price
        // reads "visible after joining", and the currency sign and add button are hidden.
        if (isUsed && !CommonUtils.isTokenEmpty(mContext)) {
            Double price = null;
            // A null price prints "?", but the unit suffix is still set below.
            if (item.getPrice() == null) {
                helper.setText(R.id.tv_foods_price, "?");
            } else {
                // When the unit rate is exactly "1" the price is used as is. Otherwise it is
                // divided by the rate to get a per-unit price.
                if ("1".equals(item.getUnitrate())) {
                    price = Double.parseDouble(item.getPrice() + "");
                } else {
                    price = (Double.parseDouble(item.getPrice()) / Double.parseDouble(item.getUnitrate()));
                    // ROUND_UP rounds away from zero, so 10 / 3 = 3.333… becomes 3.34, never 3.33.
                    // By contrast, 12 / 5 = 2.4 needs no rounding and prints "2.4".
                    price = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_UP).doubleValue();
                }
                helper.setText(R.id.tv_foods_price, decimalFormat.format(Double.parseDouble(price + "")));
            }
            tv_foods_unit.setText("/" + item.getUnit());
        } else {
            TextView tv_foods_price = helper.getView(R.id.tv_foods_price);
            tv_foods_price.setText("入住后可见");
            tv_foods_price.setTextSize(14);
            helper.setGone(R.id.tv_symbol, false)
                    .setGone(R.id.iv_add, false);
        }
        //================================
        TextView tv_right_top = helper.getView(R.id.tv_right_top);//右上角角标
        TextView tv_left_top = helper.getView(R.id.tv_left_top);//左上角角标
        // The left badge shows the label code text and is hidden when the code is null or empty.
        if (TextUtils.isEmpty(item.getLabelcode())) {
            tv_left_top.setVisibility(View.GONE);
        } else {
            tv_left_top.setVisibility(View.VISIBLE);
            tv_left_top.setText(item.getLabelcode());
        }
        // Codes 1 and 2 show the same special-price badge. Code 0 uses INVISIBLE, so the badge
        // keeps its space.
        switch (item.getIspromote()) {
            case "0"://无
                tv_right_top.setVisibility(View.INVISIBLE);
                break;
            case "1"://特价
                tv_right_top.setVisibility(View.VISIBLE);
                tv_right_top.setText("特价");
                break;
            case "2"://秒杀
                tv_right_top.setVisibility(View.VISIBLE);
                tv_right_top.setText("特价");
                break;
            case "3"://满减
                tv_right_top.setVisibility(View.VISIBLE);
                tv_right_top.setText("满减");
                break;
            case "4"://满赠
                tv_right_top.setVisibility(View.VISIBLE);
                tv_right_top.setText("满送");
                break;
            case "7"://买即送
                tv_right_top.setVisibility(View.VISIBLE);
                tv_right_top.setText("购即送");
                break;
        }

        //游客
        if (CommonUtils.shopTourist(mContext)) {
            // This runs after the price logic, so it wins. Price, currency sign and unit are
            // blanked, the contact hint is shown, and setGone(iv_add, true) makes the add button
            // visible.
            helper.setText(R.id.tv_foods_price, "")
                    .setText(R.id.tv_symbol, "")
                    .setText(R.id.tv_foods_unit, "")
                    .setGone(R.id.iv_add, true);
            helper.setText(R.id.tv_price_dec, "了解价格可联系客服");
        }
    }
}
