/*
 * Creates and manages a local SQLite file with three tables: the saved-remotes table named in
 * DbContract, plus the remote and power tables built from the column constants declared here.
 * SQLiteOpenHelper calls onCreate once, when the file does not yet exist. It calls onUpgrade when
 * the stored version is lower than DATABASE_VERSION. deleteData opens a writable handle on each
 * call and removes saved-remote rows by id. Screens such as the saved-devices activity create
 * their own DbHelper and query the contract table directly.
 */
package com.sollaria.philipsuniversalremote.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

        // Name of the database file
        private static final String DATABASE_NAME = "visio.db";

        /// Database version. If you change the database schema, you must increment the database version.
        private static final int DATABASE_VERSION = 1;


        public static final String LOG_TAG = DbHelper.class.getSimpleName();

        public static final String TABLE_REMOTE = "remote";
        public static final String COLUMN_REMOTE_ID = "_id";
        public static final String COLUMN_REMOTE_FRAGMENT = "fragment";
        public static final String COLUMN_REMOTE_BUTTON_FRAGMENT = "button_fragment";
        public static final String COLUMN_REMOTE_FREQUENCY = "frequency";
        public static final String COLUMN_REMOTE_MAIN_FRAME = "main_frame";

        public static final String TABLE_POWER = "power";
        public static final String COLUMN_POWER_ID = "_id";
        public static final String COLUMN_POWER_FRAGMENT_NAME = "fragment";
        public static final String COLUMN_POWER_FREQUENCY = "frequency";
        public static final String COLUMN_POWER_MAIN_FRAME = "main_frame";

        /**
         * These are package-private instance fields built once per helper; an insert into the
         * saved-remotes table fails unless it supplies both the fragment name and the device text.
         */
        String SQL_CREATE_PETS_TABLE = "CREATE TABLE " + DbContract.PetEntry.TABLE_NAME + " ("
                + DbContract.PetEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DbContract.PetEntry.COLUMN_FRAGMENT_NAME + " TEXT NOT NULL, "
                + DbContract.PetEntry.COLUMN_DEVICE + " TEXT NOT NULL"
                + ");";

        String SQL_CREATE_REMOTE_TABLE = "CREATE TABLE " + TABLE_REMOTE + " ("
                + COLUMN_REMOTE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_REMOTE_FRAGMENT + " TEXT NOT NULL,"
                + COLUMN_REMOTE_BUTTON_FRAGMENT + " TEXT NOT NULL,"
                + COLUMN_REMOTE_FREQUENCY + " TEXT NOT NULL,"
                + COLUMN_REMOTE_MAIN_FRAME + " TEXT NOT NULL"
                + ");";

        String SQL_CREATE_POWER_TABLE = "CREATE TABLE " + TABLE_POWER + " ("
                + COLUMN_POWER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_POWER_FRAGMENT_NAME + " TEXT NOT NULL,"
                + COLUMN_POWER_FREQUENCY + " TEXT NOT NULL,"
                + COLUMN_POWER_MAIN_FRAME + " TEXT NOT NULL"
                + ");";

        public DbHelper(Context context) {
                super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }


        /* This is called when the database is created for the first time. */
        @Override
        public void onCreate(SQLiteDatabase db) {
                // This runs only for a new database file, so a table added here reaches existing
                // installs only through onUpgrade after DATABASE_VERSION is raised.
                db.execSQL(SQL_CREATE_PETS_TABLE);
                db.execSQL(SQL_CREATE_REMOTE_TABLE);
                db.execSQL(SQL_CREATE_POWER_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Drops the remote table and the saved-remotes table along with their rows; the
                // power table is left in place.
                String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_REMOTE;
                db.execSQL(SQL_DROP_TABLE);

                String SQL_DROP_TABLE2 = "DROP TABLE IF EXISTS " + DbContract.PetEntry.TABLE_NAME;
                db.execSQL(SQL_DROP_TABLE2);
        }

        /**
         * Deletes saved-remote rows whose _id equals id, which is passed as a bound argument
         * rather than spliced into the SQL. It returns how many rows were removed, so 0 means no
         * row had that id.
         */
        public int deleteData(String id) {
                SQLiteDatabase db = this.getWritableDatabase();
                return db.delete(DbContract.PetEntry.TABLE_NAME, DbContract.PetEntry._ID + " = ?", new String[]{id});
        }
}
