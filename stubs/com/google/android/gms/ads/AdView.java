// Stand-in for Google Mobile Ads (not served here): a banner view that stays empty; the layout's
// background is all it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad ever loads. */
    public void loadAd(AdRequest request) {
    }
}
