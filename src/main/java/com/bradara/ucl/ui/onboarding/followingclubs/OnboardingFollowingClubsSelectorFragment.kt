/*
 * Onboarding step where the user picks several clubs to follow for the fragment's gender, built by
 * overriding the hooks of BaseClubsSelectorFragment. Competitions, filters and the theme all come
 * from settingsHelper under the ONBOARDING content type. Preselected clubs come from the teams
 * already followed for that gender. After the click listener saves the selection it calls
 * loadClubs, which here advances the onboarding flow. Subclasses reuse the screen outside
 * onboarding by overriding the content type, the selection mode and loadClubs.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import android.content.Context
import android.os.Bundle
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.ucl.helper.onboarding.OnboardingAction
import com.bradara.ucl.ui.teams.TeamsTitles
import com.bradara.uel.R

@FragmentWithArgs
open class OnboardingFollowingClubsSelectorFragment : BaseClubsSelectorFragment() {

    /**
     * Declared final, so every subclass goes through the argument injection below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder generated for @FragmentWithArgs copies the fragment's arguments into its
        // annotated fields. This happens after super.onCreate.
        OnboardingFollowingClubsSelectorFragmentBuilder.injectArguments(this)
    }

    override fun loadClubs() {
        // Called by FollowingClubsClickListener after it has saved the selection. Here it moves
        // onboarding forward instead of reloading anything.
        onboardingFlowManager.handleAction(OnboardingAction.NEXT_FROM_TEAM_SELECTION)
    }

    final override val screenTracking: ScreenTrackingDefinition
        get() = ScreenTrackingDefinition(
                pageType = "team listing",
                innerPageSubType = "followed",
                contentSection2 = "onboarding",
                screenContentType = CoreContent.Type.ONBOARDING,
                competition = UefaCoreConfiguration.get().distributionFallbackCompetition,
                screenNameSuffix = "onboarding/pickfollowed/" + gender.trackingName()
        )

    override val trackingContext: FavFollowingTrackingContext
        get() = FavFollowingTrackingContext.ONBOARDING

    override val teamSavedType: TeamSavedType
        get() = TeamSavedType.FOLLOWING

    override fun getAllowedCompetitions(): List<Competition> =
        settingsHelper.getAllowedCompetitions(CoreContent.Type.ONBOARDING, null)

    override fun isCompetitionSelected(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isCompetitionAllowed(CoreContent.Type.ONBOARDING, competitionId)
    }

    override fun isFilterEnabled(context: Context, competitionId: String?): Boolean {
        return settingsHelper.isFilterAllowed(CoreContent.Type.ONBOARDING, competitionId)
    }

    override val preselectedClubs: List<TeamDataModel>
        get() = preferences.getFollowedTeamsByGender(gender).mapNotNull {
            TeamDataModelImpl.fromPreferencesTeam(it)
        }

    override val selectionType: ClubsGridConfig.SelectionType
        get() = ClubsGridConfig.SelectionType.MULTIPLE

    override val shouldShowSkip: Boolean
        get() = this !is YourTeamsFavouriteClubsFragment

    override val subtitle: String
        get() = getString(R.string.onboarding_following_clubs_screen_description)

    override val title: String
        get() = getString(TeamsTitles.forGender(gender).getScreenTitleResId())

    final override val uiTheme: Theme
        get() {
            val content: Content? = settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)
            // When no ONBOARDING content exists, themeForPhase receives a null allowedTheme.
            return themeProvider.themeForPhase(content?.allowedTheme)
        }

    companion object

}
