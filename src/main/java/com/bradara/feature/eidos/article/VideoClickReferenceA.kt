package com.bradara.feature.eidos.article

class VideoClickReferenceA(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function7<kotlin.String?, kotlin.String?, java.util.Date?, kotlin.String?, kotlin.String?, kotlin.String, android.content.Context, kotlin.Unit> {
    /**
     * Passes all seven arguments unchanged to receiver.onClickVideo. Only the sixth, a String, is
     * non-null.
     */
    override fun invoke(p1: kotlin.String?, p2: kotlin.String?, p3: java.util.Date?, p4: kotlin.String?, p5: kotlin.String?, p6: kotlin.String, p7: android.content.Context) = receiver.onClickVideo(p1, p2, p3, p4, p5, p6, p7)
}
