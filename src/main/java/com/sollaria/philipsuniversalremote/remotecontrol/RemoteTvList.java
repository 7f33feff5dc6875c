/*
 * Shows a fixed list of TV brands in a searchable list and opens a remote screen for the brand the
 * user taps. onCreate fills the brand list, and setUpBrandList wraps that same list in a
 * WordAdapter, wires the search box to the adapter's filter and handles taps. A tap reads the
 * entry from the adapter's current list, which may be filtered, and starts that entry's activity
 * class with the brand name and the device type as extras.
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

public class RemoteTvList extends AppCompatActivity {

    String userId;
    FirebaseDatabase database;
    Cursor cursor;
    SQLiteDatabase db;
    ArrayList<Word> remote;
    private DatabaseReference mDatabase;
    DatabaseReference myRef;
    DbHelper mDbHelper;
    public static int i=0;
    Fragment mFragment;
    WordAdapter remoteListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // List order is display order; the two-argument Word constructor leaves no image set, so
        // the adapter hides each row's image view.
        remote=new ArrayList<>();
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Vizio",FragmentMyActivity.class));
        remote.add(new Word("LG",FragmentMyActivity.class));
        remote.add(new Word("Samsung",FragmentMyActivity.class));
        remote.add(new Word("Sony",FragmentMyActivity.class));
        remote.add(new Word("Panasonic",FragmentMyActivity.class));
        remote.add(new Word("Toshiba",FragmentMyActivity.class));
        remote.add(new Word("Haier",FragmentMyActivity.class));
        remote.add(new Word("Sharp",FragmentMyActivity.class));
        remote.add(new Word("TCL",FragmentMyActivity.class));
        remote.add(new Word("Roku",FragmentMyActivity.class));
        remote.add(new Word("Changhong",FragmentMyActivity.class));
        remote.add(new Word("Orient",FragmentMyActivity.class));
        remote.add(new Word("VideoCon",FragmentMyActivity.class));
        remote.add(new Word("Hisense",FragmentMyActivity.class));
        remote.add(new Word("Skyworth",FragmentMyActivity.class));
        // Must run after the list is filled, because the adapter wraps this same list object
        // rather than a copy.
        setUpBrandList();
    }
    private void setUpBrandList()
    {
        remoteListAdapter = new WordAdapter(this, remote,R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The adapter saves the full list on its first filter call and then keeps names
                // that start with the typed text, ignoring case; empty text restores the full
                // list. For example, "s" leaves Samsung, Sony, Sharp and Skyworth.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position refers to the (possibly filtered) list shown by the adapter
                Word selected = remoteListAdapter.getItem(position);
                // getItem reads the adapter's current filtered list, so after typing "s" position
                // 1 is Sony, not Vizio.
                Intent i=new Intent(RemoteTvList.this,selected.retrieveClassName());
                // The target activity reads these two extras by key, so the key strings must match
                // there.
                i.putExtra("STRING_I_NEED",selected.getmText());
                i.putExtra("STRING_I_NEED_FOR_DEVICES","TV");

                startActivity(i);

            }
        });




    }
}
