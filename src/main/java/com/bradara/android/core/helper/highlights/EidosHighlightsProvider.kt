/*
 * Fills finished football matches with a highlight video and its media access rights, fetched in
 * two chained steps: EidosRepository returns videos for a set of match ids, then
 * MediaAccessRepository returns rights for the video ids it found. Each entry point changes the
 * MatchWrapper objects it is given in place and emits those same objects, so callers see the
 * results on their own instances. Matches that already carry both values, or are not finished,
 * cause no request. An empty video list becomes an IllegalStateException error in the returned
 * Single.
 */
package com.bradara.android.core.helper.highlights

import android.content.Context
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.FootballEntities
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import io.reactivex.Single
import java.util.Locale

class EidosHighlightsProvider : HighlightsProvider {

    override fun loadHighlights(context: Context, matchDetail: MatchWrapper): Single<MatchWrapper> {
        return if (matchDetail.isFinished()) {
            // highlight data already loaded
            if (matchDetail.highlightsVideo != null && matchDetail.mediaAccessRights != null) {
                // Both values are present, so there is nothing to fetch and the match is emitted
                // unchanged.
                Single.fromCallable { matchDetail }
            } else {
                // The request language is the current app language, lowercased with the device
                // default locale.
                EidosRepository.loadHighlights(
                    context, setOf(matchDetail.id), LanguageHelper.currentLanguageString.lowercase(Locale.getDefault())
                )
                    .doOnError { matchDetail.highlightsVideo = null }
                    .doOnSuccess { highlightList ->
                        // Set highlights video
                        if (highlightList.isNotEmpty()) {
                            // Only the first returned video is used, even when the request returns
                            // several.
                            matchDetail.highlightsVideo = ContentTeaser.fromEidosVideo(highlightList[0])
                        }
                    }
                    .flatMap {
                        // Load media access rights
                        if (it.isNotEmpty()) {
                            // Rights are requested for the id of that same first video, which
                            // keeps the video and its rights paired.
                            MediaAccessRepository.loadAccessRights(context, it[0].id)
                        } else {
                            Single.error<MediaAccessRights>(IllegalStateException("VideoDetailData is empty"))
                        }
                    }
                    .map {
                        // Set media access rights
                        matchDetail.mediaAccessRights = it
                        // Emits the same matchDetail instance, now carrying both values.
                        return@map matchDetail
                    }
            }
        } else {
            // Unfinished matches skip the network and have both highlight fields reset.
            matchDetail.highlightsVideo = null
            matchDetail.mediaAccessRights = null
            Single.just(matchDetail)
        }
    }

    override fun loadHighlights(context: Context, teasers: List<MatchWrapper>): Single<List<MatchWrapper>> {
        // Get match list which highlights data is no available yet
        val matchs = teasers.filter { it.isFinished() && (it.highlightsVideo == null || it.mediaAccessRights == null) }
        // Using a set means an id repeated in teasers appears only once in the request.
        val matchIds = matchs.map { it.id }.toSet()

        return if (matchIds.isNotEmpty()) {
            EidosRepository.loadHighlights(
                context, matchIds, LanguageHelper.currentLanguageString.lowercase(Locale.getDefault())
            )
                .doOnSuccess { highlightList ->
                    // Set highlightsVideo in matchTeaser
                    teasers.forEach {
                        // Every teaser is compared with every video, not just the filtered ones,
                        // by the first football match entity of each video. If two videos point at
                        // the same match, the later one in the list wins. For 3 teasers and 2
                        // videos that is 6 comparisons.
                        highlightList.forEach { highlightsVideo ->
                            val match = FootballEntities.getFirstMatch(highlightsVideo.attributes.footballEntities)
                            if (match != null && it.id == match.matchId) {
                                it.highlightsVideo = ContentTeaser.fromEidosVideo(highlightsVideo)
                            }
                        }
                    }
                }
                .flatMap {
                    // Load media access rights
                    if (it.isNotEmpty()) {
                        // One rights request covers all returned video ids, and the resulting map
                        // is then read with each match's highlight teaser id.
                        MediaAccessRepository.loadAccessRights(context, it.map { it.id }.toSet())
                    } else {
                        // Clean highlightsVideo for not returning highlights data
                        matchs.forEach { it.highlightsVideo = null }
                        // Only the requested teasers have their highlightsVideo cleared, and then
                        // the Single fails.
                        Single.error<Map<String, MediaAccessRights>>(IllegalStateException("VideoDetailData is empty"))
                    }
                }
                .map {
                    // Set media access rights
                    matchs.forEach { matchTeaser ->
                        matchTeaser.highlightsVideo?.let { contentTeaser ->
                            matchTeaser.mediaAccessRights = it[contentTeaser.id]
                        }
                    }
                    // Emits the original list with its elements changed. Teasers outside the
                    // filter may get a new video above but never new rights.
                    return@map teasers
                }
        } else {
          // Nothing is missing, so no request is made and the list is emitted unchanged.
          Single.just(teasers)
        }
    }

