/*
 * Shows an order's goods grouped by merchant. Each row shows the merchant name and builds a nested
 * goods list with a fresh inner adapter on every bind. Tapping a goods item opens the goods detail
 * screen through the hosting order-details activity, passing that item's spuid and ispromote. Each
 * inner adapter is stored in a map keyed by its row's layout position.
 */
package com.zk.balddeliveryclient.adapter.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.myorder.OrderDetailsActivity;
import com.zk.balddeliveryclient.adapter.OrderDetailRvAdapter;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.bean.order.MchOrderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MchOrderDetailRvAdapter extends BaseQuickAdapter<MchOrderDetailBean, BaseViewHolder> {

    /**
     * Keyed by the row's layout position as a string, so rebinding the same position replaces the
     * earlier adapter. Entries are never removed in this class.
     */
    Map<String, OrderDetailRvAdapter> adaterMap = new HashMap<>();
    OrderDetailsActivity that;

    public MchOrderDetailRvAdapter(int layoutResId, OrderDetailsActivity mActivity, List<MchOrderDetailBean> data) {
        super(layoutResId, data);
        this.that = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MchOrderDetailBean item) {
        // Used only as the map key. Inside the click listener below, the parameter of the same
        // name shadows it and holds the tapped goods index instead.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_mch, item.getMerchantName());
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is created on each bind rather than reused, so scroll-driven rebinds
        // rebuild the goods list from the item's data.
        OrderDetailRvAdapter goodsRvAdapter = new OrderDetailRvAdapter(R.layout.item_corder_goods, item.getGoodsdataBean(), false);
        goodsRvAdapter.bindToRecyclerView(rv_goods);
        rv_goods.setAdapter(goodsRvAdapter);

        // 商品点击
        goodsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("onItemClick", "GoodsDetailsActivity");
                // The cast requires that the inner adapter's data holds
                // OrderDetailsBean.GoodsdataBean items, which is what was passed in at
                // construction.
                OrderDetailsBean.GoodsdataBean bean = (OrderDetailsBean.GoodsdataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("spuid", bean.getSpuid());
                bundle.putString("ispromote", bean.getIspromote());
                that.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });


        adaterMap.put(String.valueOf(position), goodsRvAdapter);
    }
}
