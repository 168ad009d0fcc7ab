/*
 * Keeps a single UefaRestClient2 for the whole process. It is built on the first call to with,
 * using the interceptor-equipped client from RestClientFactory and the DIGITAL base URL from Api.
 */
package com.bradara.android.core.rest;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.Api;
import com.bradara.android.core.api.Base;

import okhttp3.OkHttpClient;

/**
 * Provides a lazily built, shared {@link UefaRestClient2}.
 *
 */
public class UefaRestClientProvider2 {

    private static volatile UefaRestClient2 client;

    public static UefaRestClient2 with(@NonNull final Context context) {
        // Double-checked locking: the volatile field lets later callers skip the lock. Only the
        // first caller's context is used, and every later context is ignored.
        if (client == null) {
            synchronized (UefaRestClientProvider2.class) {
                if (client == null) {
                    client = buildClient(context);
                }
            }
        }
        return client;
    }

    private static UefaRestClient2 buildClient(@NonNull Context context) {
        // A new builder is taken and immediately built, which gives a client with the same
        // configuration.
        OkHttpClient.Builder builder = RestClientFactory.client(context).newBuilder();
        return RestClientFactory.create(UefaRestClient2.class, Api.url(Base.DIGITAL), builder.build());
    }

}
