/*
 * Groups several separate pieces of one response: status and message strings, two flag strings, a
 * store DataBean, a free-form payorder map, a list of image entries, a list of coupons, a tourist
 * string and a shop record typed as ShopListBean.DataBean. Most members are plain accessors.
 * getOvertop in coupons is the only getter that substitutes a default, and toString is the only
 * overridden method.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SplashDataBean {

    /**
     * This field reuses the nested DataBean type of ShopListBean, so changes to that class change
     * what shopInfo holds.
     */
    private ShopListBean.DataBean shopInfo;
    private String msg;
    private String isusekey;
    private String ispayoreder;
    private DataBean data;
    /**
     * payorder is an untyped Map<String,Object>. Callers must cast each value, and get returns
     * null for a missing key.
     */
    private Map<String,Object> payorder;
    private String status;
    /**
     * Each SalerecBean entry carries only an imgurl.
     */
    private List<SalerecBean> salerec;
    //优惠券
    private List<coupons> couponsList;

    public ShopListBean.DataBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopListBean.DataBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public List<coupons> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<coupons> couponsList) {
        this.couponsList = couponsList;
    }

    /**
     * tourist is declared among the methods, but it is an ordinary instance field that stays null
     * until set.
     */
    private String tourist;

    public String getTourist() {
        return tourist;
    }

    public void setTourist(String tourist) {
        this.tourist = tourist;
    }

    public List<SalerecBean> getSalerec() {
        return salerec;
    }

    public void setSalerec(List<SalerecBean> salerec) {
        this.salerec = salerec;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsusekey() {
        return isusekey;
    }

    public void setIsusekey(String isusekey) {
        this.isusekey = isusekey;
    }

    public String getIspayoreder() {
        return ispayoreder;
    }

    public void setIspayoreder(String ispayoreder) {
        this.ispayoreder = ispayoreder;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Map<String, Object> getPayorder() {
        return payorder;
    }

    public void setPayorder(Map<String, Object> payorder) {
        this.payorder = payorder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The output covers only msg, isusekey, ispayoreder, data, payorder, status and salerec;
     * shopInfo, couponsList and tourist never appear. DataBean and SalerecBean define no toString,
     * so data and the salerec elements print in Object's default class-name@hash form.
     */
    @Override
    public String toString() {
        return "SplashDataBean{" +
                "msg='" + msg + '\'' +
                ", isusekey='" + isusekey + '\'' +
                ", ispayoreder='" + ispayoreder + '\'' +
                ", data=" + data +
                ", payorder='" + payorder + '\'' +
                ", status='" + status + '\'' +
                ", salerec=" + salerec +
                '}';
    }

    public static class DataBean {

        private String storename;
        private String imgurl;
        private String deptmobile;
        private String issure;
        private String shopid;

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDeptmobile() {
            return deptmobile;
        }

        public void setDeptmobile(String deptmobile) {
            this.deptmobile = deptmobile;
        }

        public String getIssure() {
            return issure;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }
    }

    /**
     * Holds a single image URL string with no defaults.
     */
    public static class SalerecBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }


    /**
     * Amounts use BigDecimal for exact decimal values, while starttime and endtime are kept as
     * plain strings.
     */
    public static class coupons{

        private String couponsid;
        /**
         * money has no default, so it is null if never set, and arithmetic on it then throws
         * NullPointerException.
         */
        private BigDecimal money;
        private String starttime;
        private String endtime;
        private BigDecimal overtop;
        private String memo;
        private String typename;
        private String typeid;
        private String isallgoods;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getIsallgoods() {
            return isallgoods;
        }

        public void setIsallgoods(String isallgoods) {
            this.isallgoods = isallgoods;
        }

        public String getCouponsid() {
            return couponsid;
        }

        public void setCouponsid(String couponsid) {
            this.couponsid = couponsid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        /**
         * A null overtop becomes BigDecimal.ZERO and is stored, so comparisons never hit null. For
         * example, a coupon without overtop returns 0, and BigDecimal.ZERO.compareTo(new
         * BigDecimal("35")) yields -1.
         */
        public BigDecimal getOvertop() {
            if (overtop==null){
                overtop = BigDecimal.ZERO;
            }
            return overtop;
        }

        public void setOvertop(BigDecimal overtop) {
            this.overtop = overtop;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

}
