/*
 * Binds arrival-reminder goods into rows, with one shared isarrive flag choosing the layout for
 * every row. When the flag is "1", each row shows quantity controls driven by the item's cart
 * count. Otherwise the controls are hidden and the row is styled as subscribed. Add, subtract and
 * delete taps are forwarded through the child click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.RemindGoodsListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

/**
 *
 *到货提醒适配器
 */
public class RemindGoodRvAdapter extends BaseQuickAdapter<RemindGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Applies to every row. The no-argument constructor leaves it null, which selects the
     * subscribed layout.
     */
    private String isarrive;
    public RemindGoodRvAdapter() {
        super(R.layout.item_remind_goods);
    }

    public RemindGoodRvAdapter(int layoutResId, List<RemindGoodsListBean.DataBean> data, String isarrive) {
        super(layoutResId, data);
        this.isarrive = isarrive;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindGoodsListBean.DataBean item) {

        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getUnitrate() + item.getUnit())
                .setText(R.id.tv_money, "￥ " + item.getPrice() + "/" + item.getUnitname())
                .setText(R.id.tv_sub_desc, item.getShorttitle())
                .addOnClickListener(R.id.iv_delete);
        View tv_is_goods = helper.getView(R.id.tv_is_goods);

        GlideUtils.with(mContext).displayImage(item.getGoods_img(),helper.getView(R.id.iv_goods));
        TextView tv_select_type = helper.getView(R.id.tv_select_type);

        ImageView iv_add = helper.getView(R.id.iv_add);
        ImageView iv_sub = helper.getView(R.id.iv_sub);
        TextView tv_num = helper.getView(R.id.tv_num);

        // This early visibility choice is repeated by the block further down, which sets the final
        // state of these views.
        if("1".equals(isarrive)) {
            tv_is_goods.setVisibility(View.GONE);
        }else {
            helper.setVisible(R.id.ll_goods_card,false);//未入住都不显示加减
        }
        helper.addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_sub);
       //商品信息标签
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label.
        if (abbreviation != null && abbreviation.length()>0){
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        //如果入住--加减按钮 or 已订阅
        if("1".equals(isarrive)) {
            helper.setVisible(R.id.ll_goods_card,true);
            tv_is_goods.setVisibility(View.GONE);
            // A positive cart count shows the subtract button and the count. Zero or less shows
            // only the add button, and the other views are INVISIBLE so the add button keeps its
            // position.
            if (item.getCarnum()>0){
                iv_add.setVisibility(View.VISIBLE);
                tv_select_type.setVisibility(View.INVISIBLE);
                iv_sub.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_num,String.valueOf(item.getCarnum()));
            }else {
                iv_add.setVisibility(View.VISIBLE);
                tv_select_type.setVisibility(View.INVISIBLE);
                iv_sub.setVisibility(View.INVISIBLE);
                tv_num.setVisibility(View.INVISIBLE);
            }
        }else {
            // Not arrived: the add button is hidden, and the type label becomes a grey
            // "subscribed" tag with its own background.
            helper.setVisible(R.id.ll_goods_card,false);
            tv_is_goods.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.INVISIBLE);
            tv_select_type.setVisibility(View.VISIBLE);
            tv_select_type.setText("已订阅");
            tv_select_type.setTextColor(Color.parseColor("#ff999999"));
            tv_select_type.setBackground(mContext.getResources().getDrawable(R.drawable.tv_already_order));
        }



    }
}
