/*
 * Binds points-mall entries in one of two forms chosen by gtype. A gtype of "1" renders a coupon
 * with a fixed image, threshold and discount text, use count and validity dates. Any other value
 * renders a product with a loaded image, a struck-through original price and a quantity. Both
 * forms then set the remaining-count label and the exchange button's text and background from the
 * stock fields, using the gray button drawable when nothing can be exchanged. Every row ends with
 * the points cost.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.IntegralGoodsBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsBean.DataBean, BaseViewHolder> {
    private List<IntegralGoodsBean.DataBean> beanList;
    private DecimalFormat df = new DecimalFormat("#0.##");

    public IntegralGoodsAdapter(int layoutResId, List<IntegralGoodsBean.DataBean> data) {
        super(layoutResId, data);
        beanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean.DataBean item) {
        String tip, btnTip;
        TextView tvLeftTop = helper.getView(R.id.tv_left_top);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        // Registered on every bind, so the button's clicks reach the adapter's child-click
        // listener whatever state it shows.
        helper.addOnClickListener(R.id.tv_btn);
        if ("1".equals(item.getGtype())) {//优惠券的展示
            // The coupon picture is drawn as the background and the image drawable is cleared, so
            // a product picture left in a recycled view does not cover it.
            helper.getView(R.id.iv_foods).setBackgroundResource(R.mipmap.img_youhui);
            ((ImageView) helper.getView(R.id.iv_foods)).setImageDrawable(null);
            helper.setText(R.id.tv_goods_name, "优惠券");
            helper.setText(R.id.tv_unit_dec, "满" + item.getOvertop() + "减" + df.format(item.getMoney()));
            helper.setVisible(R.id.tv_right_top, true);
            helper.setText(R.id.tv_right_top, "可享" + item.getNum() + "次优惠");
            // The struck-through price belongs only to products and the validity row only to
            // coupons, so each branch sets both views because rows are recycled across the two
            // forms.
            helper.getView(R.id.tv_old_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_youhui_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tx_youhui_time, item.getStarttime() + "~" + item.getEndtime());

            // A null or non-positive limit_num counts as sold out, e.g. 0 puts 已兑完 on both the
            // label and the button.
            if (item.getLimit_num() == null || item.getLimit_num() <= 0) { //商品兑完了
                tip = btnTip = "已兑完";
                tvBtn.setText(btnTip);
                tvLeftTop.setText(tip);
                //设置边框样式
                tvBtn.setBackgroundResource(R.drawable.shape_integral_goods_btn_gray);
            } else {
                // For example, a limit_num of 3 gives 剩余3张 with the active button drawable.
                tip = "剩余" + df.format(item.getLimit_num()) + "张"; //实际剩余0不做处理
                btnTip = "立即兑换";
                tvBtn.setText(btnTip);
                tvLeftTop.setText(tip);
                //设置边框样式
                tvBtn.setBackgroundResource(R.drawable.shape_integral_goods_btn);
            }
        } else {
            helper.getView(R.id.tv_right_top).setVisibility(View.GONE);
            helper.getView(R.id.ll_youhui_time).setVisibility(View.GONE);
            // Clears any coupon background left on a recycled image view before the product
            // picture is loaded.
            helper.getView(R.id.iv_foods).setBackgroundResource(0);
            GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_foods));
            helper.setText(R.id.tv_goods_name, item.getGoods_name());

            TextView tvOldPrice = helper.getView(R.id.tv_old_price);
            tvOldPrice.setVisibility(View.VISIBLE);
            // A missing price falls back to 999.0, so the struck-through label always has a
            // number.
            double oldPrice = item.getPrice() == null ? 999.0 : item.getPrice().doubleValue();
            tvOldPrice.setText("￥" + df.format(oldPrice) + "元");
            // setFlags replaces all of the paint's flags with strike-through alone, rather than
            // adding it to the existing ones.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            helper.setText(R.id.tv_unit_dec, "x" + item.getNum() + item.getUnitname());
            // Virtual stock is checked first; when it is null or not positive, the row shows out
            // of stock whatever limit_num holds.
            if (item.getVirtualstock() == null || item.getVirtualstock() <= 0) { //虚拟库存
                tip = btnTip = "暂无库存";
                //设置边框样式
                tvBtn.setText(btnTip);
                tvBtn.setBackgroundResource(R.drawable.shape_integral_goods_btn_gray);
                //设置左边文字
                tvLeftTop.setText(tip);
            } else {
                if (item.getLimit_num() == null || item.getLimit_num() <= 0) { //商品兑完了
                    tip = btnTip = "已兑完";
                    tvBtn.setText(btnTip);
                    tvLeftTop.setText(tip);
                    //设置边框样式
                    tvBtn.setBackgroundResource(R.drawable.shape_integral_goods_btn_gray);
                } else {
                    // The remaining count is followed by the item's unit name instead of the
                    // coupon wording, e.g. a limit_num of 5 starts the text with 剩余5.
                    tip = "剩余" + df.format(item.getLimit_num()) + item.getUnitname(); //实际剩余0不做处理
                    btnTip = "立即兑换";
                    tvBtn.setText(btnTip);
                    tvLeftTop.setText(tip);
                    //设置边框样式
                    tvBtn.setBackgroundResource(R.drawable.shape_integral_goods_btn);
                }
            }
        }
        // Set for both forms, e.g. an integral_num of 100 shows 100积分.
        helper.setText(R.id.tv_integral_price, df.format(item.getIntegral_num()) + "积分");
    }

}
