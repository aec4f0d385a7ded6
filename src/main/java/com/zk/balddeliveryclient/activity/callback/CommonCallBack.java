/*
 * Empty interface with no methods for implementers to provide.
 */
package com.zk.balddeliveryclient.activity.callback;

public interface CommonCallBack {
}
