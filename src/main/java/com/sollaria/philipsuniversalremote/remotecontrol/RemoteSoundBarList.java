/*
 * Offers eleven sound bar brands in a list that narrows as the user types, and opens the remote
 * screen for the chosen brand. After setting the layout, onCreate fills the brand list and calls
 * setUpBrandList. That method binds the list with a WordAdapter, sends search text to its filter,
 * and on a tap starts FragmentMyActivity with the brand label and the category "SoundBar".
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

public class RemoteSoundBarList extends AppCompatActivity {
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Static, so its value is shared by every instance; the local Intent i in the click handler
     * hides it there.
     */
    public static int i=0;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setUpBrandList, whose findViewById calls only see views in this layout.
        setContentView(R.layout.remote_list_view);
        remote = new ArrayList<Word>();
        // Each Word holds a label for the row and the activity to open; here every target is
        // FragmentMyActivity.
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
        remote.add(new Word("Pioneer", FragmentMyActivity.class));

        // The adapter is built over remote inside this call, so all eleven brands must already be
        // added.
        setUpBrandList();

    }

    String userId;
    FirebaseDatabase database;

    DatabaseReference myRef;
    private DatabaseReference mDatabase;

    private void
    setUpBrandList() {
        // The adapter renders rows with remote_list_item and provides the filter the search box
        // uses.
        remoteListAdapter = new WordAdapter(RemoteSoundBarList.this,
                remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // beforeTextChanged and afterTextChanged are empty; all filtering happens in
        // onTextChanged.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The complete current text is used on each change, so typing "Pi" filters by "P"
                // and then by "Pi".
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
                // position refers to the ListView's rows, so the entry is taken from the adapter
                // that supplies them.
                Word selected = remoteListAdapter.getItem(position);
                Intent i = new Intent(RemoteSoundBarList.this, selected.retrieveClassName());
                i.putExtra("STRING_I_NEED", selected.getmText());
                // The extra "STRING_I_NEED_FOR_DEVICES" carries "SoundBar" so the shared target
                // screen knows the device type along with the brand.
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                startActivity(i);
            }
        });
    }
}
