/*
 * Presents a filterable list of ten brands for the Blu-ray player category and opens the chosen
 * brand's activity. The brand list is built in onCreate, and setUpBrandList then attaches a
 * WordAdapter to the list view. It wires the search box to the adapter's filter and starts the
 * tapped entry's activity, passing the brand text and the "BluRayPlayers" tag.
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

public class RemoteBluRayPlayersList extends AppCompatActivity {

    ArrayList<Word> remote;

    WordAdapter remoteListAdapter;
    public static int i = 0;

    private DatabaseReference mDatabase;

    DatabaseReference myRef;
    SQLiteDatabase db;
    Cursor cursor;
    String userId;
    DbHelper mDbHelper;
    Fragment mFragment;
    FirebaseDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // A fresh list is built on every onCreate, so entries do not pile up when the activity is
        // recreated.
        remote = new ArrayList<>();

        // All ten entries open FragmentMyActivity; only the display name differs.
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Vizio", FragmentMyActivity.class));
        remote.add(new Word("Samsung", FragmentMyActivity.class));
        remote.add(new Word("Panasonic", FragmentMyActivity.class));
        remote.add(new Word("Sharp", FragmentMyActivity.class));
        remote.add(new Word("LG", FragmentMyActivity.class));
        remote.add(new Word("Haier", FragmentMyActivity.class));
        remote.add(new Word("Sony", FragmentMyActivity.class));
        remote.add(new Word("TCL", FragmentMyActivity.class));
        remote.add(new Word("Toshiba", FragmentMyActivity.class));


        // The adapter takes remote as it is at this call, so every brand must be added before it.
        setUpBrandList();
    }

    private void setUpBrandList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText etSearch =  findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering happens off the main thread, and the visible rows update when the
                // adapter publishes the result.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is resolved through the adapter, which holds the
                // currently filtered rows, rather than through remote.
                Word selected = remoteListAdapter.getItem(position);
                Intent intent = new Intent(RemoteBluRayPlayersList.this, selected.retrieveClassName());

                intent.putExtra("STRING_I_NEED", selected.getmText());
                // The opened activity tells categories apart only by this tag, so it must match
                // the value that activity expects.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "BluRayPlayers");

                startActivity(intent);
            }
        });
    }
}
