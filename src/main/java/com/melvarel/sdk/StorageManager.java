/*
 * Stores SDK state in two places: string values in the "MelvarelSDK" shared preferences, read and
 * written by key, and whole objects serialized with Java object streams into app-private files.
 * File writes go through the FileWriter AsyncTask. File reads run either on the calling thread via
 * executeRead or through the FileReader AsyncTask, which hands the result to a GlobalCallback on
 * the main thread. Both tasks log I/O failures instead of throwing, so a failed background read
 * reaches the callback as null.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * Persists SDK data in the "MelvarelSDK" preferences file and in private files holding serialized
 * Java objects.
 */
public class StorageManager {
    private Context context;

    public StorageManager(Context context) {
        // Keeps the application context so this object can outlive the Activity or Service it was
        // created with.
        this.context = context.getApplicationContext();
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("MelvarelSDK", 0);
    }

    public String read(String key) {
        SharedPreferences settings = getSharedPreferences();
        // A missing key comes back as an empty string rather than null, so callers can call equals
        // on the result directly.
        return settings.getString(key, "");
    }


    public void write(String key, String text) {
        SharedPreferences settings = getSharedPreferences();
        SMLog.d("SM_SDK", "Saving " + key + ": " + text);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, text);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after already sees the new value.
        editor.apply();
    }

    public void writeInPrivateFile(String filename, Object object) {
        // The arguments must stay in the order context, filename, object, because FileWriter
        // unpacks them by index. The write is asynchronous, so a read started right after may
        // still see the previous file or none.
        getFileWriter().execute(context, filename, object);
    }

    public Object readFromPrivateFile(String filename) throws Exception {
        // Runs on the calling thread and lets I/O and deserialization exceptions reach the caller.
        return executeRead(context, filename);
    }

    public void asyncReadFromPrivateFile(String filename, GlobalCallback callback) {
        getFileReader().execute(context, filename, callback);
    }

    /**
     * Returns a new task on each call because an AsyncTask instance can be executed only once.
     */
    public FileReader getFileReader() {
        return new FileReader();
    }

    public FileWriter getFileWriter() {
        return new FileWriter();
    }

    public static Object executeRead(Context context, String filename) throws Exception {
        // A file that does not exist yields null instead of an exception. Errors from opening or
        // deserializing still propagate, and the finally block closes the stream either way.
        File file = context.getFileStreamPath(filename);
        Object result = null;
        if (file != null && file.exists()) {
            FileInputStream fi = context.openFileInput(filename);
            try {
                ObjectInput oi = getObjectInput(fi);
                result = oi.readObject();
                oi.close();
            } finally {
                fi.close();
            }
        }
        return result;
    }

    public static ObjectInput getObjectInput(FileInputStream inputStream) throws Exception {
        return new ObjectInputStream(inputStream);
    }

    public static ObjectOutput getObjectOutput(FileOutputStream outputStream) throws Exception {
        return new ObjectOutputStream(outputStream);
    }

    public static class FileReader extends AsyncTask<Object, Void, Object> {

        /**
         * Set on the worker thread in doInBackground and read later in onPostExecute on the main
         * thread.
         */
        public GlobalCallback callback = null;

        @Override
        public Object doInBackground(Object... params) {
            Object result = null;
            Context context = (Context) params[0];
            String filename = (String) params[1];
            // Parameters arrive by position: context, file name, then callback, as passed by
            // asyncReadFromPrivateFile.
            callback = (GlobalCallback) params[2];
            try {
                result = executeRead(context, filename);
            } catch (Exception e) {
                // The error is only logged, so the callback receives null, just as it does for a
                // missing file.
                SMLog.e("SM_SDK", "Error while reading from file '" + filename + "'", e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            if (callback != null) {
                callback.onAfterProcess(result);
            }
        }

    }

    public static class FileWriter extends AsyncTask<Object, Void, Void> {

        @Override
        public Void doInBackground(Object... params) {
            Context context = (Context) params[0];
            String filename = (String) params[1];
            Object object = params[2];
            try {
                // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
                FileOutputStream fi = context.openFileOutput(filename, Context.MODE_PRIVATE);
                try {
                    ObjectOutput oo = getObjectOutput(fi);
                    oo.writeObject(object);
                    oo.close();
                } finally {
                    fi.close();
                }
            } catch (Exception e) {
                SMLog.e("SM_SDK", "Error while writing to file '" + filename + "'", e);
            }
            return null;
        }
    }
}
