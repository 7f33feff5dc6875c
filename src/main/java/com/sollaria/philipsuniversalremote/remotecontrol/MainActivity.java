/*
 * Start screen: builds a grid of device categories whose click targets depend on whether the phone
 * has an infrared emitter, and offers share, contact and how-to menu entries. On phones with an
 * emitter it first checks the local remote table and the Activity preference, and may jump
 * straight to the saved-remote screen. Each onStart shows an interstitial already held in the
 * static AdManager.ad, which is shared with Lg3, and only then calls createAd.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    Intent intent;
    static AdManager adManager;
    /**
     * The order of entries fixes which grid position each click maps to.
     */
    ArrayList<Word> listItem = new ArrayList<Word>();
    private ConsumerIrManager mIrManager;
    FirebaseDatabase database;
    private DatabaseReference mDatabase;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    ArrayList<FireBaseDataBaseInformation> remote;
    DatabaseReference myRef;
    String userId;
    Fragment mFragment;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);



        // Without an emitter, all ten categories lead to RemoteListCompanyName. With one, each of
        // the thirteen categories opens its own list screen, and the last category opens saved
        // devices.
        if (!mIrManager.hasIrEmitter()) {
            listItem.add(new Word("TV", R.mipmap.tv, RemoteListCompanyName.class));
            listItem.add(new Word("Air Conditioner", R.mipmap.aircon, RemoteListCompanyName.class));
            listItem.add(new Word("Projector", R.mipmap.projector1, RemoteListCompanyName.class));
            listItem.add(new Word("Set-Top Box", R.mipmap.settopbox, RemoteListCompanyName.class));
            listItem.add(new Word("DVD Player", R.mipmap.dvd, RemoteListCompanyName.class));
            listItem.add(new Word("Blu-Ray Player", R.mipmap.bluray, RemoteListCompanyName.class));
            listItem.add(new Word("AV Receiver", R.mipmap.avreceiver, RemoteListCompanyName.class));
            listItem.add(new Word("Sound Bar", R.mipmap.soundbar, RemoteListCompanyName.class));
            listItem.add(new Word("Home Theater", R.mipmap.theater, RemoteListCompanyName.class));
            listItem.add(new Word("Streaming Media", R.mipmap.streamingmedia, RemoteListCompanyName.class));


        } else {

            // Runs before the grid is built, so a stored remote can send the user on to
            // FragmentLoadTempleteActivity while this screen still loads beneath it.
            checkAndSendLastFragmentString();

            listItem.add(new Word("TV", R.mipmap.tv, RemoteTvList.class));
            listItem.add(new Word("Air Conditioner", R.mipmap.aircon, RemoteACList.class));
            listItem.add(new Word("Projector", R.mipmap.projector1, RemoteProjectorsList.class));
            listItem.add(new Word("Set-Top Box", R.mipmap.settopbox, RemoteSetTopBoxList.class));
            listItem.add(new Word("DVD Player", R.mipmap.dvd, RemoteDVDPlayersList.class));
            listItem.add(new Word("Blu-Ray Player", R.mipmap.bluray, RemoteBluRayPlayersList.class));
            listItem.add(new Word("AV Receiver", R.mipmap.avreceiver, RemoteAVReceiversList.class));
            listItem.add(new Word("Sound Bar", R.mipmap.soundbar, RemoteSoundBarList.class));
            listItem.add(new Word("Home Theater", R.mipmap.theater, RemoteHomeTheaterList.class));
            listItem.add(new Word("Blu-Ray Home Theater", R.mipmap.theater, RemoteBlurayHomeTheaterList.class));
            listItem.add(new Word("Streaming Media", R.mipmap.streamingmedia, RemoteStreamingMediaPlayersList.class));
            listItem.add(new Word("HDMI Switch", R.mipmap.hdmi, RemoteHDMISwitchList.class));
            listItem.add(new Word("My Saved Devices", R.mipmap.save, FragmentLoadTempleteActivity.class));
        }

        // WordAdapter gets the same listItem, so a grid position is also an index into listItem.
        WordAdapter itemsAdapter = new WordAdapter(this, listItem, R.layout.grade);
        final GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(itemsAdapter);
        itemsAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The Word at the clicked position supplies the activity class to open; position
                // 0, for example, opens whichever TV target was added above.
                intent = new Intent(MainActivity.this, listItem.get(position).retrieveClassName());
                startActivity(intent);

            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Shares a store link as plain text through the system chooser.
        if (id == R.id.share_us) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.sollaria.philipsuniversalremote";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Philips Universal remote");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

        // Opens a mail composer addressed to support. resolveActivity is checked first, so a phone
        // with no mail handler gets a toast instead of the chooser.
        if (id == R.id.cotect_us) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@mailhost.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Philips Universal Remote");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } else {
                Toast.makeText(this, "You do not have any Email Configured",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // This entry shows a plain dialog of usage steps, built in code from a LinearLayout and a
        // TextView rather than from a layout file.
        if (id == R.id.Rate_us) {
            final Dialog dialog = new Dialog(this);
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(this);
            tv.setText("How to Use:\n----------------------"
                    +"\n\nPoint your phone towards Philips Device." +
                    "\n\nPress Power button and wait for Device to turn ON or OFF. " +
                    "\n\nIf your Philips Device is turned ON by “Philips Remote”, Select “Working” and enjoy." +
                    "\n\nIf your Philips Device is Not Turned ON by “Philips Remote”, Select “Not Working” and Try next Philips Remote." +
                    "\n\nTry same process until your TV gets ON." +
                    "\n\nFor any enquiry feel free to Contact Us.");
            // setPadding takes raw pixels, so the padding looks smaller on denser screens.
            tv.setPadding(114, 114, 114, 114);
            ll.addView(tv);
            dialog.setContentView(ll);
            dialog.show();
        }
        // Every branch falls through to this call, so handled items return whatever the default
        // implementation returns.
        return super.onOptionsItemSelected(item);
    }






    /**
     * Decides whether to skip the category grid by reading the last-screen value stored under the
     * empty-string key of the Activity preferences and counting rows in the local remote table.
     */
    public void checkAndSendLastFragmentString() {
        String activity;
        SharedPreferences mSettings = getSharedPreferences("Activity",
                MODE_PRIVATE);
        activity = mSettings.getString("",null);
        Log.v("MainActivity", "This is the Activity " + activity);
        mDbHelper = new DbHelper(MainActivity.this);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "frequency",
                "main_frame"

        };
        // The selection is the bare column name _ID, so SQLite keeps rows whose _ID is non-zero
        // and not null; only the row count is used.
        Cursor cursor = db.query("remote", projection, "_ID", null, null, null, null);
        int c = cursor.getCount();
        // There are three outcomes. Rows plus a stored value open FragmentLoadTempleteActivity. No
        // rows clears the stored value and tells the user to add a remote. Rows without a stored
        // value leave the grid in place.
        if (c > 0 && activity != null) {
            intent = new Intent(MainActivity.this, FragmentLoadTempleteActivity.class);
            startActivity(intent);
        } else if (c == 0){
            ActivityNull();
            Toast.makeText(MainActivity.this, "No Remote Found, Add Remote to continue", Toast.LENGTH_LONG).show();
        }
        db.close();
        cursor.close();


    }
    /**
     * Same reset as LgActivity.ActivityNull: putting null removes the entry, so the next
     * checkAndSendLastFragmentString reads null.
     */
    public void ActivityNull(){

        SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("", null);
        editor.apply();

    }
    /**
     * Runs on every start, including each return from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        final AdManager adManager1 = new AdManager(this);
        // AdManager.ad is static and shared with Lg3, so this check reads whatever ad an earlier
        // start or another screen left there, and the show happens before this start's createAd.
        if (AdManager.ad != null) {
            if (AdManager.ad.isLoaded()) {
                adManager1.getAd().show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
        // The new instance replaces the static adManager field, and createAd is called only after
        // the show above.
        adManager = new AdManager(this);
        adManager.createAd();
    }


}
