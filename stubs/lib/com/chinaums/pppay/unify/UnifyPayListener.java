// Stand-in for UnionPay's UnifyPayListener (com.chinaums.pppay.unify), written from this app's calls: told the result
// code and text of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
