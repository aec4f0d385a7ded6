/*
 * Holds a banner page whose whole item view is the image, so the view is cast directly instead of
 * being looked up by id.
 */
package com.zk.balddeliveryclient.activity.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        //单独一个控件时，可直接用view强转;
        imageView = (ImageView) view;
    }
}
