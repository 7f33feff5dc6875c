/*
 * Walks the brand test pages on a phone without an IR emitter. Home opens the whole brand list,
 * and its first row opens a pager of 7 test pages. On each page, pressing power reveals the
 * Working and Not Working answers: Not Working moves to the next page, and Working opens the
 * no-emitter screen. Power on the last page goes straight to that screen, and back returns home.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LgActivityTest {

    @Test
    public void withoutEmitterTheTestPagesEndAtDontHaveIr() {
        MainActivity home = Phone.launch(false);
        Phone.tap((GridView) home.findViewById(R.id.gridview), 0);
        RemoteListCompanyName brands = Phone.follow(home, RemoteListCompanyName.class);
        // On the whole brand list, row 0 opens LgActivity.
        Phone.tap((ListView) brands.findViewById(R.id.list_product), 0);
        LgActivity test = Phone.follow(brands, LgActivity.class);

        ViewPager pager = test.findViewById(R.id.viewpager_id);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("Philips1", pager.getAdapter().getPageTitle(0));

        View first = Phone.page(test, R.id.viewpager_id, 0);
        // The answer buttons stay hidden until power has been pressed on that page.
        assertEquals(View.GONE, first.findViewById(R.id.working).getVisibility());
        first.findViewById(R.id.power).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.working).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.notworking).getVisibility());
        first.findViewById(R.id.notworking).performClick();
        // Not Working moves the pager one page on, from 0 to 1.
        assertEquals(1, pager.getCurrentItem());

        View second = Phone.page(test, R.id.viewpager_id, 1);
        second.findViewById(R.id.power).performClick();
        second.findViewById(R.id.notworking).performClick();
        assertEquals(2, pager.getCurrentItem());
        second.findViewById(R.id.working).performClick();
        // Without an emitter, Working leads to the no-emitter screen instead of saving anything.
        Phone.follow(test, DontHaveIr.class);

        pager.setCurrentItem(6);
        // The new page is only built once the pager's pending work has run.
        Phone.settle();
        Phone.page(test, R.id.viewpager_id, 6).findViewById(R.id.power).performClick();
        // On the last page, power alone opens the no-emitter screen, since no next page remains.
        Phone.follow(test, DontHaveIr.class);

        test.onBackPressed();
        Phone.follow(test, MainActivity.class);
    }
}
