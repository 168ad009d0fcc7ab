package com.bradara.feature.eidos.article

class VideoClickReferenceA(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function7<kotlin.String?, kotlin.String?, java.util.Date?, kotlin.String?, kotlin.String?, kotlin.String, android.content.Context, kotlin.Unit> {
    /**
     * Passes all seven arguments unchanged to receiver.onClickVideo. Only the sixth, the tag, is
     * non-null.
     */
    override fun invoke(videoId: kotlin.String?, title: kotlin.String?, date: java.util.Date?, summary: kotlin.String?, imageUrl: kotlin.String?, tag: kotlin.String, context: android.content.Context) = receiver.onClickVideo(videoId, title, date, summary, imageUrl, tag, context)
}
