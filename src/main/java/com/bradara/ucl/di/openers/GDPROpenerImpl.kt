/*
 * Shows the GDPR onboarding screen in one of two ways: a plain push with no extra arguments, or an
 * added screen that carries deeplink parameters. Both build the fragment from the same generated
 * builder and differ only in the bundle contents and the Navigator call used.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GDPROpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : GDPROpener {
    override fun openGdpr() {
        val builder = OnboardingGdprScreenFragmentBuilder()
        val fragment = OnboardingGdprScreenFragment()
        fragment.arguments = builder.build().arguments
        // All three push flags are false here, unlike the other pushFragment calls in these
        // openers.
        navigator.pushFragment(fragment, false, false, false)
    }

    /**
     * The deeplink params travel in the fragment arguments as its extraParams, and the screen
     * is added with back navigation.
     */
    override fun openGdprWithDeeplink(params: GdprExtraParams) {
        val bundle =
            OnboardingGdprScreenFragmentBuilder().extraParams(params)
                .build().requireArguments()
                .apply {
                    putBoolean("hasBottomNavigation", false)
                }
        val fragment = OnboardingGdprScreenFragment()
        fragment.arguments = bundle
        navigator.addFragmentWithBack(fragment, false)
    }
}
