/*
 * Wraps a Glide RequestManager taken from a context or fragment, so loads follow that owner's
 * lifecycle, and offers presets for plain, rounded, GIF, resource and bitmap-to-target loads. Each
 * with call makes a fresh wrapper that keeps no state beyond the manager.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.zk.balddeliveryclient.R;

/**
 * Loads images into views through Glide: GlideUtils.with(context).displayImage(url, view).
 */
public class GlideUtils {
    /**
     * Corner radius in px, handed to RoundedCorners.
     */
    private static final int DEFAULT_RADIUS = 10;
    private final RequestManager manager;

    private GlideUtils(RequestManager manager) {
        this.manager = manager;
    }

    public static GlideUtils with(Context context) {
        return new GlideUtils(Glide.with(context));
    }

    public static GlideUtils with(Fragment fragment) {
        return new GlideUtils(Glide.with(fragment));
    }

    public void displayImage(String url, ImageView imageView) {
        // The same placeholder shows while loading and stays when the load fails.
        manager.load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(imageView);
    }

    public void displayImageRound(String url, ImageView imageView) {
        displayImageRound(url, imageView, DEFAULT_RADIUS);
    }

    public void displayImageRound(String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped picture that
        // fills the view.
        manager.load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public void displayImageToGif(String url, ImageView imageView) {
        // Decodes as GIF only, with no placeholder or error image.
        manager.asGif().load(url).into(imageView);
    }

    public void loadDrawable(int resId, ImageView imageView) {
        manager.load(resId).into(imageView);
    }

    public void loadImageBitmap(String url, CustomTarget<Bitmap> target) {
        // The bitmap arrives through the target's callbacks instead of being set on a view.
        manager.asBitmap().load(url).into(target);
    }
}
