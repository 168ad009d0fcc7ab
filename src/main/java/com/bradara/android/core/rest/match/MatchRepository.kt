/*
 * Fetches football matches from a remote data source, turns them into MatchWrapper objects or
 * match items, and attaches highlight videos and media access rights to them. loadMatches is the
 * shared list fetch behind getMatchWrappers, getMatches and loadMatchesForCity, while loadMatch
 * fetches one match for loadMatchById and loadRelatedMatchFromArticle. loadHighlights changes the
 * wrappers it receives in place. It first sets highlightsVideo from the fetched highlights, then
 * sets mediaAccessRights keyed by each teaser's id, and returns the same list. A failed list fetch
 * yields an empty list, and a failed single fetch yields null.
 */
package com.bradara.android.core.rest.match

import android.content.Context
import com.bradara.android.core.helper.isLiveOrFinishedAndStarted
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.toCoreDataModel
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.api.eidos.model.FootballEntities
import com.bradara.android.core.api.eidos.model.VideoDetailData
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.android.core.rest.model.article.ContentRelation
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import kotlinx.coroutines.rx2.await
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class MatchRepository(
    val context: Context,
    val remoteDataSource: MatchRemoteDataSource,
    val eidosRepository: EidosRepository,
    val mediaAccessRepository: MasRepository,
    val environment: Environment,
    val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    val ecLanguageService: ECLanguageService
) {

    /**
     * Fetches the first 200 matches from offset 0 for the given team ids on the IO dispatcher and
     * wraps each one without loading highlights. It gives an empty list when the fetch fails,
     * because loadMatches falls back to emptyList.
     */
    suspend fun getMatchWrappers(
        uefaTeamIds: List<String?>?
    ) = withContext(Dispatchers.IO) {
        loadMatches(
            offset = 0,
            limit = 200,
            uefaTeamIds = uefaTeamIds
        ).map { MatchWrapper.create(context, MatchDataModelImpl.fromMatch(context, it).toCoreDataModel()) }
    }

    /**
     * A wrapper is reloaded only when it is live or finished-and-started and is still missing
     * either its video or its rights. For example, a finished match that has a video but no rights
     * is reloaded, while an upcoming match never is.
     */
    suspend fun loadHighlights(matchWrappers: List<MatchWrapper>): List<MatchWrapper> {
        val wrappersToLoadContentFor = matchWrappers
            .filter { it.isLiveOrFinishedAndStarted() }
            .filter {
                it.highlightsVideo == null || it.mediaAccessRights == null
            }

        val matchIds = wrappersToLoadContentFor.map { it.matchDataModel.id }.toSet()

        // Skips both network requests when no wrapper needs content and returns the input
        // unchanged.
        if (matchIds.isEmpty()) {
            return matchWrappers
        }

        // get highlights
        val language = LanguageHelper.getCurrentLanguageString().lowercase()
        // Awaits the Rx result, so a failed highlights request throws out of this method to its
        // caller.
        val highlights: List<VideoDetailData> =
            com.bradara.android.core.api.eidos.EidosRepository.loadHighlights(context, matchIds, language).await()

        // assign matchwrappers to highlights
        matchWrappers.forEach { wrapper ->
            highlights.forEach { highlight ->
                FootballEntities.getFirstMatch(highlight.attributes.footballEntities)?.takeIf { match ->
                    wrapper.matchDataModel.id == match.matchId
                }?.let {
                    // This loop runs over every wrapper, not only the filtered ones, so any
                    // wrapper whose id equals the first football-entity match id of a highlight
                    // gets that teaser. When several highlights point at one match, the last one
                    // in the list wins.
                    wrapper.highlightsVideo = ContentTeaser.fromEidosVideo(highlight)
                }
            }
        }

        // get mas info for highlights
        val mediaAccessRightsMap = if (highlights.isEmpty()) {
            // With no highlights returned, the filtered wrappers lose their video, so the fill
            // step below assigns them no rights.
            wrappersToLoadContentFor.forEach { wrapper ->
                wrapper.highlightsVideo = null
            }

            emptyMap()
        } else {
            // Collecting ids into a set sends each content id once even if highlights repeat.
            val contentIds = highlights.map { it.id }.toSet()

            MediaAccessRepository.loadAccessRights(context, contentIds).await()
        }

        // fill mas info into matchwrappers
        wrappersToLoadContentFor.forEach { matchWrapper ->
            matchWrapper.highlightsVideo?.let {
                // A teaser id that is missing from the map sets the rights to null. Only filtered
                // wrappers are filled here, even if other wrappers received a video above.
                matchWrapper.mediaAccessRights = mediaAccessRightsMap[it.id]
            }
        }

        return matchWrappers
    }

    suspend fun loadMatch(matchId: String?, language: String? = null): Match? {
        // The outer try covers the request and the inner one covers reading the body. Any
        // exception but a cancellation, or a non-success response, gives null.
        try {
            val matchResponse = remoteDataSource.matchService.getMatch(matchId, language)

            return try {
                if (matchResponse is NetworkResponse.Success) {
                    matchResponse.body
                } else null
            } catch (ex: Exception) {
                Timber.d(ex)
                null
            }
        } catch (ex: Exception) {
            // Rethrowing cancellation lets the calling coroutine stop instead of seeing null.
            if (ex is CancellationException) throw ex
            Timber.d(ex)
            return null
        }
    }

    suspend fun loadMatchById(matchId: String): MatchWrapper? {
        try {
            // Any Throwable but a cancellation from loading or mapping is turned into null.
            val match = loadMatch(matchId) ?: return null
            val mdm = MatchDataModelImpl.fromMatch(context, match)
            // Wraps the single match and runs it through loadHighlights, so firstOrNull returns
            // that same enriched wrapper.
            return loadHighlights(listOf(MatchWrapper.create(context, mdm.toCoreDataModel()))).firstOrNull()
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            return null
        }
    }

    /**
     * Forwards every filter to the remote source. It returns the success body, or null for a
     * non-success response or any thrown Throwable, and the trailing elvis turns that null into an
     * empty list.
     */
    suspend fun loadMatches(
        offset: Int = 0,
        limit: Int? = 200,
        uefaApiIds: Array<String>? = null,
        eidosId: Int? = null,
        descendants: String? = null,
        language: String? = null,
        ids: List<String>? = null,
        season: String? = null,
        competition: String? = null,
        stage: String? = null,
        group: String? = null,
        team: String? = null,
        stadium: String? = null,
        status: String? = null,
        from: String? = null,
        to: String? = null,
        uefaTeamIds: List<String?>? = null,
        sort: String? = null,
        labels: List<String>? = null,
        timeZoneOffSet: Double? = null
    ) = withContext<List<Match>?>(Dispatchers.IO) {
        try {
            // The arguments are positional and limit comes before offset, so this order must match
            // the parameter list of fetchMatches exactly.
            val matches = remoteDataSource.fetchMatches(
                limit,
                offset,
                uefaApiIds,
                eidosId,
                descendants,
                language,
                ids,
                season,
                competition,
                stage,
                group,
                team,
                stadium,
                status,
                from,
                to,
                uefaTeamIds.toCommaSeparatedCopy(),
                sort,
                labels,
                timeZoneOffSet
            )
            if (matches is NetworkResponse.Success) {
                matches.body
            } else null
        } catch (ex: Throwable) {
            null
        }
    } ?: emptyList()

    /**
     * The matches of the given competitions, in the language of [locale]; empty when none can be
     * loaded.
     */
    suspend fun getMatches(competitionIds: Array<String>, locale: Locale): List<MatchDataModelImpl> =
        loadMatches(
            competition = competitionIds.joinToString(","),
            language = locale.language
        ).map { MatchDataModelImpl.fromMatch(context, it, locale) }

    /**
     * The ids argument is passed positionally into the third slot of loadMatches, which is
     * uefaApiIds. The result is filtered by city, enriched with highlights and mapped to match
     * items.
     */
    suspend fun loadMatchesForCity(
        offset: Int = 0,
        limit: Int? = 200,
        ids: Array<String>? = null,
        cityId: String? = null,
        stage: String? = null,
        group: String? = null,
        team: String? = null,
        locale: Locale
    ): List<MatchItem> {
        val matches = loadMatches(
            offset,
            limit,
            ids,
            stage = stage, group = group, team = team
        )
        return matches.filter {
            if (cityId != null) {
                // When cityId is given, a match without a stadium or city has a null id here and
                // is dropped.
                val city = it.stadium?.city

                city?.id == cityId
            } else {
                // A null cityId keeps every fetched match.
                true
            }
        }.map(
            { MatchWrapper.create(context, MatchDataModelImpl.fromMatch(context, it, locale).toCoreDataModel()) }
        ).let(
            { loadHighlights(it) }
        ).map {
            // Each item is built with 0 as the second argument.
            matchUnitCompositionMapper.buildMatchItem(it, 0, ecLanguageService)
        }
    }

    suspend fun loadRelatedMatchFromArticle(article: Article): MatchWrapper? {
        // Only the first MATCH relation is used. The result is null when the article has no such
        // relation or that match cannot be loaded, while a highlights failure still throws from
        // here.
        ContentRelation.filter(article.relations, ContentRelation.Type.MATCH).firstOrNull()?.let {
            loadMatch(it.id)?.let {
                return loadHighlights(listOf(MatchWrapper.create(context, MatchDataModelImpl.fromMatch(context, it).toCoreDataModel()))).firstOrNull()
            }
        }
        return null
    }
}
