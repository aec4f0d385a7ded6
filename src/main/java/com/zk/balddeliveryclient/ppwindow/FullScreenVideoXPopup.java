/*
 * Plays a banner item's video full screen in the popup's own player view. onCreate binds the close
 * text and the player, sets the item's imageUrl as the source with caching on, hides the back
 * button and starts playback. onShow restarts playback if the player is idle, and onDismiss
 * releases the player.
 */
package com.zk.balddeliveryclient.ppwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.banner.DataBean;

public class FullScreenVideoXPopup extends FullScreenPopupView {
    DataBean dataBean;
    StandardGSYVideoPlayer player;
    TextView txClose;
    StandardGSYVideoPlayer popupPlayer;
    public FullScreenVideoXPopup(@NonNull Context context, DataBean dataBean, StandardGSYVideoPlayer player) {
        super(context);
        this.dataBean = dataBean;
        this.player = player;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initCompons();
        initData();
        initEvent();
    }
    private void initCompons() {
        txClose = findViewById(R.id.tx_close);
        popupPlayer = findViewById(R.id.player);
    }
    private void initData() {
        // imageUrl is used as the video URL. The true argument turns on caching while playing.
        popupPlayer.setUp(dataBean.imageUrl,true,null);
        popupPlayer.getBackButton().setVisibility(GONE);
        popupPlayer.startPlayLogic();
    }
    private void initEvent() {
        txClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    @Override
    protected void onShow() {
        super.onShow();
        // Only an idle player is started again, so showing the popup does not restart a video that
        // is already playing.
        if (popupPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL) {
            popupPlayer.startPlayLogic();
        }
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Releasing the player on dismiss stops playback and frees the player when the popup
        // closes.
        popupPlayer.release();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ppview_fullscreen_video;
    }
}
