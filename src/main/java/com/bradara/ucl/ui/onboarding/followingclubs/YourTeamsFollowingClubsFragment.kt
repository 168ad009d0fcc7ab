/*
 * Variant for following several clubs from a "your teams" context. It keeps the parent's multiple
 * selection, the preselection from followed teams, the subtitle and the title. It reads
 * competitions and filters from FAVOURITE_FOLLOWED content, hides skip, and pops the back stack
 * after the click listener has stored the followed teams for the gender.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import android.content.Context
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext

@FragmentWithArgs
class YourTeamsFollowingClubsFragment : OnboardingFollowingClubsSelectorFragment() {

    override fun loadClubs() {
        // Returns to the previous screen instead of advancing the onboarding flow.
        navigator.popBackStack()
    }

    override fun getAllowedCompetitions(): List<Competition> =
        settingsHelper.getAllowedCompetitions(CoreContent.Type.FAVOURITE_FOLLOWED, null)

    override fun isCompetitionSelected(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isCompetitionAllowed(CoreContent.Type.FAVOURITE_FOLLOWED, competitionId)
    }

    override val shouldShowSkip: Boolean
        get() = false

    override fun isFilterEnabled(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isFilterAllowed(CoreContent.Type.FAVOURITE_FOLLOWED, competitionId)
    }

    override val teamSavedType: TeamSavedType
        get() = TeamSavedType.FOLLOWING

    override val trackingContext: FavFollowingTrackingContext
        get() = FavFollowingTrackingContext.YOUR_TEAMS
}
