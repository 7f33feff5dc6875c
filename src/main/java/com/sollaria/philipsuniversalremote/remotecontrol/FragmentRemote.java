/*
 * Builds one saved remote's page from the remote table. The title passed to newInstance goes into
 * the fragment's arguments and is read back in onCreate. onCreateView then queries every button
 * row for that title and wraps each row in a MoreButton shown by a filterable adapter. Typing in
 * the search box narrows the adapter, and tapping a row sends the code of the row on screen. The
 * database is read once per view creation and closed before the list is shown.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.sollaria.philipsuniversalremote.data.DbHelper;

import java.util.ArrayList;

/**
 * One saved remote's page: lists the buttons stored for its title in the remote table, narrows
 * them by the search box and sends the code of the button tapped.
 */
public class FragmentRemote extends Fragment {
    private String title;

    /**
     * Only the title goes into the arguments Bundle, so the framework restores it when it
     * recreates the fragment.
     */
    public static FragmentRemote newInstance(int page, String title, String frequancy, String pattern, String model, String device) {
        FragmentRemote fragmentRemote = new FragmentRemote();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        fragmentRemote.setArguments(args);
        return fragmentRemote;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so title is set by the time the query below uses it.
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote_list_view, container, false);
        final Activity activity = getActivity();

        ArrayList<MoreButton> buttons = new ArrayList<MoreButton>();
        SQLiteDatabase db = new DbHelper(activity).getReadableDatabase();
        String[] projection = {DbHelper.COLUMN_REMOTE_BUTTON_FRAGMENT, DbHelper.COLUMN_REMOTE_FREQUENCY, DbHelper.COLUMN_REMOTE_MAIN_FRAME};
        // The title is bound to the "?" placeholder, so a title containing quotes still matches as
        // a plain value.
        Cursor cursor = db.query(DbHelper.TABLE_REMOTE, projection, DbHelper.COLUMN_REMOTE_FRAGMENT + " = ?", new String[]{title}, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by projection position: 0 is the button name, 1 the frequency and 2
            // the main frame.
            buttons.add(new MoreButton(activity, cursor.getString(0), title, cursor.getString(1), cursor.getString(2)));
        }
        // Every row has been copied into buttons as strings, so closing the cursor and the
        // database here leaves the list usable.
        cursor.close();
        db.close();

        final MoreButtonAdapter adapter = new MoreButtonAdapter(activity, buttons, R.layout.remote_list_item);
        ListView listView = view.findViewById(R.id.list_product);
        listView.setAdapter(adapter);

        EditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new filter pass. The filter runs off the main thread and
                // updates the list when its results are posted.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item comes from the adapter, not from buttons, because position counts rows
                // of the filtered list. After searching "volume d", row 0 is Volume Down, not the
                // first stored button.
                MoreButton button = adapter.getItem(position);
                // A listener is built for this button's code and called at once with the tapped
                // view, so the code is sent on the same tap.
                new NewOnClickListener(activity, button.getmFragmentName(), button.getmFrequancy(), button.getmMainFrame()).onClick(v);
            }
        });
        return view;
    }
}
