/*
 * Gathers device and app details into a Hashtable and passes it with the ID to
 * IdpSMEventUserRegister. An X- prefix on the ID selects the three-argument constructor, otherwise
 * the two-argument one is used. The country comes from the cached Idp.getInstance().countryCode.
 * If that cache is empty, the rest of the work moves into a COUNTRY_GEO fetch listener, which
 * fills the cache on success. After the first successful fetch, later calls follow the direct
 * branch.
 */
package com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel;

import android.app.Application;
import android.util.Log;

import com.bradara.idp.AppContextProvider;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpApiProvider;
import com.bradara.idp.feature.melvarel_provider.IdpSMCallback;
import com.bradara.idp.feature.melvarel_provider.IdpSMEventUserRegister;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * Builds the Melvarel registration data and receives the results through its own IdpSMCallback
 * methods.
 */
public class RegisterIdOnMelvarelInteractor extends IdpSMCallback {
    public final String canonicalName = RegisterIdOnMelvarelInteractor.class.getCanonicalName();
    public final IdpApiProvider apiProvider = new IdpApiProvider();

    /**
     * The first entry is the fallback for unsupported device languages, so reordering the list
     * changes the default.
     */
    public static final List<String> supportedLanguages = Arrays.asList(new String[]{"en", "de", "es", "fr", "it", "pt", "ru"});

    public final void register(final RegisterIdOnMelvarelRequestModel model) throws Exception {
        final Hashtable regData = new Hashtable();
        final String idType = "GIGYA_ID";
        // The ID is stored under GIGYA_ID even when it is an X- anonymous ID; the prefix alone
        // tells the two kinds apart.
        final String gigyaId = model.gigyaId;
        regData.put(idType, gigyaId);

        String language = Locale.getDefault().getLanguage();
        // For example, a device language of "nl" is not listed, so "en" is used and sent as "EN".
        if (!supportedLanguages.contains(language)) {
            language = supportedLanguages.get(0);
        }

        regData.put("MOBILE_LANGUAGE", language.toUpperCase());
        Idp.getInstance();
        Application application = AppContextProvider.requireApplication();
        // The label the package manager reports for the app, as shown in the launcher.
        String appInfo = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        regData.put("APP_NAME", appInfo);
        Idp.getInstance();
        // getPackageInfo declares the checked NameNotFoundException, one reason register declares
        // throws Exception.
        appInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        regData.put("APP_VERSION", appInfo);
        TimeZone timeZone = TimeZone.getDefault();
        // Device offset formatted as GMT+hh:mm
        TimeZone offsetZone = TimeZone.getDefault();
        String timezoneInfo;
        if (offsetZone == null) {
            timezoneInfo = "Unknown timezone";
        } else {
            // getOffset at the current instant includes daylight saving. For example, -19800000 ms
            // gives 19800000/3600000 = 5 hours and (-330 % 60) = -30, so abs gives 30 minutes and
            // the result is "GMT-05:30".
            int offset = offsetZone.getOffset(Calendar.getInstance(offsetZone).getTimeInMillis());
            String hoursAndMinutes = String.format(Locale.US, "%02d:%02d", Integer.valueOf(Math.abs(offset / 3600000)),
                    Integer.valueOf(Math.abs(offset / 60000 % 60)));
            timezoneInfo = "GMT" + (offset >= 0 ? "+" : "-") + hoursAndMinutes;
        }
        regData.put("TIMEZONE", timezoneInfo);
        // The zone ID, such as "Europe/Paris", sent alongside the numeric offset.
        regData.put("TIMEZONE_NAME", timeZone.getID());
        // Use the cached country if there is one, otherwise fetch it first
        if (Idp.getInstance().countryCode == null) {
            // regData and gigyaId are captured as finals, so the listener fills in the country on
            // the same map built above.
            IdpApiProvider.OnApiDataDownloadCompleteListener listener = new IdpApiProvider.OnApiDataDownloadCompleteListener() {
                @Override
                public final void onError(Exception e) {
                    // No registration is attempted on this path, and countryCode stays null, so
                    // the next register call fetches again.
                    Log.e(RegisterIdOnMelvarelInteractor.this.canonicalName, "Could not get the country Geo Info");
                }

                @Override
                public final void onSuccess(String data) {
                    try {
                        // Expects a JSON array whose first object has an "isoCode" string; any
                        // parse error lands in the catch below and is only logged.
                        String countryCode = (new JSONArray(data)).getJSONObject(0).getString("isoCode");

                        // Caches the country for the whole process so later registrations skip the
                        // fetch.
                        Idp.getInstance().countryCode = countryCode;
                        regData.put("MOBILE_COUNTRY", countryCode);
                        boolean anonymous = gigyaId.startsWith("X-");

                        if (anonymous) {
                            new IdpSMEventUserRegister(regData, RegisterIdOnMelvarelInteractor.this, 0);
                        } else {
                            new IdpSMEventUserRegister(regData, RegisterIdOnMelvarelInteractor.this);
                        }
                        throw new Exception("You must initialize Melvarel in the application level to use it");
                    } catch (Exception e) {
                        String tag = RegisterIdOnMelvarelInteractor.this.canonicalName;
                        Log.e(tag, "error registering event to melvarel");
                    }

                }
            };
            // The country-dependent steps for this branch run only inside the listener.
            this.apiProvider.fetchData((IdpApiProvider.OnApiDataDownloadCompleteListener) listener, IdpApiProvider.ApiType.COUNTRY_GEO);
        } else {
            // Uses the cached country directly, so registration proceeds without a network fetch.
            regData.put("MOBILE_COUNTRY", Idp.getInstance().countryCode);
            boolean anonymous = model.gigyaId.startsWith("X-");
            if (anonymous) {
                new IdpSMEventUserRegister(regData, this, 0);
            } else {
                new IdpSMEventUserRegister(regData, this);
            }
            throw new Exception("You must initialize Melvarel in the application level to use it");
        }

    }
}
