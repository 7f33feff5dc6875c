package com.google.firebase.database;

import android.net.Uri;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Stand-in for the Firebase Realtime Database client (not served here, and its server can't be
 * had): only the members the app calls. It answers from the JSON document database.json beside
 * this file; a URL's path after the host walks that document.
 */
public class FirebaseDatabase {
        private static FirebaseDatabase sInstance;
        private final JSONObject mRoot;

        private FirebaseDatabase(JSONObject root) {
                mRoot = root;
        }

        public static synchronized FirebaseDatabase getInstance() {
                if (sInstance == null) {
                        sInstance = new FirebaseDatabase(load());
                }
                return sInstance;
        }

        /** A null document makes every listener's onCancelled run instead of onDataChange. */
        private static JSONObject load() {
                InputStream in = FirebaseDatabase.class.getResourceAsStream("database.json");
                if (in == null) {
                        return null;
                }
                try {
                        return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } catch (Exception e) {
                        return null;
                }
        }

        public DatabaseReference getReferenceFromUrl(String url) {
                // The host is ignored; the real client throws for a URL not of its database.
                return new DatabaseReference(mRoot, Uri.parse(url).getPathSegments());
        }
}
