/*
 * Adds nothing to GoodsSkuRvAdapter: the constructor passes every argument up unchanged, so only
 * the layout id the caller gives makes the rows look different.
 */
package com.zk.balddeliveryclient.activity.goods;

import com.zk.balddeliveryclient.adapter.GoodsSkuRvAdapter;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;

import java.util.List;

/**
 * The spec strip of the goods details screen: the buy popup's spec list (selected row highlighted,
 * price per base unit) on the details screen's own row layout.
 */
public class GoodsDetailSkuRvAdapter extends GoodsSkuRvAdapter {

    public GoodsDetailSkuRvAdapter(int layoutResId, List<GoodsDetailsBean.SkuBean> data, String unit, String skuType) {
        super(layoutResId, data, unit, skuType);
    }
}
