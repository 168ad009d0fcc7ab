// Stand-in for the native part of the React Native package @react-native-async-storage/async-storage (an
// npm package; no Maven artifact of it is served here). It reads the key-value store that package keeps in
// the app's SQLite database "RKStorage" (table catalystLocalStorage), where the React Native screens left
// their data.
package com.reactnativecommunity.asyncstorage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;

public class AsyncStorageModule extends ReactContextBaseJavaModule {

    private final Storage storage;

    public AsyncStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        storage = new Storage(reactContext);
    }

    @Override
    public String getName() {
        return "RNCAsyncStorage";
    }

    /** Answers callback(null, [[key, value], ...]), value null for a key that is not stored. */
    @ReactMethod
    public void multiGet(ReadableArray keys, Callback callback) {
        WritableArray result = Arguments.createArray();
        SQLiteDatabase db = storage.getReadableDatabase();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.getString(i);
            WritableArray pair = Arguments.createArray();
            pair.pushString(key);
            try (Cursor cursor = db.query(Storage.TABLE, new String[]{"value"}, "key = ?", new String[]{key},
                    null, null, null)) {
                pair.pushString(cursor.moveToFirst() ? cursor.getString(0) : null);
            }
            result.pushArray(pair);
        }
        callback.invoke(null, result);
    }

    private static final class Storage extends SQLiteOpenHelper {

        static final String TABLE = "catalystLocalStorage";

        Storage(Context context) {
            super(context, "RKStorage", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 is the only one.
        }
    }
}
