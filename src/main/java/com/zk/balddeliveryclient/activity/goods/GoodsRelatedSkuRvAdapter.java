/*
 * Binds one related SKU per row: the image goes through GlideUtils, then the name and a price line
 * are set. The card and plus views are registered as child-click targets, so the listener set by
 * whoever owns this adapter decides what each tap does.
 */
package com.zk.balddeliveryclient.activity.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

/**
 * Related SKUs of the goods details screen: image, name and price per unit. The card (view_1)
 * opens the goods, the plus (iv_add) adds the SKU to the cart; a tourist sees no price.
 */
public class GoodsRelatedSkuRvAdapter extends BaseQuickAdapter<GoodsDetailsBean.relatedSku, BaseViewHolder> {

    public GoodsRelatedSkuRvAdapter(int layoutResId, List<GoodsDetailsBean.relatedSku> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.relatedSku item) {
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_name, item.getGoods_name());
        // Only the exact string "1" counts as tourist. Null or any other value shows the price.
        boolean isTourist = "1".equals(item.getIsTourist());
        // Example: price 12.5 with unit box gives "¥12.5/box", while a tourist always sees "¥?".
        helper.setText(R.id.tv_money, isTourist ? "¥?" : "¥" + item.getPrice() + "/" + item.getUnitname());
        // Registering the ids here only reports the clicks. The owner's item-child listener
        // handles them and tells the two views apart by id.
        helper.addOnClickListener(R.id.view_1);
        helper.addOnClickListener(R.id.iv_add);
    }
}
