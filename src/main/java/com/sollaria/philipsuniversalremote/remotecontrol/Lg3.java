/*
 * A pager page for trying one remote: it shows a banner ad, reveals two answer buttons when the
 * power button is tapped, and routes the user's answer. "Not working" may show an interstitial and
 * then moves the hosting LgActivity on by one page, while "working" opens DontHaveIr. All wiring
 * happens in onCreateView, and the click handlers reuse the inflated view kept in the view field.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Lg3 extends Fragment {

    public Lg3() {
        // Required empty public constructor
    }

    private AdView mAdView;
    Context context;
    Cursor cursor;
    String activity;
    SQLiteDatabase db;
    private InterstitialAd mInterstitialAd;
    View view;
    Fragment fragment = this;
    private ConsumerIrManager irManager;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so the power click handler can look up the two answer buttons after
        // onCreateView has returned.
        view = inflater.inflate(R.layout.fragment_hair, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Tapping power in this handler only makes both answer buttons visible; the user then
        // reports the outcome by tapping one of them.
        view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.working).setVisibility(View.VISIBLE);
                view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);


            }
        });
        // The cast at the end requires this fragment to be hosted by LgActivity, and the page
        // advances whether or not an ad was shown.
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing here calls createAd, so an interstitial shows only if the static
                // AdManager.ad was already loaded, for example after the createAd calls in Lg31 or
                // MainActivity onStart.
                final AdManager adManager = new AdManager(getActivity());
                if (adManager.ad.isLoaded()) {
                    adManager.getAd().show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                ((LgActivity)getActivity()).setCurrentItem(1, true);
            }
        });
        // Reporting success leaves the pager and opens DontHaveIr.
        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });



        return view;
    }
}
