package com.sollaria.philipsuniversalremote.remotecontrol;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: a phone with the IR emitter stand-in registered (with an emitter, or
 * without one when run with -Demitter=false) starts MainActivity from launch, and this prints what
 * the home screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Anything but the exact string "false", including an unset property, gives a phone with
        // an emitter.
        boolean emitter = !"false".equals(System.getProperty("emitter"));
        MainActivity home = Phone.launch(emitter);
        System.out.println(home.getSupportActionBar().getTitle() + " - " + home.getClass().getSimpleName()
                + (emitter ? ", IR emitter present" : ", no IR emitter"));
        // Null when no toast was shown, so nothing is printed then.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        GridView grid = home.findViewById(R.id.gridview);
        ListAdapter tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getCount(); i++) {
            // Each tile view is built fresh with no view to recycle, just to read its label.
            TextView label = tiles.getView(i, null, grid).findViewById(R.id.default_text_view);
            System.out.println("  [" + label.getText() + "] opens "
                    + ((Word) tiles.getItem(i)).retrieveClassName().getSimpleName());
        }
    }
}
