/*
 * Gathers helpers for the library's React Native bridge. They convert org.json and
 * Gson-serializable objects into WritableMap and WritableArray values, and build the initial props
 * (environment, language, user, competition) passed to game modules. They also download files into
 * MediaStore or a FileProvider-backed cache folder, and handle notification settings and
 * preferences. The class owns the static SharedPreferences that GamingHubDataManager uses, so init
 * must run before getSP, setNotificationsPref or the data manager. Props read config through
 * GamingHubConstants.getConfig(null), so that config must already be built, and resolveApiData
 * ties backend responses to the data manager cache and a React promise.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.bradara.gaminghubrncorelibrary.GamingHubBaseListener;
import com.bradara.gaminghubrncorelibrary.GamingHubHostListener;
import com.bradara.gaminghubrncorelibrary.GamingHubListener;
import com.bradara.gaminghubrncorelibrary.R;
import com.bradara.gaminghubrncorelibrary.api.GamingHubBackend;
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Avatar;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.service.GamingHubCompetitionManager;
import com.bradara.gaminghubrncorelibrary.tracking.GamingHubTracking;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamingHubUtil {
    
    /**
     * Keys of the props map built by getProps and getPropUser.
     */
    private static final String PROP_ENVIRONMENT = "environment";
    private static final String PROP_LANGUAGE = "language";
    private static final String PROP_USER = "user";
    private static final String PROP_LIST = "list";
    private static final String PROP_INDEX = "index";
    private static final String PROP_COMPETITION = "competition";
    private static final String PROP_SEASON = "season";
    private static final String PROP_BRAND = "brand";
    private static final String PROP_COMP_TRACKING_NAME = "competitionTrackingName";
    private static final String PROP_COMP_TRACKING_SEASON = "competitionTrackingYear";
    private static final String PROP_USER_ID = "user_id";
    private static final String PROP_UEFA_USER_ID = "uefa_user_id";
    private static final String PROP_ACCESS_TOKEN = "access_token";
    private static final String PROP_AVATAR_ID = "avatar_id";
    private static final String PROP_AVATAR_URL = "avatar_url";
    public static final String PROP_DATA = "data";
    
    /**
     * Module name templates where %s is the game name, e.g. quiz gives Games/quiz and
     * Games/quiz/card.
     */
    private static final String MODULE_GAME = "Games/%s";
    private static final String MODULE_CARD = "Games/%s/card";
    private static final String MODULE_MATCH_CARD = "Games/%s/matchcard";
    
    /**
     * Name of the private preferences file opened in init.
     */
    private static final String SHARED_PREFS_FILENAME = "gh_lib_file1";
    /**
     * Flag stored once the notification preference list has been sent to tracking, so
     * setNotificationsPref skips repeat sends.
     */
    public static final String SHARED_PREF_NOTIFICATION_PREF_SENT = "gh_shared_pref_notification_pref_sent";
    public static final String SHARED_PREFS_USER = "shared_prefs_auth_user";
    public static final String SHARED_PREFS_TOKEN = "shared_prefs_auth_token";
    
    /**
     * Set once by init and null before that; shared with GamingHubDataManager through getSP.
     */
    private static SharedPreferences sp;
    
    @NonNull
    public static WritableArray jsonToReact(@Nullable JSONArray jsonArray) throws JSONException {
        // A null array becomes a JSONException, which resolveApiData relies on to reject when
        // nothing is cached.
        if (jsonArray == null) {
            throw new JSONException("error");
        }
        WritableArray array = Arguments.createArray();
        Object value;
        for (int i = 0; i < jsonArray.length(); i++) {
            value = jsonArray.get(i);
            // Boolean is checked first, and Float/Double before the general Number case because
            // Double is also a Number. For example, 1.5 goes through pushDouble while 3 goes
            // through pushInt.
            if (value instanceof Boolean) {
                array.pushBoolean(jsonArray.getBoolean(i));
            } else if (value instanceof Float || value instanceof Double) {
                array.pushDouble(jsonArray.getDouble(i));
            } else if (value instanceof Number) {
                // Integer and Long values both go through getInt, so they arrive as ints.
                array.pushInt(jsonArray.getInt(i));
            } else if (value instanceof String) {
                array.pushString(jsonArray.getString(i));
            } else if (value instanceof JSONObject) {
                // Nested objects and arrays are converted recursively through the two overloads.
                array.pushMap(jsonToReact(jsonArray.getJSONObject(i)));
            } else if (value instanceof JSONArray) {
                array.pushArray(jsonToReact(jsonArray.getJSONArray(i)));
            } else if (value == JSONObject.NULL) {
                array.pushNull();
            }
        }
        return array;
    }
    
    @NonNull
    public static WritableMap jsonToReact(@Nullable JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new JSONException("error");
        }
        WritableMap writableMap = Arguments.createMap();
        
        // Same type order as the array overload; entries whose values match no branch are left out
        // of the map.
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = jsonObject.get(key);
            if (value instanceof Boolean) {
                writableMap.putBoolean(key, jsonObject.getBoolean(key));
            } else if (value instanceof Float || value instanceof Double) {
                writableMap.putDouble(key, jsonObject.getDouble(key));
            } else if (value instanceof Number) {
                writableMap.putInt(key, jsonObject.getInt(key));
            } else if (value instanceof String) {
                writableMap.putString(key, jsonObject.getString(key));
            } else if (value instanceof JSONObject) {
                writableMap.putMap(key, jsonToReact(jsonObject.getJSONObject(key)));
            } else if (value instanceof JSONArray) {
                writableMap.putArray(key, jsonToReact(jsonObject.getJSONArray(key)));
            } else if (value == JSONObject.NULL) {
                writableMap.putNull(key);
            }
        }
        return writableMap;
    }
    
    @Nullable
    public static WritableMap objectToReact(@Nullable Object object) {
        if (object != null) {
            // Round-trips through Gson JSON text and org.json so any model object reuses the JSON
            // converter. A value that does not serialize to a JSON object makes the JSONObject
            // constructor throw, and null is returned.
            Gson gson = new Gson();
            try {
                return jsonToReact(new JSONObject(gson.toJson(object)));
            } catch (JSONException e) {
            }
        }
        return null;
    }
    
    @Nullable
    public static WritableArray listToReact(@Nullable List<Object> list) {
        if (list != null) {
            // Same route for lists; a conversion failure yields null rather than an exception.
            Gson gson = new Gson();
            try {
                return jsonToReact(new JSONArray(gson.toJson(list)));
            } catch (JSONException e) {
            }
        }
        return null;
    }
    
    public static WritableMap getPropUser() {
        // objectToReact returns null for a missing user, so without a user this method returns
        // null.
        User user = GamingHubAuthManager.getUser();
        WritableMap map = objectToReact(user);
        if (map != null) {
            Token token = GamingHubAuthManager.getToken();
            Avatar avatar = user != null ? user.avatar : null;
            // Flattened copies of the ids, token and avatar are added on top of the Gson fields,
            // using 0 or null when the token or avatar is absent.
            map.putInt(PROP_USER_ID, user != null ? user.id : 0);
            map.putString(PROP_UEFA_USER_ID, user != null ? user.refId : "0");
            map.putString(PROP_ACCESS_TOKEN, token != null ? token.accessToken : null);
            map.putInt(PROP_AVATAR_ID, avatar != null ? avatar.id : 0);
            map.putString(PROP_AVATAR_URL, avatar != null ? avatar.url : null);
        }
        return map;
    }
    
    @Nullable
    public static WritableMap getPropToken() {
        // Serializes the whole token object; returns null when there is no token or the conversion
        // fails.
        Token token = GamingHubAuthManager.getToken();
        if (token != null) {
            Gson gson = new Gson();
            try {
                return jsonToReact(new JSONObject(gson.toJson(token)));
            } catch (JSONException e) {
            }
        }
        return null;
    }
    
    @NonNull
    public static WritableMap getProps() {
        return getProps(null, null, null);
    }
    
    @NonNull
    public static WritableMap getProps(@Nullable String list, @Nullable Integer index, @Nullable String brand) {
        // Passing null reads the config built earlier through GamingHubConstants; this method does
        // not build it.
        Map<String, String> config = GamingHubConstants.getConfig(null);
        WritableMap props = Arguments.createMap();
        props.putString(PROP_ENVIRONMENT, config.get(GamingHubConstants.ENVIRONMENT));
        props.putString(PROP_LANGUAGE, config.get(GamingHubConstants.LANGUAGE));
        props.putMap(PROP_USER, GamingHubUtil.getPropUser());
        
        // list is added only when non-empty and index only when non-null, so those keys are absent
        // rather than null.
        if (!TextUtils.isEmpty(list)) {
            props.putString(PROP_LIST, list);
        }
        if (index != null) {
            props.putInt(PROP_INDEX, index);
        }
        GamingHubCompetitionManager competitionManager = GamingHubCompetitionManager.getInstance();
        int competition = competitionManager.getCompetition();
        String competitionTag = GamingHubCompetitionManager.getCompetitionName(competition);
        props.putInt(PROP_COMPETITION, competition);
        props.putString(PROP_SEASON, competitionManager.getSeason());
        // An empty or null brand falls back to the competition's name tag, giving the same value
        // as competitionTrackingName.
        props.putString(PROP_BRAND, TextUtils.isEmpty(brand) ? competitionTag : brand);
        props.putString(PROP_COMP_TRACKING_NAME, competitionTag);
        // The tracking season is derived from the competition id, while season above comes from
        // the manager instance.
        props.putString(PROP_COMP_TRACKING_SEASON, GamingHubCompetitionManager.getCompetitionSeason(competition));
        
        return props;
    }
    
    @NonNull
    public static Bundle getInitProps() {
        return getInitProps(null, null, null, null);
    }
    
    @NonNull
    public static Bundle getInitProps(@Nullable Bundle data) {
        return getInitProps(null, null, null, data);
    }
    
    @NonNull
    public static Bundle getInitProps(@Nullable String list, @Nullable Integer index, @Nullable String brand, @Nullable Bundle data) {
        // The props map is converted to a Bundle; requireNonNull turns a null conversion into an
        // exception here.
        Bundle initProps = Objects.requireNonNull(Arguments.toBundle(getProps(list, index, brand)));
        // Extra data is nested under the data key rather than merged into the top level.
        if (data != null) {
            initProps.putBundle(PROP_DATA, data);
        }
        return initProps;
    }
    
    @NonNull
    public static String getGameModuleName(@NonNull String gameName) {
        return String.format(MODULE_GAME, gameName);
    }
    
    @NonNull
    public static String getCardModuleName(@NonNull String gameName) {
        return String.format(MODULE_CARD, gameName);
    }
    
    @NonNull
    public static String getMatchCardModuleName(@NonNull String gameName) {
        return String.format(MODULE_MATCH_CARD, gameName);
    }
    
    @NonNull
    public static String getRegCampaign(String campaign) {
        // Joins the configured client id and the campaign with a hyphen, e.g. client abc and
        // campaign spring give abc-spring. With no client id set, the prefix is the text null.
        return String.format("%s-%s", GamingHubConstants.getConfig(null).get(GamingHubConstants.CLIENT_ID), campaign);
    }
    
    /**
     * Returns null until init has run.
     */
    public static SharedPreferences getSP() {
        return sp;
    }
    
    @Nullable
    public static Uri downloadFile(Context context, String stringUrl, Uri externalContentUri, String relativeLocation) {
        // Anything URLUtil does not accept as a URL returns null without making a request.
        if (!URLUtil.isValidUrl(stringUrl)) {
            return null;
        }
        
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(stringUrl).build();
        Response response = null;
        try {
            // Runs synchronously on the calling thread; a network failure leaves response null and
            // falls into the null return below.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            //No op
        }
        
        // Unsuccessful responses are closed before returning null.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            if (response != null) {
                response.close();
            }
            return null;
        }
        
        byte[] fileBytes;
        try {
            fileBytes = response.body().bytes();
            
            // The file name is the CRC32 of the content as eight uppercase hex digits, e.g.
            // GH_FILE_0000BEEF, so identical bytes map to the same name.
            CRC32 checksum = new CRC32();
            checksum.update(fileBytes);
            String fileName = String.format("GH_FILE_%08X", checksum.getValue());
            String contentType = response.header("content-type", null);
            // The extension comes from the response content type, e.g. image/png gives png; an
            // unknown or missing type falls back to tmp.
            String fileExtension = (MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType));
            
            return saveFile(context, fileBytes,
                String.format("%s.%s",
                    fileName,
                    fileExtension != null ? fileExtension : "tmp"
                ),
                contentType,
                externalContentUri,
                relativeLocation
            );
        } catch (IOException e) {
            // Read failures here and write failures thrown from saveFile also end in null.
            return null;
        }
    }
    
    private static Uri saveFile(Context context, byte[] fileBytes, @NonNull String fileName, String mime, Uri collection, String relativeLocation) throws IOException {
        Uri fileUri;
        OutputStream outputStream = null;
        
        // A non-empty relativeLocation selects the MediaStore collection; otherwise the file goes
        // into a cache subfolder exposed through the FileProvider.
        if (!TextUtils.isEmpty(relativeLocation)) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            // RELATIVE_PATH is only set on Android 10 (Q) and later; earlier versions insert
            // without a folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            }
            
            fileUri = resolver.insert(collection, contentValues);
            // A failed insert throws here instead of opening a stream on a null Uri.
            Objects.requireNonNull(fileUri);
            outputStream = resolver.openOutputStream(fileUri);
        } else {
            File sharedFolder = new File(context.getCacheDir(), context.getString(R.string.gh_lib_cache));
            // Proceeds when the folder already exists or was just created; otherwise the method
            // returns null and writes nothing.
            boolean created = sharedFolder.exists() || sharedFolder.mkdirs();
            if (created) {
                // The authority is the package name with a string resource suffix appended, which
                // has to match a provider declared for the app for FileProvider to resolve it.
                fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + context.getString(R.string.gh_lib_file_provider),
                    new File(sharedFolder, fileName)
                );
                ContentResolver resolver = context.getContentResolver();
                // Opened read-write through the provider; the auto-close stream closes the
                // descriptor when the stream is closed below.
                ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(fileUri, "rw");
                outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
            } else {
                fileUri = null;
            }
        }
    
        // The stream is closed in finally even when write throws, and that IOException then
        // propagates to downloadFile.
        if (outputStream != null) {
            try {
                outputStream.write(fileBytes);
            } finally {
                outputStream.close();
            }
        }
        
        return fileUri;
    }
    
    /**
     * Synchronized and guarded so only the first context opens the private preferences file; later
     * calls keep the same instance.
     */
    public static synchronized void init(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE);
        }
    }
    
    private static boolean areNotificationsEnabled(@Nullable GamingHubBaseListener listener) {
        // Only a GamingHubListener can report the real state; null or any other listener type
        // counts as enabled.
        return listener instanceof GamingHubListener ? ((GamingHubListener) listener).areNotificationsEnabled() : true;
    }
    
    @NonNull
    public static Bundle isNotificationsGranted() {
        return isNotificationsGranted(null);
    }
    
    @NonNull
    public static Bundle isNotificationsGranted(@Nullable GamingHubBaseListener listener) {
        // enabled comes from the listener, while requested is false in every result.
        boolean isGranted = areNotificationsEnabled(listener);
        boolean requested = false;
        Bundle result = new Bundle();
        result.putBoolean("enabled", isGranted);
        result.putBoolean("requested", requested);
        
        return result;
    }
    
    private static void openSystemNotificationSettings(Context context) {
        // Records in GamingHubLifecycleListener that settings are being opened before the activity
        // starts.
        GamingHubLifecycleListener.setAppSettingsOpened(true);
        Intent intent = new Intent();
        // From Android 8.0 the package goes in EXTRA_APP_PACKAGE; on older versions the package
        // and uid are passed as app_package and app_uid extras.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // NEW_TASK allows starting the settings screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public static boolean requestNotificationsPermission(Context context, @Nullable GamingHubBaseListener listener) {
        // Returns true at once when enabled; otherwise it opens system settings and returns false,
        // and the user's choice there is not reflected in this return value.
        if (!areNotificationsEnabled(listener)) {
            openSystemNotificationSettings(context);
            return false;
        } else {
            return true;
        }
    }
    
    public static void setNotificationsPref(Context context, boolean overwrite) {
        // Sends at most once per preferences file unless overwrite is true. The flag is only set
        // after a non-empty list was sent, so errors and empty lists are retried on the next call.
        if (!sp.getBoolean(SHARED_PREF_NOTIFICATION_PREF_SENT, false) || overwrite) {
            GamingHubBackend.notification_channels(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ArrayList<String> tracking_values = new ArrayList<>();
                        String channelIDFormat = "%s-%s";
                        // Expects data.items, each with channels; any missing field or name drops
                        // the whole batch without setting the flag.
                        JSONArray games = response.getJSONObject(PROP_DATA).getJSONArray("items");
                        for (int game_index = 0; game_index < games.length(); game_index++) {
                            JSONObject parent_game = games.getJSONObject(game_index);
                            JSONArray channels = parent_game.getJSONArray("channels");
                            for (int i = 0; i < channels.length(); i++) {
                                JSONObject game = channels.getJSONObject(i);
                                // Channel ids are the game api name with hyphens turned into
                                // underscores, a hyphen, then the channel id, all upper-cased. For
                                // example, game top-scorer with channel abc gives TOP_SCORER-ABC.
                                String id = String.format(channelIDFormat,
                                    parent_game.getString("game_api_name")
                                        .replace("-", "_"),
                                    game.getString("id")
                                );
                                tracking_values.add(id.toUpperCase());
                            }
                        }
                        if (!tracking_values.isEmpty()) {
                            GamingHubTracking.setUserProperties(context,
                                "blueconic",
                                "mobile_gh_app_notification_pref",
                                tracking_values
                            );
                            sp.edit().putBoolean(SHARED_PREF_NOTIFICATION_PREF_SENT, true).apply();
                        }
                    } catch (JSONException ignored) {
                    }
                }
                
                // Network errors are ignored; the flag stays unset, so a later call tries again.
                @Override
                public void onError(ANError error) {
                
                }
            });
        }
    }
    
    @NonNull
    public static GamingHubHostListener.Completion<Boolean> simplePromiseResolver(Promise promise) {
        return (result, error) -> {
            // Resolves with the result whenever there is no error or the result is true; rejects
            // only when an error comes with a false result.
            if (error == null || result) {
                promise.resolve(result);
            } else {
                promise.reject(error);
            }
        };
    }
    
    @NonNull
    public static JSONObjectRequestListener resolveApiData(@NonNull @GamingHubDataManager.Key String dataKey, Promise callback) {
        return new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray data;
                try {
                    // Expects the response shape data.items; the array is cached under dataKey
                    // before it is converted and resolved.
                    data = response
                        .getJSONObject(PROP_DATA)
                        .getJSONArray("items");
                    
                    GamingHubDataManager.put(dataKey, data);
                    
                    callback.resolve(jsonToReact(data));
                    return;
                } catch (JSONException ignored) {
                }
                
                // A success response without that shape resolves with an empty array and leaves
                // the cache untouched.
                callback.resolve(Arguments.fromList(Collections.emptyList()));
            }
            
            @Override
            public void onError(ANError anError) {
                try {
                    // On a network error the cached array for the key is served instead. With no
                    // valid cache, getArray returns null, jsonToReact throws, and the promise is
                    // rejected.
                    callback.resolve(jsonToReact(GamingHubDataManager.getArray(dataKey)));
                } catch (JSONException ignored) {
                    callback.reject(
                        "error",
                        "API Error",
                        new Error("API request error")
                    );
                }
            }
        };
    }
}
