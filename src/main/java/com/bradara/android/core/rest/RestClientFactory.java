/*
 * Builds the networking pieces used to call the backend. The OkHttp client takes the shared base
 * client from OkHttpClientFactory and adds an interceptor that stamps every request with the API
 * key header and, optionally, a language query parameter. The Gson instance parses dates with
 * JSON_DATE_FORMAT and sends FeedItemTeaser through UefaFeedItemTeaserDeserializer. create then
 * puts a base URL, that Gson wrapped in GsonValidatingConverterFactory, the Rx call adapter and a
 * given client together into a Retrofit service. client(context) is the same as client(context,
 * true).
 */
package com.bradara.android.core.rest;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradara.android.core.R;
import com.bradara.android.core.api.OkHttpClientFactory;
import com.bradara.android.core.api.RxThreadingCallAdapterFactory;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.rest.feeditem.UefaFeedItemTeaserDeserializer;
import com.bradara.android.core.rest.gson.GsonValidatingConverterFactory;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public final class RestClientFactory {

    /**
     * SimpleDateFormat pattern in which the trailing Z reads a numeric offset such as +0100, so a
     * value written as Z or with a colon in the offset would not match.
     */
    public static final String JSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Interceptor buildRequestInterceptor(@NonNull final Context context, final boolean addLanguageParameter) {
        // The key is read from resources once, when the interceptor is built, and is reused for
        // every request.
        final String key = context.getString(R.string.mobile_api_key);
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Starting from the request's own URL keeps its path and existing query
                // parameters. addQueryParameter appends, so a URL that already has a language
                // parameter ends up with two.
                HttpUrl.Builder httpUrlBuilder = chain.request().url().newBuilder();
                if (addLanguageParameter) {
                    // The language is looked up on each request, so a change of the current
                    // language affects later calls without rebuilding the client. It is
                    // upper-cased before being sent.
                    final String language = LanguageHelper.getCurrentLanguageString().toUpperCase();
                    httpUrlBuilder.addQueryParameter("language", language);
                }
                Request newRequest = chain.request()
                        .newBuilder()
                        .url(httpUrlBuilder.build())
                        .addHeader("x-api-key", key)
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    @NonNull
    public static OkHttpClient client(@NonNull final Context context) {
        return client(context, true);
    }

    public static <S> S create(@NonNull Class<S> service, @NonNull String endpoint,
                               @NonNull OkHttpClient client) {
        // Each call builds a new Retrofit and a new Gson, so callers that want reuse must keep the
        // returned service themselves.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonValidatingConverterFactory.create(gson()))
                .addCallAdapterFactory(new RxThreadingCallAdapterFactory())
                .client(client)
                .build().create(service);
    }

    @NonNull
    public static Gson gson() {
        return new GsonBuilder()
                .setDateFormat(JSON_DATE_FORMAT)
                .registerTypeAdapter(FeedItemTeaser.class, new UefaFeedItemTeaserDeserializer())
                .create();
    }

    @NonNull
    public static OkHttpClient client(@NonNull final Context context, final boolean addLanguageParameter) {
        // newBuilder copies the base client's configuration, so adding the interceptor below
        // leaves the base client unchanged.
        OkHttpClient.Builder builder = OkHttpClientFactory.client(context).newBuilder();
        // Added at the end of the application interceptor list, so it runs after any interceptors
        // the base client already had.
        builder.interceptors().add(buildRequestInterceptor(context, addLanguageParameter));
        return builder.build();
    }

}
