package com.sollaria.philipsuniversalremote.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the saved-remotes database.
 */
public final class DbContract {

        //content authority (database address)
        public static final String CONTENT_AUTHORITY = "com.sollaria.tvremote.remotecontrol";

        //base content uri is the basic address
        public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

        //path appended to the base content uri
        public static final String PATH = "sollaria";

        /**
         * Holder for constants only; the private constructor keeps it from being instantiated.
         */
        private DbContract() {}

        /**
         * Inner class that DEFINEs the constant TableName values for the db
         * Each entry in the table represents a saved remote and its device.
         */

        public static final class PetEntry implements BaseColumns {

                //  appended to the base content URI

                public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI,
                        PATH);

                //MIME type UR to get a list data
                public static final String CONTENT_LIST_TYPE =
                        ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY
                                + "/" + PATH;

                //MIME type URL to get a single data
                public static final String CONTENT_ITEM_TYPE =
                        ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY
                                + "/" + PATH;

                /**
                 * Table holding one row per saved remote; FragmentLoadTempleteActivity builds one
                 * pager tab per row, newest row first.
                 */
                public static final String TABLE_NAME = "fragment_menu_name";
                public static final String _ID = BaseColumns._ID;
                /**
                 * Both columns are created NOT NULL, so every insert must supply a fragment name
                 * and a device string.
                 */
                public static final String COLUMN_FRAGMENT_NAME = "remote_fragment";
                public static final String COLUMN_DEVICE = "device";
        }

}
