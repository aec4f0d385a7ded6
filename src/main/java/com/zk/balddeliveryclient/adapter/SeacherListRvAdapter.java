/*
 * Binds search-result goods rows with image, name, add button, price, labels and promotion tag.
 * The price depends on two shop checks from CommonUtils. A shop in use sees a number and any other
 * shop sees a placeholder. For a tourist shop the price is replaced by a contact prompt at the end
 * of binding, overriding whatever was set before.
 */
package com.zk.balddeliveryclient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.SearchGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SeacherListRvAdapter extends BaseQuickAdapter<SearchGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.50 shows as "12.5" and 3.0 as
     * "3".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    public SeacherListRvAdapter() {
        super(R.layout.item_title_goods);
    }

    public SeacherListRvAdapter(int layoutResId, List<SearchGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsListBean.DataBean item) {
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_foods));
        TextView apcetamin = helper.getView(R.id.tv_foods_unit);
        TextView priceDec = helper.getView(R.id.tv_price_dec);
        priceDec.setVisibility(View.GONE);

        ImageView imgAdd = helper.getView(R.id.iv_add);
        // Skutype "1" gets the pack-up icon and any other value gets the add icon. Taps on it
        // reach the adapter's child-click listener.
        imgAdd.setImageResource("1".equals(item.getSkutype())? R.mipmap.icon_pack_up:R.mipmap.icon_goods_add_2);
        TextView tvPrice = helper.getView(R.id.tv_foods_price);
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .addOnClickListener(R.id.iv_add);
        // For a special-price promotion that has started (nowtime past starttime), the sku price
        // is shown; otherwise the goods price is shown. The unit label is only written in this
        // branch.
        if (CommonUtils.shopIsUsed(mContext)) {
            //判断是否有特价活动
            if(ActivityPromotionConstant.isAllSpecialActivity(item.getIspromote()) && item.getNowtime() > item.getStarttime()){
                //取参考价
                tvPrice.setText(df.format(item.getSkuprice()));
            }else{
                //取商品价格
                tvPrice.setText(df.format(item.getPrice()));
            }
            apcetamin.setText(String.format("/%s",item.getUnitname()));
        } else {
            helper.setText(R.id.tv_foods_price, "暂不可见");
        }
        String abbreviation = item.getAbbreviation();
        TextView txLabel =  helper.getView(R.id.txLabel);
        // The label, the corner tag and the promotion tag are each shown or hidden on every bind,
        // because rows are recycled.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        TextView tvLeftTop = helper.getView(R.id.tv_left_top);
        if (TextUtils.isEmpty(item.getLabelcode())) {
            tvLeftTop.setVisibility(View.GONE);
        } else {
            tvLeftTop.setVisibility(View.VISIBLE);
            tvLeftTop.setText(item.getLabelcode());
        }

        TextView tvRightTop = helper.getView(R.id.tv_right_top);
        String ispromote = item.getIspromote();
        // Ispromote "0" means no promotion tag. Any other value is turned into tag text by
        // ActivityPromotionConstant.getValueOf.
        if("0".equals(ispromote)) {
            tvRightTop.setVisibility(View.GONE);
        } else {
            tvRightTop.setText(ActivityPromotionConstant.getValueOf(ispromote));
            tvRightTop.setVisibility(View.VISIBLE);
        }

        if (CommonUtils.shopTourist(mContext)) {
            tvPrice.setText("了解价格可联系客服");
            tvPrice.setTextSize(11);
            // setGone with false hides the unit view and the currency-symbol view.
            helper.setGone(R.id.tv_foods_unit,false)
                    .setGone(R.id.tv_symbol,false);
        }
    }
}
