/*
 * Variant of the onboarding selector used from a "your teams" context to choose one favourite
 * club. Competitions and filters come from FAVOURITE_FOLLOWED content, and nothing is preselected.
 * Marking saves as ONE_TEAM_SAVED_AS_FAVOURITE makes the click listener store the first pick as
 * the favourite team rather than as followed teams. Once saved, loadClubs pops the back stack
 * instead of advancing onboarding, and the parent's type check hides skip.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import android.content.Context
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.ucl.ui.teams.TeamsTitles
import com.bradara.uel.R

@FragmentWithArgs
class YourTeamsFavouriteClubsFragment : OnboardingFollowingClubsSelectorFragment() {

    override fun loadClubs() {
        // Returns to the previous screen once the listener has saved the favourite.
        navigator.popBackStack()
    }

    override fun getAllowedCompetitions(): List<Competition> =
        settingsHelper.getAllowedCompetitions(CoreContent.Type.FAVOURITE_FOLLOWED, null)

    override fun isCompetitionSelected(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isCompetitionAllowed(CoreContent.Type.FAVOURITE_FOLLOWED, competitionId)
    }

    override fun isFilterEnabled(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isFilterAllowed(CoreContent.Type.FAVOURITE_FOLLOWED, competitionId)
    }

    override val preselectedClubs: List<TeamDataModel>
        get() = emptyList()

    override val selectionType: ClubsGridConfig.SelectionType
        get() = ClubsGridConfig.SelectionType.SINGLE

    override val teamSavedType: TeamSavedType
        get() = TeamSavedType.ONE_TEAM_SAVED_AS_FAVOURITE

    override val trackingContext: FavFollowingTrackingContext
        get() = FavFollowingTrackingContext.YOUR_TEAMS

    override val subtitle: String
        get() = getString(R.string.onboarding_favourite_club_subtitle)

    override val title: String
        get() = getString(TeamsTitles.forGender(gender).getTitleResId())

}
