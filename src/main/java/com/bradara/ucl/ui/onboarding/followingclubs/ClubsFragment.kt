/*
 * Configures the shared club selector for browsing clubs during onboarding: no skip button, no
 * selection, no "your clubs" section, no preselected teams, no title or subtitle, and a Done click
 * that does nothing. The theme and the header background are both chosen from the onboarding
 * content's allowedTheme. The competitions offered come from settings.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.settings.model.Content
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.feature.common.datamodels.general.CoreContent as SettingsContent
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.helper.Competition
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.themeFromCompetitionCode
import com.bradara.android.core.ui.clubs.ClubsGridConfig

@FragmentWithArgs
class ClubsFragment : BaseClubsSelectorFragment() {

    override fun displaySkipButton() = false

    override fun theme(): Theme =
            themeFromCompetitionCode(
                    themeProvider,
                    SettingsHelper.getContent(SettingsContent.Type.ONBOARDING, null)?.allowedTheme
            )

    /**
     * Tracked as hub/teams/teams with the clubs content type, and "teams/" as the screen-name
     * suffix.
     */
    override fun trackingScreenDefinition(): ScreenTrackingDefinition =
            object : ScreenTrackingDefinition("hub", "teams", "teams", screenContentType = CoreContent.Type.CLUBS) {
                override fun getScreenNameSuffix() = "teams/"
            }

    /**
     * The cast throws ClassCastException if the resources returned for this theme code are not
     * CoreUiResources.
     */
    override fun onboardingFollowingHeaderId() =
            (coreResources.forCompetitionCode(
                    SettingsHelper.getContent(SettingsContent.Type.ONBOARDING, null)?.allowedTheme
            ) as CoreUiResources).clubsBackgroundId()

    /**
     * With selection type NONE and an empty initial list, no team starts out selected.
     */
    override fun selectionType() = ClubsGridConfig.SelectionType.NONE

    override fun displayYourClubsSection(): Boolean = false

    override fun initialySelectedTeams(): List<TeamDataModel> = emptyList()

    override fun titleText(): String? = null

    override fun subtitleText(): String? = null

    override fun afterDoneButtonClick() {
        // nothing
    }

    override fun onTeamSavedType() = TeamSavedType.NORMAL

    override fun toolbarTitle() = getString(com.bradara.android.core.R.string.core_lib_menu_only_clubs)

    /**
     * Needs an attached context, since requireContext throws otherwise.
     */
    override fun allowedCompetitions(): List<Competition> = SettingsHelper.getAllowedCompetitionsForClubs(requireContext())
}
