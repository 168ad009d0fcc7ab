/*
 * Fetches JSON text for the locales list, country list or geo country over OkHttp on an AsyncTask,
 * and delivers it to a listener in onPostExecute. fetchData picks a URL for the ApiType, wraps the
 * caller's listener so that a successful response is cached with its type, and runs GetApiData.
 * GetApiData stores any failure from doInBackground in a field, and onPostExecute reads that field
 * to choose onError or onSuccess. Only the latest response is kept, so switching between types
 * fetches again.
 */
package com.bradara.idp;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.bradara.idp.user.IdpUser;

import java.io.IOException;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("WeakerAccess")
public class IdpApiProvider {

    /**
     * Log tag for this class's messages; its value is the canonical name of IdpUser, not of this
     * class.
     */
    public final static String userClassName = IdpUser.class.getCanonicalName();

    public enum ApiType {
        LOCALES_LIST,
        COUNTRY_LIST,
        COUNTRY_GEO,
    }

    public interface OnApiDataDownloadCompleteListener {
        void onSuccess(String apiResponse);

        void onError(@NonNull Exception exception);
    }

    public static class GetApiData extends AsyncTask<String, Void, String> {

        public final OkHttpClient client;
        public final OnApiDataDownloadCompleteListener listener;
        private Exception error;

        public GetApiData(@NonNull OnApiDataDownloadCompleteListener listener) {
            // Reuses the shared client in HttpClientProvider and creates it here if none exists
            // yet.
            if (HttpClientProvider.okHttpClient == null) {
                HttpClientProvider.okHttpClient = new OkHttpClient();
            }

            client = HttpClientProvider.okHttpClient;
            this.listener = listener;
        }

        @Override
        public final String doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            Request request = new Request.Builder().url(urls[0]).build();
            try {
                OkHttpClient httpClient = this.client;
                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                // A non-2xx response is closed and turned into an IOException, so it follows the
                // same error path as a network failure.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                ResponseBody body = response.body();

                // A missing body yields null, which still reaches the listener's onSuccess.
                return body != null ? body.string() : null;
            } catch (Exception e) {
                Log.d(userClassName, "failed to get geo response");
                // The failure is kept for onPostExecute, because the listener is only called from
                // there.
                error = e;
                return null;
            }
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // A stored error takes precedence, and the listener then gets no onSuccess call.
            if (error != null) {
                listener.onError(error);
                return;
            }
            // An exception thrown by the listener's own onSuccess, such as a parse failure, is
            // sent back to the same listener's onError.
            try {
                listener.onSuccess(result);
            } catch (Exception e) {
                Log.d(userClassName, "Failed to parse response");
                listener.onError(e);
            }
        }
    }

    // Helps avoid hitting the network 2 times
    public String cachedResponse = null;
    /**
     * Records which ApiType cachedResponse belongs to, so a cached answer for one type is never
     * returned for another.
     */
    private ApiType cachedApiType = null;

    public final void fetchData(final OnApiDataDownloadCompleteListener listener, ApiType apiType) {
        // A cache hit is answered at once, without starting a task. For example, calling
        // COUNTRY_LIST twice hits the network once, but COUNTRY_LIST, LOCALES_LIST, COUNTRY_LIST
        // fetches three times.
        if (cachedResponse != null && cachedApiType == apiType) {
            listener.onSuccess(cachedResponse);
            return;
        }

        String url = "";
        switch (apiType) {
            case LOCALES_LIST: {
                String baseUrl = Idp.getInstance().baseUrl;
                try {
                    URL url2 = new URL(baseUrl);
                    String baseUrlFormatted = url2.getProtocol() + "://" + url2.getHost();
                    String localesListUrl = baseUrlFormatted + "/static-assets/translations.json";
                    url = localesListUrl;
                } catch (Exception e) {
                    Log.e("Base URL error", "Could not get base URL to fetch languages");
                }
                break;
            }
            case COUNTRY_LIST: {
                String baseUrl = Idp.getInstance().baseUrl;
                try {
                    URL url2 = new URL(baseUrl);
                    String baseUrlFormatted = url2.getProtocol() + "://" + url2.getHost();
                    String countryListUrl = baseUrlFormatted + "/static-assets/country-list.json";
                    url = countryListUrl;
                } catch (Exception e) {
                    Log.e("Base URL error", "Could not get base URL to fetch the country list");
                }
                break;
            }
            case COUNTRY_GEO: {
                url = "https://location.example/v2/countries/autodetect";
                break;
            }
        }

        final String finalUrl = url;

        AsyncTask<String, Void, String> asyncTask = new GetApiData(new OnApiDataDownloadCompleteListener() {
            @Override
            public void onSuccess(String apiResponse) {
                // The cache is updated before the caller is notified, so a fetchData call made
                // from inside onSuccess already sees it.
                cachedResponse = apiResponse;
                cachedApiType = apiType;
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onError(@NonNull Exception exception) {
                Log.e(userClassName, "Error getting: " + finalUrl);
                listener.onError(exception);
            }
        });

        // With an empty URL the task is never executed, and the listener gets neither onSuccess
        // nor onError.
        if (!url.isEmpty()) {
            asyncTask.execute(url);
        }
    }
}
