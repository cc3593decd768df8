/*
 * Static access point to the AppDatabase singleton: every getter fetches AppDatabase.getInstance()
 * and caches it in instance, and the Context overloads reach the same call. closeDatabase clears
 * the singleton only when a getter has run since the last close.
 */
package app.database2;

import android.content.Context;

import com.tt.reciproci.core.util.database.AppDatabase;

public final class DatabaseHolder {

    private static AppDatabase instance;

    public static void closeDatabase() {
        if (instance != null) {
            AppDatabase.clearInstance();
            instance = null;
        }
    }

    public static AppDatabase getDatabase() {
        instance = AppDatabase.getInstance();
        return instance;
    }

    public static AppDatabase getInstance() { return getDatabase(); }

    public static AppDatabase getInstance(Context applicationContext) { return openDatabase(applicationContext); }

    public static AppDatabase openDatabase(Context applicationContext) {
        instance = AppDatabase.getInstance();
        return instance;
    }

}
