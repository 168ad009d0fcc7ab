/*
 * Turns Eidos video records into player VideoAsset objects, either one by id or all of a subtype
 * for a competition; both paths are Singles that share one mapping.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.VideoDetailData
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.rest.service.CompetitionService
import com.bradara.android.videoplayer.VideoAsset
import io.reactivex.Single

object EidosVideoDataProvider : VideoDataProvider {

    /**
     * Builds from the video id; the player subtitle comes from the summary field, not the title.
     */
    private fun videoDetailToVideoAsset(video: VideoDetailData): VideoAsset {
        return VideoAsset.Builder(video.id).apply {
            title = video.title
            imageUrl = video.imageUrl
            publicationDate = video.publicationDate
            subtitle = video.summary
            subType = video.subType
        }.build()
    }

    override fun loadVideo(context: Context, id: String): Single<VideoAsset> {
        return EidosRepository.loadVideoById(context, id)
            .flatMap { Single.just(videoDetailToVideoAsset(it)) }
    }

    override fun loadVideosWithSubtypeForCompetition(
        context: Context,
        competitionId: String,
        subtype: String
    ): Single<List<VideoAsset>> {
        // The current season is loaded first because its year keys the video query; a failure
        // there ends the Single with that error. The language string is lowercased with the
        // helper's locale, and an empty result list yields an empty list.
        return CompetitionService.loadCurrentSeason(competitionId)
            .flatMap { season ->
                EidosRepository.loadVideosBySubTypeAndCompetitionForSeason(
                    context,
                    subtype,
                    competitionId,
                    season.seasonYear,
                    LanguageHelper.currentLanguageString.lowercase(LanguageHelper.locale)
                )
            }
            .flattenAsObservable { it }
            .map { videoDetailToVideoAsset(it) }
            .toList()
    }
}
