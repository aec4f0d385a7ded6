/*
 * Groups a list of DateEntity values with a year, a month number stored in the field mouth, and a
 * title. Year and mouth are ints that read 0 until set, and title is never derived from them.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class MonthEntity {

    private List<DateEntity> list;
    private int mouth;
    private String title;
    private int year;

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
