/*
 * Holds one tab item's id, img and title strings plus an int num.
 */
package com.zk.balddeliveryclient.bean;

public class TabItemBean {

    private String id;
    private String img;
    /**
     * Primitive int, so it reads 0 until setNum runs, while the strings start null.
     */
    private int num;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
