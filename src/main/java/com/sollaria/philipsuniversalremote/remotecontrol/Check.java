/*
 * Shows a progress dialog for about four seconds, then opens the saved-devices screen. Each time
 * this screen resumes, it also starts loading a new interstitial through MainActivity's static
 * AdManager.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

public class Check extends AppCompatActivity {
        Intent intent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_main);

                final ProgressDialog progressDialog = new ProgressDialog(Check.this);
                progressDialog.setMessage("Setting Up Your Remote...");

                progressDialog.show();

                // onFinish fires about 4000 ms after start.
                new CountDownTimer(4000, 4000) { // adjust the milli seconds here

                        public void onTick(long millisUntilFinished) {


                        }

                        public void onFinish() {
                                // If the user leaves before the timer ends, the dialog handling
                                // and navigation are skipped, so no screen is opened from a
                                // finishing activity.
                                if (!isFinishing()) {
                                        progressDialog.hide();
                                        progressDialog.dismiss();

                                        intent = new Intent(Check.this, FragmentLoadTempleteActivity.class);
                                        startActivity(intent);
                                }


                        }
                }.start();


        }

        @Override
        public void onResume() {
                super.onResume();

                // Replaces the static MainActivity.adManager, so a fresh ad load begins each time
                // this screen resumes.
                MainActivity.adManager = new AdManager(this);
                MainActivity.adManager.createAd();

        }
}
