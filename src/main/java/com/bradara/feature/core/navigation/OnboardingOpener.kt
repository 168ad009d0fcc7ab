package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Gender

/**
 * Opens the screen of an onboarding step, for the teams of [gender] where the step picks teams.
 */
interface OnboardingOpener {
    fun openOnboardingStep(step: OnboardingStep, gender: Gender)
}
