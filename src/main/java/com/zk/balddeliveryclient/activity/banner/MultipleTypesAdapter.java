/*
 * Turns each DataBean into a banner page. getItemViewType reports the bean's viewType, and
 * onCreateHolder builds a video holder for 2 and a full-size, center-cropped ImageView for
 * anything else. onBindView then fills whichever holder came back.
 */
package com.zk.balddeliveryclient.activity.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerAdapter;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.banner.viewholder.ImageHolder;
import com.zk.balddeliveryclient.activity.banner.viewholder.VideoHolder;
import com.zk.balddeliveryclient.ppwindow.FullScreenVideoXPopup;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

/**
 * Goods banner pages of two kinds, by DataBean.viewType: 1 an image, 2 a video in an inline player
 * whose fullscreen button opens the video in a full-screen popup.
 */
public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    /**
     * Kept for Glide image loading and for building the full-screen popup in onBindView.
     */
    private final Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Looks up the data item for this banner position, so the holder type follows that item's
        // viewType.
        return getRealData(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only 2 means video; 1, 0 or any other value falls through to an image page.
        if (viewType == 2) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_video, parent, false));
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // The player's address comes from imageUrl, not from cover.
            videoHolder.player.setUp(data.imageUrl, true, null);
            videoHolder.player.getBackButton().setVisibility(View.GONE);
            // A fresh listener on each bind captures this page's data and player, so a recycled
            // holder never opens the previous page's video.
            videoHolder.player.getFullscreenButton().setOnClickListener(v -> new XPopup.Builder(context)
                    .asCustom(new FullScreenVideoXPopup(context, data, videoHolder.player)).show());
        } else {
            // Any holder that is not a VideoHolder is taken to be an ImageHolder.
            GlideUtils.with(context).displayImage(data.imageUrl, ((ImageHolder) holder).imageView);
        }
    }
}
