// Stand-in for UnionPay's UnifyPayRequest (com.chinaums.pppay.unify), written from this app's calls: the pay channel
// and the signed pay data of one payment.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
