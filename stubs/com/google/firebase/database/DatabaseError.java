package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client: why a read failed.
 */
public class DatabaseError {
        private final String mMessage;

        DatabaseError(String message) {
                mMessage = message;
        }

        public RuntimeException toException() {
                return new RuntimeException(mMessage);
        }
}
