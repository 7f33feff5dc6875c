/*
 * Checks the home grid and its menu on a phone with and without an IR emitter. Without an emitter
 * there are 10 tiles, and each opens the whole brand list. With an emitter there are 13 tiles,
 * each opening its own list, and the last opens the saved remotes. The same menu check runs on
 * home and on AddRemote: it covers sharing the store link, the contact item before and after a
 * mail handler exists, and the dialog behind Rate_us.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void withoutEmitterEveryTileOpensTheWholeBrandList() {
        // Tile 4 stands for any tile here, since every tile on this phone leads to the same list.
        MainActivity home = Phone.launch(false);
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(10, grid.getAdapter().getCount());
        Phone.tap(grid, 4);
        Phone.follow(home, RemoteListCompanyName.class);
    }

    @Test
    public void withEmitterEachTileOpensItsOwnList() {
        MainActivity home = Phone.launch(true);
        // Nothing is saved on a fresh phone, so the launch shows this toast instead of opening the
        // saved remotes.
        assertEquals("No Remote Found, Add Remote to continue", ShadowToast.getTextOfLatestToast());
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(13, grid.getAdapter().getCount());
        Phone.tap(grid, 0);
        // The same home activity is tapped again after each follow. follow only reads the next
        // started intent, so home stays usable.
        Phone.follow(home, RemoteTvList.class);
        Phone.tap(grid, 9);
        Phone.follow(home, RemoteBlurayHomeTheaterList.class);
        Phone.tap(grid, 12);
        // Tile 12 is the last of the 13 and opens the saved remotes.
        Phone.follow(home, FragmentLoadTempleteActivity.class);
    }

    @Test
    public void menuSharesTheStoreLinkMailsAndExplains() {
        MainActivity home = Phone.launch(false);
        assertMenuWorks(home);
    }

    @Test
    public void addRemoteListsSavedDevicesFirstAndHasTheSameMenu() {
        MainActivity home = Phone.launch(true);
        Phone.tap((GridView) home.findViewById(R.id.gridview), 12);
        // Nothing is saved yet, so My Saved Devices passes on to AddRemote.
        FragmentLoadTempleteActivity saved = Phone.follow(home, FragmentLoadTempleteActivity.class);
        // With nothing saved, the saved-remotes screen starts AddRemote and finishes itself, which
        // the next assert confirms.
        AddRemote add = Phone.follow(saved, AddRemote.class);
        assertTrue(saved.isFinishing());
        GridView grid = add.findViewById(R.id.gridview);
        assertEquals(13, grid.getAdapter().getCount());
        // AddRemote puts My Saved Devices first, so its device tiles sit one place later than on
        // home. Sound bars are tile 7 on home and tile 8 here.
        assertEquals("My Saved Devices", ((Word) grid.getAdapter().getItem(0)).getmText());
        Phone.tap(grid, 8);
        Phone.follow(add, RemoteSoundBarList.class);
        assertMenuWorks(add);
    }

    /**
     * Shared by the home and AddRemote checks, so both screens must answer the same three menu
     * items the same way.
     */
    static void assertMenuWorks(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.share_us);
        Intent shareChooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser wrapping an ACTION_SEND intent that carries the store link
        // as text.
        assertEquals(Intent.ACTION_CHOOSER, shareChooser.getAction());
        Intent share = shareChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sollaria.philipsuniversalremote",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Toasts are cleared first, so the toast read below can only come from this click.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.cotect_us);
        // With no app able to take a mailto intent, nothing is started and a toast is shown
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        // Registering a component that handles SENDTO with a mailto scheme lets the app's lookup
        // find a mail handler on the second click.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        shadowOf(activity).clickMenuItem(R.id.cotect_us);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The click started only the chooser, with no second activity queued behind it.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.Rate_us);
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        ViewGroup content = howTo.findViewById(android.R.id.content);
        // The dialog's text is the first child of the first child of its content view. It must
        // begin with the usage heading.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("How to Use:"));
    }
}
