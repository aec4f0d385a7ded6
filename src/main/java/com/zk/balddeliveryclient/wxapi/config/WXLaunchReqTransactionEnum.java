package com.zk.balddeliveryclient.wxapi.config;

/**
 * Why the app launched a WeChat mini program; WXEntryActivity reads it back (by name) when WeChat
 * answers, to tell a payment from a notice subscription.
 */
public enum WXLaunchReqTransactionEnum {
    //通联支付
    wx_pay_tongLian,
    //关注公众号，订阅消息
    wx_office_notice_sub
}
