/*
 * Binds each TypeGoodsListBean.DataBean to a goods grid cell: an image, labels, a unit-price line,
 * and a main price that may show a range or a promotion price. convert wraps all binding in a
 * try/catch, so a row with missing data prints the exception and keeps whatever was already set
 * instead of crashing the list. Only the add icon registers a child click, and the hosting
 * fragment handles it.
 */
package com.zk.balddeliveryclient.activity.souppowder.allmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.android.utils.StringUtils;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;

public class SoupPowderAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Prints up to two decimals and drops trailing zeros, e.g. 12.50 becomes 12.5 and 3.0 becomes
     * 3.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public SoupPowderAdapter() {
        super(R.layout.item_title_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        try {
            initViewData(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViewData(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        ImageView iv_foods = helper.getView(R.id.iv_foods);

        GlideUtils.with(mContext).displayImage(item.getGoods_img(), iv_foods);
        ImageView iv_add = helper.getView(R.id.iv_add);
        // A skutype of "1" shows the pack-up icon; every other value, null included, shows the add
        // icon.
        iv_add.setImageResource("1".equals(item.getSkutype()) ? R.mipmap.icon_pack_up : R.mipmap.icon_goods_add_2);
        helper.addOnClickListener(R.id.iv_add);

        String txLabel = item.getAbbreviation();
        TextView txLabelTv = helper.getView(R.id.txLabel);
        if (txLabel != null && txLabel.length() > 0) {
            txLabelTv.setText(txLabel);
            txLabelTv.setVisibility(View.VISIBLE);
        } else {
            txLabelTv.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        TextView labelCodeTv = helper.getView(R.id.tv_left_top);
        // A blank or missing label code hides the corner tag.
        if (!StringUtils.isBlank(item.getLabelcode())) {
            labelCodeTv.setText(item.getLabelcode());
            labelCodeTv.setVisibility(View.VISIBLE);
        } else {
            labelCodeTv.setVisibility(View.GONE);
        }
        String ispromote = item.getIspromote();

        TextView tv_price_dec = helper.getView(R.id.tv_price_dec);
        // Only skutype "0" gets a unit-price line; for other types the line is emptied but stays
        // visible.
        if ("0".equals(item.getSkutype())) {
            String price_dec = decimalFormat.format(item.getSkusaleprice()) + "/" + item.getSkuunitname()
                    + " ( " + item.getSkuunitrate() + item.getUnit() + " )";
            // Under a special activity within its time window the promotional sale price replaces
            // the normal one, e.g. "¥9.9/box ( 12kg )".
            tv_price_dec.setText(String.format("¥%s", (ActivityPromotionConstant.isSpecialActivity(ispromote)
                    && item.getStarttime().longValue() < item.getNowtime().longValue()
                    && item.getNowtime().longValue() < item.getEndtime().longValue() ?
                    decimalFormat.format(item.getSkusaleaprice()) + "/" + item.getSkuunitname()
                            + " ( " + item.getSkuunitrate() + item.getUnit() + " )" : price_dec)));
        } else {
            tv_price_dec.setText("");
        }
        tv_price_dec.setVisibility(View.VISIBLE);


        // Starts from the lowest price; for skutype "1" with different lowest and highest prices
        // it becomes a range, e.g. 5 and 8.5 give "5-8.5".
        String pirce = decimalFormat.format(item.getSkulowprice());
        if ("1".equals(item.getSkutype()) && item.getSkulowprice().doubleValue()
                != item.getSkutopprice().doubleValue()) {
            pirce = decimalFormat.format(item.getSkulowprice()) + "-" + decimalFormat.format(item.getSkutopprice());
        }

        TextView tv_right_top = helper.getView(R.id.tv_right_top);
        // A promotion label appears only when ispromote is not "0" and the current time lies
        // strictly between start and end. Special activities then replace the price with the
        // promotional low and high values, which collapse to one number when they are equal.
        if ("0".equals(ispromote)) {
            tv_right_top.setVisibility(View.GONE);
        } else {
//                                时间范围内
            boolean inTime = item.getStarttime().longValue() < item.getNowtime().longValue() &&
                    item.getNowtime().longValue() < item.getEndtime().longValue();
            if (inTime) {
                tv_right_top.setText(ActivityPromotionConstant.getValueOf(ispromote));
                tv_right_top.setVisibility(View.VISIBLE);
                if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
                    pirce = (item.getSkulowaprice().doubleValue() == item.getSkutopaprice().doubleValue() ?
                            decimalFormat.format(item.getSkulowaprice()) :
                            decimalFormat.format(item.getSkulowaprice()) + "-"
                                    + decimalFormat.format(item.getSkutopaprice()));
                }
            }

        }
        // A tourist flag of "1" hides the price behind a question mark while the unit still shows.
        helper.setText(R.id.tv_foods_price, "1".equals(item.getTourist()) ? "?" : pirce);
        helper.setText(R.id.tv_foods_unit, "/" + item.getUnit());
    }


}
