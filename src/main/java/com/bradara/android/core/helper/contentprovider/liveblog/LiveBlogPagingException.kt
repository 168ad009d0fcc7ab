package com.bradara.android.core.helper.contentprovider.liveblog

/**
 * The live blog content provider's paging failure; [id] selects the failure.
 * 1: a live blog's updates were asked for before any page gave an update token.
 */
class LiveBlogPagingException(val id: Int) : IllegalStateException(
    when (id) {
        1 -> "No live blog page token yet"
        else -> "Failure $id"
    }
)
