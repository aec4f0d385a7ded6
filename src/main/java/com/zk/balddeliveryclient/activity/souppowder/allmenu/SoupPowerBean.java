/*
 * Holds a response whose data field is a list of goods rows, each carrying name, ids, SKU type,
 * image, unit names, a label code and a promotion type as plain strings.
 */
package com.zk.balddeliveryclient.activity.souppowder.allmenu;

import com.zk.balddeliveryclient.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class SoupPowerBean extends CommonBean {

    private List<Result> data;

    /**
     * Never returns null: a missing list is replaced by an empty one that is kept on the bean, so
     * later adds through the returned list persist.
     */
    public List<Result> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Stores the list as given; passing null makes the next getData create a fresh empty list.
     */
    public void setData(List<Result> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Result instance is tied to an enclosing SoupPowerBean.
     */
    public class Result {

        private String goods_name;
        private String goodsid;
        private String skutype;
        private String goods_img;
        private String skuunitname;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        private String unit;

        // 商品标签
        private String labelcode;

        // 商品促销类型
        private String ispromote;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getSkuunitname() {
            return skuunitname;
        }

        public void setSkuunitname(String skuunitname) {
            this.skuunitname = skuunitname;
        }

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

    }

}
