/*
 * Wraps receiver.onClickVideo as a seven-argument function that forwards every argument in order.
 * videoId, title, date, summary and imageUrl may be null; tag and context may not.
 */
package com.bradara.feature.eidos.article

class VideoClickReferenceB(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function7<kotlin.String?, kotlin.String?, java.util.Date?, kotlin.String?, kotlin.String?, kotlin.String, android.content.Context, kotlin.Unit> {
    override fun invoke(videoId: kotlin.String?, title: kotlin.String?, date: java.util.Date?, summary: kotlin.String?, imageUrl: kotlin.String?, tag: kotlin.String, context: android.content.Context) = receiver.onClickVideo(videoId, title, date, summary, imageUrl, tag, context)
}
