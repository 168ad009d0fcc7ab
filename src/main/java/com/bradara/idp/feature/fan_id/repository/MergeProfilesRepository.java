/*
 * Sends a profile merge request and logs the outcome without reporting back to the caller. Both
 * IDs become query parameters of an HTTPS POST to the merger endpoint, and the JWT is sent as a
 * bearer token. The request uses an OkHttp client shared through HttpClientProvider and is
 * enqueued through the Firebase Performance wrapper. The method therefore returns before any
 * response arrives.
 */
package com.bradara.idp.feature.fan_id.repository;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.bradara.idp.HttpClientProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public class MergeProfilesRepository {
    public static void sendMergeRequest(final String reconciliationId, final String cdcId, String jwt) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https").authority("profile-merger.example").appendPath("v1").appendPath("merge").appendPath("").appendQueryParameter("cdcId", cdcId).appendQueryParameter("reconciliationId", reconciliationId);
        String url = uriBuilder.build().toString();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // The JWT is sent exactly as received, with no check for null or blank values.
        requestBuilder.addHeader("Authorization", "Bearer " + jwt);
        // Empty JSON body
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                String mediaType = "application/json; charset=utf-8";
                return MediaType.parse(mediaType);
            }

            @Override
            public void writeTo(BufferedSink sink) {
            }
        };
        requestBuilder.method("POST", (RequestBody) body);
        Request request = requestBuilder.build();
        // The client is created lazily on first use and stored in the shared static field, so
        // later requests reuse its connection pool.
        if (HttpClientProvider.okHttpClient == null) {
            HttpClientProvider.okHttpClient = new OkHttpClient();
        }

        OkHttpClient client = HttpClientProvider.okHttpClient;
        Call mergeCall = client.newCall(request);
        Callback callback = (Callback) (new Callback() {

            @Override
            public final void onFailure(Call call, IOException e) {
                String tag = "com.bradara.idp.feature.fan_id.repository.MergeProfilesRepository";
                String message = "Error: error while calling the selliblue merger: " + e.getMessage();
                Log.d(tag, message);
            }

            @Override
            public final void onResponse(Call call, Response response) {
                String tag = "com.bradara.idp.feature.fan_id.repository.MergeProfilesRepository";
                String message = "Profiles successfully merged " + cdcId + " " + reconciliationId;
                Log.d(tag, message);
                response.close();
            }
        });
        // The Firebase Performance wrapper records network metrics and then enqueues the call
        // asynchronously on the client's dispatcher.
        FirebasePerfOkHttpClient.enqueue(mergeCall, callback);
    }
}
