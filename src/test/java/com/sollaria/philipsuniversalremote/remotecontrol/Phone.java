package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sollaria.philipsuniversalremote.data.DbHelper;
import com.sollaria.philipsuniversalremote.stubs.IrEmitterStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a phone with or without an IR emitter, and the app's screens as the user reaches them. */
final class Phone {
    /**
     * The emitter of the current phone. Tests read the last frequency and pattern sent to it.
     */
    static IrEmitterStandIn ir;

    private Phone() {
    }

    /** A new phone for this test: registers the IR stand-in afresh and starts the app from its launcher activity. */
    static MainActivity launch(boolean hasEmitter) {
        ir = new IrEmitterStandIn(hasEmitter);
        // Registered before MainActivity is built, so the app sees this phone's emitter from its
        // first screen.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        return relaunch();
    }

    /** Starts the app again on the same phone. */
    static MainActivity relaunch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, checking that it is {@code expected}. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Reading the intent removes it, so each start can be followed only once. A second follow
        // finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the same intent, so it gets the extras it was sent.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** From home, opens the tile's brand list, searches it and opens the first brand left: its remote test. */
    static FragmentMyActivity openRemoteTest(MainActivity home, int tile, Class<? extends Activity> listClass, String brand) {
        tap((GridView) home.findViewById(R.id.gridview), tile);
        Activity list = follow(home, listClass);
        ((EditText) list.findViewById(R.id.etSearch)).setText(brand);
        // The search filter answers asynchronously, so row 0 is read only after it settles.
        settle();
        tap((ListView) list.findViewById(R.id.list_product), 0);
        return follow(list, FragmentMyActivity.class);
    }

    /** Tries the TV remote on the given page of a brand's test and answers Working: Check then opens the saved remotes. */
    static FragmentLoadTempleteActivity save(MainActivity home, String brand, int page) {
        FragmentMyActivity test = openRemoteTest(home, 0, RemoteTvList.class, brand);
        ((ViewPager) test.findViewById(R.id.vpPager)).setCurrentItem(page);
        // Lets the pager create the chosen page before page() looks for its fragment.
        settle();
        View remote = page(test, R.id.vpPager, page);
        remote.findViewById(R.id.power).performClick();
        remote.findViewById(R.id.working).performClick();
        Check check = follow(test, Check.class);
        // Check stays up for a few seconds before it opens the saved remotes. Four seconds are
        // enough for that.
        idleFor(4);
        return follow(check, FragmentLoadTempleteActivity.class);
    }

    /** Rows of a query on the app's database, each row's columns joined by "|". */
    static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = new DbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            // The first column must not be null, or the StringBuilder throws. A null in a later
            // column is written as "null".
            StringBuilder row = new StringBuilder(cursor.getString(0));
            for (int i = 1; i < cursor.getColumnCount(); i++) {
                row.append('|').append(cursor.getString(i));
            }
            rows.add(row.toString());
        }
        cursor.close();
        return rows;
    }

    /** The view of a pager's page, found as FragmentPagerAdapter tags it. */
    static View page(FragmentActivity activity, int pagerId, int position) {
        // Returns null until the pager has created that page, so the getView call then throws.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    /**
     * populateItems lays the rows out first. The row passed to the click is built here, and its
     * position also serves as its id.
     */
    static void tap(AdapterView<?> list, int position) {
        shadowOf(list).populateItems();
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /** Lets the adapter filters' background thread finish, then runs what they posted. */
    static void settle() {
        // Filters publish from their own loopers, so those are drained first. The main looper then
        // applies what they posted.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
