/*
 * Creates the your-teams fragment for one team gender from its builder and returns it to the
 * caller, who is responsible for showing it, since nothing is navigated here.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.YourTeamsOpener
import com.bradara.ucl.ui.teams.yourteams.YourTeamsFragment
import com.bradara.ucl.ui.teams.yourteams.YourTeamsFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YourTeamsOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : YourTeamsOpener {
    override fun createYourTeamsFragment(teamGender: Gender): YourTeamsFragment =
        YourTeamsFragmentBuilder(teamGender).build()
}
