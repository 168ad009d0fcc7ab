/*
 * Builds CardTrackingModel analytics descriptions for content cards. Each factory sets an item id,
 * a name, a category, an optional variant or custom parameter, the card's list index and the
 * brand, then asserts that the builder's result is non-null. The brand is always the competition
 * id of the switcher competition, read once from UefaCoreConfiguration when the object
 * initializes. That configuration must therefore be ready before the first use, and later changes
 * to it are not picked up. The private extensions at the end turn builder properties into
 * chainable calls.
 */
package com.bradara.android.core.util

import androidx.core.util.Pair
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.features.eidos.api.models.ContentTeaser

object CardTrackingModelFactory {

    @JvmField
    val competition: Competition = UefaCoreConfiguration.get().switcherCompetition

    @JvmStatic
    fun createStandingsCard(itemId: String?, index: Int?): CardTrackingModel {
        // The !! throws NullPointerException if build() returns null; the same holds for every
        // factory here.
        return CardTrackingModel.Builder(itemId)
            .name("Standings")
            .category("standings")
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createHeadToHeadCard(matchId: String, index: Int?,
                             homeTeamInternationalName: String,
                             awayTeamInternationalName: String): CardTrackingModel {
        // The "Head to head - " prefix is followed by TrackingNamingHelper's match name for the
        // two teams, built with "-" as the separator argument.
        val name = "Head to head - ${TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName, "-")}"
        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createEditorsPickArticleCard(articleTeaser: ContentTeaser, index: Int?): CardTrackingModel {
        // The article and video editor's-pick cards differ only in their variant and in the key of
        // the custom parameter holding the title.
        return CardTrackingModel.Builder(articleTeaser.id)
            .name("editors pick")
            .category("history")
            .variant("article")
            .addCustomParam(Pair("article_title", articleTeaser.title))
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createEditorsPickVideoCard(videoTeaser: ContentTeaser, index: Int?): CardTrackingModel {
        return CardTrackingModel.Builder(videoTeaser.id)
            .name("editors pick")
            .category("history")
            .variant("video")
            .addCustomParam(Pair("video_title", videoTeaser.title))
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createFormGuideCard(index: Int?, matchId: String,
                            homeTeamInternationalName: String,
                            awayTeamInternationalName: String, variantName: String): CardTrackingModel {
        // Unlike the head-to-head card, the name is the bare match name with no prefix, and the
        // variant comes from the caller.
        val name = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName, "-")
        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("form guide")
            .variant(variantName)
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createPhotoGalleryCard(itemId: String, imageCount: Int, index: Int?): CardTrackingModel {
        // The id joins the item id and the image count: for example, item "g1" with 3 images gives
        // id "g1-3" and variant "3 images", while 7 images gives "g1-7" and "4+ images".
        return CardTrackingModel.Builder("$itemId-$imageCount")
            .name("Photo gallery")
            .category("photo gallery card")
            .variant(if (imageCount <= 4) "$imageCount images" else "4+ images")
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    @JvmStatic
    fun createMatchFeedCard(matchId: String, index: Int?): CardTrackingModel {
        return CardTrackingModel.Builder(matchId)
            .name("Editorial - post with picture")
            .category("match feed entry")
            .index(index)
            .brand(competition.competitionId)
            .build()!!
    }

    /**
     * The photo gallery of a reporter comment, with its first photo as item id; null when the
     * comment holds no photos.
     */
    @JvmStatic
    fun create(comment: MatchReporterCommentViewModel, index: Int?): CardTrackingModel? {
        // Returns null when the gallery or its photo list is null or empty; otherwise the first
        // photo's id and the total count go into the gallery card.
        val photos = comment.gallery?.listPhotos?.takeIf { it.isNotEmpty() } ?: return null
        return createPhotoGalleryCard(photos[0].photoId, photos.size, index)
    }

    // The builder's fields set in chained form.
    private fun CardTrackingModel.Builder.name(value: String) = apply { name = value }
    private fun CardTrackingModel.Builder.category(value: String) = apply { category = value }
    private fun CardTrackingModel.Builder.variant(value: String) = apply { variant = value }
    private fun CardTrackingModel.Builder.index(value: Int?) = apply { index = value }
    private fun CardTrackingModel.Builder.brand(value: String) = apply { brand = value }
    /**
     * The pair is assigned to customParams, so each call overwrites the previous value instead of
     * adding to it.
     */
    private fun CardTrackingModel.Builder.addCustomParam(value: Pair<String, String>) = apply { customParams = value }
}
