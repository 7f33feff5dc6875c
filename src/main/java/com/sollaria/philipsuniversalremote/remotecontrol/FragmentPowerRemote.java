/*
 * Shows one candidate power-style code as a page: a button that sends the code over IR, plus
 * working and not-working buttons. The code arrives as a frequency and a count pattern through
 * fragment arguments, and IRCommand.freqPattern turns it into microsecond durations. Not working
 * advances the host FragmentMyActivity pager by one page. Working records the code's title in the
 * local fragment_menu_name table, copies the buttons stored under that title in Firebase into the
 * remote table, clears the power table, and moves on to Check; when the title is already stored it
 * only refreshes the menu row and returns to MainActivity.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sollaria.philipsuniversalremote.data.DbHelper;

public class FragmentPowerRemote extends Fragment {
    public ConsumerIrManager irManager;
    Cursor cursor;
    String model, device;
    SQLiteDatabase db;
    public DbHelper mDbHelper;

    DatabaseReference myRef;

    /**
     * All set from the arguments in onCreate; title names the chosen code and is also the Firebase
     * child read in InsertDataDb.
     */
    private int page;
    private String title, frequancy, pattern;

    /**
     * Values travel in the arguments bundle so onCreate can read them back under the same keys
     * when the fragment is re-created.
     */
    public static FragmentPowerRemote newInstance(int page, String title, String frequancy, String pattern, String model, String device) {
        FragmentPowerRemote fragmentFirst = new FragmentPowerRemote();
        Bundle args = new Bundle();
        args.putInt("someInt", page); args.putString("someTitle", title); args.putString("someFreq", frequancy); args.putString("somePat", pattern);args.putString("someModel",model); args.putString("someDevice",device);

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("someInt"); title = getArguments().getString("someTitle"); frequancy = getArguments().getString("someFreq"); pattern = getArguments().getString("somePat"); model = getArguments().getString("someModel"); device = getArguments().getString("someDevice");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_power, container, false);
        final Activity activity = getActivity();

        // device is compared with equals, so it must be non-null; the three named devices hide the
        // power button and reuse the Volume_up view for the single test button.
        if (device.equals("SoundBar")) {
            view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
            // freqPattern splits on the semicolon and multiplies each count by the integer period:
            // "38000;4 2" gives 1000000 / 38000 = 26, so the pattern becomes {104, 52}.
            view.findViewById(R.id.Volume_up).setOnClickListener(new ClickListener(getContext(), R.id.power, irManager, new IRCommand(frequancy + ";" + pattern).freqPattern(), view, activity));
        } else if (device.equals("Set-top-box")) {
            view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
            TextView channel = view.findViewById(R.id.Volume_up);
            channel.setVisibility(View.VISIBLE);
            channel.setText("Channel Up");
            channel.setOnClickListener(new ClickListener(getContext(), R.id.power, irManager, new IRCommand(frequancy + ";" + pattern).freqPattern(), view, activity));

        } else if (device.equals("HDMISwitch")) {
            view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
            TextView hdmi = view.findViewById(R.id.Volume_up);
            hdmi.setVisibility(View.VISIBLE);
            hdmi.setText("HDMI");
            hdmi.setOnClickListener(new ClickListener(getContext(), R.id.power, irManager, new IRCommand(frequancy + ";" + pattern).freqPattern(), view, activity));
        } else {
            // Any other device keeps the power button and sends the same code from it.
            view.findViewById(R.id.power).setOnClickListener(new ClickListener(getContext(), R.id.power, irManager, new IRCommand(frequancy + ";" + pattern).freqPattern(), view, activity));
        }

        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The duplicate check runs first, but the branches below test the network before
                // acting on it.
                boolean checkDuplication = CheckDuplicateData();
                SharedPreferences mSettings = getActivity().getSharedPreferences("Activity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mSettings.edit();

                // Order matters here: InsertDataDb sets the cursor field that DeletePowerDb later
                // closes.
                if (!checkDuplication && isNetworkAvailable()) {
                    InsertDataDb();
                    DeletePowerDb();
                    editor.putString("", "0");
                    editor.apply();
                    Intent intent = new Intent(getActivity(), Check.class);
                    startActivity(intent);
                } else if (!isNetworkAvailable()) {
                    noConnectionDialog();
                } else {

                    // Stored already and online: only the menu row is replaced, and no Firebase
                    // data is read.
                    editor.putString("", "0");
                    editor.apply();
                    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Setting Up Your Remote...");
                    progressDialog.show();
                    // Runs synchronously, so the progress dialog is shown and dismissed within
                    // this one click.
                    InsertDuplicateData();
                    progressDialog.hide();
                    progressDialog.dismiss();

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    Toast.makeText(activity, " Already Stored In Device", Toast.LENGTH_LONG).show();
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((FragmentMyActivity) activity).setCurrentItem(1, true);
            }
        });
        return view;
    }


    /**
     * Writes the menu row straight away, then attaches a listener that copies Firebase data into
     * the remote table later. The method returns, hides its dialog and closes db before any data
     * arrives.
     */
    private void InsertDataDb() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Setting Up Your Remote...");
        progressDialog.show();
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        String[] projection = new String[]{"_id", "remote_fragment", "device"};
        cursor = db.query("fragment_menu_name", projection, "_ID", null, null, null, null);


        ContentValues values = new ContentValues();

        values.put("remote_fragment", title);
        values.put("device", device);

        // A new menu row is inserted each call; the working handler reaches this only when
        // CheckDuplicateData found no row with this title.
        db.insert("fragment_menu_name", null, values);


        String url = "https://your-database.firebaseio.com/" + device + "/" + model + "/" + title;
        myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(url);

        // This listener is never removed, so every later change at this path rewrites the title's
        // rows.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Callbacks arrive after InsertDataDb has returned and closed db, so a connection
                // is reopened here.
                db = mDbHelper.getWritableDatabase();
                String[] projection = new String[]{"_id", "button_fragment", "fragment", "main_frame", "frequency"};
                cursor = db.query("remote", projection, "_id", null, null, null, null);
                // Each delivery replaces this title's buttons, so a later change adds no copies.
                db.delete("remote", "fragment = ?", new String[]{title});

                ContentValues values = new ContentValues();

                // One ContentValues is reused; all four keys are overwritten each pass, so each
                // inserted row carries only the current child's data.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FireBaseDataBaseInformation Fb = ds.getValue(FireBaseDataBaseInformation.class);

                    values.put("fragment", title);
                    values.put("button_fragment", Fb.getFragment());
                    values.put("main_frame", Fb.getMain_frame());
                    values.put("frequency", Fb.getFrequency());

                    db.insert("remote", null, values);

                    Log.v("fragmentfragment>>>", "fragment is: >>>>>>>>>>>>>>>>>" + Fb.getFragment());

                }
                cursor.close();
                db.close();


            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value

                Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
            }

        });
        progressDialog.hide();
        cursor.close();
        db.close();
    }

    /**
     * Scans every menu row for a remote_fragment equal to title; an empty table returns false.
     */
    public boolean CheckDuplicateData() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getReadableDatabase();
        String[] projection = new String[]{"_id", "remote_fragment", "device"};
        cursor = db.query("fragment_menu_name", projection, "_ID", null, null, null, null);

        String str;
        boolean checkDuplication = false;
        // The flag in the condition stops the scan at the first match.
        while (cursor.moveToNext() && !checkDuplication) {
            str = cursor.getString(cursor.getColumnIndex("remote_fragment"));
            if (str.equals(title)) {

                checkDuplication = true;

            }
        }
        db.close();
        cursor.close();
        return checkDuplication;
    }

    /**
     * Writes "0" to the preference, then empties the power table; it closes the cursor left by the
     * earlier query in InsertDataDb.
     */
    private void DeletePowerDb() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        SharedPreferences mSettings = getActivity().getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("", "0");
        editor.apply();
        db.execSQL("delete from power");
        cursor.close();
        db.close();
    }

    /**
     * True only when an active network exists and reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {
        // Left cancelable by default, unlike the activity's version of this dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("Network error");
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
                intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
                startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Deletes every menu row with this title, then inserts one, so the title ends up with exactly
     * one row and its current device.
     */
    private void InsertDuplicateData() {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        db.delete("fragment_menu_name", "remote_fragment = ?", new String[]{title});
        String[] projection = new String[]{"_id", "remote_fragment", "device"};
        cursor = db.query("fragment_menu_name", projection, "_ID", null, null, null, null);


        ContentValues values = new ContentValues();

        values.put("remote_fragment", title);
        values.put("device", device);

        db.insert("fragment_menu_name", null, values);

        db.close();
        cursor.close();
    }

}
