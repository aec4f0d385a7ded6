/*
 * Holds the confirm-order result (shop details, a list of line items and the order's money totals)
 * and copies it between Android components through a Parcel. Each Parcelable class here writes its
 * fields in a fixed sequence in writeToParcel. Its Parcel constructor and its readFromParcel read
 * them back in exactly that sequence, so the three must change together. ShopBean, Coupons and the
 * DataBean line items nest inside the top-level object and are written by it as sub-records.
 * Several getters replace a null field with zero or an empty string and store that value, so a
 * read can change what is later parcelled.
 */
package com.zk.balddeliveryclient.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zk.balddeliveryclient.utils.UtilTool;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level order record: a shop, the line items in data, and the order-wide totals and flags. All
 * 27 of its fields travel through the Parcel, so adding a field means adding a matching write and
 * two matching reads in the same position.
 */
public class ConfirmOrderBean implements Parcelable {
    private String code;
    private String status;
    private ShopBean shop;
    /**
     * Nullable Double with no defaulting getter, so getAmount returns null until it is set, unlike
     * postFare or balance.
     */
    private Double amount;
    private String msg;
    private List<DataBean> data;
    /**
     * Separate from the ncutmoney field further down, which differs only in letter case. Each has
     * its own getter, setter and Parcel slot, so setting one leaves the other untouched.
     */
    private BigDecimal ncutMoney;
    private Double cutmoney;
    private String iscut;
    private String isfree;
    private String dayposttime;
    /**
     * Boxed Double, so null and zero stay distinct here and through the Parcel, because writeValue
     * records the null.
     */
    private Double yhamount;
    private String orderid;
    private String couponsid;
    private Double coumoney;
    private String iscoupons;
    /**
     * Returned as stored, so it may be null when it is read.
     */
    private Double sumIntegral;
    private Double goodsamount;
    /**
     * Parcelled as a nested Coupons record right after the freeCoupon string.
     */
    private Coupons freecouponObj;
    private String freeCoupon;// 优惠券
    /**
     * Case twin of ncutMoney above. getNcutmoney and getNcutMoney read different fields.
     */
    private BigDecimal ncutmoney;//满减金额
    private Double ncutDiscountMoney;//有优惠券的减免金额
    private Double postFare;// 配送费
    private Double deductibleBalance;//可抵扣的余额
    private Double balance;
    private Double sheng;




    public String getCode() {
        return code;
    }

    public String getDayposttime() {
        return dayposttime;
    }

