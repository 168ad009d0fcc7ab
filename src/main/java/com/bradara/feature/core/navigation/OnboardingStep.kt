package com.bradara.feature.core.navigation

/**
 * The steps of the first-run onboarding. Only the picker and permission steps have a screen.
 */
enum class OnboardingStep {
    UNKNOWN,
    NO_ONBOARDING_NEEDED,
    PICK_FOLLOWING_TEAMS,
    PICK_FAVOURITE_TEAM,
    NOTIFICATION_PERMISSION,
    DONE,
}
