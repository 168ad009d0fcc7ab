package com.bradara.android.core.rest.repository

import android.content.Context
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.api.eidos.model.ContentDotJson
import com.bradara.android.core.api.eidos.model.Data
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.VideoAttributes
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.VideoDetailDocument
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/**
 * Loads what the top scorer screen shows: the active season of the competition, the players
 * ranked by one statistic, the videos of the top scorer section and the trophy article. Clients
 * are built from the application context on each call.
 */
class TopScorerRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eidosRepository: EidosRepository,
) {

    /**
     * The active season of [competitionId]; null when there is none or it can't be loaded.
     */
    suspend fun getSeason(competitionId: String): SeasonDataModel? =
        SeasonProvider.getActiveSeason(context, competitionId)

    /**
     * The players of [competitionId] in [competitionPhase] of [seasonYear], ranked by [type] in
     * descending order, each with the [optionalFields] embedded. A failed request throws.
     */
    suspend fun getStatistics(
        competitionId: String,
        optionalFields: List<StatsRequestOptionalField>,
        competitionPhase: String,
        seasonYear: String,
        type: Type,
    ): List<PlayerStatistic> =
        CompStatsApiFactory.with(context).getPlayerStatistics(
            arrayOf(competitionId),
            STATISTICS_LIMIT,
            0,
            optionalFields.joinToString(",") { it.name },
            "DESC",
            competitionPhase,
            seasonYear,
            setOf(type.name),
            null
        ).await()

    /**
     * The videos of the top scorer section of [competitionId] in [seasonYear], in the current
     * language; empty when there are no scorers or the videos can't be loaded. The section search
     * has no phase filter, so [competitionPhase] does not narrow it.
     */
    suspend fun getVideos(
        seasonYear: String,
        competitionPhase: String,
        competitionId: String,
        scorerIds: List<String>,
    ): List<VideoDetailData> {
        if (scorerIds.isEmpty()) return emptyList()
        return eidosRepository.loadTopscorerMedia(
            VIDEO_CONTENT_TYPE,
            competitionId,
            seasonYear,
            LanguageHelper.getCurrentLanguageString(),
            null,
            null
        ).orEmpty().mapNotNull { it.toVideoDetail() }
    }

    /**
     * The article of [tag] in the current language; null when there is no tag or it can't be
     * loaded.
     */
    suspend fun getTrophyArticle(tag: String?): ArticleDetailModel? =
        tag?.let {
            eidosRepository.loadArticleByTag(
                EidosUrlParamBuilder(it, LanguageHelper.getCurrentLanguageString()).getParamKey()
            )
        }

    /**
     * The section search answers content items; a video reads the same attributes and media
     * group. Items without a publication date can't be a video and are dropped.
     */
    private fun ContentData.toVideoDetail(): VideoDetailData? =
        attributes.publicationDate?.let { date ->
            VideoDetailData(
                id,
                VideoAttributes(date, attributes.main, attributes.footballEntities, attributes.mediaInfo),
                Files(ContentDotJson(Data(VideoDetailDocument(photos.orEmpty())))),
                title,
                summary
            )
        }

    private companion object {
        const val STATISTICS_LIMIT = 50
        const val VIDEO_CONTENT_TYPE = "Video"
    }
}
