/*
 * Renders activity goods rows with a title, active price, struck-through original price, cart
 * stepper, limit text, an optional label and, for type 1, a remaining-stock bar. The type given to
 * the constructor decides whether the stock bar appears. The cart count decides whether the minus
 * button and count are shown. The add and minus buttons are registered as child clicks.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.MoreLimitBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MoreLimitRvAdapter extends BaseQuickAdapter<MoreLimitBean.DataBean, BaseViewHolder> {

    private int mType = 1;
    private DecimalFormat decimalFormat=new DecimalFormat("#0.##");

    public MoreLimitRvAdapter(int layoutResId, @Nullable List<MoreLimitBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MoreLimitBean.DataBean item) {
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGoods);

        //原价
        TextView txOldPrice = helper.getView(R.id.tv_old_money);
        //商品的最大购买数
        TextView txGoodsMax = helper.getView(R.id.tv_max_goods_num);

        String sku = "";
        // Skutype "0" builds the spec from the unit rate and unit, so 500 and g give "500g"; any
        // other value uses the sku text as it is.
        if ("0".equals(item.getSkutype())) {
            sku = item.getUnitrate() + item.getUnit();
        } else {
            sku = item.getSku();
        }

        // Active price and price arrive as strings and are parsed to double before decimalFormat
        // trims them.
        helper.setText(R.id.tv_title, item.getGoods_name() + "  " + sku)
                .setText(R.id.tv_money, decimalFormat.format(Double.parseDouble(item.getActiveprice())))
                .setText(R.id.tv_money_unit, "/" + item.getUnitname());


        helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);

        if (item.getCarnum() > 0) {
            helper.setVisible(R.id.iv_sub, true)
                    .setVisible(R.id.tv_num, true)
                    .setText(R.id.tv_num, String.valueOf(item.getCarnum()));
        } else {
            helper.setVisible(R.id.iv_sub, false)
                    .setVisible(R.id.tv_num, false);
        }

        helper.setVisible(R.id.iv_add, true);

        // A positive daily limit takes the place of the activity limit; a null or zero daily limit
        // keeps the activity limit.
        Integer goodsLimitNum = item.getActlimitnum();
        if (item.getDailylimitnum() != null && item.getDailylimitnum() > 0) {
            // 每天限购数
            goodsLimitNum = item.getDailylimitnum();
        }

        // Promotion code "13" hides the limit text; every other code shows it.
        if ("13".equals(item.getIspromote())) {
            txGoodsMax.setVisibility(View.GONE);

        } else {
            txGoodsMax.setText(String.format("(限购%s%s/天)", goodsLimitNum, item.getUnitname()));
            txGoodsMax.setVisibility(View.VISIBLE);
        }


        //设置价格
        txOldPrice.setText("￥" + decimalFormat.format(Double.parseDouble(item.getPrice())) + "/" + item.getUnitname());
        txOldPrice.setPaintFlags(txOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
        RelativeLayout rlPbBox = helper.getView(R.id.rl_pb_box);
        if (mType == 1) {
            rlPbBox.setVisibility(View.VISIBLE);
            pb.setVisibility(View.VISIBLE);
            // Progress is stock left out of stock left plus sold.
            pb.setMax(item.getActivestock() + item.getActsalesnum());
            pb.setProgress(item.getActivestock());

            // The percentage left is stock*100/(stock+sold), rounded half up to a whole number, so
            // stock 2 and sold 1 give 67. With no stock the division is skipped and na stays 0, so
            // the sold-out text shows.
            BigDecimal na = new BigDecimal(0);
            if (item.getActivestock() > 0) {
                na = new BigDecimal(item.getActivestock()).multiply(new BigDecimal(100)).divide(new BigDecimal(item.getActivestock() + item.getActsalesnum()), 0, RoundingMode.HALF_UP);
            }

            helper.setText(R.id.tv_remain, (na.doubleValue() <= 0 ? "商品已售完" : "仅剩" + na + "%"));
        } else {
            rlPbBox.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
        }

        String labelInfo=item.getAbbreviation();
        TextView txLabel=helper.getView(R.id.txLabel);
        // The label shows only for a non-empty abbreviation and is hidden otherwise, so a recycled
        // row does not keep a stale label.
        if (labelInfo != null && labelInfo.length()>0) {
            txLabel.setText(labelInfo);
            txLabel.setVisibility(View.VISIBLE);
        }else {
            txLabel.setVisibility(View.GONE);
        }

    }
}
