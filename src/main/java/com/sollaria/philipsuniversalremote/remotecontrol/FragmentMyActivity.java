/*
 * Shows the power-code test pages for one remote: it reads a model and device name, loads every
 * child under that model's Power node in Firebase, and hands three index-aligned lists to a
 * MyPagerAdapter that backs a tabbed ViewPager. The value listener stays attached while the
 * activity lives, so each data change clears the lists, refills them and builds a fresh adapter.
 * Pages call setCurrentItem to step forward. Leaving the screen by pause, back or the add button
 * ends the activity: the power table is emptied on stop and the listener is detached on destroy.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class FragmentMyActivity extends AppCompatActivity  {

    public ConsumerIrManager irManager;
    String model, device;
    Dialog dialog;
    SQLiteDatabase db;
    public DbHelper mDbHelper;

    MyPagerAdapter adapterViewPager;
    TabLayout tabLayout;
    ViewPager vpPager;

    DatabaseReference myRef;
    ValueEventListener listener;
    /**
     * Parallel lists filled once per child of the Power node; index i in each list belongs to the
     * same child.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    /**
     * Current page, read just before each new adapter is built and passed into it.
     */
    int pagerPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);

        // A fresh launch reads model and device from the intent extras; a re-created activity
        // reads them from the saved bundle under the same two keys.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = null;
            } else {

                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }

        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }
        // Runs on every create, so a re-created activity attaches its own new listener.
        checkFirebaseDatabase();
    }

    /**
     * Moves relative to the shown page, not to an absolute index: on page 2, setCurrentItem(1,
     * true) shows page 3. FragmentPowerRemote's not-working button calls it with 1 to advance to
     * the next code.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + position, smoothScroll);
    }
    /**
     * Writing null through the editor removes that entry from the Activity preferences; this runs
     * before each return to MainActivity.
     */
    public void ActivityNull() {
        SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("", null);
        editor.apply();
    }

    private void checkFirebaseDatabase() {
        // Offline, no listener is attached and myRef stays null, which onDestroy checks before it
        // detaches anything.
        if (!isNetworkAvailable()) {
            noConnectionDialog();
        } else {

            String url = "https://your-database.firebaseio.com/" + device + "/" + model + "/" + "Power";
            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(url);

            // Shown until the first onDataChange or onCancelled dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();

            // This listener stays attached until the activity is destroyed; every later change at
            // this path refills the three lists.
            listener = myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.
                    fragment.clear();
                    frequancy.clear();
                    mainFrame.clear();

                    // Each child adds one entry to all three lists, so the lists always have equal
                    // length.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        FireBaseDataBaseInformation Fb = ds.getValue(FireBaseDataBaseInformation.class);

                        fragment.add(Fb.getFragment());
                        frequancy.add(Fb.getFrequency());
                        mainFrame.add(Fb.getMain_frame());
                    }

                    progressDialog.hide();
                    progressDialog.dismiss();

                    // Views are looked up and a new adapter is built on every delivery, so each
                    // data change rebuilds the pages from the refreshed lists.
                    vpPager = findViewById(R.id.vpPager);
                    tabLayout = findViewById(R.id.pager_header);

                    pagerPostion = vpPager.getCurrentItem();

                    adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, pagerPostion, model, device);


                    vpPager.setAdapter(adapterViewPager);
                    tabLayout.setupWithViewPager(vpPager);
                    // Set again on every delivery; each call replaces the earlier click listener.
                    findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
                            ActivityNull();
                            startActivity(intent);
                        }
                    });

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value

                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
                    progressDialog.dismiss();
                }
            });

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop empties the power table through a fresh helper. Because onPause finishes the
        // activity, leaving the screen always reaches this cleanup.
        mDbHelper = new DbHelper(FragmentMyActivity.this);
        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The super call finishes this activity; MainActivity is then started explicitly after the
        // preference entry is cleared.
        Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
        ActivityNull();
        startActivity(intent);
    }
    //check network connection
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(FragmentMyActivity.this);
        dialog.setTitle("Network error");
        // Not cancelable, so back and outside taps do not close it; only the two settings buttons
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        dialog.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int id) {

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        dialog.setNegativeButton("Data Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Opens the phone app's network settings screen by explicit component name.
                intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
                startActivity(intent);
            }
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the offline path, where no reference or listener was ever created.
        if (myRef != null) {
            myRef.removeEventListener(listener);
        }
    }

    @Override
    public void onPause() {
        // Finishing here means the activity never stays paused in the back stack; returning to it
        // needs a new launch.
        super.onPause(); finish();
    }

}
