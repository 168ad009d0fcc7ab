/*
 * Reads remote settings content for a competition and shapes it for the home feed. It provides a
 * fixed list of fantasy-style content types, maps event companion host cities to UI city models,
 * and checks whether the configured draw round modes overlap a given list.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.models.DrawAPIModel

/**
 * The order is fantasy, predictor v2, bracket.
 */
fun getFantasyBracketTypes(): List<CoreContent.Type> {
    return listOf(
        CoreContent.Type.FANTASY, CoreContent.Type.PREDICTOR_V2, CoreContent.Type.BRACKET
    )
}

fun RSRepository.getEventCompanionCities(
    competitionId: String
): List<EventCompanionCity> {
    // A missing event companion config, or one with no host cities, gives an empty list.
    val rsEventCompanionConfig = getContentByType2(CoreContent.Type.EVENT_COMPANION, competitionId)
    return rsEventCompanionConfig?.hostCities?.map {
        // The localized name and both images fall back to empty strings when null. The other
        // fields pass through as they are, and every city gets the requested competition id.
        EventCompanionCity(
            id = it.id,
            name = LanguageHelper.getLocalized(it.name).orEmpty(),
            lightImage = it.lightImage.orEmpty(),
            darkImage = it.darkImage.orEmpty(),
            liveArticleTag = it.liveblogTagName,
            tvNowTag = it.spectatorTagName,
            cityNameENG = it.cityNameENG,
            letterCode = it.letterCode,
            stadiumTrackingNameMapping = it.stadiumTrackingNameMapping,
            competition = competitionId,
            guidesId = it.guidesId,
        )
    } ?: emptyList()
}

fun hasMatchingDrawRoundMode(
    rsRepository: RSRepository,
    competitionId: String,
    drawModes: List<DrawAPIModel.Round.RoundDetails.Mode>
): Boolean {
    val drawRoundModes =
        rsRepository.getContentByType2(CoreContent.Type.DRAW, competitionId)?.enabledRoundModes
    // True when any remotely enabled draw round mode is in drawModes; a missing config or an
    // empty list on either side gives false.
    return drawRoundModes?.any { it ->
        when (it) {
            // Each remote mode is matched to the draw API mode of the same name. For example,
            // remote [GROUP] against drawModes [FINAL] gives false, while adding GROUP to
            // drawModes gives true.
            Content.DrawRoundMode.GROUP -> drawModes.any { mode -> mode == DrawAPIModel.Round.RoundDetails.Mode.GROUP }
            Content.DrawRoundMode.KNOCK_OUT -> drawModes.any { mode -> mode == DrawAPIModel.Round.RoundDetails.Mode.KNOCK_OUT }
            Content.DrawRoundMode.FINAL -> drawModes.any { mode -> mode == DrawAPIModel.Round.RoundDetails.Mode.FINAL }
        }
    } ?: false
}
