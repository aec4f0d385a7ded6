/*
 * Binds category goods rows with image, title, short title and an optional abbreviation label.
 * Taps on the delete icon go to the adapter's child-click listener, so whoever registers that
 * listener decides what happens.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class SearchGoodRvAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {

    public SearchGoodRvAdapter(int layoutResId, List<TypeGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_title, item.getGoods_name()).setText(R.id.tv_sub_title, item.getShorttitle())
                .addOnClickListener(R.id.iv_delete);
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label, so a recycled row doesn't keep the
        // previous item's text.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
    }
}
