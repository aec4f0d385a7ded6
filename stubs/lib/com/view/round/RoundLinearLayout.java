// Stand-in for the RoundLinearLayout widget (com.view.round), written from this app's calls: the app only
// binds it and uses the plain LinearLayout members, so it is a plain LinearLayout.
package com.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
