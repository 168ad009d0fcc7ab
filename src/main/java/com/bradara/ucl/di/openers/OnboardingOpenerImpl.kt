/*
 * Maps an onboarding step to its screen and navigates to it. Each of the three screen steps takes
 * its arguments from its builder, with gender passed to the two club pickers, sets
 * hasBottomNavigation to false, and attaches that bundle to a fresh fragment of the matching type.
 * Steps without a screen yield null, and then nothing is navigated.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.OnboardingStep
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragmentBuilder
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragmentBuilder
import com.bradara.ucl.ui.onboarding.permissions.OnboardingPermissionNotificationFragment
import com.bradara.ucl.ui.onboarding.permissions.OnboardingPermissionNotificationFragmentBuilder
import javax.inject.Singleton

@Singleton
class OnboardingOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : OnboardingOpener {

    override fun openOnboardingStep(step: OnboardingStep, gender: Gender) {
        // As an expression the when must cover every step it is given; steps without a screen map
        // to null instead of throwing.
        val fragment: BaseFragment? = when (step) {
            OnboardingStep.PICK_FOLLOWING_TEAMS -> {
                OnboardingFollowingClubsSelectorFragmentBuilder(gender).build().requireArguments().run {
                    // Every onboarding screen here is shown without bottom navigation; the flag is
                    // written into the builder's bundle before that bundle becomes the fragment's
                    // arguments.
                    putBoolean("hasBottomNavigation", false)
                    // this@run selects the built bundle explicitly, since the apply block's
                    // receiver is the fragment.
                    OnboardingFollowingClubsSelectorFragment().apply { arguments = this@run }
                }
            }

            OnboardingStep.PICK_FAVOURITE_TEAM -> {
                OnboardingFavouriteClubsFragmentBuilder(gender).build().requireArguments().run {
                    putBoolean("hasBottomNavigation", false)
                    OnboardingFavouriteClubsFragment().apply { arguments = this@run }
                }
            }

            OnboardingStep.NOTIFICATION_PERMISSION -> {
                OnboardingPermissionNotificationFragmentBuilder().build().requireArguments().run {
                    putBoolean("hasBottomNavigation", false)
                    OnboardingPermissionNotificationFragment().apply { arguments = this@run }
                }
            }
            // UNKNOWN, NO_ONBOARDING_NEEDED and DONE have no screen, so openOnboardingStep returns
            // without navigating for them.
            OnboardingStep.UNKNOWN,
            OnboardingStep.NO_ONBOARDING_NEEDED,
            OnboardingStep.DONE -> null
        }

        // Only a non-null fragment reaches the navigator.
        fragment?.let { navigator.navigateToBaseFragment(it) }
    }
}
