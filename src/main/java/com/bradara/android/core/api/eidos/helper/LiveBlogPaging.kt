package com.bradara.android.core.api.eidos.helper

/**
 * Where a live blog's loading stands: the post to continue after, the tokens the service handed
 * out for the next page and for updates, and how many posts were loaded so far.
 */
class LiveBlogPaging {

    /** Id of the last post loaded; null before the first page. */
    var lastPostId: String? = null

    /** Token of the next page of older posts; null when the blog has no more. */
    var nextToken: String? = null

    /** Token that the next update poll sends; set by the first page. */
    var pageToken: String? = null

    /** Posts loaded over all pages. */
    var count: Int = 0

    /** The blog version updates are polled against: the update token, once the first page set it. */
    val version: String?
        get() = pageToken

    val currentPostCount: Int
        get() = count

    /** Posts known of the blog: those loaded, plus one page more while a next page exists. */
    val totalPostCount: Int
        get() = if (nextToken.isNullOrEmpty()) count else count + PAGE_SIZE

    /** True before the first page, and afterwards while the service names a next page. */
    fun canLoadNextPage(): Boolean = lastPostId == null || !nextToken.isNullOrEmpty()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
