package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void withoutEmitterEveryTileOpensTheWholeBrandList() {
        MainActivity home = Phone.launch(false);
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(10, grid.getAdapter().getCount());
        Phone.tap(grid, 4);
        Phone.follow(home, RemoteListCompanyName.class);
    }

    @Test
    public void withEmitterEachTileOpensItsOwnList() {
        MainActivity home = Phone.launch(true);
        assertEquals("No Remote Found, Add Remote to continue", ShadowToast.getTextOfLatestToast());
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(13, grid.getAdapter().getCount());
        Phone.tap(grid, 0);
        Phone.follow(home, RemoteTvList.class);
    }
}
