/*
 * Turns a competition's event-companion host cities from remote settings into EventCompanionCity
 * models, each tagged with the competition id it was loaded for.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.remotesettings.api.RSRepository

fun RSRepository.loadHostCities(competitionId: String): List<EventCompanionCity> {
    val content: Content? = getContentByType(CoreContent.Type.EVENT_COMPANION, competitionId)
    // Missing content or null hostCities gives an empty list, never null.
    return content?.hostCities.orEmpty().map {
        // Missing localized names and images become empty strings. All other fields pass through
        // unchanged.
        EventCompanionCity(it.id, it.name.getLocalized().orEmpty(), it.lightImage ?: "", it.darkImage ?: "", it.liveblogTagName, it.spectatorTagName, it.cityNameENG, it.letterCode, it.stadiumTrackingNameMapping, competitionId, it.guidesId)
    }
}
