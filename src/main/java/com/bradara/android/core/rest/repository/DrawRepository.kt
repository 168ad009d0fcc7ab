package com.bradara.android.core.rest.repository

import android.content.Context
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.rest.service.Order
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.rest.UefaRestClientProvider2
import com.bradara.android.core.rest.model.draw.DrawRoundPot
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.ui.draw.detail.DrawDetailDataBuilder
import com.bradara.android.core.ui.draw.model.DrawResultViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

/**
 * Every call builds a client from the application context, so the repository holds no Activity.
 */
class DrawRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Returns the draw whose date is closest to now, in the past or in the future.
     *
     * @param   competitionId                The competition id to consider
     *
     * @return  [Single] of the (relative to now) closest draw
     */
    fun getClosestDrawToNow(competitionId: String): Single<DrawWrapper> {
        // Taken once when this method is called, not at subscription, so a late subscriber
        // measures from the call time. Distance is absolute: a draw 1 hour ago beats one 2 hours
        // ahead, and the stable sort keeps load order on ties.
        val now = Date()
        // loadAllDraws turns a failed load into an empty list, so no draws ends in
        // NoSuchElementException from firstOrError.
        return loadAllDraws(competitionId = competitionId)
            .map {
                // sort by distance to now
                it.sortedWith { draw1: DrawWrapper, draw2: DrawWrapper ->
                    compareValues(
                        abs(now.time - draw1.date.time),
                        abs(now.time - draw2.date.time)
                    )
                }
            }
            .flattenAsObservable { it }
            // the first one is the closest draw
            .firstOrError()
    }

    /**
     * Loads all the draws for a given [competitionId] in the [seasonYear]
     *
     * @param   order               The order of the draws
     * @param   competitionId       The competition ID
     * @param   seasonYear          The season year
     *
     * @return  a [Single] of a [List] of [DrawWrapper] models.
     */
    @JvmOverloads
    fun loadAllDraws(
        order: Order? = null,
        competitionId: String,
        seasonYear: String = UefaCoreConfiguration.get().currentSeason
    ): Single<List<DrawWrapper>> =
        UefaRestClientProvider2.with(context)
            .loadDraws(competitionId, seasonYear, order)
            .flattenAsObservable { it }
            .onErrorResumeNext(Observable.empty())
            .map { it.apply { this.competitionId = competitionId } }
            .toList()
            .map { it.mapNotNull { drawTeaser -> DrawWrapper.create(drawTeaser) } }

    /**
     * Load a draw
     *
     * @param   drawId                  a draw-ID
     *
     * @return  [Single] of a draw
     */
    fun loadDraw(drawId: String): Single<DrawTeaser> =
        UefaRestClientProvider2.with(context).loadDraw(drawId)

    /**
     * Load detailed information of a draw
     *
     * @param   drawId                  a draw-ID
     *
     * @return  [Single] of a [List] of [DrawRoundPot]s
     */
    fun loadDrawPots(drawId: String): Single<List<DrawRoundPot>> =
        UefaRestClientProvider2.with(context).loadDrawPots(drawId)

    /**
     * Get a result for the given draw id and competition id
     *
     * @param   drawId                  a draw-ID
     * @param   competitionId           a competition ID
     *
     * @return  a [Single] of a [List] of results as [DrawResultViewModel]s
     */
    fun loadDrawResults(drawId: String, competitionId: String): Single<List<DrawResultViewModel>> =
        UefaRestClientProvider2.with(context)
            .loadDrawResults(drawId)
            .map { results -> results.map { DrawResultViewModel(it.groups, it.round, competitionId) } }
            .onErrorReturnItem(emptyList())

    /**
     * Expands given draws also with their result/detail data
     *
     * @param   draws                   A [List] of [DrawWrapper] objects to be expanded
     *
     * @return  [Single] emits the given draws extended with their result list
     */
    fun loadExtraDrawData(draws: List<DrawWrapper>): Single<List<DrawWrapper>> =
        Observable.just(draws)
            .flatMapIterable { it }
            .concatMapEager {
                // concatMapEager keeps the input order, so the result list comes back in the same
                // order as draws. Draws are changed in place, so any already updated
                // before a failure keep their new data.
                if (!it.isFinished && it.drawDetail == null) {
                    // Only a failure here reaches onErrorReturn, which then returns the whole
                    // input list.
                    loadDraw(it.id).map { draw ->
                        it.apply { setDrawTeaser(draw) }
                    }.toObservable()
                } else {
                    // loadDrawResults turns any failure into an empty list, so this branch never
                    // fails the chain.
                    loadDrawResults(it.id, DrawDetailDataBuilder.getCompetition(it).competitionId).map { drawResult ->
                        it.apply { this.drawResults = drawResult }
                    }.toObservable()
                }
            }
            .toList()
            .onErrorReturn { draws }

    /**
     * Retrieves the draw procedure article id for the given competition and round.
     *
     * @param competitionId The ID of the competition.
     * @param roundId       The ID of the round.
     * @return a [Single] that emits the article's ID.
     */
    fun loadProcedureArticle(competitionId: String, roundId: String): Single<String> =
        EidosRepository.loadDrawProceduresArticleId(
            context,
            competitionId,
            roundId,
            LanguageHelper.currentLanguageString
        )
}
