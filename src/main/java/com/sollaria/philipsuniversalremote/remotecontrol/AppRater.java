/*
 * Keeps a launch counter in the private "apprater" preferences and prompts for a rating once it
 * reaches LAUNCHES_UNTIL_PROMPT. Every call either returns early or raises the count by one, so
 * the prompt comes back on each later call until a "dontshowagain" flag is set. The dialog's two
 * buttons take different paths: Rate opens the store page and leaves the flag clear, while No
 * Thanks sets the flag. Once the flag is set, the counter stays frozen as well.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts its calls in the "apprater" preferences and, once a few have passed, asks the user to
 * rate the app until the user answers No Thanks.
 */
public class AppRater {
        private static final String APP_LINK = "https://play.google.com/store/apps/details?id=com.sollaria.philipsuniversalremote";
        /**
         * The stored count is compared with >=, so the prompt shows on the third call and on every
         * call after it.
         */
        private static final int LAUNCHES_UNTIL_PROMPT = 3;

        public static void app_launched(final Context context) {
                final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
                // The flag is checked before the counter is read, so after No Thanks the count
                // never grows again.
                if (prefs.getBoolean("dontshowagain", false)) {
                        return;
                }
                // A missing key reads as 0, so the first call stores 1. The third call stores 3,
                // which meets the threshold.
                long launchCount = prefs.getLong("launch_count", 0) + 1;
                // apply() writes in the background, but the new value is visible to the next read
                // of prefs straight away.
                prefs.edit().putLong("launch_count", launchCount).apply();

                if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("Rate Philips Universal Remote");
                        dialog.setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!");
                        dialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface d, int id) {
                                        // Rate leaves "dontshowagain" unset, so the prompt returns
                                        // on the next call.
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK)));
                                }
                        });
                        dialog.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface d, int id) {
                                        // prefs is the same final instance captured from the
                                        // enclosing call. The flag it sets makes every later call
                                        // return at the check above.
                                        prefs.edit().putBoolean("dontshowagain", true).apply();
                                }
                        });
                        dialog.show();
                }
        }
}
