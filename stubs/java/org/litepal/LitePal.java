// Stand-in for LitePal 1.x (org.litepal), not served by any reachable registry: written from this app's callers.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.exceptions.DataSupportException;

public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext && sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sContext = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new DataSupportException("LitePal.initialize(Context) was not called");
        }
        if (sDatabase == null || !sDatabase.isOpen()) {
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
