/*
 * Builds the schedule card view model from a list of event rows, titling it with a string resource
 * and yielding no card when there are no rows.
 */
package com.bradara.android.core.component.spectator

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.card.title.CardTitleViewModel
import com.bradara.android.core.component.ui.card.title.CardTitleViewModelImpl
import com.bradara.android.core.component.ui.spectator.schedulecard.SpectatorScheduleCardViewModel
import com.bradara.android.core.component.ui.spectator.schedulecard.event.SpectatorScheduleCardEventViewModel

@StabilityInferred(parameters = 0)
internal data class SpectatorScheduleCardViewModelImpl(
    override val title: CardTitleViewModel,
    override val events: List<SpectatorScheduleCardEventViewModel>,
) : SpectatorScheduleCardViewModel {

    companion object {
        fun create(
            context: Context,
            events: List<SpectatorScheduleCardEventViewModel>
        ): SpectatorScheduleCardViewModel? {
            // The title is read from resources before the empty check, so a valid Context is
            // needed even when the result is null.
            val title = context.getString(R.string.spectator_schedule_card_title)
            // An empty event list yields null. When a card is built, its title flag is false,
            // unlike the phone numbers card, which passes true.
            return if (events.isNotEmpty()) {
                SpectatorScheduleCardViewModelImpl(
                    title = CardTitleViewModelImpl(title, false),
                    events = events
                )
            } else null
        }
    }
}
