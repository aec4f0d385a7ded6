/*
 * Binds one goods row of a coupon goods list: image, coupon text, name, labels, a price or price
 * range, and an expand arrow that collapses the row's sku list. Each recycled holder first has its
 * optional views reset to hidden, then the item's promotion code decides which of them to show
 * again. For special or "10" promotions, positive `a` prices replace the display prices and the
 * regular price is shown struck through. The first sku RecyclerView seen for each goods id is kept
 * in a map on the adapter.
 */
package com.zk.balddeliveryclient.activity.coupon;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsGoodsAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Up to two decimals with trailing zeros dropped, so 12.50 prints "12.5", 3.00 prints "3" and
     * 0.5 prints "0.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    /**
     * Keyed by goods id; only the first view bound for an id is stored, and later binds of the
     * same id leave it unchanged.
     */
    private Map<String, RecyclerView> skuMap = new HashMap<>();

    public CouponsGoodsAdapter(int layoutResId, @Nullable List<TypeGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeGoodsListBean.DataBean item) {
        // Holders are recycled, so the old-price and tip views start hidden here and only a
        // promotion branch below shows them again.
        TextView txtMoldMoney = baseViewHolder.getView(R.id.tv_old_money);
        txtMoldMoney.setVisibility(View.GONE);
        TextView tvTip = baseViewHolder.getView(R.id.tv_tip);
        tvTip.setVisibility(View.GONE);

        ImageView ivGoods = baseViewHolder.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoodsImg(), ivGoods);
        baseViewHolder.setText(R.id.txCouponsName, item.getCouponInfo());


        TextView txtGoodsName = baseViewHolder.getView(R.id.tv_title);
        txtGoodsName.setText(item.getGoodsName());
        baseViewHolder.setText(R.id.tv_sub_title, item.getShorttitle());
        String abbreviation = item.getAbbreviation();
        TextView txLabel = baseViewHolder.getView(R.id.txLabel);
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        TextView tvGoodsPrice = baseViewHolder.getView(R.id.tv_money);

        String ispromote = item.getIspromote();

        BigDecimal skulowprice = item.getSkulowprice();
        BigDecimal skutopprice = item.getSkutopprice();

        // Code "0" means no promotion; the name gets the full screen width back, undoing any 180
        // px cap a recycled holder may still carry.
        if ("0".equals(ispromote)) {
            //无活动
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            txtGoodsName.setMaxWidth(dm.widthPixels);

        } else {
            // setMaxWidth takes pixels, so N-cut rows cap the name at 180 px.
            if (ActivityPromotionConstant.isNCutActivity(ispromote)) {
                txtGoodsName.setMaxWidth(180);
            }

            //有活动
            tvTip.setText(ActivityPromotionConstant.getValueOf(ispromote));
            tvTip.setVisibility(View.VISIBLE);

            // The main price switches to the `a` prices only when they are above zero; otherwise
            // the plain sku prices stay on show.
            if (ActivityPromotionConstant.isSpecialActivity(ispromote) || "10".equals(ispromote)) {//特价、爆品显示原价
                if (item.getSkulowaprice().doubleValue() > 0)
                    skulowprice = item.getSkulowaprice();
                if (item.getSkutopaprice().doubleValue() > 0)
                    skutopprice = item.getSkutopaprice();


                txtMoldMoney.setPaintFlags(txtMoldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // This test and the struck-through text use the item's plain low and top prices,
                // not the locals that may now hold `a` prices. A single-spec item shows its sale
                // price, e.g. "￥9.9/box"; a multi-spec item shows a range, e.g. "￥8~12.5/box".
                if (item.getSkulowprice().doubleValue() == item.getSkutopprice().doubleValue()) {//单规格
                    BigDecimal skusaleprice = item.getSkusaleprice();
                    txtMoldMoney.setText("￥" + decimalFormat.format(skusaleprice) + "/" + item.getSkuunitname());
                } else {
                    txtMoldMoney.setText("￥" + decimalFormat.format(item.getSkulowprice()) + "~" + decimalFormat.format(item.getSkutopprice()) + "/" + item.getSkuunitname());
                }
                txtMoldMoney.setVisibility(View.VISIBLE);
            }


        }

        // Equal low and top prices print one value, e.g. 8 and 8 give "￥8"; otherwise a range,
        // e.g. 8 and 12.5 give "￥8~12.5".
        if (skulowprice.doubleValue() == skutopprice.doubleValue()) {//单规格
            tvGoodsPrice.setText("￥" + decimalFormat.format(skulowprice));
        } else {
            tvGoodsPrice.setText("￥" + decimalFormat.format(skulowprice) + "~" + decimalFormat.format(skutopprice));
        }

        baseViewHolder.setText(R.id.tv_money_unit, "/" + item.getUnit());

        // Routes taps on the spec selector to the adapter's child-click listener, which the owner
        // of the adapter sets.
        baseViewHolder.addOnClickListener(R.id.tv_select_type);
        TextView skuType = baseViewHolder.getView(R.id.tv_select_type);
        ImageView ivOpen = baseViewHolder.getView(R.id.iv_open);
        RecyclerView skuView = baseViewHolder.getView(R.id.my_recycler);
        if (!skuMap.containsKey(item.getGoodsid()))
            skuMap.put(item.getGoodsid(), skuView);

        View rvLine = baseViewHolder.getView(R.id.rv_line);
        // Collapses the row: hides the sku list and its divider and shows the spec selector again.
        // The arrow uses INVISIBLE, not GONE, so it keeps its space in the layout.
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skuView.setVisibility(View.GONE);
                rvLine.setVisibility(View.GONE);
                skuType.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.INVISIBLE);
            }
        });
    }


}
