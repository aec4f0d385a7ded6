/*
 * Binds ledger orders. Each row shows the item count, order number and amount, and nests a
 * horizontal list of product images built from a semicolon-separated string. The left submit
 * button is registered for child-click callbacks.
 */
package com.zk.balddeliveryclient.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.LedgerListBean;

import java.util.Arrays;
import java.util.List;

public class LedgerRvAdapter extends BaseQuickAdapter<LedgerListBean.DataBean, BaseViewHolder> {

    public LedgerRvAdapter(int layoutResId, List<LedgerListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LedgerListBean.DataBean item) {
        // For example, "a.jpg;b.jpg" yields two image entries, and an empty string yields one
        // empty entry. Arrays.asList returns a fixed-size list backed by the split array.
        List<String> goodsImgs = Arrays.asList(item.getGoodsimgs().split(";"));
        String goodsNum = "共"+item.getGoodstypenum()+"件商品";
        String orderNo = "订单编号："+item.getOrderid();
        String money = "¥ "+item.getAmount();

        RecyclerView rv_goods_img = helper.getView(R.id.rv_goods_img);
        // A new layout manager and a new OrderImgRvAdapter are created on every bind, replacing
        // whatever the recycled inner list showed.
        rv_goods_img.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        OrderImgRvAdapter orderImgRvAdapter = new OrderImgRvAdapter(R.layout.item_order_img,goodsImgs);
        rv_goods_img.setAdapter(orderImgRvAdapter);

        helper.setText(R.id.tv_goods_num,goodsNum)
                .setText(R.id.tv_order_no,orderNo)
                .setText(R.id.tv_money,money)
                .addOnClickListener(R.id.tv_submit_left);
    }
}
