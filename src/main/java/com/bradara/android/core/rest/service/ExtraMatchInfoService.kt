/*
 * Enriches a list of match wrappers in three chained Single stages: highlight videos with media
 * access rights, then related editorial articles, then broadcasters. Each stage sets fields on the
 * wrapper objects it receives and emits a list of those same objects. The highlight and article
 * stages fall back to their input list on error. The broadcaster stage has no error fallback here,
 * so its failure reaches the caller.
 */
package com.bradara.android.core.rest.service

import android.app.Application
import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.createSingle
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.api.eidos.model.FootballEntities
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import com.bradara.android.core.api.eidos.EidosRepository as CoreEidosRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import io.reactivex.Single
import java.util.Locale
import javax.inject.Singleton

@Singleton
class ExtraMatchInfoService constructor(private val eidosRepository: EidosRepository,
                                        private val environment: Environment,private val masRepository: MasRepository) {

    /**
     * The order matters: finished matches are chosen for articles, and highlights are loaded
     * before articles, so articles see wrappers that already carry their highlight data.
     */
    fun loadExtraMatchData(context: Application, remoteMatches: List<MatchWrapper>): Single<List<MatchWrapper>> {
        return Single.just(remoteMatches)
                .flatMap { loadHighlights(context, it) }
                .flatMap { matches ->
                    if(matches.isNotEmpty()) {
                        // Wrappers are keyed by match id, so if two wrappers share an id, only the
                        // last one is sent and can receive an article.
                        val matchesWithEditorialLead = matches.filter { it.hasEditorialLead() || it.isFinished() }
                                .associateBy({ it.match.id }, { it })
                        // Any failure while loading articles emits the highlight-stage list
                        // without related articles.
                        EidosEditorialContentProvider(environment, eidosRepository)
                                .loadMatchRelatedArticles(context, ArrayList(matchesWithEditorialLead.values))
                                .map {
                                    it.forEach { articleGroupModel ->
                                        (articleGroupModel.teaser as? MatchArticleTeaser)?.let { teaser ->
                                            val matchId = teaser.match.match.id
                                            // Teasers whose match id is not among the selected
                                            // wrappers are ignored.
                                            matchesWithEditorialLead[matchId]?.let { matchWrapper -> matchWrapper.relatedArticle = articleGroupModel.teaser as ContentTeaser }
                                        }
                                    }
                                    // Swap in the wrappers that received a related article
                                    val result = matches.toMutableList()
                                    // Original order is kept; with duplicate ids, both positions
                                    // end up holding the same last wrapper.
                                    result.replaceAll { matchesWithEditorialLead[it.match.id] ?: it }
                                    result.toList()
                                }.onErrorReturn { matches }
                    } else {
                        // An empty list skips the article lookup and passes straight on to the
                        // broadcaster stage.
                        Single.fromCallable { matches }
                    }
                }.flatMap { loadBroadcasters(it) }
    }

    /**
     * Mutates the given wrappers in place and always emits that same list, also on failure.
     */
    fun loadHighlights(context: Context, matchInfos: List<MatchWrapper>): Single<List<MatchWrapper>> {
        if (matchInfos.isEmpty()) {
            return Single.just(matchInfos)
        }

        // A finished match that already has a video but no access rights is queried again, and so
        // is one with rights but no video.
        val mediaIdsWithoutVideo = matchInfos.filter {
            it.isFinished() && (it.highlightsVideo == null || it.mediaAccessRights == null)
        }.map { it.match.id }.toSet()

        if (mediaIdsWithoutVideo.isEmpty()) {
            return Single.just(matchInfos)
        }

        // If this chain fails at any point, onErrorReturn emits the wrappers as they are, possibly
        // with videos already set by doOnSuccess.
        return CoreEidosRepository.loadHighlights(context, mediaIdsWithoutVideo, LanguageHelper.getCurrentLanguageString().lowercase(Locale.getDefault()))
                .doOnSuccess { videoDetailData ->
                    matchInfos.forEach { matchInfo ->
                        videoDetailData.forEach { videoDetail ->
                            val match = FootballEntities.getFirstMatch(videoDetail.attributes.footballEntities)
                            // Each video is linked through its first football match entity; if
                            // several videos point to one match, the last one assigned wins.
                            if (match != null && matchInfo.match.id == match.matchId) {
                                matchInfo.highlightsVideo = ContentTeaser.fromEidosVideo(videoDetail)
                            }
                        }
                    }
                }
                .flatMap { videoDetailData ->
                    return@flatMap if (videoDetailData.isNotEmpty()) {
                        // Rights are requested for the ids of all videos returned, not only those
                        // that matched a wrapper.
                        val mediaIds = videoDetailData.map { it.id }.toSet()
                        MediaAccessRepository.loadAccessRights(context, mediaIds)
                    } else {
                        matchInfos.forEach { matchInfo ->
                            matchInfo.highlightsVideo = null
                        }
                        // An empty result first clears highlightsVideo on every wrapper, including
                        // ones that already had it. The error is then caught by onErrorReturn, so
                        // the caller gets the cleared wrappers and no failure.
                        Single.error(java.lang.IllegalStateException("VideoDetailData is empty"))
                    }

                }
                .map {
                    // Every wrapper with a highlight video has its rights overwritten, including
                    // videos set earlier; a teaser id missing from the result sets the rights to
                    // null.
                    matchInfos.forEach { matchInfo ->
                        matchInfo.highlightsVideo?.apply {
                            matchInfo.mediaAccessRights = it[id]
                        }
                    }
                    return@map matchInfos
                }
                .onErrorReturn { matchInfos }
    }

    /**
     * Looks up broadcasters for the date range of the upcoming matches; errors from the lookup are
     * not caught here.
     */
    fun loadBroadcasters(matchWrappers: List<MatchWrapper>): Single<List<MatchWrapper>> {
        if (matchWrappers.isEmpty()) {
            return Single.fromCallable { matchWrappers }
        }
        // Sorting by date before dropping finished matches makes the first and last entries the
        // earliest and latest unfinished kickoffs.
        val matches = matchWrappers.sortedBy { it.matchDateTime }
                .filterNot { it.isFinished() }
        if (matches.isEmpty()) {
            return Single.fromCallable { matchWrappers }
        }
        val startDate = matches.firstOrNull()?.matchDateTime
        val endDate = matches.lastOrNull()?.matchDateTime
        // A null date at either end of the sorted list skips the lookup and returns the wrappers
        // unchanged.
        if (startDate == null || endDate == null) {
            return Single.fromCallable { matchWrappers }
        }
        return BroadcasterService.loadBroadcastersByDate(startDate, endDate)
                .map { broadcasters ->
                    val broadcastersByMatchId = broadcasters.associateBy { it.matchId }
                    // Finished wrappers are also updated if their id appears in the result; if two
                    // broadcaster entries share a match id, the last one is used.
                    matchWrappers.toMutableList().onEach { matchWrapper -> broadcastersByMatchId[matchWrapper.match.id]?.let { matchWrapper.broadcasters = it.broadcasters } }
                }
    }
}
