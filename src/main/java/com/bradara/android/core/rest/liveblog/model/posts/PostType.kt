package com.bradara.android.core.rest.liveblog.model.posts

/**
 * The datasource of a live blog post part ("datasource" in the JSON of a part).
 */
enum class PostType {
    Composer,
    Editorial,
    Eidos,
    MediaManager,
    Tumblr,
    Social,
    Pulse,
    MatchSummary,
}
