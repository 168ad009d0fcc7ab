package com.bradara.ucl.ui.standings

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Context is nullable, so anything built here must cope without one.
 */
class AllStandingsDataBuilder(
    val context: Context?,
    val competitionSwitcher: CompetitionSwitcher,
    val rsRepository: RSRepository
)
