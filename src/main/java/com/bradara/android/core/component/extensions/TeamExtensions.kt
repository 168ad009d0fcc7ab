/*
 * Team helpers: a localized name that is empty when none is found, and conversion through fromTeam
 * with both extra arguments null.
 */
package com.bradara.android.core.component.extensions

import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl

fun Team.getLocalizedName(): String =
    LanguageHelper.getLocalized(nameTranslations).orEmpty()

fun Team.toTeamDataModel(): TeamDataModelImpl = TeamDataModelImpl.fromTeam(this, null, null)!!
