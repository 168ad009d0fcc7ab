/*
 * Turns a flat, mixed result list into the display list for a matches tab. A first pass sorts
 * items into matches, the carousel and the SRP banner; if several carousels or banners appear, the
 * last one wins and items of other types are dropped. A second pass walks the matches in order. It
 * adds a big-text header whenever the round name changes and a small-text header whenever the leg
 * changes. It places the banner after the final round's matches and the carousel after the
 * penultimate round's matches, but only when another round follows them.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySrpBannerViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySmallTextImpl
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.RoundModeModel

internal class LoadSeasonHubMatchesTabMapper(
    private val service: HistoryService
) : (Any) -> Any {

    override fun invoke(data: Any): Any {

        // Split the result between the video carousel, the SRP banner and the matches
        val matchesModels = data as List<*>
        val matches = mutableListOf<HistoryMatchViewModel>()
        // Starts as null, so the first named round always gets a header.
        var previousMatchRound: String? = null
        var srpBanner: HistorySrpBannerViewModel? = null
        var carousel: HistoryVideoCarouselCardViewModel? = null

        matchesModels.forEach {
            when (it) {
                is HistoryVideoCarouselCardViewModel -> carousel = it
                is HistorySrpBannerViewModel -> srpBanner = it
                is HistoryMatchViewModel -> matches.add(it)
            }
        }

        // Insert the round and leg headers, the SRP banner and the carousel between the matches
        val matchesOut = mutableListOf<Any>()
        // Set while the final round is being listed; the banner is emitted at the next round
        // change.
        var finalPresent = false
        var penultimatePresent = false
        // Holds -1 until a final round is seen; the penultimate round is its orderInCompetition
        // minus one.
        var finalNumber = -1
        var previousLegModel: LegModel? = null

        matches.forEach { match ->

            val roundModel = match.matchTeaser.matchDataModel.round
            // A match without a round gets no round header and leaves the round state untouched.
            if (roundModel != null) {

                val round = roundModel.name
                if (round != previousMatchRound) {

                    // Example: the rounds are listed as Final (order 13), then Semi (order 12),
                    // then Quarter. At Semi the banner is added before the Semi header. At Quarter
                    // the carousel is added before the Quarter header.
                    if (finalPresent) {
                        srpBanner?.let {
                            matchesOut.add(it)
                        }
                        finalPresent = false
                    }

                    if (penultimatePresent) {
                        carousel?.let {
                            matchesOut.add(it)
                        }
                        penultimatePresent = false
                    }

                    val headerRound = HistoryBigTextImpl(round)
                    matchesOut.add(headerRound)
                }

                if (roundModel.mode == RoundModeModel.FINAL) {
                    finalNumber = roundModel.orderInCompetition
                    finalPresent = true
                }

                // The penultimate round is only recognised after a final has been seen, so this
                // depends on the final being listed before it.
                if (finalNumber > -1 && roundModel.orderInCompetition == (finalNumber - 1)) {
                    penultimatePresent = true
                }

                previousMatchRound = round
            }

            val legModel = match.matchTeaser.matchDataModel.legNumber
            // Each leg change adds a header, even when the round stays the same.
            if (legModel != null && legModel != previousLegModel) {

                val headerLeg = HistorySmallTextImpl(legModel.name)
                matchesOut.add(headerLeg)
            }

            matchesOut.add(match)

            // Updated even when null, so a leg that follows a match without a leg gets a fresh
            // header.
            previousLegModel = legModel
        }

        return matchesOut
    }
}
