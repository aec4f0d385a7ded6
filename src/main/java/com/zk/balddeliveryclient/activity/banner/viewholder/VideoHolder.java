/*
 * Holds a banner page that plays video, keeping the player widget found by id in the item layout
 * so it can be bound later.
 */
package com.zk.balddeliveryclient.activity.banner.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zk.balddeliveryclient.R;

public class VideoHolder extends RecyclerView.ViewHolder {

    public StandardGSYVideoPlayer player;

    public VideoHolder(View view) {

        super(view);

        player = view.findViewById(R.id.player);
    }
}
