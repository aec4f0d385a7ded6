/*
 * Renders limited-time sale goods, each row showing an image, a name, an active price with its
 * unit, a struck-through original price and a purchase-limit label. Every row starts with the
 * limit label, cart count and add button hidden. A tourist shop stops there with placeholder price
 * text. Other shops get prices chosen from the SKU price range and have the limit label and add
 * button shown again. The cart count view is never made visible here.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MineLimitRvAdapter extends BaseQuickAdapter<MineLimitTimeBean.SkudataBean, BaseViewHolder> {

    private int mType = 1;
    /**
     * Prints at most two decimals and drops trailing zeros: 5.0 becomes "5", 12.50 becomes "12.5"
     * and 0.456 becomes "0.46".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("#0.##");

    public MineLimitRvAdapter(int layoutResId, @Nullable List<MineLimitTimeBean.SkudataBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MineLimitTimeBean.SkudataBean item) {
        //最多购买数量
        TextView txLimitNum = helper.getView(R.id.tv_flag);
        txLimitNum.setVisibility(View.GONE);
        //购物车数量
        TextView txCount = helper.getView(R.id.tv_num);
        txCount.setVisibility(View.GONE);

        ImageView ivSub = helper.getView(R.id.iv_add_card);
        ivSub.setVisibility(View.GONE);

        ImageView ivGoods = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGoods);

        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_old_money, "" + item.getSkutopprice())
                .addOnClickListener(R.id.iv_add_card);

        TextView tvNewMoney = helper.getView(R.id.tv_active_money);
        TextView tvActiveUnit = helper.getView(R.id.tv_active_unit);
        TextView tvAmd = helper.getView(R.id.tv_amd);

        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        TextView tvOldUnit = helper.getView(R.id.tv_old_unit);
        TextView tvOmd = helper.getView(R.id.tv_omd);

        //游客
        if( CommonUtils.shopTourist(mContext)){
            tvNewMoney.setText("了解价格可联系客服");
            tvNewMoney.setTextSize(10);
            tvAmd.setVisibility(View.GONE);
            tvActiveUnit.setVisibility(View.VISIBLE);
            tvOldMoney.setText("");
            tvOldUnit.setVisibility(View.GONE);
            tvOmd.setVisibility(View.GONE);
            return;
        }

        String newMoney = "";
        String oldMoney = "";
        String skuLimit = "限购" + item.getActlimitnum() + item.getUnitname();


        // If either SKU price bound is missing, the plain active price and price are used;
        // otherwise the SKU bounds decide between a single price and a range.
        if (item.getSkulowprice() == null  || item.getSkutopprice() == null ) {
            newMoney = "" + decimalFormat.format(item.getActiveprice());
            oldMoney = "" + decimalFormat.format(item.getPrice());
        } else {
            if (item.getSkutopprice().doubleValue() == item.getSkulowprice().doubleValue()) {
                newMoney = "" + decimalFormat.format(item.getSkulowaprice());
                oldMoney = "" + decimalFormat.format(item.getSkulowprice());
            } else {
                // Example: low price 10, top price 12.5 and low active price 8 give "8起" and
                // "10-12.5".
                newMoney = decimalFormat.format(item.getSkulowaprice()) + "起";
                oldMoney = decimalFormat.format(item.getSkulowprice()) + "-" + decimalFormat.format(item.getSkutopprice());
            }

            // A range limit replaces the single activity limit only when the low and top limits
            // differ, so 2 and 5 give "限购2-5" plus the unit.
            if (item.getActlowlimitnum().doubleValue() != item.getActtoplimitnum().doubleValue()) {
                skuLimit = "限购" + item.getActlowlimitnum() + "-" + item.getActtoplimitnum() + item.getUnitname();
            }

        }



        tvNewMoney.setText(newMoney);
        helper.setText(R.id.tv_active_unit, "/" + item.getSkuunitname())
                .setText(R.id.tv_old_money, oldMoney)
                .setText(R.id.tv_old_unit, "/" + item.getSkuunitname());
        //设置中划线
        tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A positive daily limit appends "/天" to whichever limit text was chosen above.
        if (item.getDailylimitnum() > 0) {
            skuLimit = skuLimit + "/天";
        }

        ivSub.setVisibility(View.VISIBLE);
        txLimitNum.setText(skuLimit);
        txLimitNum.setVisibility(View.VISIBLE);


    }
}
