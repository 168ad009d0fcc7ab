/*
 * Retrofit 1 interface for the live blog service. Each call returns nothing and delivers its
 * parsed result, or the error, to the given Callback.
 */
package com.bradara.android.core.rest.liveblog;

import com.bradara.android.core.rest.liveblog.model.LiveBlogsInfoResponse;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * LiveBlogClient provides some operation to access live blogging API
 */
@Deprecated
public interface LiveBlogClient {

    int ITEM_LIMIT = 20;

    @GET("/v2/blogs/{blogId}/posts")
    void loadPosts(@Path("blogId") String blogId, @Query("$limit") int limit,
      @Query("$skip") int documentToSkip, Callback<PostsResponse> callback);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for matchId,
     * matchDay or matchReporterActive drops that filter.
     */
    @GET("/v1/uefa/{languageCode}/blogs")
    void loadLiveBlogInfo(@Path("languageCode") String languageCode,
      @Query("tag.matchid") String matchId,
      @Query("tag.draw") String matchDay,
      @Query("tag.matchReporterActive") Boolean matchReporterActive,
      Callback<LiveBlogsInfoResponse> callback);
}
