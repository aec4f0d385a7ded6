/*
 * Fills one goods row of a search "command menu" list from a SearchCommandMenuBean.DataBean. For
 * each row, convert() resets the optional views to hidden and then shows the rank badge, the
 * promotion label and title, the extras for the menu type, and the prices. Prices pass through a
 * shared DecimalFormat, and tourist items show "?" in place of numbers. Taps on the add-to-cart
 * icon go through BaseQuickAdapter's child click handling.
 */
package com.zk.balddeliveryclient.activity.search;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SearchCommandMenuGoodsAdapter extends BaseQuickAdapter<SearchCommandMenuBean.DataBean, BaseViewHolder> {
    private List<SearchCommandMenuBean.DataBean> beanList;
    /**
     * Selects the extra content per row: 2 shows the direct price cut, 3 shows the purchase count,
     * and 1 adds nothing.
     */
    private int menuType;
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 3.0 gives "3", 12.5 gives "12.5"
     * and 2.456 gives "2.46".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    public SearchCommandMenuGoodsAdapter(int layoutResId, List<SearchCommandMenuBean.DataBean> data, int menuType) {
        super(layoutResId, data);
        this.beanList = data;
        this.menuType = menuType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommandMenuBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        GlideUtils.with(mContext).displayImage(item.getGoodsImg(),img);
        ImageView ivSort = helper.getView(R.id.iv_sort);
        // Indexes 1 to 5 pick the matching ranking badge image.
        if (item.getIndex() == 1) {
            ivSort.setImageResource(R.mipmap.icon_sales_menu_1);
        } else if (item.getIndex() == 2) {
            ivSort.setImageResource(R.mipmap.icon_sales_menu_2);
        } else if (item.getIndex() == 3) {
            ivSort.setImageResource(R.mipmap.icon_sales_menu_3);
        } else if (item.getIndex() == 4) {
            ivSort.setImageResource(R.mipmap.icon_sales_menu_4);
        } else if (item.getIndex() == 5) {
            ivSort.setImageResource(R.mipmap.icon_sales_menu_5);
        }
        TextView txTitle = helper.getView(R.id.txTitle);
        // Title, buy time and the price-cut box start hidden because row views are reused; the
        // branches below show again only what this item needs.
        txTitle.setVisibility(View.GONE);
        TextView txBuyTime = helper.getView(R.id.txBuyTime);
        txBuyTime.setVisibility(View.GONE);
        View llDown = helper.getView(R.id.llDown);
        llDown.setVisibility(View.GONE);
        String promotionName = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        if (promotionName != null && promotionName.length() > 0) {
            txLabel.setText(promotionName);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
        // Menu type 1 adds nothing beyond the common fields.
        if (menuType == 1) {

        } else if (menuType == 2) {
            //直降
            String strDownPrice = df.format(item.getDiscountPrice());
            // E.g. a discount price of 1.5 and unit "kg" gives "直降￥1.5/kg"; when tourist is "1"
            // the amount becomes "?".
            helper.setText(R.id.txDownPrice, "直降￥" + ("1".equals(item.getTourist()) ? "?" : strDownPrice) + "/" + item.getUnit());
            llDown.setVisibility(View.VISIBLE);
            View vTopMargin = helper.getView(R.id.vTopMargin);
            // The spacer is shown only when the label above it is visible.
            if (txLabel.getVisibility() == View.VISIBLE) {
                vTopMargin.setVisibility(View.VISIBLE);
            } else {
                vTopMargin.setVisibility(View.GONE);
            }
        } else if (menuType == 3) {
            //买过
            txBuyTime.setText("买过" + item.getBuyNum() + "次");
            txBuyTime.setVisibility(View.VISIBLE);
        }
        TextView txGoodsName = helper.getView(R.id.tx_goodsName);
        String ispromote = item.getIspromote();
        txGoodsName.setText(item.getGoodsName());

        // An ispromote of "0" means no promotion; any other value shows a promotion title, with
        // "限时购" displayed as "秒杀".
        if (!"0".equals(ispromote)) {
            if (ActivityPromotionConstant.isNCutActivity(ispromote)) {
                // The name is capped at 180 px so it leaves room for the promotion title.
                txGoodsName.setMaxWidth(180);
            }
            String promothionTitle = ActivityPromotionConstant.getValueOf(ispromote);
            promothionTitle = promothionTitle.equals("限时购") ? "秒杀" : promothionTitle;
            txTitle.setText(promothionTitle);
            txTitle.setVisibility(View.VISIBLE);
        } else {
            // Without a promotion, the cap is reset to the screen width so a cap left on a reused
            // row does not carry over.
            txGoodsName.setMaxWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        }

        TextView txPrice = helper.getView(R.id.txPrice);
        TextView txOldPrice = helper.getView(R.id.txOldPrice);
        txOldPrice.setVisibility(View.GONE);
        String strPrice = df.format(item.getOriginalPrice());
        //特殊活动
        if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
            String strPriceOld = "￥" + strPrice + "/" + item.getUnit();
            strPriceOld = "1".equals(item.getTourist()) ? "￥?/" + item.getUnit() : strPriceOld;
            txOldPrice.setText(strPriceOld);
            txOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            txOldPrice.setVisibility(View.VISIBLE);
            strPrice = df.format(item.getPrice());
        }

        // Tourist items hide the numeric price behind "?".
        strPrice = "1".equals(item.getTourist()) ? "?" : strPrice;
        if ("1".equals(item.getTourist())) {
            // Records the tourist flag through CommonUtils using the application context.
            CommonUtils.setShopTourist(mContext.getApplicationContext(), item.getTourist());
        }
        txPrice.setText(strPrice);

        helper.setText(R.id.txPriceUnit, "/" + item.getUnit());
        // Registers the add-to-cart icon so its taps reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_add_card);
    }

}
