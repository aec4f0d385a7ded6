/*
 * Three int fields, date, type and parentPos, with plain getters and setters. There are no checks,
 * so any value, negatives included, is stored as given.
 */
package com.zk.balddeliveryclient.bean;

public class DateEntity {

    private int date;
    private int type;
    private int parentPos;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
