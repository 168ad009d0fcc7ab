/*
 * Data for a schedule card: a title model for the card's title view and the ordered events that
 * become its rows.
 */
package com.bradara.android.core.component.ui.spectator.schedulecard

import com.bradara.android.core.component.ui.card.title.CardTitleViewModel
import com.bradara.android.core.component.ui.spectator.schedulecard.event.SpectatorScheduleCardEventViewModel

interface SpectatorScheduleCardViewModel {
    val title: CardTitleViewModel
    val events: List<SpectatorScheduleCardEventViewModel>
}
