/*
 * Turns Eidos repository video data into player VideoAsset objects, either one video by id as an
 * Rx Single or a competition's videos of one subtype through a suspend call. Both paths use the
 * private mapper, which copies the detail fields into the builder and takes the image URL from the
 * first photo for the current environment.
 */
package com.bradara.feature.eidos.video.service

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.createSingle
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.repository.EidosRepository
import io.reactivex.Single

class EidosVideoService(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) {
    /**
     * Load video for videoId
     * @param videoId
     * @return VideoAsset
     */
    fun loadVideo(videoId: String): Single<VideoAsset> {
        return createSingle {
            // A null response or null data throws here, so no asset is built.
            eidosRepository.loadVideoById(videoId)?.data
                ?: throw NullPointerException("loadVideoById is null")
        }
            .flatMap { Single.just(it.toVideoAsset()) }
    }

    /**
     * Load videos of a video content type with respective subtype
     * @param competition id
     * @return List<VideoAsset>
     */
    suspend fun loadVideosWithSubtypeForCompetition(competition: String, subType: String): List<VideoAsset>? {
        // The language sent to the repository is the current language string, lowercased with the
        // current locale.
        val lang = LanguageHelper.getCurrentLanguageString().lowercase(LanguageHelper.getLocale())
        // A null repository result gives null here, not an empty list.
        return eidosRepository.loadVideosBySubTypeAndCompetitionForSeason(
            subType, competition, lang
        )?.map { it.toVideoAsset() }?.toList()
    }

    private fun VideoDetailData.toVideoAsset() =
        VideoAsset.Builder(id).apply {
            title = this@toVideoAsset.title
            imageUrl = firstPhotoUrl(environment)
            publicationDate = this@toVideoAsset.publicationDate
            subtitle = this@toVideoAsset.summary
            headline = this@toVideoAsset.headline
        }.build()
}
