/*
 * Works like Lg3, except that "not working" only advances the hosting LgActivity by one page and
 * shows no ad. Each start of the fragment builds a new AdManager and calls createAd on it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Lg31 extends Fragment {

    public Lg31() {
        // Required empty public constructor
    }

    private AdView mAdView;
    Context context;
    Cursor cursor;
    String activity;
    SQLiteDatabase db;
    AdManager adManager;
    private InterstitialAd mInterstitialAd;
    View view;
    Fragment fragment = this;
    private ConsumerIrManager irManager;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is stored so the power handler can still find the answer buttons after
        // onCreateView returns.
        view = inflater.inflate(R.layout.fragment_hair, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Power only makes both answer buttons visible so the user can report the result.
        view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.working).setVisibility(View.VISIBLE);
                view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);


            }
        });
        // Steps to the next page through LgActivity.setCurrentItem with a relative step of 1, so
        // this handler requires the host to be LgActivity.
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((LgActivity)getActivity()).setCurrentItem(1, true);
            }
        });
        // Reporting success opens DontHaveIr instead of staying in the pager.
        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });



        return view;
    }
    /**
     * Runs on every start, not once, so returning to the page replaces adManager with a fresh
     * instance and calls createAd again; getActivity is available here because the fragment is
     * attached.
     */
    @Override
    public void onStart() {
        super.onStart();
        adManager = new AdManager(getActivity());
        adManager.createAd();
    }
}
