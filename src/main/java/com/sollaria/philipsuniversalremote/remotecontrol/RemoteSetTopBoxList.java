/*
 * Builds a searchable list of eighteen set-top box brands and opens the remote screen for
 * whichever the user taps. onCreate sets the layout, then adds the brands in order as Word
 * entries, each targeting FragmentMyActivity. setUpBrandList binds them through a WordAdapter,
 * routes typed search text to the adapter's filter, and on a click starts the target with the
 * brand label and the category "Set-top-box".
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

public class RemoteSetTopBoxList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * A static field shared across instances of the activity; inside onItemClick the name i refers
     * to the local Intent instead.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before setUpBrandList, which finds list_product and etSearch
        // in it.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // All eighteen entries share FragmentMyActivity as their target, so the Intent label is
        // what tells them apart downstream.
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Vizio", FragmentMyActivity.class));
        remote.add(new Word("Cisco", FragmentMyActivity.class));
        remote.add(new Word("Huawei", FragmentMyActivity.class));
        remote.add(new Word("Pace", FragmentMyActivity.class));
        remote.add(new Word("TechniColor", FragmentMyActivity.class));
        remote.add(new Word("Arris", FragmentMyActivity.class));
        remote.add(new Word("Comcast", FragmentMyActivity.class));
        remote.add(new Word("Echostar", FragmentMyActivity.class));
        remote.add(new Word("ZTE", FragmentMyActivity.class));
        remote.add(new Word("Samsung", FragmentMyActivity.class));
        remote.add(new Word("Sony", FragmentMyActivity.class));
        remote.add(new Word("Panasonic", FragmentMyActivity.class));
        remote.add(new Word("Toshiba", FragmentMyActivity.class));
        remote.add(new Word("Haier", FragmentMyActivity.class));
        remote.add(new Word("Sharp", FragmentMyActivity.class));
        remote.add(new Word("LG", FragmentMyActivity.class));
        remote.add(new Word("TCL", FragmentMyActivity.class));

        // Called once the list is complete, because the adapter is created over remote at that
        // moment.
        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        // The adapter draws each brand with remote_list_item and owns the filtering that the
        // search box drives.
        remoteListAdapter = new WordAdapter(RemoteSetTopBoxList.this,
                remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Of the three TextWatcher callbacks only onTextChanged acts; the other two exist because
        // the interface requires them.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called for every change with the whole field contents, so typing "Hu" filters by
                // "H" and then by "Hu".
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
                // The entry is fetched from the adapter that backs the ListView, the source the
                // position refers to.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteSetTopBoxList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // The category is passed verbatim as "Set-top-box", hyphens and letter case
                // included, under "STRING_I_NEED_FOR_DEVICES".
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "Set-top-box");
                startActivity(i);
            }
        });
    }
}
