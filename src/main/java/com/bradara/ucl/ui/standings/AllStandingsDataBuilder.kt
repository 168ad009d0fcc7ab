/*
 * Holds an application context, a competition switcher and a remote settings repository, all
 * supplied by constructor injection, and has no behavior of its own.
 */
package com.bradara.ucl.ui.standings

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AllStandingsDataBuilder @Inject constructor(
    @ApplicationContext val context: Context?,
    val competitionSwitcher: CompetitionSwitcher,
    val rsRepository: RSRepository
)
