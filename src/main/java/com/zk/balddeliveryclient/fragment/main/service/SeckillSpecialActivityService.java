/*
 * Only stores the MainFragment it is created with and defines no requests, views or data.
 */
package com.zk.balddeliveryclient.fragment.main.service;

import com.zk.balddeliveryclient.fragment.MainFragment;

//秒杀专区
public class SeckillSpecialActivityService {
    MainFragment fragment;
    public SeckillSpecialActivityService(MainFragment fragment) {
        this.fragment = fragment;
    }
}
