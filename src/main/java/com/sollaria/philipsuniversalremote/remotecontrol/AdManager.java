/*
 * Holds one interstitial ad in a static field shared by every AdManager: createAd replaces it and
 * starts loading it, and getAd returns whichever ad was created last.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
        /**
         * Null until the first createAd call in the process.
         */
        static InterstitialAd ad;
        private Activity mActivity;

        public AdManager(Activity activity) {
                mActivity = activity;

        }

        public void createAd() {
                ad = new InterstitialAd(mActivity);
                ad.setAdUnitId("YOUR_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                ad.loadAd(adRequest);
        }

        public InterstitialAd getAd() {
                return ad;
        }
}
