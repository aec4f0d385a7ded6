/*
 * Declares no fields or methods.
 */
package com.zk.balddeliveryclient.bean;

public class CardCouponsBean {
}
