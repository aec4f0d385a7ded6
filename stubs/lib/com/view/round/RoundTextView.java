// Stand-in for the RoundTextView widget (com.view.round), written from this app's calls: the app only
// binds it and uses the plain TextView members, so it is a plain TextView.
package com.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
