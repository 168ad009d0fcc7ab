/*
 * Turns parts of an event response into display values. formatEventTime builds the minute label
 * from the event's minute and injury minute, with spaces between the parts. toPlayerBaseData maps
 * the event actor's person and team into PlayerBaseData.
 */
package com.bradara.android.core.component.events

import com.bradara.android.core.component.ui.lineup.PlayerBaseData
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.api.model.event.EventResponse

object MatchEventDataBuilder {

    fun formatEventTime(eventResponse: EventResponse): String? =
        MatchWrapperHelper.formatMinute(
            minute = eventResponse.time?.minute,
            injuryTime = eventResponse.time?.injuryMinute,
            hasSpacesBetweenParts = true
        )

    fun toPlayerBaseData(eventActor: EventActor?): PlayerBaseData? {
        val player = eventActor?.person
        val team = eventActor?.team

        // Null when the actor, its person or its team is missing, since PlayerBaseData needs both.
        return if (player != null && team != null) {
            PlayerBaseData(
                id = player.id,
                imageUrl = player.imageUrl,
                displayName = LanguageHelper.getLocalized(player.getNameTranslations())
                    ?: player.internationalName,
                fieldPosition = LanguageHelper.getLocalized(player.getFieldPositionTranslations()),
                teamName = team.displayName,
                teamId = team.id
            )
        } else null
    }
}
