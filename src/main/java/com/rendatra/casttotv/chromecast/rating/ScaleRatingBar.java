package com.rendatra.casttotv.chromecast.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rate-us dialog's star bar. No screen shows that dialog, and nothing calls a member of it,
 * so it is a plain view that lets its layout inflate.
 */
public class ScaleRatingBar extends LinearLayout {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
