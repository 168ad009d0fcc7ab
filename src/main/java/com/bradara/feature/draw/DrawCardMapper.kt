/*
 * Converts a draw from the API into the data a draw card shows. The title, state and live
 * indicator come from currentStatus, while the card's action button is picked from several status
 * fields in a fixed order, so the result depends on the order of the branches below.
 */
package com.bradara.feature.draw

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.draw.ui.DrawUIState

object DrawCardMapper {

    fun toDrawCardData(drawAPIModel: DrawAPIModel): DrawCardData {
        val titles = Validator.buildValidEnumMap(drawAPIModel.translations.title, Language::class.java)
        // A title with no entry for the current language becomes an empty string rather than null.
        val title = LanguageHelper.getLocalized(titles) ?: ""

        val status = drawAPIModel.status
        val statusEnum = status.currentStatus

        // The when has no else branch, so adding a StatusEnum value means adding its DrawUIState
        // here.
        val uiState = when (statusEnum) {
            DrawAPIModel.Status.StatusEnum.UPCOMING -> DrawUIState.UPCOMING
            DrawAPIModel.Status.StatusEnum.LIVE -> DrawUIState.LIVE
            DrawAPIModel.Status.StatusEnum.FINISHED -> DrawUIState.FINISHED
        }

        // The updates action depends on previousStatus (the updates), not on currentStatus, so it can show in any
        // draw state.
        val isServiceUnavailable = status.previousStatus == DrawAPIModel.Status.StatusEnum.LIVE
        val isFinished = statusEnum == DrawAPIModel.Status.StatusEnum.FINISHED
        val isLive = statusEnum == DrawAPIModel.Status.StatusEnum.LIVE

        // The first matching branch wins: a finished draw whose previousStatus was LIVE gets the
        // updates action, not fixtures, and a currently LIVE draw with status.isLive false falls
        // through to updates, or to no action if previousStatus is not LIVE.
        val action = when {
            status.isLive && isLive -> DrawCardData.Action(
                ComposeStringBuilder(
                    com.bradara.uel.R.string.core_lib_draw_view_watch_live_draw
                ),
                com.bradara.uel.R.drawable.av_play_circle_negative
            )

            isServiceUnavailable -> DrawCardData.Action(
                ComposeStringBuilder(
                    com.bradara.uel.R.string.draw_card_button_view_updates
                ),
                com.bradara.uel.R.drawable.support_commentary
            )

            isFinished -> DrawCardData.Action(
                ComposeStringBuilder(
                    com.bradara.uel.R.string.core_lib_draw_view_fixtures
                ),
                null
            )

            else -> null

        }

        return DrawCardData(
            id = drawAPIModel.drawId,
            title = ComposeStringBuilder(title),
            showLiveNowIndicator = isLive,
            date = drawAPIModel.date,
            state = uiState,
            action = action
        )
    }
}
