/*
 * Declares a factory that builds a YourTeamsFragment for a given Gender.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.ucl.ui.teams.yourteams.YourTeamsFragment

interface YourTeamsOpener {
    fun createYourTeamsFragment(gender: Gender): YourTeamsFragment
}
