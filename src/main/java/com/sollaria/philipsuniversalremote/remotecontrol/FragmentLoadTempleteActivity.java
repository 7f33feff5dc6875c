/*
 * Saved-devices screen: reads the saved remotes from the contract table, builds one pager page per
 * row with tabs, and restores the tab selected last time. The selected tab is kept as text in the
 * "Activity" preferences under one shared key. The tab listener writes that key,
 * moveToNextPosition reads it, and ActivityNull clears it before leaving. With no saved rows, the
 * screen hands over to AddRemote instead. onStart shows an interstitial if one is loaded and
 * starts loading the next.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.sollaria.philipsuniversalremote.data.DbContract;
import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class FragmentLoadTempleteActivity extends AppCompatActivity {

        TabLayout tabLayout;
        ViewPager vpPager;
        Intent intent;
        MyFragmentPagerLoaderAdapter adapterViewPager;

        /**
         * Page index read before the adapter is attached, then passed into
         * MyFragmentPagerLoaderAdapter.
         */
        int pagerPostion;

        ArrayList<String> fragment = new ArrayList<>();
        ArrayList<String> frequancy = new ArrayList<>();
        ArrayList<String> mainFrame = new ArrayList<>();

        ArrayList<String> device = new ArrayList<>();
        SharedPreferences.Editor editor;
        public DbHelper mDbHelper;
        SQLiteDatabase db;
        private InterstitialAd mInterstitialAd;

        /**
         * Set by the first back press and cleared 20 seconds later; a second press within that
         * window leaves the screen.
         */
        boolean doubleBackToExitPressedOnce = false;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.power_activity_fragment);
                // Any row count above zero builds the pager. Zero sends the user to AddRemote, and
                // finish keeps back from returning to an empty screen.
                if (CheckDuplicateData() > 0) {

                        GetFragmentByDatabase();

                        // GetFragmentByDatabase has already restored the stored tab, so writing
                        // "0" here only changes what the next launch restores, unless a tab is
                        // selected in the meantime. editor must be assigned before any tab event,
                        // because the tab listener uses this field.
                        SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);

                        editor = mSettings.edit();
                        editor.putString("", "0");
                        editor.apply();
                        // The interval is longer than the 15000 ms total, so this acts as one
                        // delayed call: about 15 seconds later, AppRater.app_launched runs if the
                        // screen is still open.
                        new CountDownTimer(15000, 50000) { // adjust the milli seconds here

                                public void onTick(long millisUntilFinished) {


                                }

                                public void onFinish() {
                                        if (!isFinishing()) {
                                                AppRater.app_launched(FragmentLoadTempleteActivity.this);
                                        }


                                }
                        }.start();
                } else {
                        Intent intent = new Intent(this, AddRemote.class);
                        startActivity(intent);
                        finish();

                }


        }

        /**
         * Fills four index-aligned lists (fragment name, frequency, pattern and device) from the
         * table, then builds the pager, tabs and listeners from them.
         */
        private void GetFragmentByDatabase() {

                mDbHelper = new DbHelper(this);
                db = mDbHelper.getWritableDatabase();

                String[] projection = {
                        DbContract.PetEntry._ID,
                        DbContract.PetEntry.COLUMN_FRAGMENT_NAME,
                        DbContract.PetEntry.COLUMN_DEVICE
                };

                // The selection "_ID" is a bare column used as the WHERE expression, which is true
                // for every nonzero id, and AUTOINCREMENT ids start at 1, so every row matches.
                Cursor cursor = db.query(DbContract.PetEntry.TABLE_NAME, projection, "_ID", null, null, null, null);
                if (cursor.getCount() > 0) {

                        // Starting at moveToLast and stepping back with moveToPrevious lists rows
                        // in reverse cursor order; for example, rows A, B, C become pages C, B, A.
                        // Every row gets the same fixed frequency and pattern strings.
                        cursor.moveToLast();
                        fragment.add(cursor.getString(cursor.getColumnIndex(DbContract.PetEntry.COLUMN_FRAGMENT_NAME)));
                        frequancy.add("34000");
                        mainFrame.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                        device.add(cursor.getString(cursor.getColumnIndex(DbContract.PetEntry.COLUMN_DEVICE)));

                        while (cursor.moveToPrevious()) {

                                fragment.add(cursor.getString(cursor.getColumnIndex(DbContract.PetEntry.COLUMN_FRAGMENT_NAME)));
                                frequancy.add("34000");
                                mainFrame.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                                device.add(cursor.getString(cursor.getColumnIndex(DbContract.PetEntry.COLUMN_DEVICE)));

                        }
                        cursor.close();
                }


                vpPager = findViewById(R.id.vpPager);
                tabLayout = findViewById(R.id.pager_header);

                pagerPostion = vpPager.getCurrentItem();
                adapterViewPager = new MyFragmentPagerLoaderAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, pagerPostion, "test", device);

                // This call comes before the adapter is set; the repeat after setupWithViewPager
                // is the one that selects the restored page once pages exist.
                vpPager.setCurrentItem(moveToNextPosition());

                Log.v("FraAct>>>>>>>>>>", "Failed to read value." + vpPager.getCurrentItem());

                vpPager.setAdapter(adapterViewPager);
                tabLayout.setupWithViewPager(vpPager);

                // For example, a stored "2" selects the third page, and an absent value selects
                // the first.
                vpPager.setCurrentItem(moveToNextPosition());

                // Clearing the stored tab first means the next launch of this screen opens on the
                // first page.
                findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                Intent intent = new Intent(FragmentLoadTempleteActivity.this, CheckNew.class);
                                ActivityNull();
                                startActivity(intent);
                        }

                });
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                                // Stored as text because moveToNextPosition parses it with
                                // Integer.parseInt; reselecting a tab writes the same value again.
                                editor.putString("", "" + tab.getPosition());
                                editor.apply();
                                Log.v("tessssst", ">>>>>>" + tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                                editor.putString("", "" + tab.getPosition());
                                editor.apply();

                        }
                });


        }

        /**
         * Leaving takes two back presses within 20000 ms; the first only shows a toast and calls
         * AppRater.app_launched. On the second, super finishes the screen, the stored tab is
         * cleared and MainActivity starts.
         */
        @Override
        public void onBackPressed() {
                if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
                        this.ActivityNull();

                        startActivity(intent);
                        return;
                }

                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                AppRater.app_launched(this);
                new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                                doubleBackToExitPressedOnce = false;
                        }
                }, 20000);
        }

        /**
         * Passing a null value to putString removes the key, so moveToNextPosition then falls back
         * to 0.
         */
        public void ActivityNull() {
                SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);

                SharedPreferences.Editor editor = mSettings.edit();
                editor.putString("", null);
                editor.apply();
        }


        /**
         * Returns the stored tab index, or 0 when nothing is stored. This class writes only digit
         * strings to the key, which matters because parseInt would throw on any other text.
         */
        public int moveToNextPosition() {

                int intName = 0;

                SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);
                String activity = mSettings.getString("", null);
                Log.v("MainActivity", "This is the Activity " + activity);

                if (activity != null) {
                        intName = Integer.parseInt(activity);
                }
                return intName;
        }

        /**
         * Despite its name, this returns the number of saved-remote rows, using the same "_ID"
         * filter as GetFragmentByDatabase. It closes the cursor and the database before returning,
         * so GetFragmentByDatabase opens a fresh helper afterwards.
         */
        public int CheckDuplicateData() {
                mDbHelper = new DbHelper(this);

                db = mDbHelper.getReadableDatabase();
                String[] projection = {
                        DbContract.PetEntry._ID,
                        DbContract.PetEntry.COLUMN_FRAGMENT_NAME,
                        DbContract.PetEntry.COLUMN_DEVICE
                };
                Cursor cursor = db.query(DbContract.PetEntry.TABLE_NAME, projection, "_ID", null, null, null, null);
                int check = cursor.getCount();
                cursor.close();

                db.close();

                return check;
        }
        @Override
        public void onStart() {
                super.onStart();
                AdManager adManager = new AdManager(FragmentLoadTempleteActivity.this);

                // Shows the ad loaded earlier, if any, then starts a new one loading for the next
                // start.
                if (AdManager.ad != null && AdManager.ad.isLoaded()) {

                        adManager.getAd().show();

                } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                AdManager adManager1 = new AdManager(FragmentLoadTempleteActivity.this);
                adManager1.createAd();
        }
}
