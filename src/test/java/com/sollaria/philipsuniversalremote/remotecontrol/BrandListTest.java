package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    @Test
    public void searchNarrowsByPrefixAndTheTapOpensTheRowShown() {
        MainActivity home = Phone.launch(true);
        Phone.tap((GridView) home.findViewById(R.id.gridview), 1);
        RemoteACList list = Phone.follow(home, RemoteACList.class);
        ListView brands = list.findViewById(R.id.list_product);
        EditText search = list.findViewById(R.id.etSearch);
        assertEquals(12, brands.getAdapter().getCount());

        search.setText("zz");
        Phone.settle();
        assertEquals(0, brands.getAdapter().getCount());

        search.setText("lg");
        Phone.settle();
        assertEquals(1, brands.getAdapter().getCount());
        Phone.tap(brands, 0);
        Intent test = shadowOf(list).getNextStartedActivity();
        assertEquals(FragmentMyActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("LG", test.getStringExtra("STRING_I_NEED"));
        assertEquals("AC", test.getStringExtra("STRING_I_NEED_FOR_DEVICES"));

        search.setText("");
        Phone.settle();
        assertEquals(12, brands.getAdapter().getCount());
    }
}
