/*
 * Binds order-confirmation rows: the image, name, spec text, in-price, quantity and actual paid
 * amount of each item. A tag is shown for six promotion codes, each mapped to a label by
 * getGoodsType. A points note appears only for non-free items with points enabled and a positive
 * points value, and an optional label is also shown.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.ConfirmOrderBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmOrderRvAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("#0.##");

    /**
     * Uses the item_corder_goods layout with an empty list; the second constructor takes both the
     * layout and the list.
     */
    public ConfirmOrderRvAdapter() {
        super(R.layout.item_corder_goods);
    }

    public ConfirmOrderRvAdapter(int layoutResId, List<ConfirmOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean item) {
        ImageView ivGood = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGood);
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_details, item.getUnitrate()+item.getUnitname())
                .setText(R.id.tv_money, "¥" + item.getInprice())
                .setText(R.id.tv_num, "x" + item.getGoodsnum())
                .setText(R.id.tv_actual_price, "实付：¥" + item.getActualPrice());
        TextView tvGiveAway = helper.getView(R.id.tv_give_away);
        // The tag is hidden first so recycled rows lose a tag left by an earlier item; only the
        // codes below show it again.
        tvGiveAway.setVisibility(View.GONE);
        String ispromote = item.getIspromote();
        // Each of these six codes has a label in getGoodsType, so a shown tag never has empty
        // text.
        if ("8".equals(ispromote)
                || "10".equals(ispromote)
                || "11".equals(ispromote)
                || "12".equals(ispromote)
                || "20".equals(ispromote)
                || "21".equals(ispromote)
        ) {
            tvGiveAway.setVisibility(View.VISIBLE);
            tvGiveAway.setText(getGoodsType(ispromote));
        }
        // Points are shown only when isfree is "0", isopen_integral is "1" and integral is
        // non-null and positive; the null check comes before the comparison so unboxing cannot
        // fail. For example, integral 5 shows "+5积分".
        if ("0".equals(item.getIsfree()) && "1".equals(item.getIsopen_integral()) && item.getIntegral() != null && item.getIntegral() > 0) {
            helper.setVisible(R.id.tx_integral, true)
                    .setText(R.id.tx_integral, "+"+item.getIntegral()+"积分");
        } else {
            // Clearing the text as well as hiding it stops a recycled row from keeping an earlier
            // value.
            helper.setVisible(R.id.tx_integral, false)
                    .setText(R.id.tx_integral, "");
        }
        //标签 显示
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a promotion code to its tag text; codes 8, 20 and 21 share the gift label, and any
     * other code returns an empty string.
     */
    private String getGoodsType(String goodsType) {
        String typeName = "";
        switch (goodsType) {
            case "11"://奖品
                typeName = "奖品";
                break;
            case "10"://兑换
                typeName = "兑换";
                break;
            case "12"://砍一刀
                typeName = "砍一刀";
                break;
            case "8":
            case "20":
            case "21": //赠品
                typeName = "赠品";
                break;
        }
        return typeName;
    }
}
