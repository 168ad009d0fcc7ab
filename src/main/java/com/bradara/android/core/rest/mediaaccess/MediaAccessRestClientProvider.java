/*
 * Lazily builds one MediaAccessRestClient with double-checked locking and shares it among all
 * callers.
 */
package com.bradara.android.core.rest.mediaaccess;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.Api;
import com.bradara.android.core.api.Base;
import com.bradara.android.core.rest.RestClientFactory;

import okhttp3.OkHttpClient;

public class MediaAccessRestClientProvider {

    /**
     * volatile lets other threads see the fully built client after the unsynchronized first check.
     */
    private static volatile MediaAccessRestClient client;

    private static MediaAccessRestClient buildClient(@NonNull Context ctx) {
        OkHttpClient.Builder clientBuilder = RestClientFactory.client(ctx, false).newBuilder();

        return RestClientFactory.create(MediaAccessRestClient.class,
                Api.url(Base.MEDIA_ACCESS), clientBuilder.build());
    }

    /**
     * Only the first caller's Context is used to build the client; later contexts are ignored once
     * it exists.
     */
    public static MediaAccessRestClient with(@NonNull Context ctx) {
        if (client == null) {
            synchronized (MediaAccessRestClientProvider.class) {
                if (client == null) {
                    client = buildClient(ctx);
                }
            }
        }
        return client;
    }

}
