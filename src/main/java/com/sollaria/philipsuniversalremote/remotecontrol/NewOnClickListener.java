/*
 * Sends one infrared command when a view is clicked. The frequency and frame strings given at
 * construction are joined, turned into an IRCommand, and sent through the device's infrared
 * emitter. When the device has no emitter, the values are only logged.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.util.Log;
import android.view.View;

import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.Arrays;

public class NewOnClickListener implements View.OnClickListener{

    private String mFragmentName;
    private Activity mActivity;
    private ConsumerIrManager mIrManager;
    public DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String mFrequancy;
    String mMainFrame;

    private String mButtonName;

    public NewOnClickListener(Activity activity, String fragmentName, String frequancy, String mainframe) {

        mFragmentName = fragmentName;
        mActivity = activity;
        mFrequancy = frequancy;
        mMainFrame = mainframe;
    }


    @Override
    public void onClick(View view) {
        Action();
    }

    public void Action() {
        // With frequency "38000" and frame "F", the string built is "38000;F". freqPattern returns
        // the IRCommand whose frequency and pattern are used below.
        IRCommand irCommand = new IRCommand(mFrequancy + ";" + mMainFrame).freqPattern();
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // ConsumerIrManager.transmit takes a carrier frequency in hertz and a pattern of
        // alternating on and off durations in microseconds.
        if(mIrManager.hasIrEmitter()){
            mIrManager.transmit(irCommand.getmFreq(), irCommand.getmPattern());
        }else{
            // Without an emitter, verbose log lines show what would have been sent, so the values
            // can be checked on hardware that has no IR.
            Log.v("Remote" , "frequency: " + irCommand.getmFreq());
            Log.v("Remote" , "pattern: " + Arrays.toString(irCommand.getmPattern()));
        }

    }
}
