/*
 * Answers each listener once, walking the path's keys through nested objects of the loaded
 * document; unlike the real client, it never calls the listener again when data changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Firebase Realtime Database client: a path in the shipped document. The listener
 * is called on the main thread after addValueEventListener returns, as the real client does, unless
 * it was removed before then.
 */
public class DatabaseReference {
        private final JSONObject mRoot;
        private final List<String> mPath;
        private final Set<ValueEventListener> mListeners = new HashSet<>();

        DatabaseReference(JSONObject root, List<String> path) {
                mRoot = root;
                mPath = path;
        }

        public ValueEventListener addValueEventListener(final ValueEventListener listener) {
                mListeners.add(listener);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                                if (!mListeners.contains(listener)) {
                                        return;
                                }
                                if (mRoot == null) {
                                        listener.onCancelled(new DatabaseError("The database document could not be read"));
                                        return;
                                }
                                Object node = mRoot;
                                for (String key : mPath) {
                                        node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                                }
                                listener.onDataChange(new DataSnapshot(node));
                        }
                });
                return listener;
        }

        public void removeEventListener(ValueEventListener listener) {
                mListeners.remove(listener);
        }
}
