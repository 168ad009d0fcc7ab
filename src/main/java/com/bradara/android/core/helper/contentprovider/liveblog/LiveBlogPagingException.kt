package com.bradara.android.core.helper.contentprovider.liveblog

/**
 * The live blog content provider's paging failure: a live blog's updates were asked for before any
 * page gave an update token.
 */
class LiveBlogPagingException : IllegalStateException("No live blog page token yet")
