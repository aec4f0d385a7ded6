// Stand-in for the NiceImageView widget (com.view.round), written from this app's calls: the app only
// binds it and uses the plain ImageView members, so it is a plain ImageView.
package com.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
