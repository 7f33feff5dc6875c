/*
 * Tries a brand's remotes on a phone with an emitter. Each test-pager page sends its own code
 * through the IR service that Phone registers, and that service records the last frequency and
 * pattern. The tests cover the other button used for sound bars and set-top boxes, and the dialog
 * shown when there is no network. Working is checked to store the remote's title, device and three
 * buttons once, then go home on a second save of the same title.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 5 and 6: trying a brand's remotes on a phone with an emitter, and saving the one that works. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTestTest {

    @Test
    public void eachPowerChildIsAPageWhosePowerButtonTransmitsItsCode() {
        // Tile 0 opens the TV brands, and the search leaves one brand whose test is opened.
        FragmentMyActivity test = Phone.openRemoteTest(Phone.launch(true), 0, RemoteTvList.class, "LG");
        ViewPager pager = test.findViewById(R.id.vpPager);
        // This brand has two remotes, one page each, titled in order.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("LG TV 1", pager.getAdapter().getPageTitle(0));
        assertEquals("LG TV 2", pager.getAdapter().getPageTitle(1));

        View first = Phone.page(test, R.id.vpPager, 0);
        assertEquals(View.GONE, first.findViewById(R.id.working).getVisibility());
        first.findViewById(R.id.power).performClick();
        assertEquals(38000, Phone.ir.getLastFrequency());
        int[] firstCode = Phone.ir.getLastPattern();
        // NEC: a 342-cycle mark and a 171-cycle space lead, at 26 microseconds a cycle of 38 kHz.
        assertEquals(67, firstCode.length);
        assertEquals(342 * 26, firstCode[0]);
        assertEquals(171 * 26, firstCode[1]);
        assertEquals(View.VISIBLE, first.findViewById(R.id.working).getVisibility());
        // Both answers appear only after a code has been sent.
        assertEquals(View.VISIBLE, first.findViewById(R.id.notworking).getVisibility());

        first.findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        Phone.page(test, R.id.vpPager, 1).findViewById(R.id.power).performClick();
        // Page 1's power sends a different pattern from page 0's.
        assertFalse(Arrays.equals(firstCode, Phone.ir.getLastPattern()));
    }

    @Test
    public void soundBarsAndSetTopBoxesTryAnotherButtonInPowersPlace() {
        View soundBar = Phone.page(Phone.openRemoteTest(Phone.launch(true), 7, RemoteSoundBarList.class, "Samsung"), R.id.vpPager, 0);
        // On sound bars, power is hidden and Volume_up takes its place as the test button.
        assertEquals(View.INVISIBLE, soundBar.findViewById(R.id.power).getVisibility());
        assertEquals(View.VISIBLE, soundBar.findViewById(R.id.Volume_up).getVisibility());
        soundBar.findViewById(R.id.Volume_up).performClick();
        // This code leads with 171 cycles of 26 microseconds, half the TV code's lead.
        assertEquals(171 * 26, Phone.ir.getLastPattern()[0]);
        assertEquals(View.VISIBLE, soundBar.findViewById(R.id.working).getVisibility());

        // relaunch keeps the same phone. Tile 3 opens set-top boxes, where the same button is
        // relabelled Channel Up.
        View box = Phone.page(Phone.openRemoteTest(Phone.relaunch(), 3, RemoteSetTopBoxList.class, "Samsung"), R.id.vpPager, 0);
        assertEquals("Channel Up", ((TextView) box.findViewById(R.id.Volume_up)).getText().toString());
    }

    @Test
    public void withoutNetworkTheNetworkErrorDialogShows() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is reported, so opening the test shows the Network error dialog.
        shadowOf(network).setActiveNetworkInfo(null);
        Phone.openRemoteTest(Phone.launch(true), 0, RemoteTvList.class, "LG");
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void workingSavesTheRemoteAndItsButtons() {
        Phone.save(Phone.launch(true), "LG", 0);
        // rows joins each row's columns with "|": one saved remote, stored with its title and
        // device.
        assertEquals(Arrays.asList("LG TV 1|TV"), Phone.rows("select remote_fragment, device from fragment_menu_name"));
        assertEquals(Arrays.asList("Power", "Volume Up", "Volume Down"),
                Phone.rows("select button_fragment from remote where fragment = 'LG TV 1'"));
        String power = Phone.rows("select frequency, main_frame from remote where button_fragment = 'Power'").get(0);
        // Replacing "|" with ";" turns the stored frequency and main frame into the freqPattern
        // form. Its pattern must equal what power sent before Working was pressed.
        assertArrayEquals(new IRCommand(power.replace('|', ';')).freqPattern().getmPattern(), Phone.ir.getLastPattern());
    }

    @Test
    public void savingTheSameTitleAgainKeepsOneRowAndGoesHome() {
        Phone.save(Phone.launch(true), "LG", 0);
        FragmentMyActivity test = Phone.openRemoteTest(Phone.relaunch(), 0, RemoteTvList.class, "LG");
        View first = Phone.page(test, R.id.vpPager, 0);
        first.findViewById(R.id.power).performClick();
        first.findViewById(R.id.working).performClick();
        // The second Working on the same title shows this toast and goes home instead of opening
        // the saved remotes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Already Stored In Device"));
        Phone.follow(test, MainActivity.class);
        assertEquals(1, Phone.rows("select _id from fragment_menu_name where remote_fragment = 'LG TV 1'").size());
        // The three button rows from the first save are not stored again.
        assertEquals(3, Phone.rows("select _id from remote").size());
    }
}
