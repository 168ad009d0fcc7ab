package com.bradara.features.eidos.api.models.liveblog

/*
 * The Eidos content models this package shares with the core API package
 * (com.bradara.android.core.api.eidos.model.liveblog):
 * one set of classes under both names.
 */

typealias LiveBlogListResponse<T> = com.bradara.android.core.api.eidos.model.liveblog.LiveBlogListResponse<T>
typealias LiveBlogModel = com.bradara.android.core.api.eidos.model.liveblog.LiveBlogModel
typealias LiveBlogPageModel = com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPageModel
typealias LiveBlogPost = com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPost
typealias LiveBlogUpdateModel = com.bradara.android.core.api.eidos.model.liveblog.LiveBlogUpdateModel
typealias LiveblogPostData = com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData
typealias PostEvent = com.bradara.android.core.api.eidos.model.liveblog.PostEvent
