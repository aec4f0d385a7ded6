/*
 * Holds a code string and one result with an image and a state string, both plain values set
 * through setters. Nothing here interprets state, so callers compare it as text.
 */
package com.zk.balddeliveryclient.activity.raffle.bean;

public class RaffleBean {

    private String code;
    /**
     * Null until set, so check it before reading img or state.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        private String state;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
