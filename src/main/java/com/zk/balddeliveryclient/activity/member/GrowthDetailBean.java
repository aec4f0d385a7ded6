/*
 * Holds one date together with the growth records listed under it; the list is stored and returned
 * exactly as given, with no copying or null checks.
 */
package com.zk.balddeliveryclient.activity.member;

import com.zk.balddeliveryclient.bean.member.MemberGrowthDetailBean;

import java.util.List;

public class GrowthDetailBean {

    private String date;
    private List<MemberGrowthDetailBean.DataBean.RecordBean> recordList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MemberGrowthDetailBean.DataBean.RecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<MemberGrowthDetailBean.DataBean.RecordBean> recordList) {
        this.recordList = recordList;
    }


}
