package com.zk.balddeliveryclient.wxapi.config;

/**
 * What a request sent to WeChat was for; WXEntryActivity tells the answers apart by its name.
 */
public enum WXLaunchReqTransactionEnum {
    //关注公众号，订阅消息
    wx_office_notice_sub,
    //通联微信支付
    wx_pay_tongLian
}
