// Stand-in for the OneTrust consent SDK (consent service; not served by any registry here). It keeps the
// user's choice (all purposes allowed or all refused) in its own preferences and, as a TCF consent SDK does, a
// consent string in the app's default preferences (IABTCF_TCString; here one of its own making, not an encoded
// TC string); the preference center is a plain dialog offering that choice.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {

    private static final String PREFERENCES = "OTPublishersHeadlessSDK";
    private static final String KEY_DOMAIN = "domainIdentifier";
    private static final String KEY_LANGUAGE = "languageCode";
    private static final String KEY_CONSENT = "consentGiven";

    private static final String KEY_TC_STRING = "IABTCF_TCString";

    private final SharedPreferences preferences;
    private final SharedPreferences appPreferences;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void startSDK(String domainUrl, String domainIdentifier, String languageCode, OTSdkParams params,
                         OTCallback callback) {
        if (domainIdentifier == null || domainIdentifier.isEmpty()) {
            callback.onFailure(new OTResponse("OTError", 400, "No domain identifier given"));
            return;
        }
        preferences.edit().putString(KEY_DOMAIN, domainIdentifier).putString(KEY_LANGUAGE, languageCode).apply();
        callback.onSuccess(new OTResponse("OTSuccess", 200, "SDK started for " + domainIdentifier));
    }

    public void showPreferenceCenterUI(Activity activity) {
        String current = !preferences.contains(KEY_CONSENT) ? "No choice made yet."
                : preferences.getBoolean(KEY_CONSENT, false) ? "All purposes allowed." : "All purposes refused.";
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMessage(current)
                .setPositiveButton("Allow all", (dialog, which) -> saveConsent(true))
                .setNegativeButton("Reject all", (dialog, which) -> saveConsent(false))
                .show();
    }

    private void saveConsent(boolean given) {
        preferences.edit().putBoolean(KEY_CONSENT, given).apply();
        appPreferences.edit().putString(KEY_TC_STRING, given ? "stand-in:all-allowed" : "stand-in:all-refused").apply();
    }
}
