/*
 * Fetches a JSON list of countries over HTTP and hands their fifaCode values to callers through a
 * listener. getCountryList answers from the in-memory list when it has one. Otherwise it starts a
 * GetCountryList task with COUNTRY_LIST_URL and wraps the caller's listener so that a successful
 * result is stored before it is passed on. GetCountryList downloads the body in doInBackground,
 * turns it into codes in onPostExecute, and reports failures to the same listener.
 */
package com.bradara.idp;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bradara.idp.user.IdpUser;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdpCountryListProvider {
    private static String COUNTRY_LIST_URL = "https://country-data.example/static-assets/country-list.json";
    private static final String TAG = IdpUser.class.getCanonicalName();

    /**
     * Null until the first successful download; a failed download leaves it null, so the next
     * getCountryList call tries again.
     */
    private ArrayList<String> allowedCountryCodes = null;

    public void getCountryList(final OnCountryListDownloadCompleteListener onCountryListDownloadCompleteListener) {
        // A cached list is delivered on the calling thread before getCountryList returns; until
        // one download has succeeded, each call starts its own task.
        if (allowedCountryCodes != null) {
            onCountryListDownloadCompleteListener.onCountryListDownloadComplete(allowedCountryCodes);
        }
        else {
            new GetCountryList(new OnCountryListDownloadCompleteListener() {
                @Override
                public void onCountryListDownloadError(Exception error) {
                    Log.e(TAG, "Could not get the country codes list");
                    onCountryListDownloadCompleteListener.onCountryListDownloadError(error);
                }

                @Override
                public void onCountryListDownloadComplete(ArrayList<String> countryCodes) {
                    // The same list instance is kept and handed to this caller and to every later
                    // one.
                    allowedCountryCodes = countryCodes;
                    onCountryListDownloadCompleteListener.onCountryListDownloadComplete(allowedCountryCodes);
                }
            }).execute(COUNTRY_LIST_URL);
        }
    }

    public static class GetCountryList extends AsyncTask<String, Void, String> {
        private OkHttpClient client = HttpClientProvider.getInstance();
        private OnCountryListDownloadCompleteListener listener;

        public GetCountryList(OnCountryListDownloadCompleteListener onCountryListDownloadCompleteListener) {
            super();
            listener = onCountryListDownloadCompleteListener;
        }

        @Nullable
        @Override
        public String doInBackground(String... urls) {
            String result = null;
            Response response = null;
            Request.Builder builder = new Request.Builder();
            // Only the first URL passed to execute is used; getCountryList passes exactly one.
            builder.url(urls[0]);
            Request request = builder.build();
            try {
                response = client.newCall(request).execute();
                // An absent body ends the task with a null result, so onPostExecute skips parsing.
                if (response.body() == null) {
                    return null;
                }
                result = response.body().string();
            }
            catch (Exception e) {
                e.printStackTrace();
                // A failed request or unreadable body is reported here and result stays null, so
                // onPostExecute returns early and the listener is not called a second time.
                this.listener.onCountryListDownloadError(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // nothing was downloaded
            if (s == null) {
                return;
            }
            try {
                ArrayList<String> countryListResponse = new ArrayList<>();
                // The body must be a JSON array of objects, each with a fifaCode; the codes keep
                // the array's order, so [{"fifaCode":"A"},{"fifaCode":"B"}] yields [A, B].
                JSONArray countryCodesJson = new JSONArray(s);
                for (int i=0; i<countryCodesJson.length(); i++) {
                    JSONObject currentCountry = countryCodesJson.getJSONObject(i);
                    countryListResponse.add(currentCountry.getString("fifaCode"));
                }
                // The list reaches the listener only after every element has parsed; one element
                // without fifaCode throws JSONException, and the whole list is dropped in favour
                // of the error callback.
                this.listener.onCountryListDownloadComplete(countryListResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                this.listener.onCountryListDownloadError(e);
            }
        }
    }

    /**
     * Receives either the parsed codes or the exception that stopped the download or the parse.
     */
    public interface OnCountryListDownloadCompleteListener {
        void onCountryListDownloadError(Exception error);
        void onCountryListDownloadComplete(ArrayList<String> countryCodes);
    }
}
