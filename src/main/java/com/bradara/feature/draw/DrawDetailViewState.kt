/*
 * Holds, as one immutable value, everything the draw detail screen shows: theme, tab list, the raw
 * draw model, optional headers, snackbar and competition phase, and the selected tab.
 */
package com.bradara.feature.draw

import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

/**
 * Every field is a val, so any change means building a new instance, for example with copy(); the
 * headers, article id, snackbar and phase may each be null, and articleForcedThemeIndentifier is
 * an untyped list.
 */
data class DrawDetailViewState(
    val theme: Theme,
    val tabs: List<DrawDetailsSubscreen>,
    val drawApiModel: DrawAPIModel,
    val header: DrawDetailHeaderDetailed?,
    val videoHeader: DrawDetailHeaderVideo?,
    val procedureArticleId: String?,
    val selectedTab: Int,
    val ableToDisplayDrawDetailSection: Boolean,
    val snackBarData: SnackbarData?,
    val themeCompetitionPhase: ThemeCompetitionPhase?,
    val articleForcedThemeIndentifier: List<*>?
)
