// Stand-in for LitePal 1.x (org.litepal), not served by any reachable registry: written from this app's callers.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    /** Called by MyApp with the application; a new application gets a new database handle. */
    public static synchronized void initialize(Context context) {
        if (context != sContext && sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sContext = context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            // The file name is fixed here, unlike LitePal, which takes the database name from its
            // litepal.xml configuration.
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
