/*
 * The top-level fields are code, msg and state. The nested DataBean describes one goods line by
 * ids, type and count, but no field of the outer class refers to it, so filling an outer instance
 * never fills a DataBean.
 */
package com.zk.balddeliveryclient.bean;

public class CheckCardGoodsBean {

    private String code;
    private String msg;
    private String state;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static, so it can be built on its own for one goods line with its spu, sku and goods ids.
     */
    public static class DataBean {

        private String goodsType;
        private String goodsid;
        /**
         * An Integer, so it is null when not given rather than 0.
         */
        private Integer goodsnum;
        private String skuid;
        private String spuid;

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public Integer getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(Integer goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }
    }
}
