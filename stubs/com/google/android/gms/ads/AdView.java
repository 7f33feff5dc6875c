package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads (an ad service, not served here): a plain view that layouts can
 * hold; no ad ever loads into it.
 */
public class AdView extends View {

        public AdView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        public void loadAd(AdRequest request) {
        }
}
