/*
 * The shrink and the bounce-back run as two chained view animations: each half is started from the
 * end action of the one before. The match opener from the core configuration is called only after
 * the second half ends, so a tap takes 2 × 80 = 160 ms before anything opens.
 */
package com.bradara.android.core.ui.view

import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel

/**
 * A tap on a form-guide match: the tapped view shrinks a little and bounces back, then the match
 * opens in its competition, season and phase.
 */
class BounceClickListener(
    private val model: FormGuideMatchModel,
    private val matchId: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Scaling is relative to the view's normal size. The second animation returns to 1f rather
        // than dividing back, so it always ends at full size.
        view.animate()
            .scaleX(PRESSED_SCALE)
            .scaleY(PRESSED_SCALE)
            .setDuration(HALF_BOUNCE_MILLIS)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(HALF_BOUNCE_MILLIS)
                    .withEndAction { openMatch() }
                    .start()
            }
            .start()
    }

    /**
     * The match id comes from the constructor. Competition id and season are passed from the model
     * as they are, and only the phase name is converted, through ThemeCompetitionPhase.fromName.
     */
    private fun openMatch() {
        UefaCoreConfiguration.get().openers.matchDetailOpener.open(
            MatchDetailOpenerData(
                matchId,
                model.competitionId,
                model.seasonYear,
                competitionPhase = ThemeCompetitionPhase.fromName(model.phase)
            )
        )
    }

    private companion object {
        /**
         * 0.95f shrinks a view 200 px wide to 190 px at the low point.
         */
        const val PRESSED_SCALE = 0.95f
        const val HALF_BOUNCE_MILLIS = 80L
    }
}
