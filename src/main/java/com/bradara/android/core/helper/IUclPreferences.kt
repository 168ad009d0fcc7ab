/*
 * Picks the selected competition's code from the supported competitions, using a context.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition

interface IUclPreferences {
    fun getSelectedCompetitionCode(supportedCompetitions: List<Competition>, context: Context): String
}
