/*
 * Holds state, msg and a table of string rows, with getters only.
 */
package com.zk.balddeliveryclient.bean.member;

import java.util.ArrayList;
import java.util.List;

/**
 * The grade rights table: a head row of grade names, then one row per right whose cells are "1"
 * (the grade has it) or "0".
 */
public class RightsDetailBean {
    private String state;
    private String msg;
    /**
     * Declared with ArrayList as the row type. Rows may differ in length, since nothing here
     * checks that they match.
     */
    private List<ArrayList<String>> data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<ArrayList<String>> getData() {
        return data;
    }
}
