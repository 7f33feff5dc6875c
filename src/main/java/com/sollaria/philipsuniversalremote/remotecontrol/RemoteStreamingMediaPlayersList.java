/*
 * Lists twelve streaming media player brands with a search field and opens the remote screen for
 * the one tapped. onCreate inflates the layout, adds the brands as Word entries in display order,
 * and calls setUpBrandList. There a WordAdapter feeds the ListView, text edits drive the adapter's
 * filter, and a click launches the entry's activity with the label and the category
 * "StreamingMediaPlayers".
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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Static field shared by all instances; inside onItemClick the local Intent i takes over the
     * name.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpBrandList depends on this layout being set, because it fetches list_product and
        // etSearch from it.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // Every entry opens FragmentMyActivity, so the label is the only per-brand data sent;
        // labels such as "XBOXOne" are sent exactly as written here.
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Vizio", FragmentMyActivity.class));
        remote.add(new Word("AppleTV", FragmentMyActivity.class));
        remote.add(new Word("ChromeCast", FragmentMyActivity.class));
        remote.add(new Word("Panasonic", FragmentMyActivity.class));
        remote.add(new Word("LG", FragmentMyActivity.class));
        remote.add(new Word("Samsung", FragmentMyActivity.class));
        remote.add(new Word("Sharp", FragmentMyActivity.class));
        remote.add(new Word("Sony", FragmentMyActivity.class));
        remote.add(new Word("Toshiba", FragmentMyActivity.class));
        remote.add(new Word("XBOXOne", FragmentMyActivity.class));
        remote.add(new Word("XBOX360", FragmentMyActivity.class));

        // The adapter is constructed over remote in this call, so the twelve adds have to come
        // first.
        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        // remote_list_item is the layout inflated for each row, and the adapter also supplies the
        // filter used below.
        remoteListAdapter = new WordAdapter(RemoteStreamingMediaPlayersList.this,
                remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Only onTextChanged does work; the other two callbacks stay empty but must be present for
        // the interface.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the entire text, so typing "XB" filters by "X" and then by
                // "XB".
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
                // The item comes from the adapter that backs the ListView, so it is read from the
                // same source the tapped row was drawn from.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteStreamingMediaPlayersList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // Sent with the brand label under "STRING_I_NEED_FOR_DEVICES"; the receiving
                // activity must read it by this exact key.
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMediaPlayers");
                startActivity(i);
            }
        });
    }
}
