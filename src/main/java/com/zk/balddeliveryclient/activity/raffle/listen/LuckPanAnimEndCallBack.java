/*
 * Lets a listener receive the reward name when the spin finishes.
 */
package com.zk.balddeliveryclient.activity.raffle.listen;

/**
 * des:转盘动作结束回调
 */
public interface LuckPanAnimEndCallBack {
    void onAnimEnd(String rewardName);
}
