/*
 * Covers the saved remotes after one or two remotes have been saved through the brand test. Tabs
 * run newest first, and each tab lists its buttons, searches them and sends the tapped one's code.
 * A start with a remote saved opens the saved remotes at the last tab chosen, and the add button
 * leads through CheckNew to AddRemote. Back must be pressed twice to go home. Repeated visits
 * bring the rating prompt until No Thanks is pressed.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the saved remotes, and job 1's start straight into them. */
@RunWith(RobolectricTestRunner.class)
public class SavedDevicesTest {

    @Test
    public void tabsNewestFirstListTheirButtonsSearchAndTransmit() {
        Phone.save(Phone.launch(true), "LG", 0);
        // The second save takes page 1, so two titles are stored, and the later one heads the
        // tabs.
        FragmentLoadTempleteActivity saved = Phone.save(Phone.relaunch(), "LG", 1);
        TabLayout tabs = saved.findViewById(R.id.pager_header);
        assertEquals(2, tabs.getTabCount());
        assertEquals("LG TV 2", tabs.getTabAt(0).getText());
        assertEquals("LG TV 1", tabs.getTabAt(1).getText());

        View remote = Phone.page(saved, R.id.vpPager, 0);
        ListView buttons = remote.findViewById(R.id.list_product);
        assertEquals(3, buttons.getAdapter().getCount());
        ((EditText) remote.findViewById(R.id.etSearch)).setText("volume d");
        Phone.settle();
        // "volume d" leaves only Volume Down of the three buttons.
        assertEquals(1, buttons.getAdapter().getCount());
        Phone.tap(buttons, 0);
        String code = Phone.rows("select frequency, main_frame from remote"
                + " where fragment = 'LG TV 2' and button_fragment = 'Volume Down'").get(0);
        // The sent pattern matches the code stored for Volume Down under the title of tab 0, not
        // under the other title.
        assertArrayEquals(new IRCommand(code.replace('|', ';')).freqPattern().getmPattern(), Phone.ir.getLastPattern());
    }

    @Test
    public void theLastTabIsRememberedAtStartAndAddLeadsToAddRemote() {
        Phone.save(Phone.launch(true), "LG", 0);
        FragmentLoadTempleteActivity saved = Phone.save(Phone.relaunch(), "LG", 1);
        ((TabLayout) saved.findViewById(R.id.pager_header)).getTabAt(1).select();

        // With a remote saved, home starts the saved remotes by itself, and the pager opens on the
        // tab selected before.
        FragmentLoadTempleteActivity again = Phone.follow(Phone.relaunch(), FragmentLoadTempleteActivity.class);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vpPager)).getCurrentItem());

        // As when the process comes back on these screens: no ad has been created in it yet.
        AdManager.ad = null;
        // Another saved-remotes screen is built while ad is null, and ad is cleared again
        // afterwards, so the add click below also runs with ad null.
        Robolectric.buildActivity(FragmentLoadTempleteActivity.class).setup();
        AdManager.ad = null;
        again.findViewById(R.id.add).performClick();
        // add opens CheckNew, which passes straight on to AddRemote.
        Phone.follow(Phone.follow(again, CheckNew.class), AddRemote.class);
    }

    @Test
    public void backTwiceGoesHomeAndAFewVisitsBringTheRatingPrompt() {
        FragmentLoadTempleteActivity saved = Phone.save(Phone.launch(true), "LG", 0);
        // Fifteen seconds let the saved screen's timer run its rating call before back is pressed.
        Phone.idleFor(15);
        saved.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        saved.onBackPressed();
        // The second back press opens home.
        Phone.follow(saved, MainActivity.class);

        // The timer and the first back press were two calls; the third visit brings the prompt.
        FragmentLoadTempleteActivity third = visit();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Philips Universal Remote", shadowOf(prompt).getTitle());
        // Rate opens the store page with ACTION_VIEW.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sollaria.philipsuniversalremote",
                store.getDataString());

        visit();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // Rate left prompting on, so the next visit shows a new dialog.
        assertNotSame(prompt, asked);
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.settle();
        visit();
        // After No Thanks no new dialog appears, so the latest one is still the earlier prompt.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** From home, opens My Saved Devices and stays there long enough for the rating prompt's timer. */
    private static FragmentLoadTempleteActivity visit() {
        // relaunch keeps the same phone, so the preferences that count the rating calls carry over
        // between visits.
        MainActivity home = Phone.relaunch();
        Phone.tap((GridView) home.findViewById(R.id.gridview), 12);
        FragmentLoadTempleteActivity saved = Phone.follow(home, FragmentLoadTempleteActivity.class);
        // The wait lets the saved screen's timer make its rating call during the visit.
        Phone.idleFor(15);
        return saved;
    }
}
