/*
 * Sets up the bottom navigation and selects its home tab, but only when the onboarding flow is
 * neither running nor still pending; otherwise it does nothing.
 */
package com.bradara.ucl.ui

import com.bradara.ucl.ui.bottomnavigation.BottomNavigationController

class DisplayContentAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val isOnboardingPending = activity.onboardingFlowManager.isFlowStarted ||
            activity.onboardingFlowManager.isOnboardingPending

        if (!isOnboardingPending) {
            activity.run {
                setupBottomNavigation()
                BottomNavigationController.selectHomeItem(binding.bottomNavigation)
            }
        }
    }
}
