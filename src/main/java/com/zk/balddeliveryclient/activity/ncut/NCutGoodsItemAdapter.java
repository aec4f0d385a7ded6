/*
 * Renders one promoted goods row per NCutBean.DataBean. A row shows the image, an optional label,
 * name, short description, price, unit and activity rule, plus the cart count controls. The plus
 * and minus buttons are only registered as child-click views here. The activity's item-child
 * listener sends the cart requests and edits the count views directly.
 */
package com.zk.balddeliveryclient.activity.ncut;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class NCutGoodsItemAdapter extends BaseQuickAdapter<NCutBean.DataBean, BaseViewHolder> {
    private List<NCutBean.DataBean> beanList;

    public NCutGoodsItemAdapter(int layoutResId, List<NCutBean.DataBean> data) {
        super(layoutResId, data);
        this.beanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NCutBean.DataBean item) {
        GlideUtils.with(mContext).displayImage(item.getImg(), helper.getView(R.id.ivImg));

        Integer carnum = item.getCarnum();
        EditText tvNum = helper.getView(R.id.tv_num);
        ImageView ivSub = helper.getView(R.id.iv_sub);
        ImageView ivAdd = helper.getView(R.id.iv_add);

        // A positive cart count shows the number and the minus button. Zero hides both with GONE,
        // leaving only the plus button.
        if (carnum > 0) {
            tvNum.setText(String.valueOf(carnum));
            tvNum.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
            ivSub.setVisibility(View.GONE);
        }

        // Registering these ids routes taps on them to the adapter's OnItemChildClickListener,
        // where the view id tells adding from subtracting.
        helper.addOnClickListener(R.id.iv_sub);
        helper.addOnClickListener(R.id.iv_add);

        /**
         * 类型标签
         */
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // The label is shown only for a non-null, non-empty abbreviation; otherwise it is hidden
        // so no empty badge takes up space.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        /**
         * 商品名称
         */
        TextView txName = helper.getView(R.id.txName);
        txName.setText(item.getGoodsName());

        /**
         * 商品描述
         */
        TextView txDesc = helper.getView(R.id.txDesc);
        txDesc.setText(item.getShorttitle());

        /**
         * 商品价格
         */
        TextView txPrice = helper.getView(R.id.txPrice);
        txPrice.setText(String.valueOf(item.getPrice()));

        /**
         * 商品单位
         */
        TextView txUnit = helper.getView(R.id.txUnit);
        txUnit.setText(String.valueOf(item.getUnitname()));


        /**
         * 活动规则
         */
        TextView txActDesc = helper.getView(R.id.txActDesc);
        txActDesc.setText(item.getActRule());
        // Tapping the rule text opens a bottom list with one entry per ';'-separated part of the
        // rule. For example, "a;b" gives two entries.
        txActDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext)
                        .asBottomList("【活动详情】", item.getActRule().split(";"),
                                (position, text) -> {
                                })
                        .show();
            }
        });


    }
}
