/*
 * Placeholder remote page that sends nothing itself: it inflates its layout, loads a banner ad
 * into the adView, and makes all three of its buttons open DontHaveIr. It also stores the IR
 * service, application context and host activity's simple class name in fields. Each time the
 * fragment starts, a new AdManager is built for the host activity and asked to create an ad.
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

public class Lg1 extends Fragment {

    SQLiteDatabase db;
    Cursor cursor;
    String activity;


    private ConsumerIrManager irManager;
    Context context;
    AdManager adManager;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    View view;
    Fragment fragment=this;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        view= inflater.inflate(R.layout.fragment_hair,container,false);



            // Fetched from the host activity, so the fragment must be attached when its view is
            // created.
            irManager=(ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
            context = getActivity().getBaseContext().getApplicationContext();

            // Simple class name of the host activity, with no package.
            activity= getActivity().getClass().getSimpleName();

            mAdView = view.findViewById(R.id.adView);
            AdRequest adRequest =new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);



        view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), DontHaveIr.class);
                    startActivity(intent);
                }
            });

        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });


        return  view ;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment builds a new AdManager and requests
        // another ad.
        adManager =new AdManager(getActivity());
        adManager.createAd();
    }

}
