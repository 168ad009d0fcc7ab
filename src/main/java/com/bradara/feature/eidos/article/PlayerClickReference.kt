package com.bradara.feature.eidos.article

class PlayerClickReference(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function3<android.content.Context, kotlin.String, kotlin.String, kotlin.Unit> {
    /**
     * Passes all three arguments unchanged, in order, to receiver.onClickPlayer.
     */
    override fun invoke(p1: android.content.Context, p2: kotlin.String, p3: kotlin.String) = receiver.onClickPlayer(p1, p2, p3)
}
