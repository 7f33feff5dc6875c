package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client: what a path's listener is told.
 */
public interface ValueEventListener {
        void onDataChange(DataSnapshot dataSnapshot);

        void onCancelled(DatabaseError error);
}
