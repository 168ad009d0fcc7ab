/*
 * Builds CardTrackingModel instances for article and video cards through
 * CardTrackingModel.Builder, tagging each with a fixed category string and using the competition
 * id as brand. Video cards also add a lock-state suffix to the variant and attach the plain score
 * name as a video_type custom param.
 */
package com.bradara.feature.eidos.tracking

import androidx.core.util.Pair
import com.bradara.feature.core.tracking.card.CardTrackingModel

object EidosCardsTracking {

    private const val VIDEO_CARD = "video card"
    private const val ARTICLE_CARD = "article card"

    private const val VIDEO_TYPE = "video_type"

    fun buildArticleCardTracking(index: Int?, competitionId: String, id: String, title: String, scoreName: String?, assetName: String?) = CardTrackingModel.Builder(id).apply {
        name = title
        category = ARTICLE_CARD
        variant = scoreName
        this.index = index
        this.brand = competitionId
        this.namePrefix = assetName
    }.build()

    /**
     * Unlike the article builder, this one always gives the variant a lock suffix, so a null
     * scoreName still yields a variant while customParams stays null.
     */
    fun buildVideoCardTracking(id: String, title: String, isLocked: Boolean, competitionId: String, scoreName: String?, assetName: String?, index: Int?): CardTrackingModel? {
        val scoreNameWithLockState = scoreName.withLockState(isLocked)
        // The video type param carries the plain score name, without the lock state suffix
        val line = scoreName?.let { Pair(VIDEO_TYPE, it) }
        return CardTrackingModel.Builder(id).apply {
            name = title
            category = VIDEO_CARD
            variant = scoreNameWithLockState
            customParams = line
            namePrefix = assetName
            this.index = index
            this.brand = competitionId
        }.build()
    }

    /**
     * The video card variant: the score name with its lock state, as in [buildVideoCardTracking].
     */
    fun trackingVariant(scoreName: String?, isLocked: Boolean) = scoreName.withLockState(isLocked)

    /**
     * Null becomes empty first: ("Goal", true) gives "Goal - locked", and (null, false) gives " -
     * unlocked" with its leading space.
     */
    private fun String?.withLockState(isLocked: Boolean) = this.orEmpty().plus(
        when (isLocked) {
            true -> " - locked"
            false -> " - unlocked"
        }
    )
}
