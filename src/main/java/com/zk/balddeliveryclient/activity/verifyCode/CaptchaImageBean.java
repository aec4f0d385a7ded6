/*
 * Adds the captcha image string and its uuid to the fields inherited from CommonBean.
 */
package com.zk.balddeliveryclient.activity.verifyCode;

import com.zk.balddeliveryclient.bean.CommonBean;

/**
 * Image captcha: the base64 image and the uuid that pairs the typed answer with it.
 */
public class CaptchaImageBean extends CommonBean {
    private String img;
    /**
     * Both strings are stored unchanged, and the image text is not decoded here.
     */
    private String uuid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
