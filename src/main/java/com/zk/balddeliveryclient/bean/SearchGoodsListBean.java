/*
 * Holds a goods search result: a text message, a numeric code and a count at the top level, plus a
 * list of DataBean rows that each describe one goods/SKU entry with prices, times, units and
 * promotion fields. Every class here is a mutable getter/setter holder with no validation, and
 * setters store values as given. Four getters in DataBean (price, skuprice, nowtime, ispromote)
 * replace a null field with a default on read and write that default back, so reading changes the
 * object's state. The other boxed and String getters may return null.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class SearchGoodsListBean {

    private String msg;
    private Integer code;
    /**
     * count is stored separately from data, and nothing here ties it to data.size(), so the two
     * can differ.
     */
    private Integer count;
    /**
     * The list is null until set, so callers iterating it need a null check.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result row. Related values use mixed types: starttime is a primitive long, endtime and
     * nowtime are Integer, and skustarttime, skuendtime and skunowtime are String. Time fields
     * therefore cannot be swapped or compared without converting them first.
     */
    public static class DataBean {

        private Double price;
        private String goods_name;
        private String goodsid;
        private String shorttitle;
        private Double skuactiveprice;
        private String mobile;
        private String skuispromote;
        private String skuendtime;
        private Integer endtime;
        private Double skulowprice;
        private String skustarttime;
        private Double skusaleaprice;
        private Integer sort;
        private String labelcode;
        private String unit;
        private Integer nowtime;
        private String skunowtime;
        private Double skuprice;
        private String skutype;
        private Double skusaleprice;
        private Double unitprice;
        private String goods_img;
        private Double skutopprice;
        private String grouptype;
        private String unitname;
        private String skuid;
        /**
         * Being a primitive long, an unset starttime reads as 0 rather than null, unlike endtime
         * and nowtime.
         */
        private long starttime;
        private Double skulowaprice;
        private String spuid;
        private Integer unitrate;
        private String abbreviation;
        private String virtualstock;
        private Double skutopaprice;
        private String ispromote;

        /**
         * A null price becomes 0.0 and is stored, so later reads return 0.0 until setPrice(null)
         * is called, after which the next read defaults again. Callers can unbox this safely.
         * Other Double getters such as getSkuactiveprice have no default, and unboxing their null
         * throws NullPointerException.
         */
        public Double getPrice() {
            if (price==null){
                price = 0.0;
            }
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(String virtualstock) {
            this.virtualstock = virtualstock;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        /**
         * No default here: an unset unitprice returns null, and unboxing it to double throws
         * NullPointerException.
         */
        public Double getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(Double unitprice) {
            this.unitprice = unitprice;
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

        public Double getSkutopaprice() {
            return skutopaprice;
        }

        public void setSkutopaprice(Double skutopaprice) {
            this.skutopaprice = skutopaprice;
        }

        public Double getSkuactiveprice() {
            return skuactiveprice;
        }

        public void setSkuactiveprice(Double skuactiveprice) {
            this.skuactiveprice = skuactiveprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * Same lazy default as getPrice: a null skuprice is replaced by 0.0 and kept in the field.
         */
        public Double getSkuprice() {
            if (skuprice==null){
                skuprice = 0.0;
            }
            return skuprice;
        }

        public void setSkuprice(Double skuprice) {
            this.skuprice = skuprice;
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

        public String getSkuispromote() {
            return skuispromote;
        }

        public void setSkuispromote(String skuispromote) {
            this.skuispromote = skuispromote;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSkuendtime() {
            return skuendtime;
        }

        public void setSkuendtime(String skuendtime) {
            this.skuendtime = skuendtime;
        }

        /**
         * endtime has no default, unlike nowtime, so it can come back null.
         */
        public Integer getEndtime() {
            return endtime;
        }

        public void setEndtime(Integer endtime) {
            this.endtime = endtime;
        }

        public Double getSkulowprice() {
            return skulowprice;
        }

        public void setSkulowprice(Double skulowprice) {
            this.skulowprice = skulowprice;
        }

        public String getSkustarttime() {
            return skustarttime;
        }

        public void setSkustarttime(String skustarttime) {
            this.skustarttime = skustarttime;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Double getSkusaleaprice() {
            return skusaleaprice;
        }

        public void setSkusaleaprice(Double skusaleaprice) {
            this.skusaleaprice = skusaleaprice;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * When nowtime is null, it is filled with the current epoch time in seconds:
         * currentTimeMillis is divided by 1000 using integer division (for example, 1234567 ms
         * gives 1234), then narrowed by Math.toIntExact. That call throws ArithmeticException
         * rather than wrapping if the seconds exceed Integer.MAX_VALUE. The result is cached, so
         * later calls return that same moment, not a fresh clock reading.
         */
        public Integer getNowtime() {
            if (nowtime==null){
                nowtime = Math.toIntExact(System.currentTimeMillis() / 1000);
            }
            return nowtime;
        }

        /**
         * Passing null here makes the next getNowtime read the clock again and cache the new
         * value.
         */
        public void setNowtime(Integer nowtime) {
            this.nowtime = nowtime;
        }

        public String getSkunowtime() {
            return skunowtime;
        }

        public void setSkunowtime(String skunowtime) {
            this.skunowtime = skunowtime;
        }

        public Double getSkusaleprice() {
            return skusaleprice;
        }

        public void setSkusaleprice(Double skusaleprice) {
            this.skusaleprice = skusaleprice;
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

        public Double getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(Double skutopprice) {
            this.skutopprice = skutopprice;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public Double getSkulowaprice() {
            return skulowaprice;
        }

        public void setSkulowaprice(Double skulowaprice) {
            this.skulowaprice = skulowaprice;
        }

        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        /**
         * A null flag becomes the string "0" and is stored. Any other text set earlier is returned
         * unchanged, so callers comparing against "0" see that text as is.
         */
        public String getIspromote() {
            if (ispromote == null) {
                ispromote = "0";
            }
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }
    }
}
