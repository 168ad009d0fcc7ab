/*
 * Turns spectator content items into an ordered list of schedule rows for a match day. createList
 * moves each dated item's time of day onto the kickoff date and adds a kickoff row whose subtitle
 * is the kickoff time. It then sorts all rows by time and calls create for each one.
 */
package com.bradara.android.core.component.spectator

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.ui.spectator.schedulecard.event.SpectatorScheduleCardEventViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
internal data class SpectatorScheduleCardEventViewModelImpl(
    override val title: String,
    override val subtitle: String,
    override val showDivider: Boolean = true
) : SpectatorScheduleCardEventViewModel {

    companion object {
        fun create(
            pair: Pair<String, String>,
            showDivider: Boolean
        ): SpectatorScheduleCardEventViewModel {
            return SpectatorScheduleCardEventViewModelImpl(
                title = pair.first,
                subtitle = pair.second,
                showDivider = showDivider
            )
        }

        fun createList(
            contentDataList: List<SpectatorContentData>,
            matchKickoffDate: Date,
            kickoffEntryTitle: String
        ): List<SpectatorScheduleCardEventViewModel> {
            // Keyed by Date, so two items that land on the same millisecond keep only the one
            // processed later. An item at the exact kickoff moment is overwritten by the kickoff
            // row added below.
            val eventMap = mutableMapOf<Date, Pair<String, String>>()

            // Calendar.getInstance uses the default time zone, so the year, month and day copied
            // below are those of matchKickoffDate in that zone.
            Calendar.getInstance().apply { time = matchKickoffDate }.let { matchDate ->
                contentDataList
                    .filter { it.attributes.event.date != null }
                    .forEach { data ->
                        val title = data.title
                        val subtitle = data.summary
                        val eventDate = data.attributes.event.date
                        // Items without a title or summary are skipped and produce no row.
                        if (title != null && subtitle != null && eventDate != null) {
                            // Keep the event's time of day but move it onto the match day
                            val newDate = Calendar.getInstance().apply {
                                // For example, an event at 18:30 on any day, with kickoff on day
                                // 12 of a month, becomes 18:30 on day 12 of that month. Hours,
                                // minutes, seconds and milliseconds of the event are kept.
                                time = eventDate
                                set(Calendar.YEAR, matchDate.get(Calendar.YEAR))
                                set(Calendar.MONTH, matchDate.get(Calendar.MONTH))
                                set(Calendar.DAY_OF_MONTH, matchDate.get(Calendar.DAY_OF_MONTH))
                            }.time
                            eventMap[newDate] = Pair(title, subtitle)
                        }
                    }
            }
            // HH:mm is a 24-hour pattern, so a 19:45 kickoff gets the subtitle 19:45. It is
            // formatted in the default time zone with the locale from LanguageHelper.
            SimpleDateFormat("HH:mm", LanguageHelper.getLocale())
                .format(matchKickoffDate)
                .also { kickoffEntrySubtitle ->
                    eventMap[matchKickoffDate] = Pair(kickoffEntryTitle, kickoffEntrySubtitle)
                }

            // Because every key now falls on the match day, ordering by Date puts the rows in
            // time-of-day order.
            val sortedEvents = eventMap.toSortedMap { a, b -> a.compareTo(b) }
                .map { it.value }

            // Every entry but the last one shows a divider
            return sortedEvents.iterator().let { iterator ->
                ArrayList<SpectatorScheduleCardEventViewModel>().apply {
                    while (iterator.hasNext()) {
                        // hasNext is checked after next has consumed the current row. With three
                        // rows the divider flags are therefore true, true, false, and a single row
                        // gets false.
                        add(create(iterator.next(), iterator.hasNext()))
                    }
                }
            }
        }
    }
}
