/*
 * Holds a message string, a status string and a list of nested DataBean records, each carrying
 * text, count and price values through plain get/set pairs. Nothing is computed or defaulted here:
 * every getter returns exactly what its setter last stored, which is null until set, and the
 * nested class is static, so records exist independently of any outer instance.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class TimeSkuBean {

    private String msg;
    private String status;
    /**
     * Not defaulted, so getData returns null until setData is called; callers must null-check
     * before iterating.
     */
    private List<DataBean> data;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested record whose numeric fields use wrapper types (Integer, Double), so any unset
     * value is null and auto-unboxing it into an int or double throws NullPointerException.
     */
    public static class DataBean {

        private Integer carnum;
        private String ispromote;
        private String sku;
        /**
         * Held as text while unitprice and activeprice are Double, so this value needs parsing
         * before arithmetic and those do not; no conversion between them happens in this class.
         */
        private String price;
        private String unitname;
        private String img;
        private Double unitprice;
        private String skuid;
        private Integer actlimitnum;
        private Integer unitrate;
        private Integer virtualstock;
        /**
         * remindnum is kept as a String, whereas neighbouring fields such as actlimitnum and
         * activestock are Integer.
         */
        private String remindnum;
        private Integer activestock;
        private Double activeprice;

        public String getRemindnum() {
            return remindnum;
        }

        public void setRemindnum(String remindnum) {
            this.remindnum = remindnum;
        }

        public Integer getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(Integer actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Double getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(Double activeprice) {
            this.activeprice = activeprice;
        }

        public Integer getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(Integer virtualstock) {
            this.virtualstock = virtualstock;
        }


        public Double getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(Double unitprice) {
            this.unitprice = unitprice;
        }

        public Integer getCarnum() {
            return carnum;
        }

        public void setCarnum(Integer carnum) {
            this.carnum = carnum;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }

        public Integer getActivestock() {
            return activestock;
        }

        public void setActivestock(Integer activestock) {
            this.activestock = activestock;
        }
    }
}
