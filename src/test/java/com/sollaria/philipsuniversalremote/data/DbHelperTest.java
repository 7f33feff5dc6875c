/*
 * Checks that DbHelper.deleteData removes exactly the saved remote whose id it is given. Two rows
 * are inserted straight through the helper's database, one of them is deleted twice, and a missing
 * id is tried. The untouched row must still be there afterwards.
 */
package com.sollaria.philipsuniversalremote.data;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner gives each test a fresh application, so DbHelper starts from an empty
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void deleteDataRemovesOnlyThatSavedRemote() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        long kept = save(helper, "LG TV 1");
        long gone = save(helper, "LG TV 2");

        // The first delete of the id reports one row, and the second reports none because the row
        // is already gone.
        assertEquals(1, helper.deleteData(String.valueOf(gone)));
        assertEquals(0, helper.deleteData(String.valueOf(gone)));
        // An id that was never inserted deletes nothing.
        assertEquals(0, helper.deleteData("999"));
        // Only the other id was deleted, so querying for it still finds exactly one row.
        assertEquals(1, helper.getReadableDatabase().query(DbContract.PetEntry.TABLE_NAME, null,
                DbContract.PetEntry._ID + " = " + kept, null, null, null, null).getCount());
    }

    /**
     * Fills only the title and device columns and returns the new row's id, which deleteData is
     * then given as a string.
     */
    private static long save(DbHelper helper, String title) {
        ContentValues values = new ContentValues();
        values.put(DbContract.PetEntry.COLUMN_FRAGMENT_NAME, title);
        values.put(DbContract.PetEntry.COLUMN_DEVICE, "TV");
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.insert(DbContract.PetEntry.TABLE_NAME, null, values);
    }
}
