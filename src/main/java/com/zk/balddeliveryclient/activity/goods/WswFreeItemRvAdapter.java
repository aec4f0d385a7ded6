/*
 * Binds each buy-and-gift rule row by filling two horizontal nested lists, one from the row's sku
 * list and one from its free list, each with its own WswFreeImgRvAdapter sized by the width and
 * height given at construction. Tapping the one_go card passes the first sku's act_goodsid to the
 * owning GoodsDetailsActivity's carlistalladd. Tapping view_1 inside either nested list opens
 * GoodsDetailsActivity again, with that item's spuid in the bundle.
 */
package com.zk.balddeliveryclient.activity.goods;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.WswFreeImgRvAdapter;
import com.zk.balddeliveryclient.bean.WSWFreeImgBean;

import java.util.List;

public class WswFreeItemRvAdapter extends BaseQuickAdapter<WSWFreeImgBean.DataB, BaseViewHolder> {
    /**
     * Target for the cart and page-opening calls made from row clicks.
     */
    GoodsDetailsActivity actThis;
    /**
     * Pixel sizes handed unchanged to both nested image adapters; they stay 0 until the
     * constructor sets them.
     */
    private int imgWidth=0;
    private int imgHeight=0;

    public WswFreeItemRvAdapter(int layoutResId, List<WSWFreeImgBean.DataB> data, GoodsDetailsActivity actThis,
                                int imgWidth,int imgHeight) {
        super(layoutResId, data);
        this.actThis = actThis;
        this.imgWidth=imgWidth;
        this.imgHeight=imgHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, WSWFreeImgBean.DataB item) {
        int layoutPosition = helper.getLayoutPosition();
        List<WSWFreeImgBean.DataB.sku> skuList = item.getSku();
        List<WSWFreeImgBean.DataB.sku> freeList = item.getFree();
        RecyclerView rvSku=helper.getView(R.id.rvSku);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous row's nested items.
        rvSku.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        // The third argument is 0 here and 1 for the free list, and it is the only difference
        // between the two nested adapters.
        WswFreeImgRvAdapter skuAdapter=new WswFreeImgRvAdapter(R.layout.item_goodsdetail_wsw_img,skuList,0,
                imgWidth,imgHeight);
        rvSku.setAdapter(skuAdapter);
        RecyclerView rvFree=helper.getView(R.id.rvFree);
        rvFree.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        WswFreeImgRvAdapter freeAdapter=new WswFreeImgRvAdapter(R.layout.item_goodsdetail_wsw_img,freeList,1,
                imgWidth,imgHeight);
        rvFree.setAdapter(freeAdapter);
        CardView oneGo=helper.getView(R.id.one_go);
        oneGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first sku's act_goodsid is sent, so the row needs at least one sku
                // entry; skuList is the one captured in this bind call.
                actThis.carlistalladd(skuList.get(0).getAct_goodsid());
            }
        });
        skuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Logs the clicked view id at error level on every child click, and the free list
                // reuses the same tag.
                Log.e("skuAdapter",""+view.getId());
                switch (view.getId()) {
                    case R.id.view_1:
                        // position indexes skuList, the same list given to skuAdapter, so it picks
                        // the tapped item.
                        bundle.putString("spuid", skuList.get(position).getSpuid());
                        actThis.startActivity(GoodsDetailsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        freeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Log.e("skuAdapter",""+view.getId());
                switch (view.getId()) {
                    case R.id.view_1:
                        bundle.putString("spuid", freeList.get(position).getSpuid());
                        actThis.startActivity(GoodsDetailsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
