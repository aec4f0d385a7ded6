/*
 * Carries two int counters, actnum and dayactnum, and a list of DataB groups. Each group holds two
 * lists, free and sku, of the same entry type, and each entry is a flat set of strings. Getters
 * return the stored lists themselves.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class WSWFreeImgBean {

    /**
     * actnum and dayactnum are separate primitive ints that read 0 until set, and nothing here
     * relates one to the other.
     */
    private int actnum;
    private List<DataB> data;
    private int dayactnum;

    public int getActnum() {
        return actnum;
    }

    public void setActnum(int actnum) {
        this.actnum = actnum;
    }

    public List<DataB> getData() {
        return data;
    }

    public void setData(List<DataB> data) {
        this.data = data;
    }

    public int getDayactnum() {
        return dayactnum;
    }

    public void setDayactnum(int dayactnum) {
        this.dayactnum = dayactnum;
    }

    public static class DataB {

        /**
         * free and sku share the element type DataB.sku, so one entry class serves both lists, and
         * either list can be null independently.
         */
        private List<DataB.sku> free;
        private List<DataB.sku> sku;

        public List<DataB.sku> getFree() {
            return free;
        }

        public void setFree(List<DataB.sku> free) {
            this.free = free;
        }

        public List<DataB.sku> getSku() {
            return sku;
        }

        public void setSku(List<DataB.sku> sku) {
            this.sku = sku;
        }

        /**
         * A lower-case class name, used as written. Its own field sku is a String, distinct from
         * DataB's list field of the same name.
         */
        public static class sku {

            private String spuid;
            private String act_goodsid;
            private String img;
            private String goods_name;
            /**
             * skunum is a string, so a count must be parsed before arithmetic:
             * Integer.parseInt("3") gives 3.
             */
            private String skunum;
            private String sku;

            public String getSpuid() {
                return spuid;
            }

            public void setSpuid(String spuid) {
                this.spuid = spuid;
            }

            public String getAct_goodsid() {
                return act_goodsid;
            }

            public void setAct_goodsid(String act_goodsid) {
                this.act_goodsid = act_goodsid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSkunum() {
                return skunum;
            }

            public void setSkunum(String skunum) {
                this.skunum = skunum;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }
        }
    }
}
