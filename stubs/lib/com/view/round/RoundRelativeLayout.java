// Stand-in for the RoundRelativeLayout widget (com.view.round), written from this app's calls: the app only
// binds it and uses the plain RelativeLayout members, so it is a plain RelativeLayout.
package com.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
