/*
 * Binds goods rows for a title's goods list: name, image, label, price per spec unit, a main-unit
 * description and corner badges. Price display depends on CommonUtils checks: tourists, and users
 * not settled in and without a token, get a text instead of a price and no add button. A started
 * promotion, meaning isAllSpecialActivity and now after start, swaps in skusaleaprice for both the
 * price and the description. Prices go through a "#0.##" DecimalFormat, and convert catches any
 * failure so one bad row is blanked instead of crashing the list.
 */
package com.zk.balddeliveryclient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.TitleGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TitleFoodsListRvAdapter extends BaseQuickAdapter<TitleGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.50 becomes 12.5 and 3.00 becomes 3,
     * while 0.5 keeps its integer digit.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public TitleFoodsListRvAdapter(int layoutResId, List<TitleGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleGoodsListBean.DataBean item) {

        // Any parse error clears the price, unit and badges of the row instead of crashing the list.
        try {
            viewHandle(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_foods_price, "");
            helper.setText(R.id.tv_foods_unit, "");
            helper.setText(R.id.tv_price_dec, "");
            helper.setGone(R.id.tv_left_top, false);
            helper.setGone(R.id.tv_right_top, false);
        }
    }

    private void viewHandle(BaseViewHolder helper, TitleGoodsListBean.DataBean item){
        TextView tvFoodsUnit  = helper.getView(R.id.tv_foods_unit);

        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_foods));
            ImageView ivAdd = helper.getView(R.id.iv_add);
        //多规格商品显示展开图标
        ivAdd.setImageResource("1".equals(item.getSkutype()) ? R.mipmap.icon_pack_up : R.mipmap.icon_goods_add_2);
        helper.addOnClickListener(R.id.iv_add);
        String mIcon = item.getAbbreviation();
        final TextView txLabel = helper.getView(R.id.txLabel);
        if (mIcon != null && mIcon.length() > 0) {
            txLabel.setText(mIcon);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
        TextView tvFoodsPrice = helper.getView(R.id.tv_foods_price);
        //游客或（未入住并且未登录）不显示价格
        if (CommonUtils.shopTourist(mContext)) {
            tvFoodsPrice.setText("了解价格可联系客服");
            tvFoodsPrice.setTextSize(12);
            helper.setGone(R.id.tv_symbol,false);
            ivAdd.setVisibility(View.GONE);
        } else if (!CommonUtils.shopIsUsed(mContext) && CommonUtils.isTokenEmpty(mContext)) {
            tvFoodsPrice.setText("入住后可见");
            tvFoodsPrice.setTextSize(14);
            helper.setGone(R.id.tv_symbol,false);
            ivAdd.setVisibility(View.GONE);
        } else { //正常显示

            String skuSalePrice = item.getSkusaleprice();
            String ispromote = item.getIspromote();
            String skusaleaprice;
            if (ActivityPromotionConstant.isAllSpecialActivity(ispromote)) {
                // The comparison uses only now and start: nowtime 1000 and starttime 900 switch to
                // skusaleaprice.
                if (item.getNowtime().longValue()>item.getStarttime().longValue()) {
                    skusaleaprice = item.getSkusaleaprice();
                    skuSalePrice = skusaleaprice;
                }

            }

            // parseDouble throws on a null or non-numeric price, and convert's catch then blanks
            // the row; "10.50" is shown as 10.5.
            Double dSkuSalePrice = Double.parseDouble(skuSalePrice);
            String format = decimalFormat.format(dSkuSalePrice);
            helper.setText(R.id.tv_foods_price, format);//销售主单位
            tvFoodsUnit.setText("/" + item.getSkuunitname()); //销售规格单位
        }

        //显示主单位值
        if ("0".equals(item.getSkutype())) {
            helper.setText(R.id.tv_price_dec, item.getSkuunitrate()+ item.getUnit());
        } else {
            String origPrice = decimalFormat.format(Double.parseDouble(item.getSkusaleprice()));
            String ispromote = item.getIspromote();
            String txDesc = origPrice + "/" + item.getSkuunitname()+" ( "+item.getSkuunitrate() + item.getUnit() +" )";
            if (ActivityPromotionConstant.isAllSpecialActivity(ispromote)) {
                if (item.getNowtime().longValue()>item.getStarttime().longValue()) {
                    txDesc = decimalFormat.format(Double.parseDouble(item.getSkusaleaprice())) + "/" + item.getSkuunitname() + " ( " + item.getSkuunitrate() + item.getUnit() + " )";
                }
            }
            helper.setText(R.id.tv_price_dec,"¥"+ txDesc);
        }
        helper.getView(R.id.tv_price_dec).setVisibility(View.VISIBLE);
        TextView tvRightTop = helper.getView(R.id.tv_right_top);
        TextView tvLeftTop = helper.getView(R.id.tv_left_top);

        if (TextUtils.isEmpty(item.getLabelcode())) {
            tvLeftTop.setVisibility(View.GONE);
        } else {

            tvLeftTop.setVisibility(View.VISIBLE);
            tvLeftTop.setText(item.getLabelcode());

        }
        // The right badge shows the name that ActivityPromotionConstant gives the ispromote code,
        // only for codes it counts as an activity.
        if (ActivityPromotionConstant.isActivity(item.getIspromote())){
            tvRightTop.setVisibility(View.VISIBLE);
            tvRightTop.setText(ActivityPromotionConstant.getValueOf(item.getIspromote()));
        }else {
            tvRightTop.setVisibility(View.GONE);
        }
    }
}
