/*
 * Wraps receiver.onClickPlayer as a three-argument function, passing context, playerId and name
 * through unchanged.
 */
package com.bradara.feature.eidos.article

class PlayerClickReference(private val receiver: ArticleNavigationListener) : kotlin.jvm.functions.Function3<android.content.Context, kotlin.String, kotlin.String, kotlin.Unit> {
    override fun invoke(context: android.content.Context, playerId: kotlin.String, name: kotlin.String) = receiver.onClickPlayer(context, playerId, name)
}
