package com.bradara.feature.draw

import android.os.Bundle
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

/**
 * The screen tracking of a draw tab: the live updates and updates tabs report the draw's
 * commentary, the other tabs its detail. For draw id 42 the screen names end in "draws/42/" and
 * "draws/42/commentary/".
 */
fun DrawDetailsSubscreen.drawTrackingDefinition(drawApiModel: DrawAPIModel): ScreenTrackingDefinition {
    val commentary = this is DrawDetailsSubscreen.LiveUpdates || this is DrawDetailsSubscreen.Updates
    val id = drawApiModel.drawId
    val title = LanguageHelper.getLocalized(Validator.buildValidEnumMap(drawApiModel.translations.title, Language::class.java)) ?: ""
    return ScreenTrackingDefinition(
        pageType = "draw",
        innerPageSubType = if (commentary) "commentary" else "detail",
        contentSection2 = "draws",
        contentSection3 = id,
        competition = null,
        screenNameSuffix = if (commentary) "draws/$id/commentary/" else "draws/$id/",
        // These key names are sent as-is in the extra parameters.
        extraParameters = Bundle().apply {
            putString("draw_id", id)
            putString("draw_status", drawApiModel.status.currentStatus.name)
            putString("draw_name", title)
            putString("competition_id_draw", drawApiModel.competitionId)
        },
    )
}
