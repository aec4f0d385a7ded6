// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils), written from this app's calls: the
// app only declares one; it ties a player to its activity's screen orientation, which nothing turns here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }
}
