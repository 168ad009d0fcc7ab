/*
 * Fills in a supplied DrawWrapper in stages and emits it as a Result. loadDrawDetail first loads
 * the draw teaser and procedure article together and passes the wrapper with this header data to
 * the callback. It then adds league definitions, but only in group phase, and finally adds pots
 * and results. Each stage replaces its own load errors with fallback values, so the stream keeps
 * going with the same wrapper object, changed in place.
 */
package com.bradara.android.core.rest.repository

import android.content.Context
import com.bradara.android.core.api.delegates.CompetitionDelegate
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.rest.model.draw.DrawRoundPot
import com.bradara.android.core.ui.draw.detail.DrawDetailDataBuilder
import com.bradara.android.core.ui.draw.model.LeagueDefinition
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Class to have shared draw detail loading logic in individual repositories.
 */
class DrawDetailRepositoryHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val drawRepository: DrawRepository
) {

    /**
     * Callback used for asynchronous draw detail loading.
     */
    interface DrawDetailLoaderCallback {
        /**
         * Method will be called as soon as the draw header is loaded.
         */
        fun onDrawDetailHeaderLoaded(drawWrapperResponse: DrawWrapper)
    }

    fun loadDrawDetail(
        drawWrapper: DrawWrapper,
        callback: DrawDetailLoaderCallback
    ): Observable<Result<DrawWrapper>> {
        val drawId = drawWrapper.id
        val competitionId = DrawDetailDataBuilder.getCompetition(drawWrapper).competitionId
        // Only the first round is used here and for the groups request; an empty round list makes
        // first() throw NoSuchElementException.
        val roundId = drawWrapper.getRounds().first().id
        // A failed draw load falls back to the wrapper's existing drawDetail, and a failed article
        // load gives an empty article id, so this zip still succeeds when either request fails.
        return Single.zip(
            drawRepository.loadDraw(drawId)
                .onErrorReturn { drawWrapper.drawDetail },
            drawRepository.loadProcedureArticle(competitionId, roundId)
                .onErrorReturnItem("")
        ) { drawTeaser, articleId ->
            drawWrapper.setDrawTeaser(drawTeaser)
            drawWrapper.procedureArticleId = articleId
            // The callback fires before the group, pot and result requests start, so the header
            // can be shown while those are still loading.
            callback.onDrawDetailHeaderLoaded(drawWrapper)
            return@zip Result.success(drawWrapper)
        }
            .toObservable()
            .flatMap { result -> onBaseDrawDataLoaded(drawWrapper, competitionId) }
            .flatMap { result -> requestExtraDrawData(result, drawId, drawWrapper, competitionId) }
    }

    /**
     * Method will be called as soon as the basic draw data is loaded.
     * In group phase the groups are requested to build the league definitions.
     */
    private fun onBaseDrawDataLoaded(
        drawWrapper: DrawWrapper,
        competitionId: String
    ): Observable<Result<DrawWrapper>> {
        // Outside group phase no groups are requested and the wrapper passes through unchanged.
        return if (drawWrapper.isGroupPhase) {
            // Groups without a league are dropped and a missing localized name becomes an empty
            // string; distinct collapses equal entries, so two groups in the same league give one
            // LeagueDefinition.
            CompetitionDelegate(context).loadGroups(
                competitionId,
                drawWrapper.getRounds().first().id
            )
                .toObservable()
                .flatMap { groupList ->
                    val leagueDefinitionList =
                        groupList.filter { it.league != null }
                            .map { group ->
                                LeagueDefinition(
                                    group.league!!.id,
                                    LanguageHelper.getLocalized(
                                        group.league!!.nameMap
                                    ) ?: ""
                                )
                            }
                            .distinct()
                            .toList()
                    drawWrapper.leagueDefinitionList = leagueDefinitionList
                    return@flatMap Observable.just(Result.success(drawWrapper))
                }
                .onErrorReturn {
                    // If the groups fail to load, the wrapper still continues without league
                    // definitions instead of ending the chain.
                    Result.success(drawWrapper)
                }
        } else {
            return Observable.just(Result.success(drawWrapper))
        }
    }

    /**
     * Loading more data after basic draw data was loaded.
     */
    private fun requestExtraDrawData(
        result: Result<DrawWrapper>,
        drawId: String,
        drawWrapper: DrawWrapper,
        competitionId: String
    ): Observable<Result<DrawWrapper>> {
        return if (result.isSuccess) {
            val wrapper = result.getOrThrow()
            // Pots are fetched only while they are available and the draw is not finished;
            // otherwise the wrapper's cached pots are reused, or an empty list if there are none.
            val potsSingle: Single<List<DrawRoundPot>> = if (wrapper.arePotsAndResultsAvailable() && !wrapper.isFinished) {
                drawRepository.loadDrawPots(drawId).onErrorReturn { emptyList() }
            } else {
                Single.just(drawWrapper.drawPots ?: emptyList())
            }
            // Results are always requested, and a failure becomes an empty list so the zip below
            // can still complete.
            val resultsSingle = drawRepository.loadDrawResults(drawId, competitionId).onErrorReturn { emptyList() }
            Single.zip(
                potsSingle,
                resultsSingle
            ) { drawPots, drawResults ->
                wrapper.drawPots = drawPots
                wrapper.drawResults = drawResults
                return@zip Result.success(wrapper)
            }
                .toObservable()
                .onErrorReturn { Result.success(wrapper) }
        } else {
            // A failed earlier stage becomes a failure Result holding a NullPointerException, and
            // no pot or result requests are made.
            Observable.just(Result.failure(NullPointerException("Failed to load draw detail")))
        }
    }
}
