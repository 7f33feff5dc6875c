/*
 * Presents eleven projector brands in a filterable list and opens the remote screen for the tapped
 * one. onCreate loads the brands as Word entries once the layout is inflated. setUpBrandList hands
 * them to a WordAdapter bound to the ListView and hooks the search field to the adapter's filter.
 * The click handler launches the entry's activity, passing the brand label and the category
 * "Projectors".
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

public class RemoteProjectorsList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Static, so one value is shared by all instances; the click handler's local Intent i is a
     * different variable.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required: the views fetched in setUpBrandList belong to this layout.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // Every Word here targets FragmentMyActivity, so which brand was chosen reaches that
        // screen only through the label passed in the Intent.
        remote.add(new Word("Philips", FragmentMyActivity.class));
        remote.add(new Word("Dell", FragmentMyActivity.class));
        remote.add(new Word("Epson", FragmentMyActivity.class));
        remote.add(new Word("ViewSonic", FragmentMyActivity.class));
        remote.add(new Word("BenQ", FragmentMyActivity.class));
        remote.add(new Word("Panasonic", FragmentMyActivity.class));
        remote.add(new Word("LG", FragmentMyActivity.class));
        remote.add(new Word("Samsung", FragmentMyActivity.class));
        remote.add(new Word("Sharp", FragmentMyActivity.class));
        remote.add(new Word("Sony", FragmentMyActivity.class));
        remote.add(new Word("Toshiba", FragmentMyActivity.class));

        // Runs only after all eleven brands are added, because the adapter takes remote as its
        // data at construction.
        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        // R.layout.remote_list_item is the row layout the adapter uses for each brand.
        remoteListAdapter = new WordAdapter(RemoteProjectorsList.this,
                remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Only onTextChanged does any work; the before and after callbacks are required by
        // TextWatcher but left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters with the entire text, so entering "Ep" issues a filter
                // for "E" and then for "Ep".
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
                // Looked up through the adapter, the ListView's data source, so position is read
                // against the same rows the view was built from.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteProjectorsList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // Alongside the brand label, the fixed category "Projectors" is sent under
                // "STRING_I_NEED_FOR_DEVICES".
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                startActivity(i);
            }
        });
    }
}