    public void setDayposttime(String dayposttime) {
        this.dayposttime = dayposttime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Lazily defaults a null to BigDecimal.ZERO and keeps it in the field. Callers can then add or
     * subtract without a null check, and a later writeToParcel sends a serialized zero instead of
     * null.
     */
    public BigDecimal getNcutmoney() {
        if (ncutmoney == null) {
            ncutmoney = BigDecimal.ZERO;
        }
        return ncutmoney;
    }

    public void setNcutmoney(BigDecimal ncutmoney) {
        this.ncutmoney = ncutmoney;
    }

    /**
     * Same defaulting as the other money getters, with 0D in place of null. After the first call
     * the field is never null unless setNcutDiscountMoney(null) is called again.
     */
    public Double getNcutDiscountMoney() {
        if (ncutDiscountMoney == null) {
            ncutDiscountMoney = 0D;
        }
        return ncutDiscountMoney;
    }

    public void setNcutDiscountMoney(Double ncutDiscountMoney) {
        this.ncutDiscountMoney = ncutDiscountMoney;
    }

    /**
     * Reads ncutMoney (capital M), not ncutmoney. The two getters differ only in case, so check
     * the exact name before calling either.
     */
    public BigDecimal getNcutMoney() {
        if (ncutMoney == null){
            ncutMoney = BigDecimal.ZERO;
        }
        return ncutMoney;
    }

    public void setNcutMoney(BigDecimal ncutMoney) {
        this.ncutMoney = ncutMoney;
    }

    public String getFreeCoupon() {
        return freeCoupon;
    }

    public void setFreeCoupon(String freeCoupon) {
        this.freeCoupon = freeCoupon;
    }

    /**
     * Returns 0.0 when no balance was set, and stores that 0.0. A caller therefore cannot tell an
     * unset balance from a zero one once this has run.
     */
    public Double getBalance() {
        if (balance == null){
            balance = 0D;
        }
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * Example: if deductibleBalance was never set, the first call stores 0D and returns 0.0. A
     * following writeToParcel then writes a boxed 0.0 at the deductibleBalance slot instead of
     * null, and the receiving copy reads 0.0 back.
     */
    public Double getDeductibleBalance() {
        if (deductibleBalance == null){
            deductibleBalance = 0D;
        }
        return deductibleBalance;
    }

    public void setDeductibleBalance(Double deductibleBalance) {
        this.deductibleBalance = deductibleBalance;
    }

    /**
     * Defaults a missing delivery fee to 0.0 so totals can be summed directly. setPostFare(null)
     * puts the null back until the next call to this getter.
     */
    public Double getPostFare() {
        if (postFare == null){
            postFare = 0D;
        }
        return postFare;
    }

    public void setPostFare(Double postFare) {
        this.postFare = postFare;
    }

    public Double getYhamount() {
        return yhamount;
    }

    public void setYhamount(Double yhamount) {
        this.yhamount = yhamount;
    }

    public Double getSumIntegral() {
        return sumIntegral;
    }

    public void setSumIntegral(Double sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public Double getGoodsamount() {
        return goodsamount;
    }

    public void setGoodsamount(Double goodsamount) {
        this.goodsamount = goodsamount;
    }

    public String getCouponsid() {
        return couponsid;
    }

    public void setCouponsid(String couponsid) {
        this.couponsid = couponsid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getIscoupons() {
        return iscoupons;
    }

    public void setIscoupons(String iscoupons) {
        this.iscoupons = iscoupons;
    }

    public Double getCoumoney() {
        return coumoney;
    }

    public void setCoumoney(Double coumoney) {
        this.coumoney = coumoney;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getIscut() {
        return iscut;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    /**
     * Plain int, so it defaults to 0 and can never be null. It is stored as given and is not
     * computed from the size of data.
     */
    public int getDatacount() {
        return datacount;
    }

    public void setDatacount(int datacount) {
        this.datacount = datacount;
    }

    public Double getCutmoney() {
        return cutmoney;
    }

    public void setCutmoney(Double cutmoney) {
        this.cutmoney = cutmoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the list itself, so changes through it affect this object. It is null until set or
     * until a Parcel read fills it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared apart from the other fields but parcelled with them, as a writeInt placed between
     * isfree and cutmoney.
     */
    private int datacount;


    /**
     * Null unless set or read from a Parcel that carried a Coupons record.
     */
    public Coupons getFreecouponObj() {
        return freecouponObj;
    }

    public void setFreecouponObj(Coupons freecouponObj) {
        this.freecouponObj = freecouponObj;
    }

    public Double getSheng() {
        return sheng;
    }

    public void setSheng(Double sheng) {
        this.sheng = sheng;
    }

    /**
     * One line item of the order. It mixes ints, Strings, BigDecimal prices and a nullable Double
     * integral, and parcels all 34 fields in one fixed order.
     */
    public static class DataBean implements Parcelable {
        private int limitnum;
        private int actlimitnum;
        private String flag;
        private BigDecimal activeprice;
        private String deptid;
        /**
         * An int, while endtime and nowtime are Strings. Each is parcelled with its own type, so
         * changing one's type means changing its write and both reads.
         */
        private int starttime;
        private String unitname;
        /**
         * Unlike inprice, price, activeprice and allprice have no defaulting getter, so they may
         * come back null.
         */
        private BigDecimal price;
        private BigDecimal inprice;
        private BigDecimal allprice;
        private String id;
        private String sku;
        private String ispromote;
        private String saleflag;
        private String goods_name;
        private String goodsid;
        private String shorttitle;
        private String isfree;
        private String endtime;
        private String activeid;
        private String nowtime;
        private String shopid;
        private int goodsnum;
        private String skuid;
        private String goods_img;
        private int unitrate;
        private Double integral;
        private String isopen_integral;
        private String convert_ids;
        /**
         * These four amounts are kept as text and copied unchanged. Nothing in this class parses
         * them.
         */
        private String couponsPrice;
        private String cutPrice;
        private String actualPrice;
        private String actualAmount;

        private String abbreviation;

        /**
         * Lazily replaces a null with BigDecimal.ZERO and keeps it. This is the only line-item
         * money getter that does so.
         */
        public BigDecimal getInprice() {
            if (inprice == null){inprice = BigDecimal.ZERO;}
            return inprice;
        }

        public void setInprice(BigDecimal inprice) {
            this.inprice = inprice;
        }

        public String getCouponsPrice() {
            return couponsPrice;
        }

        public void setCouponsPrice(String couponsPrice) {
            this.couponsPrice = couponsPrice;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getConvert_ids() {
            return convert_ids;
        }

        public void setConvert_ids(String convert_ids) {
            this.convert_ids = convert_ids;
        }

        public String getIsopen_integral() {
            return isopen_integral;
        }

        public void setIsopen_integral(String isopen_integral) {
            this.isopen_integral = isopen_integral;
        }

        public Double getIntegral() {
            return integral;
        }

        public void setIntegral(Double integral) {
            this.integral = integral;
        }

        /**
         * Primitive int, so an unset limit reads as 0 rather than null.
         */
        public int getLimitnum() {
            return limitnum;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public int getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(int actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public BigDecimal getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(BigDecimal activeprice) {
            this.activeprice = activeprice;
        }

        public String getDeptid() {
            return deptid;
        }

        public void setDeptid(String deptid) {
            this.deptid = deptid;
        }

        public int getStarttime() {
            return starttime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getAllprice() {
            return allprice;
        }

        public void setAllprice(BigDecimal allprice) {
            this.allprice = allprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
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

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public int getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(int goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(int unitrate) {
            this.unitrate = unitrate;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        /**
         * Returning 0 declares that no file descriptors are carried in this record.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fixes the line-item Parcel layout. The Parcel constructor and readFromParcel must read
         * the same types in the same order. For example, swapping the flag and activeprice writes
         * without swapping the reads would make every later field come back misaligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.limitnum);
            dest.writeInt(this.actlimitnum);
            dest.writeString(this.flag);
            // writeSerializable also accepts null and readSerializable returns null for it, so
            // unset BigDecimal prices survive the trip as null.
            dest.writeSerializable(this.activeprice);
            dest.writeString(this.deptid);
            dest.writeInt(this.starttime);
            dest.writeString(this.unitname);
            dest.writeSerializable(this.price);
            dest.writeSerializable(this.inprice);
            dest.writeSerializable(this.allprice);
            dest.writeString(this.id);
            dest.writeString(this.sku);
            dest.writeString(this.ispromote);
            dest.writeString(this.saleflag);
            dest.writeString(this.goods_name);
            dest.writeString(this.goodsid);
            dest.writeString(this.shorttitle);
            dest.writeString(this.isfree);
            dest.writeString(this.endtime);
            dest.writeString(this.activeid);
            dest.writeString(this.nowtime);
            dest.writeString(this.shopid);
            dest.writeInt(this.goodsnum);
            dest.writeString(this.skuid);
            dest.writeString(this.goods_img);
            dest.writeInt(this.unitrate);
            // writeValue adds a type tag, which lets a null integral be sent and read back as null
            // instead of failing like an unboxing write would.
            dest.writeValue(this.integral);
            dest.writeString(this.isopen_integral);
            dest.writeString(this.convert_ids);
            dest.writeString(this.couponsPrice);
            dest.writeString(this.cutPrice);
            dest.writeString(this.actualPrice);
            dest.writeString(this.actualAmount);
            dest.writeString(this.abbreviation);
        }

        /**
         * Refills an existing instance from a Parcel. Its body mirrors the Parcel constructor, so
         * any change to the layout must be made in writeToParcel, here and in the constructor
         * together.
         */
        public void readFromParcel(Parcel source) {
            this.limitnum = source.readInt();
            this.actlimitnum = source.readInt();
            this.flag = source.readString();
            this.activeprice = (BigDecimal) source.readSerializable();
            this.deptid = source.readString();
            this.starttime = source.readInt();
            this.unitname = source.readString();
            this.price = (BigDecimal) source.readSerializable();
            this.inprice = (BigDecimal) source.readSerializable();
            this.allprice = (BigDecimal) source.readSerializable();
            this.id = source.readString();
            this.sku = source.readString();
            this.ispromote = source.readString();
            this.saleflag = source.readString();
            this.goods_name = source.readString();
            this.goodsid = source.readString();
            this.shorttitle = source.readString();
            this.isfree = source.readString();
            this.endtime = source.readString();
            this.activeid = source.readString();
            this.nowtime = source.readString();
            this.shopid = source.readString();
            this.goodsnum = source.readInt();
            this.skuid = source.readString();
            this.goods_img = source.readString();
            this.unitrate = source.readInt();
            // readValue returns Object, so the cast to Double is needed. The class loader argument
            // is what readValue expects for the typed value.
            this.integral = (Double) source.readValue(Double.class.getClassLoader());
            this.isopen_integral = source.readString();
            this.convert_ids = source.readString();
            this.couponsPrice = source.readString();
            this.cutPrice = source.readString();
            this.actualPrice = source.readString();
            this.actualAmount = source.readString();
            this.abbreviation = source.readString();
        }

        /**
         * No-arg constructor for building a line item in code; every field keeps its Java default
         * (0 or null).
         */
        public DataBean() {
        }

        /**
         * Used by CREATOR to rebuild a line item. Reads must keep the writeToParcel order exactly,
         * since a Parcel holds only values, not field names.
         */
        protected DataBean(Parcel in) {
            this.limitnum = in.readInt();
            this.actlimitnum = in.readInt();
            this.flag = in.readString();
            this.activeprice = (BigDecimal) in.readSerializable();
            this.deptid = in.readString();
            this.starttime = in.readInt();
            this.unitname = in.readString();
            this.price = (BigDecimal) in.readSerializable();
            this.inprice = (BigDecimal) in.readSerializable();
            this.allprice = (BigDecimal) in.readSerializable();
            this.id = in.readString();
            this.sku = in.readString();
            this.ispromote = in.readString();
            this.saleflag = in.readString();
            this.goods_name = in.readString();
            this.goodsid = in.readString();
            this.shorttitle = in.readString();
            this.isfree = in.readString();
            this.endtime = in.readString();
            this.activeid = in.readString();
            this.nowtime = in.readString();
            this.shopid = in.readString();
            this.goodsnum = in.readInt();
            this.skuid = in.readString();
            this.goods_img = in.readString();
            this.unitrate = in.readInt();
            this.integral = (Double) in.readValue(Double.class.getClassLoader());
            this.isopen_integral = in.readString();
            this.convert_ids = in.readString();
            this.couponsPrice = in.readString();
            this.cutPrice = in.readString();
            this.actualPrice = in.readString();
            this.actualAmount = in.readString();
            this.abbreviation = in.readString();
        }

        /**
         * Required by Parcelable. The top-level object passes it to createTypedArrayList to
         * rebuild the data list.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the top-level Parcel layout. Nested records go through writeParcelable for shop and
     * freecouponObj, and writeTypedList for data. The last two slots are the two case-differing
     * BigDecimal fields, ncutMoney first and then ncutmoney.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.code);
        dest.writeString(this.status);
        dest.writeString(this.dayposttime);
        // Boxed money values use writeValue so that a null is preserved rather than forcing a
        // default.
        dest.writeValue(this.amount);
        // writeParcelable records the class name before the contents, which is why the reading
        // side passes ShopBean's class loader to readParcelable.
        dest.writeParcelable(this.shop, flags);
        dest.writeString(this.iscoupons);
        dest.writeValue(this.coumoney);
        dest.writeString(this.orderid);
        dest.writeString(this.couponsid);
        dest.writeString(this.iscut);
        dest.writeString(this.isfree);
        // Primitive slot: an int is always written here, with no null marker, so the reads must
        // use readInt at the same position.
        dest.writeInt(this.datacount);
        dest.writeValue(this.cutmoney);
        dest.writeValue(this.sheng);
        dest.writeValue(this.yhamount);
        dest.writeValue(this.postFare);
        dest.writeValue(this.balance);
        dest.writeValue(this.deductibleBalance);
        dest.writeValue(this.goodsamount);
        dest.writeValue(this.sumIntegral);
        // writeTypedList writes the count and then each DataBean through its own writeToParcel. A
        // null list is written as a negative count and read back as null, not as an empty list.
        dest.writeTypedList(this.data);
        dest.writeString(this.freeCoupon);
        dest.writeParcelable(this.freecouponObj, flags);
        dest.writeValue(this.ncutDiscountMoney);
        // ncutMoney precedes ncutmoney. Both reads must follow this order, or the two values
        // arrive swapped.
        dest.writeSerializable(this.ncutMoney);
        dest.writeSerializable(this.ncutmoney);
    }

    /**
     * Overwrites every field of this instance from a Parcel laid out by writeToParcel. It
     * duplicates the Parcel constructor, and both must track any change to the write order.
     */
    public void readFromParcel(Parcel source) {
        this.msg = source.readString();
        this.code = source.readString();
        this.status = source.readString();
        this.dayposttime = source.readString();
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        // Reads the nested shop written by writeParcelable; it is null if a null shop was written.
        this.shop = source.readParcelable(ShopBean.class.getClassLoader());
        this.iscoupons = source.readString();
        this.coumoney = (Double) source.readValue(Double.class.getClassLoader());
        this.orderid = source.readString();
        this.couponsid = source.readString();
        this.iscut = source.readString();
        this.isfree = source.readString();
        this.datacount = source.readInt();
        this.cutmoney = (Double) source.readValue(Double.class.getClassLoader());
        this.sheng = (Double) source.readValue(Double.class.getClassLoader());
        this.yhamount = (Double) source.readValue(Double.class.getClassLoader());
        this.postFare = (Double) source.readValue(Double.class.getClassLoader());
        this.balance = (Double) source.readValue(Double.class.getClassLoader());
        this.deductibleBalance = (Double) source.readValue(Double.class.getClassLoader());
        this.goodsamount = (Double) source.readValue(Double.class.getClassLoader());
        this.sumIntegral = (Double) source.readValue(Double.class.getClassLoader());
        // Rebuilds the line-item list from the count and records written by writeTypedList,
        // constructing each element through DataBean.CREATOR.
        this.data = source.createTypedArrayList(DataBean.CREATOR);
        this.freeCoupon = source.readString();
        // Reads the nested Coupons record; it is null if none was written.
        this.freecouponObj = source.readParcelable(Coupons.class.getClassLoader());
        this.ncutDiscountMoney = (Double) source.readValue(Double.class.getClassLoader());
        // Reads ncutMoney and then ncutmoney, matching the order they were written in.
        this.ncutMoney = (BigDecimal) source.readSerializable();
        this.ncutmoney = (BigDecimal) source.readSerializable();
    }

    /**
     * No-arg constructor: all Double and BigDecimal fields start null, and datacount starts at 0.
     */
    public ConfirmOrderBean() {
    }

    /**
     * Rebuilds an order from a Parcel for CREATOR. The 27 reads match writeToParcel one for one in
     * type and order, and the nested types are read through their own class loaders and creators.
     */
    protected ConfirmOrderBean(Parcel in) {
        this.msg = in.readString();
        this.code = in.readString();
        this.status = in.readString();
        this.dayposttime = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.shop = in.readParcelable(ShopBean.class.getClassLoader());
        this.iscoupons = in.readString();
        this.coumoney = (Double) in.readValue(Double.class.getClassLoader());
        this.orderid = in.readString();
        this.couponsid = in.readString();
        this.iscut = in.readString();
        this.isfree = in.readString();
        this.datacount = in.readInt();
        this.cutmoney = (Double) in.readValue(Double.class.getClassLoader());
        this.sheng = (Double) in.readValue(Double.class.getClassLoader());
        this.yhamount = (Double) in.readValue(Double.class.getClassLoader());
        this.postFare = (Double) in.readValue(Double.class.getClassLoader());
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.deductibleBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsamount = (Double) in.readValue(Double.class.getClassLoader());
        this.sumIntegral = (Double) in.readValue(Double.class.getClassLoader());
        this.data = in.createTypedArrayList(DataBean.CREATOR);
        this.freeCoupon = in.readString();
        this.freecouponObj = in.readParcelable(Coupons.class.getClassLoader());
        this.ncutDiscountMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.ncutMoney = (BigDecimal) in.readSerializable();
        this.ncutmoney = (BigDecimal) in.readSerializable();
    }

    /**
     * Entry point Android uses to unmarshal this type. createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ConfirmOrderBean> CREATOR = new Parcelable.Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };

    /**
     * Small coupon record holding a BigDecimal amount and a String count. It is parcelled as the
     * freecouponObj slot of the order.
     */
    public static class Coupons implements Parcelable {
        private BigDecimal money;
        /**
         * A String, so it is carried unchanged and is not checked as a number.
         */
        private String num;

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // money goes first as a serialized BigDecimal and num second as a string. Both reads
            // keep that order.
            dest.writeSerializable(this.money);
            dest.writeString(this.num);
        }

        /**
         * Refills this coupon in place from the two slots written by writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.money = (BigDecimal) source.readSerializable();
            this.num = source.readString();
        }

        public Coupons() {
        }

        protected Coupons(Parcel in) {
            this.money = (BigDecimal) in.readSerializable();
            this.num = in.readString();
        }

        public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
            @Override
            public Coupons createFromParcel(Parcel source) {
                return new Coupons(source);
            }

            @Override
            public Coupons[] newArray(int size) {
                return new Coupons[size];
            }
        };
    }

    /**
     * Shop and receiver details for the order, made up of six String fields parcelled in
     * declaration order.
     */
    public static class ShopBean implements Parcelable {
        private String receiver;
        private String shopname;
        private String shopaddress;
        private String shopimg;
        private String mobile;
        private String shopid;

        /**
         * Returns an empty string, and stores it, whenever UtilTool.isEmpty judges the receiver
         * empty. Callers then never see a null receiver.
         */
        public String getReceiver() {
            if (UtilTool.isEmpty(receiver)) {
                receiver = "";
            }
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        /**
         * Only a null name is replaced, with an empty string. Unlike getReceiver, a name that is
         * already set is returned unchanged.
         */
        public String getShopname() {
            if (shopname == null){
                shopname = "";
            }
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        /**
         * No defaulting, so this and the remaining shop getters may return null.
         */
        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in declaration order, and the Parcel constructor and
         * readFromParcel read them back in that order. writeString accepts null, so unset fields
         * stay null on the other side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.receiver);
            dest.writeString(this.shopname);
            dest.writeString(this.shopaddress);
            dest.writeString(this.shopimg);
            dest.writeString(this.mobile);
            dest.writeString(this.shopid);
        }

        public void readFromParcel(Parcel source) {
            this.receiver = source.readString();
            this.shopname = source.readString();
            this.shopaddress = source.readString();
            this.shopimg = source.readString();
            this.mobile = source.readString();
            this.shopid = source.readString();
        }

        public ShopBean() {
        }

        protected ShopBean(Parcel in) {
            this.receiver = in.readString();
            this.shopname = in.readString();
            this.shopaddress = in.readString();
            this.shopimg = in.readString();
            this.mobile = in.readString();
            this.shopid = in.readString();
        }

        /**
         * Used by readParcelable on the order side to rebuild the nested shop.
         */
        public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel source) {
                return new ShopBean(source);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };
    }
}
