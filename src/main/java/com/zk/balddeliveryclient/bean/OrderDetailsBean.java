/*
 * Holds one order's details as a single Serializable tree. The tree has an order header
 * (DataBean), goods lines (GoodsdataBean) in both a flat list and a list of lists, a payment pair
 * (payEntity), ServiceBean entries, and status and message strings. Every nested type implements
 * Serializable, so the whole tree can go through Java serialization as long as the List instances
 * assigned are serializable too. No class declares serialVersionUID, so the JVM computes one from
 * each class's shape. Adding, removing or retyping a field changes that value, and earlier
 * serialized forms then fail with InvalidClassException.
 */
package com.zk.balddeliveryclient.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetailsBean implements Serializable {

    private DataBean data;
    /**
     * goodsdata and merchantGoodsList are set independently. Nothing here keeps the flat list and
     * the nested lists consistent, so a change to one is not reflected in the other.
     */
    private List<GoodsdataBean> goodsdata;
    /**
     * An outer list of inner lists, each inner list holding GoodsdataBean lines. Either level may
     * be null or empty, because nothing here initialises them.
     */
    private List<List<GoodsdataBean>> merchantGoodsList;
    private String msg;
    /**
     * The field and its type share the name payEntity. Java keeps type names and field names in
     * separate namespaces, so in getPayEntity the return type resolves to the nested class and the
     * return expression to the field.
     */
    private payEntity payEntity;
    /**
     * ServiceBean declares no members, so an element of this list offers nothing to read; only the
     * list's size carries information.
     */
    private List<ServiceBean> service;
    /**
     * status is a String here, whereas OrderListBean uses an int code, so success checks must use
     * string comparison.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<GoodsdataBean> goodsdata) {
        this.goodsdata = goodsdata;
    }

    public List<List<GoodsdataBean>> getMerchantGoodsList() {
        return merchantGoodsList;
    }

    public void setMerchantGoodsList(List<List<GoodsdataBean>> merchantGoodsList) {
        this.merchantGoodsList = merchantGoodsList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public payEntity getPayEntity() {
        return payEntity;
    }

    public void setPayEntity(payEntity payEntity) {
        this.payEntity = payEntity;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Order header fields. The times (ctime, paytime, finishtime, needpaytime) are primitive longs
     * and the money values (amount, freight, cutmoney) are primitive doubles. An unset value
     * therefore reads 0 and cannot be told apart from a real zero.
     */
    public static class DataBean implements Serializable {

        private String outstoretype;
        private String isprint;
        private double cutmoney;
        private long needpaytime;
        private String linename;
        private String postmobile;
        private String postname;
        private String abbreviation;
        private double amount;
        /**
         * coumoney is an int while the other money fields are doubles, so it holds only whole
         * values. Passing a double in needs an explicit cast that truncates toward zero; for
         * example, (int) 2.9 gives 2.
         */
        private int coumoney;
        private long ctime;
        /**
         * dayposttime is a String, unlike the long timestamps around it, so it is kept as text and
         * cannot be compared numerically without parsing.
         */
        private String dayposttime;
        private long finishtime;
        private double freight;
        private String freightRefunded;
        private String memo;
        /**
         * merchantId and merchantName also appear on each GoodsdataBean. The header copy and the
         * line copies are independent fields with no sync between them.
         */
        private String merchantId;
        private String merchantName;
        private String mobile;
        private String orderno;
        private long paytime;
        private String receiver;
        private String saleflag;
        private String shopaddress;
        private String shopname;
        /**
         * sum_integral and totalnum are Strings even though they read as counts. Callers must
         * parse them and handle null; for example, Integer.parseInt(null) throws
         * NumberFormatException.
         */
        private String sum_integral;
        private String totalnum;

        public String getOutstoretype() {
            return outstoretype;
        }

        public void setOutstoretype(String outstoretype) {
            this.outstoretype = outstoretype;
        }

        public String getIsprint() {
            return isprint;
        }

        public void setIsprint(String isprint) {
            this.isprint = isprint;
        }

        public double getCutmoney() {
            return cutmoney;
        }

        public void setCutmoney(double cutmoney) {
            this.cutmoney = cutmoney;
        }

        public long getNeedpaytime() {
            return needpaytime;
        }

        public void setNeedpaytime(long needpaytime) {
            this.needpaytime = needpaytime;
        }

        public String getLinename() {
            return linename;
        }

        public void setLinename(String linename) {
            this.linename = linename;
        }

        public String getPostmobile() {
            return postmobile;
        }

        public void setPostmobile(String postmobile) {
            this.postmobile = postmobile;
        }

        public String getPostname() {
            return postname;
        }

        public void setPostname(String postname) {
            this.postname = postname;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getCoumoney() {
            return coumoney;
        }

        public void setCoumoney(int coumoney) {
            this.coumoney = coumoney;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getDayposttime() {
            return dayposttime;
        }

        public void setDayposttime(String dayposttime) {
            this.dayposttime = dayposttime;
        }

        public long getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(long finishtime) {
            this.finishtime = finishtime;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getFreightRefunded() {
            return freightRefunded;
        }

        public void setFreightRefunded(String freightRefunded) {
            this.freightRefunded = freightRefunded;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public long getPaytime() {
            return paytime;
        }

        public void setPaytime(long paytime) {
            this.paytime = paytime;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getSum_integral() {
            return sum_integral;
        }

        public void setSum_integral(String sum_integral) {
            this.sum_integral = sum_integral;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }
    }

    /**
     * One goods line. selectNum and num are separate ints with no link in this class, so changing
     * one leaves the other unchanged, and both read 0 until set.
     */
    public static class GoodsdataBean implements Serializable {

        private int selectNum;
        private String abbreviation;
        /**
         * actualPrice and price are separate doubles. Neither is computed from the other or from
         * num here.
         */
        private double actualPrice;
        private int bakdaynum;
        /**
         * checkState, checkflag, checkresult and finishflag are free-form Strings, and the class
         * accepts any value for them, including null.
         */
        private String checkState;
        private String checkflag;
        private String checkresult;
        private String finishflag;
        private long finishtime;
        private String goods_img;
        private String goods_name;
        private String integral;
        private String isfree;
        private String ispromote;
        private String isser;
        private String merchantName;
        /**
         * nowtime and finishtime are primitive longs that read 0 when unset, and nothing in this
         * class compares them.
         */
        private long nowtime;
        private int num;
        /**
         * oragoodsnum is a BigDecimal, so it can be null. Compare it with compareTo rather than
         * equals when scales may differ, since new BigDecimal("2.0").equals(new BigDecimal("2"))
         * is false.
         */
        private BigDecimal oragoodsnum;
        private double price;
        private String spuid;
        private String unitname;
        private String unitrate;
        private String merchantId;

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public int getBakdaynum() {
            return bakdaynum;
        }

        public void setBakdaynum(int bakdaynum) {
            this.bakdaynum = bakdaynum;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public String getCheckflag() {
            return checkflag;
        }

        public void setCheckflag(String checkflag) {
            this.checkflag = checkflag;
        }

        public String getCheckresult() {
            return checkresult;
        }

        public void setCheckresult(String checkresult) {
            this.checkresult = checkresult;
        }

        public String getFinishflag() {
            return finishflag;
        }

        public void setFinishflag(String finishflag) {
            this.finishflag = finishflag;
        }

        public long getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(long finishtime) {
            this.finishtime = finishtime;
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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getIsser() {
            return isser;
        }

        public void setIsser(String isser) {
            this.isser = isser;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public BigDecimal getOragoodsnum() {
            return oragoodsnum;
        }

        public void setOragoodsnum(BigDecimal oragoodsnum) {
            this.oragoodsnum = oragoodsnum;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(String unitrate) {
            this.unitrate = unitrate;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
    }

    public static class ServiceBean implements Serializable {
    }

    /**
     * Payment pair whose payAmount and balanceAmount are Strings, while OrderListBean.DataBean
     * declares the same names as double and BigDecimal. Moving a value between the two needs
     * explicit parsing. For example, new BigDecimal("12.50") works, non-numeric text throws
     * NumberFormatException, and null throws NullPointerException.
     */
    public static class payEntity implements Serializable {

        private String payAmount;
        private String balanceAmount;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }
    }
}
