/*
 * Lists the onboarding states: unknown, not needed, done, and the permission and team-picking
 * steps.
 */
package com.bradara.ucl.helper.onboarding

enum class OnboardingStep {
    UNKNOWN,
    NO_ONBOARDING_NEEDED,
    DONE,
    NOTIFICATION_PERMISSION,
    PICK_FOLLOWING_TEAMS,
    PICK_FAVOURITE_TEAM
}
