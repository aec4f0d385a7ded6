/*
 * Holds a status, a message and a list of item records that combine a BigDecimal price with a
 * double integral_num and a double money, plus limit, stock and time fields. Values pass through
 * accessors unchanged, and nothing here checks that money, price and integral_num agree.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;

public class IntegralGoodsBean {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public static class DataBean {

        /**
         * endtime and starttime are Strings in this class, not numbers, so ordering them needs
         * parsing by the caller; plain string comparison puts "9" after "10".
         */
        private String endtime;
        private String goods_img;
        private String goods_name;
        private String gtype;
        private String id;
        /**
         * integral_num and money are doubles, so sums can drift, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, while price as BigDecimal keeps exact decimals.
         */
        private double integral_num;
        /**
         * limit_num and virtualstock are Integers that are null when unset; unboxing either into
         * an int throws NullPointerException, so callers test for null before comparing a quantity
         * against them.
         */
        private Integer limit_num;
        private double money;
        private String num;
        private String overtop;
        private BigDecimal price;
        private String starttime;
        private String unitname;
        private Integer virtualstock;

        /**
         * id has a getter but no setter, so code outside this class cannot assign it through an
         * accessor, and left unassigned it reads null.
         */
        public String getId() {
            return id;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGtype() {
            return gtype;
        }

        public void setGtype(String gtype) {
            this.gtype = gtype;
        }

        public double getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(double integral_num) {
            this.integral_num = integral_num;
        }

        public Integer getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(Integer limit_num) {
            this.limit_num = limit_num;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOvertop() {
            return overtop;
        }

        public void setOvertop(String overtop) {
            this.overtop = overtop;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public Integer getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(Integer virtualstock) {
            this.virtualstock = virtualstock;
        }
    }
}
