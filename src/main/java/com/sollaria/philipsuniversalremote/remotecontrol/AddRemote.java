/*
 * Category screen: a grid of device types, where each cell opens its own list activity, plus an
 * options menu for sharing, emailing and a usage dialog. On create, and again on every start, it
 * shows the shared interstitial from AdManager if one has finished loading. It does not start a
 * new ad load itself. Pressing back finishes this screen and opens MainActivity.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class AddRemote extends AppCompatActivity {
        Cursor cursor;
        SQLiteDatabase db;
        DbHelper mDbHelper;
        FirebaseDatabase database;
        DatabaseReference myRef;
        Intent intent;
        ArrayList<FireBaseDataBaseInformation> remote;
        Fragment mFragment;
        ArrayList<Word> listItem = new ArrayList<>();
        String userId;

        private DatabaseReference mDatabase;

        private ConsumerIrManager mIrManager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_main);


                // The IR service handle is stored here, while ClickListener fetches its own handle
                // from its activity when a button is pressed.
                mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                // Every AdManager instance reads the same static ad, so a fresh instance is enough
                // to reach an ad loaded by another screen.
                AdManager adManager = new AdManager(AddRemote.this);

                // The static ad is null until some AdManager has created one in this process.
                if (AdManager.ad != null && AdManager.ad.isLoaded()) {

                        adManager.getAd().show();

                } else {
                        // Logged when no ad exists yet or it is still loading.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


                // Grid position maps straight to this list's index, so the order here is the order
                // on screen and in the click handler; position 0 opens the saved-devices screen.
                listItem.add(new Word("My Saved Devices", R.mipmap.save, FragmentLoadTempleteActivity.class));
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

                WordAdapter itemsAdapter = new WordAdapter(this, listItem, R.layout.grade);
                GridView grid = findViewById(R.id.gridview);
                grid.setAdapter(itemsAdapter);
                itemsAdapter.notifyDataSetChanged();

                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view,
                                                int position, long id) {
                                // Each tap launches the activity class stored in the tapped Word;
                                // for example, position 2 starts RemoteACList.
                                intent = new Intent(AddRemote.this, listItem.get(position).retrieveClassName());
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
                // Whichever id matches runs its branch, and the call then falls through to super,
                // whose result is returned.
                if (id == R.id.share_us) {
                        // Shares a plain-text store link with a subject line through the system
                        // chooser.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = "https://play.google.com/store/apps/details?id=com.sollaria.philipsuniversalremote";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Philips Universal Remote");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
                if (id == R.id.cotect_us) {
                        // A mailto URI with ACTION_SENDTO limits the chooser to email apps. The
                        // resolveActivity check avoids an ActivityNotFoundException when no such
                        // app is installed and shows a toast instead.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", "support@mail.example", null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Philips Universal Remote");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                        if (emailIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                        } else {
                                Toast.makeText(this, "You do not have any Email Configured", Toast.LENGTH_SHORT)
                                        .show();
                        }


                }
                // This menu id opens a dialog of usage instructions built in code: a vertical
                // LinearLayout holding one TextView.
                if (id == R.id.Rate_us) {
                        final Dialog dialog = new Dialog(AddRemote.this);
                        LinearLayout ll = new LinearLayout(AddRemote.this);
                        ll.setOrientation(LinearLayout.VERTICAL);


                        TextView tv = new TextView(AddRemote.this);

                        tv.setText("How to Use:\n" +
                                "----------------------\n\n" +
                                "Point your phone towards Philips Device.\n\n" +
                                "Press Power button and wait for Device to turn ON or OFF. \n\n" +
                                "If your Philips Device is turned ON by “Philips Universal Remote”, Select “Working” and enjoy.\n\n" +
                                "If your Philips Device is Not Turned ON by “Philips Universal Remote”, Select “Not Working” and Try next Philips Remote.\n\n" +
                                "Try same process until your TV gets ON.\n\n" +
                                "For any enquiry feel free to Contact Us.");
                        // setPadding takes pixels, so the spacing looks smaller on denser screens.
                        tv.setPadding(114, 114, 114, 114);

                        ll.addView(tv);
                        dialog.setContentView(ll);
                        dialog.show();
                }
                return super.onOptionsItemSelected(item);
        }

        /**
         * onStart runs after onCreate and again whenever the screen returns to the foreground, so
         * the ad check repeats on each return; nothing here loads a replacement ad.
         */
        @Override
        public void onStart() {
                super.onStart();


                AdManager adManager = new AdManager(AddRemote.this);

                if (AdManager.ad != null && AdManager.ad.isLoaded()) {

                        adManager.getAd().show();

                } else {

                        Log.d("TAG", "The interstitial wasn't loaded yet.");

                }
        }

        /**
         * super.onBackPressed finishes this activity first, and a new MainActivity is then
         * started.
         */
        @Override
        public void onBackPressed() {
                super.onBackPressed();

                intent = new Intent(AddRemote.this, MainActivity.class);
                startActivity(intent);
        }


}
