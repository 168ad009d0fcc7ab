/*
 * Lazily builds one shared Retrofit 1 client for the live blog service and returns that same
 * client on every later call. The first call configures a Gson with a date pattern and the live
 * blog deserializers, and wraps it in CustomGsonConverter. It then builds a RestAdapter whose
 * requests pass through an interceptor that adds the authorization value from resources and, when
 * required, an offline header.
 */
package com.bradara.android.core.rest.liveblog;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradara.android.core.BuildConfig;
import com.bradara.android.core.R;
import com.bradara.android.core.api.Api;
import com.bradara.android.core.api.Base;
import com.bradara.android.core.rest.BaseRestClientProvider;
import com.bradara.android.core.rest.gson.CustomGsonConverter;
import com.bradara.android.core.rest.liveblog.gson.EditorialDateDeserializer;
import com.bradara.android.core.rest.liveblog.gson.LiveBlogInfoDeserializer;
import com.bradara.android.core.rest.liveblog.gson.LiveBlogsInfoDeserializer;
import com.bradara.android.core.rest.liveblog.gson.PostsResponseDeserializer;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.liveblog.model.LiveBlogsInfoResponse;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.util.RequestInterceptorBuilder;

import io.reactivex.annotations.NonNull;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * LegacyLiveBlogClientProvider provides the client to access Live Blog rest resources
 */
@Deprecated
public class LegacyLiveBlogClientProvider extends BaseRestClientProvider {

    /**
     * Volatile so that a thread which skips the lock still sees a fully built client once another
     * thread has assigned it.
     */
    private static volatile LiveBlogClient client;

    @NonNull
    private static RequestInterceptor buildRequestInterceptor(@NonNull Context context) {
        // Only the application context is handed on, since the interceptor lives as long as the
        // shared client.
        return new RequestInterceptorBuilder(context.getApplicationContext())
          .addOfflineHeaderIfRequired()
          .withAuthorization(context.getString(R.string.live_blog_authorization))
          .build();
    }

    public static LiveBlogClient with(Context context) {
        // Double-checked locking: the outer check avoids taking the lock after creation, and the
        // inner check stops two threads that both saw null from building two clients. The Context
        // only matters on the first call; later calls ignore it.
        if (client == null) {
            synchronized (LegacyLiveBlogClientProvider.class) {
                if (client == null) {

                    // The pattern's trailing Z expects a numeric zone offset such as +0200 for
                    // plain Date fields that have no adapter of their own.
                    Gson gson = new GsonBuilder()
                      .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                      .registerTypeAdapter(PostsResponse.class, new PostsResponseDeserializer())
                      .registerTypeAdapter(LiveBlogInfo.class, new LiveBlogInfoDeserializer())
                      .registerTypeAdapter(LiveBlogsInfoResponse.class,
                        new LiveBlogsInfoDeserializer())
                      .registerTypeAdapter(EditorialPost.EditorialDate.class,
                        new EditorialDateDeserializer(
                          EditorialPost.EditorialDate.DATE_FORMAT)).create();

                    LegacyLiveBlogClientProvider.client = new RestAdapter.Builder()
                      .setClient(client(context))
                      .setConverter(new CustomGsonConverter(gson))
                      .setEndpoint(Api.url(Base.LIVE_BLOGGING))
                      .setRequestInterceptor(buildRequestInterceptor(context))
                      .setLogLevel(BuildConfig.RETROFIT_LOG_LEVEL)
                      .build()
                      .create(LiveBlogClient.class);
                }
            }
        }

        return LegacyLiveBlogClientProvider.client;
    }
}
