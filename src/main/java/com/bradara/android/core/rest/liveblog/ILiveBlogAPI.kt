/*
 * Retrofit interface with two suspending GET calls. One lists the blogs for a language, filtered
 * by tag query values. The other fetches one page of a blog's posts, using $limit for the page
 * size and $skip for the offset. Retrofit drops a null query value from the URL, and both results
 * come wrapped in NetworkResponse with a Unit error body.
 */
package com.bradara.android.core.rest.liveblog

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogsInfoResponse
import com.bradara.android.core.rest.liveblog.model.posts.PostsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ILiveBlogAPI {
    @GET("/api/v1/uefa/{languageCode}/blogs")
    suspend fun getLiveBlogs(@Path("languageCode") languageCode: String?,
                             @Query("tag.matchid") matchId: String?,
                             @Query("tag.draw") draw: String?,
                             @Query("tag.matchReporterActive") matchReporterActive: Boolean?):
            NetworkResponse<LiveBlogsInfoResponse, Unit>

    @GET("/api/v2/blogs/{blogId}/posts")
    suspend fun getBlogPosts(@Path("blogId") blogId: String?,
                             @Query("\$limit") limit: Int,
                             @Query("\$skip") skip: Int): NetworkResponse<PostsResponse, Unit>
}
