/*
 * Lists home theater brands with a search box and launches the remote screen for the chosen brand.
 * onCreate builds a fixed list of six Word entries after inflating remote_list_view.
 * setUpBrandList then binds that list to the ListView through a WordAdapter and sends each search
 * edit to the adapter's filter. A tap starts the entry's target activity with the brand label and
 * the category "HomeTheater" as extras.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Static and shared across instances; the Intent variable i in onItemClick shadows it within
     * that method.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpBrandList looks up list_product and etSearch, so this layout must be in place first
        // or those lookups have nothing to find.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // The order of these adds is the order the rows first appear, before any search text
        // narrows them.
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Samsung", FragmentMyActivity.class));
        remote.add(new Word("Sony", FragmentMyActivity.class));
        remote.add(new Word("LG", FragmentMyActivity.class));
        remote.add(new Word("Haier", FragmentMyActivity.class));
        remote.add(new Word("Toshiba", FragmentMyActivity.class));

        // Has to come after the list is filled, since the adapter is built over remote as it
        // stands at this point.
        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        remoteListAdapter = new WordAdapter(RemoteHomeTheaterList.this,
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
                // The full field text goes to the filter on each change, so deleting back to "Sa"
                // from "Sam" filters again by "Sa".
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
                // position indexes the adapter's rows, so the item comes from remoteListAdapter,
                // the ListView's own data source.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteHomeTheaterList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // The category string tells the shared target activity which kind of device the
                // brand belongs to.
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                startActivity(i);
            }
        });
    }
}
