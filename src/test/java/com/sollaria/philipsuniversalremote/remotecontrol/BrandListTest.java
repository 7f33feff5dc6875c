/*
 * Drives the brand lists the way a user does: open a list, type in its search box, and tap the
 * first row left. The checks confirm that the filter narrows and restores the rows, and that a tap
 * opens the brand of the row currently shown rather than the row at that position before
 * filtering. Each filter change needs Phone.settle before counting rows. A last test builds the
 * two list adapters without a layout id and checks that their rows still show text.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    @Test
    public void searchNarrowsByPrefixAndTheTapOpensTheRowShown() {
        // With an emitter, tile 1 of the home grid opens the air-conditioner brand list.
        MainActivity home = Phone.launch(true);
        Phone.tap((GridView) home.findViewById(R.id.gridview), 1);
        RemoteACList list = Phone.follow(home, RemoteACList.class);
        ListView brands = list.findViewById(R.id.list_product);
        EditText search = list.findViewById(R.id.etSearch);
        // Before any search, all 12 brands are listed.
        assertEquals(12, brands.getAdapter().getCount());

        search.setText("zz");
        Phone.settle();
        // No brand starts with "zz", so the list empties.
        assertEquals(0, brands.getAdapter().getCount());

        search.setText("lg");
        Phone.settle();
        // The lower-case "lg" still matches one row, so matching ignores case.
        assertEquals(1, brands.getAdapter().getCount());
        Phone.tap(brands, 0);
        Intent test = shadowOf(list).getNextStartedActivity();
        assertEquals(FragmentMyActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("LG", test.getStringExtra("STRING_I_NEED"));
        // The started intent carries the brand name and the device type that the next screen
        // reads.
        assertEquals("AC", test.getStringExtra("STRING_I_NEED_FOR_DEVICES"));

        search.setText("");
        Phone.settle();
        // Clearing the search restores all 12 rows.
        assertEquals(12, brands.getAdapter().getCount());
    }

    @Test
    public void everyBrandListOpensTheRowShownAfterASearch() {
        Phone.launch(true);
        // Covers each device's brand list plus the whole brand list that the home tiles open when
        // there is no emitter.
        for (Class<? extends Activity> listClass : Arrays.asList(RemoteTvList.class, RemoteACList.class,
                RemoteProjectorsList.class, RemoteSetTopBoxList.class, RemoteDVDPlayersList.class,
                RemoteBluRayPlayersList.class, RemoteAVReceiversList.class, RemoteSoundBarList.class,
                RemoteHomeTheaterList.class, RemoteBlurayHomeTheaterList.class,
                RemoteStreamingMediaPlayersList.class, RemoteHDMISwitchList.class, RemoteListCompanyName.class)) {
            Activity list = Robolectric.buildActivity(listClass).setup().get();
            ListView brands = list.findViewById(R.id.list_product);
            // The last row is searched for so that, after filtering, row 0 differs from the
            // unfiltered row 0. A tap that read the original list would therefore open the wrong
            // brand.
            Word last = (Word) brands.getAdapter().getItem(brands.getAdapter().getCount() - 1);
            ((EditText) list.findViewById(R.id.etSearch)).setText(last.getmText());
            Phone.settle();
            Phone.tap(brands, 0);
            // The list's class name is the failure message, so a failing run names the list at
            // fault.
            assertEquals(listClass.getSimpleName(), ((Word) brands.getAdapter().getItem(0)).getmText(),
                    shadowOf(list).getNextStartedActivity().getStringExtra("STRING_I_NEED"));
        }
    }

    @Test
    public void adaptersMadeWithoutALayoutShowTheirRows() {
        Activity activity = Phone.launch(true);
        ListView list = new ListView(activity);
        // The two-argument WordAdapter constructor gets no layout id, yet its row must still
        // contain default_text_view with the word's text.
        list.setAdapter(new WordAdapter(activity, new ArrayList<>(Arrays.asList(new Word("LG", LgActivity.class)))));
        shadowOf(list).populateItems();
        assertEquals("LG", ((TextView) list.getChildAt(0).findViewById(R.id.default_text_view)).getText());

        // The two-argument MoreButtonAdapter constructor is checked the same way. FragmentRemote
        // uses the three-argument constructor with an explicit row layout.
        list.setAdapter(new MoreButtonAdapter(activity, new ArrayList<>(Arrays.asList(
                new MoreButton(activity, "Power", "LG TV 1", "38028", "1,2")))));
        shadowOf(list).populateItems();
        assertEquals("Power", ((TextView) list.getChildAt(0).findViewById(R.id.default_text_view)).getText());
    }
}
