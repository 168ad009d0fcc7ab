package com.bradara.ucl.di.openers

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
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
        // Plain GDPR screen with only the builder's arguments, pushed instead of added with back
        // as in the deeplink variant.
        navigator.pushFragment(fragment, false, false, false)
    }

    /**
     * The deeplink params travel in the fragment arguments under pendingDeeplink, and the screen
     * is added with back navigation.
     */
    override fun openGdprWithDeeplink(params: GdprExtraParams) {
        val bundle =
            OnboardingGdprScreenFragmentBuilder()
                .build().requireArguments()
                .apply {
                    // hasBottomNavigation is forced off here, whereas the history hub sets it
                    // true.
                    putBoolean("hasBottomNavigation", false)
                    // Marks the argument as written by the custom Parceler bundler
                    putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pendingDeeplink", true)
                    ParcelerArgsBundler().put("pendingDeeplink", params, this)
                }
        val fragment = OnboardingGdprScreenFragment()
        fragment.arguments = bundle
        navigator.addFragmentWithBack(fragment, false)
    }
}
