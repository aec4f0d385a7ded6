/*
 * Binds free or special cart goods rows: a type title from goodsType, an optional promotion label,
 * name, SKU, image, an out-of-stock overlay and the quantity. goodsType maps goodstype "0" to 1;
 * otherwise it gives 3 when raffle record ids are present and 2 when they are not. Only 2 and 3
 * set a title. Image, title and subtitle clicks go to the adapter's item-child click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.shopcar.CardListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class CartFreeGoodsRvAdapter extends BaseQuickAdapter<CardListBean.MsSkuBean, BaseViewHolder> {

    public CartFreeGoodsRvAdapter(int layoutResId, @Nullable List<CardListBean.MsSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CardListBean.MsSkuBean item) {
        /**首项使用圆角背景*/
        if (helper.getLayoutPosition() == 0) {
            // Only the row at layout position 0 has its corner image set here; this method leaves
            // other rows' corner image alone.
            ImageView img_corner = helper.getView(R.id.img_corner);
            img_corner.setImageResource(R.mipmap.icon_corner_bg_round);
        }

        /** 标题展示*/
        int goodsType = goodsType(item.getGoodstype(), item.getRaffleRecordIds());
        if (goodsType == 2) {
            helper.setText(R.id.txTypeTitle, "兑换");
        } else if (goodsType == 3) {
            helper.setText(R.id.txTypeTitle, "奖品");
        }

        /**促销标签*/
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getSku());

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), iv_goods);

        RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);
        // virtualstock is parsed as a number. A value of zero or below, such as "0" or "-1.5",
        // shows the overlay, while non-numeric text throws NumberFormatException.
        if (Double.parseDouble(item.getVirtualstock())<=0) {
            rl_no_goods.setVisibility(View.VISIBLE);
        } else {
            rl_no_goods.setVisibility(View.GONE);
        }

        /**商品数量*/
        TextView tv = helper.getView(R.id.free_num);
        tv.setText("×" + item.getGoodsnum());
        helper.addOnClickListener(R.id.iv_goods)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.tv_sub_title);
    }

    /**
     * 1 专区，2兑换 3:奖品
     */
    int goodsType(String goodsSourceNum, String raffleRecordIds) {
        // Every branch assigns type. For example, goodstype "2" with raffleRecordIds "" gives 2,
        // and with "17" gives 3.
        int type = 1;

        if ("0".equals(goodsSourceNum)) {
            type = 1;
        } else {
            if (raffleRecordIds != null && raffleRecordIds.length() > 0) {
                type = 3;
            } else {
                type = 2;
            }
        }
        return type;
    }
}
