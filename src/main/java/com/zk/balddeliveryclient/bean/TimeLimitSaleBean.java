/*
 * Holds a list of time-limited activity groups together with a total datacount, a status and a
 * message. Each group is also a section entry, because DataBean extends the imported adapter
 * library's SectionEntity. Each DataBean carries the activity's start, end and current times as
 * primitive longs, plus an activity id, memo, promotion flag, its own list of SkudataBean goods
 * rows and a separate skudatacount. Goods prices in SkudataBean are Strings, unlike the Double
 * prices of SearchGoodsListBean, so numeric work needs parsing.
 */
package com.zk.balddeliveryclient.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class TimeLimitSaleBean {

    private List<DataBean> data;
    /**
     * datacount is independent of data.size(); nothing here keeps them in step.
     */
    private Integer datacount;
    private String status;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Integer getDatacount() {
        return datacount;
    }

    public void setDatacount(Integer datacount) {
        this.datacount = datacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The only constructor takes isHeader and header and passes both to SectionEntity. Declaring
     * it removes the implicit no-argument constructor, so every instance must be built with those
     * two values.
     */
    public static class DataBean extends SectionEntity<DataBean.SkudataBean> {

        /**
         * The three times are primitive longs, so an unset time reads as 0 and cannot be told
         * apart from a real zero.
         */
        private long endtime;
        private long nowtime;
        private String memo;
        private String activeid;
        /**
         * skudatacount is stored separately from skudata, and nothing here keeps it equal to
         * skudata.size().
         */
        private Integer skudatacount;
        private long starttime;
        private String ispromote;
        /**
         * The goods rows live in this list, separate from any single item object the SectionEntity
         * base can carry.
         */
        private List<SkudataBean> skudata;

        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }


        public List<SkudataBean> getSkudata() {
            return skudata;
        }

        public void setSkudata(List<SkudataBean> skudata) {
            this.skudata = skudata;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public Integer getSkudatacount() {
            return skudatacount;
        }

        public void setSkudatacount(Integer skudatacount) {
            this.skudatacount = skudatacount;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        /**
         * One goods row. Every price field (activeprice, skulowprice, unitprice, skutopprice) and
         * unitrate are Strings. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text, so parse them with care.
         */
        public static class SkudataBean {

            private String goods_name;
            private String goodsid;
            private String shorttitle;
            private String activeprice;
            private String skulowprice;
            /**
             * activeid appears both here and on the enclosing DataBean, and nothing here keeps the
             * two equal.
             */
            private String activeid;
            private String unitprice;
            /**
             * carnum is the only Integer in the row. It may be null, and unboxing null throws
             * NullPointerException.
             */
            private Integer carnum;
            private String unit;
            private String grouptype;
            private String unitname;
            private String ispromote;
            private String skutype;
            private String goods_img;
            private String skutopprice;
            private String skuid;
            private String unitrate;
            private String spuid;

            public String getSpuid() {
                return spuid;
            }

            public void setSpuid(String spuid) {
                this.spuid = spuid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
            }

            public String getActiveprice() {
                return activeprice;
            }

            public void setActiveprice(String activeprice) {
                this.activeprice = activeprice;
            }

            public String getSkulowprice() {
                return skulowprice;
            }

            public void setSkulowprice(String skulowprice) {
                this.skulowprice = skulowprice;
            }

            public String getActiveid() {
                return activeid;
            }

            public void setActiveid(String activeid) {
                this.activeid = activeid;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(String unitprice) {
                this.unitprice = unitprice;
            }

            public Integer getCarnum() {
                return carnum;
            }

            public void setCarnum(Integer carnum) {
                this.carnum = carnum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getGrouptype() {
                return grouptype;
            }

            public void setGrouptype(String grouptype) {
                this.grouptype = grouptype;
            }

            public String getUnitname() {
                return unitname;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public String getIspromote() {
                return ispromote;
            }

            public void setIspromote(String ispromote) {
                this.ispromote = ispromote;
            }

            public String getSkutype() {
                return skutype;
            }

            public void setSkutype(String skutype) {
                this.skutype = skutype;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getSkutopprice() {
                return skutopprice;
            }

            public void setSkutopprice(String skutopprice) {
                this.skutopprice = skutopprice;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public String getUnitrate() {
                return unitrate;
            }

            public void setUnitrate(String unitrate) {
                this.unitrate = unitrate;
            }
        }
    }
}
