/*
 * Lists SKU options on a goods detail screen, one card per SKU showing spec text, unit price and
 * an optional promotion tag, with the card at selectPos drawn in red. The owner moves the
 * selection through setSelectPos, which redraws every row. When the shop is in tourist mode the
 * price text is replaced with "¥?".
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.Utils;

import java.util.List;

public class GoodsSkuRvAdapter extends BaseQuickAdapter<GoodsDetailsBean.SkuBean, BaseViewHolder> {
    /**
     * Compared against each row's layout position; the first card starts selected.
     */
    private int selectPos = 0;
    private String mUnit = "";
    private String mSkuType = "0"; //0 无规格 1 有规格 2 组合商品

    public GoodsSkuRvAdapter(int layoutResId, List<GoodsDetailsBean.SkuBean> data, String unit, String skuType) {
        super(layoutResId, data);
        mUnit = unit;
        mSkuType = skuType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsDetailsBean.SkuBean item) {
        LinearLayout llSku = helper.getView(R.id.ll_sku);
        TextView sku = helper.getView(R.id.tv_sku);
        TextView tvStyle = helper.getView(R.id.tv_style);
        TextView money = helper.getView(R.id.tv_money);
        tvStyle.setVisibility(View.GONE);

        if ("0".equals(mSkuType)) {
            // No-spec goods show unitrate followed by the unit, so a rate of 6 with unit bottle
            // reads "6bottle"; other goods show the SKU text.
            sku.setText(item.getUnitrate() + mUnit);
        } else {
            sku.setText(item.getSku());
        }

        String ispromote = item.getIspromote();  //--- 0：正常  1：特卖 2：限时折扣 3：整单满减 4：整单满赠 5：赠品 6：满送加价购 7：买即送 8加价购 9：搭配套餐 10：多买多折  11：多买多折子单品

        // The base price per unit is shown unless a started promotion below replaces it.
        double minDouble = Double.parseDouble(item.getPrice()) / item.getUnitrate();
        double realPrice = Utils.initDouble(minDouble);
        //活动价
        switch (ispromote) {
            case "1": //特卖
            case "2": //2限时折扣
            case "10": // : 多买多折
            case "13": //13:N元任选(单品)
                //活动已开始时使用活动价
                if (item.getNowtime() > item.getStarttime()) {
                    double v = item.getActiveprice() / item.getUnitrate();
                    realPrice = Utils.initDouble(v);
                }
                tvStyle.setVisibility(View.VISIBLE);// 活动标签
                tvStyle.setText(ActivityPromotionConstant.getValueOf(ispromote));
                break;
            case "7": //7买即送
                tvStyle.setVisibility(View.VISIBLE);// 活动标签
                tvStyle.setText("购即送");
                break;
        }
        // ispromote values with no case, such as "0" or "3", show the base price and no tag.
        money.setText("¥" + realPrice + "/" + mUnit);

        // Highlighting follows position, not item identity, so selectPos must be updated when the
        // list is reordered.
        if (helper.getLayoutPosition() == selectPos) {
            llSku.setBackgroundResource(R.drawable.shape_sku_select);
            sku.setTextColor(Color.parseColor("#D53938"));
            money.setTextColor(Color.parseColor("#D53938"));
        } else {
            llSku.setBackgroundResource(R.drawable.shape_sku_unselect);
            sku.setTextColor(Color.parseColor("#666666"));
            money.setTextColor(Color.parseColor("#666666"));
        }
        //游客登录
        if (CommonUtils.shopTourist(mContext)) {
            money.setText("¥" + "?");
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Redrawing every row clears the old highlight as well as drawing the new one.
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }
}
