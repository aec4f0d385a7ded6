/*
 * Holds a banner page's title text view, found by id in the item layout; if the layout lacks that
 * id, title stays null.
 */
package com.zk.balddeliveryclient.activity.banner.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;

public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(View view) {
        super(view);
        title = view.findViewById(R.id.bannerTitle);
    }
}