    override fun loadHighlightsFromFeedItemTeasers(
        context: Context, feedItemTeasers: List<FeedItemTeaser>
    ): Single<List<FeedItemTeaser>> {
        // Get match list which highlights data is no available yet
        val matchIds = mutableMapOf<String, MatchWrapper>()
        // Builds an id-to-match map. When an id repeats, the last MatchWrapper seen is kept, and
        // only that instance is updated.
        feedItemTeasers.forEach {
            // Process only V2 matchs
            if (FeedItemTeaser.Type.MATCH_V2 == it.type) {
                if (it.getTeaser() is MatchWrapper) {
                    (it.getTeaser() as MatchWrapper).let { match ->
                        if (match.isFinished() && (match.highlightsVideo == null || match.mediaAccessRights == null)) {
                            matchIds[match.id] = it.getTeaser() as MatchWrapper
                        }
                    }
                }
            }
        }

        return if (matchIds.isNotEmpty()) {
            EidosRepository.loadHighlights(
                context, matchIds.keys, LanguageHelper.currentLanguageString.lowercase(Locale.getDefault())
            )
                .doOnSuccess { highlightList ->
                    // Set highlights video for each MATCH
                    highlightList.forEach { highlightsVideo ->
                        val match = FootballEntities.getFirstMatch(highlightsVideo.attributes.footballEntities)
                        if (match != null) {
                            // A map lookup replaces the nested loop used for plain teasers. Videos
                            // for matches not in the map are ignored.
                            matchIds[match.matchId]?.let {
                                it.highlightsVideo = ContentTeaser.fromEidosVideo(highlightsVideo)
                            }
                        }
                    }
                }
                .flatMap {
                    // Load media access rights
                    if (it.isNotEmpty()) {
                        // Prepare ids to be consumed by media access rights
                        val highlightsIds = it.map { it.id }.toSet()
                        MediaAccessRepository.loadAccessRights(context, highlightsIds)
                    } else {
                        Single.error<Map<String, MediaAccessRights>>(IllegalStateException("VideoDetailData is empty"))
                    }
                }
                .doOnError {
                    // Clean highlightsVideo for not returning highlights data
                    matchIds.values.forEach {
                        // Placed after flatMap, this runs on any failure: the highlights request,
                        // an empty result or the rights request. It clears the video of every
                        // collected match but leaves mediaAccessRights as it was.
                        it.highlightsVideo = null
                    }
                }
                .map {
                    // Set media access rights
                    matchIds.values.forEach { match ->
                        match.highlightsVideo?.let { contentTeaser ->
                            match.mediaAccessRights = it[contentTeaser.id]
                        }
                    }
                    // Emits the input feed list, whose MatchWrapper teasers now carry the results.
                    return@map feedItemTeasers
                }
        } else {
            Single.just(feedItemTeasers)
        }
    }
}
