/*
 * Shows a searchable list of HDMI switch brands and opens the remote screen for the one the user
 * picks. onCreate inflates the layout and fills the brand list. setUpBrandList then wraps the list
 * in a WordAdapter, feeds search-box text to the adapter's filter, and starts the next activity
 * with the brand and the category "HDMISwitch" as extras.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Static int shared by every instance of this activity; inside onItemClick the local Intent
     * named i hides it.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setUpBrandList runs, because findViewById there only
        // finds views in the inflated content.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // Each Word pairs a display label with the activity class to launch; all five entries name
        // FragmentMyActivity, so the brands differ only in the label sent along.
        remote.add(new Word("Kinivo", FragmentMyActivity.class));
        remote.add(new Word("Panlong", FragmentMyActivity.class));
        remote.add(new Word("Portta", FragmentMyActivity.class));
        remote.add(new Word("Rocketfish", FragmentMyActivity.class));
        remote.add(new Word("Sabrent", FragmentMyActivity.class));

        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        remoteListAdapter = new WordAdapter(RemoteHDMISwitchList.this,
                remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, so typing "Ki" filters twice,
                // first by "K" and then by "Ki".
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row is read back through the adapter, the same object the ListView draws
                // from, rather than from the remote list.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteHDMISwitchList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // The next screen gets two extras: the brand label under "STRING_I_NEED" and this
                // fixed category string under "STRING_I_NEED_FOR_DEVICES".
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                startActivity(i);
            }
        });
    }
}
