/*
 * Takes the list of activity types that apply and folds it into boolean flags through initActKey.
 * For each known type the flags record whether it is present and whether its selfmulti marker is
 * "1". Data must be set before initActKey is called, and the flag getters only reflect the list
 * after that call.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class ActMultiBean {

    private String msg;
    //是否有多秒
    private boolean keySec;
    //是否有特价
    private boolean keySpeicl;
    //是否有满送
    private boolean keyFullGive;
    //是否有满减
    private boolean keyFullCut;
    //是否有赠送商品活动
    private boolean keyGoodsGive;
    //多秒是否参与
    private boolean outOfMultiSec;
    //特价是否参与
    private boolean outOfMultiSpecial;

    //满送是否满减可多倍
    private boolean actMultiFullGive;
    //满减是否满减可多倍
    private boolean actMultiFullCut;

    /**
     * Each entry pairs an activity type code with its selfmulti marker; initActKey reads them in
     * list order.
     */
    private List<DataBean> data;

    /**
     * The key flags and the two full-give and full-cut flags are cleared first, so a second call
     * with a new list does not keep presence from the old one. A null data list makes the loop
     * throw NullPointerException, and so does an entry with a null atype, because switching on a
     * null String throws.
     */
    public void initActKey() {
        keySec = false;
        keySpeicl = false;
        keyFullGive = false;
        keyFullCut = false;
        keyGoodsGive = false;

        actMultiFullGive = false;
        actMultiFullCut = false;
        // Later entries overwrite earlier ones of the same type. For example, type "3" with "1"
        // followed by type "3" with "" leaves keyFullCut true but actMultiFullCut false. Codes
        // other than 1, 2, 3, 4 and 7 are ignored.
        for (DataBean datum : data) {
            switch (datum.atype) {
                case "1":
                    keySec = true;
                    // Only the exact string "1" sets the flag; a null or any other marker gives
                    // false.
                    outOfMultiSec = "1".equals(datum.getSelfmulti());
                    break;
                case "2":
                    keySpeicl = true;
                    outOfMultiSpecial = "1".equals(datum.getSelfmulti());
                    break;
                case "3":
                    keyFullCut = true;
                    actMultiFullCut = "1".equals(datum.getSelfmulti());
                    break;
                case "4":
                    keyFullGive = true;
                    actMultiFullGive = "1".equals(datum.getSelfmulti());
                    break;
                // Type "7" only records that the activity is present; it has no selfmulti flag.
                case "7":
                    keyGoodsGive = true;
                    break;
            }
        }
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

    public boolean isOutOfMultiSec() {
        return outOfMultiSec;
    }

    public void setOutOfMultiSec(boolean outOfMultiSec) {
        this.outOfMultiSec = outOfMultiSec;
    }

    public boolean isOutOfMultiSpecial() {
        return outOfMultiSpecial;
    }

    public void setOutOfMultiSpecial(boolean outOfMultiSpecial) {
        this.outOfMultiSpecial = outOfMultiSpecial;
    }

    public boolean isKeySec() {
        return keySec;
    }

    public void setKeySec(boolean keySec) {
        this.keySec = keySec;
    }

    public boolean isKeySpeicl() {
        return keySpeicl;
    }

    public void setKeySpeicl(boolean keySpeicl) {
        this.keySpeicl = keySpeicl;
    }

    public boolean isKeyFullGive() {
        return keyFullGive;
    }

    public void setKeyFullGive(boolean keyFullGive) {
        this.keyFullGive = keyFullGive;
    }

    public boolean isKeyFullCut() {
        return keyFullCut;
    }

    public void setKeyFullCut(boolean keyFullCut) {
        this.keyFullCut = keyFullCut;
    }

    public boolean isKeyGoodsGive() {
        return keyGoodsGive;
    }

    public void setKeyGoodsGive(boolean keyGoodsGive) {
        this.keyGoodsGive = keyGoodsGive;
    }

    public boolean isActMultiFullGive() {
        return actMultiFullGive;
    }

    public void setActMultiFullGive(boolean actMultiFullGive) {
        this.actMultiFullGive = actMultiFullGive;
    }

    public boolean isActMultiFullCut() {
        return actMultiFullCut;
    }

    public void setActMultiFullCut(boolean actMultiFullCut) {
        this.actMultiFullCut = actMultiFullCut;
    }

    @Override
    public String toString() {
        return "ActMultiBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an ActMultiBean instance.
     */
    public static class DataBean {
        //1多秒    2特价    3满减    4满送   7商品赠送
        private String atype;
        //“1”  满则享受    “”则为都不满足
        private String selfmulti;

        @Override
        public String toString() {
            return "DataBean{" +
                    "atype='" + atype + '\'' +
                    ", selfmulti='" + selfmulti + '\'' +
                    '}';
        }

        public String getSelfmulti() {
            return selfmulti;
        }

        public void setSelfmulti(String selfmulti) {
            this.selfmulti = selfmulti;
        }

        public String getAtype() {
            return atype;
        }

        public void setAtype(String atype) {
            this.atype = atype;
        }
    }
}
