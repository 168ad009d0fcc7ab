package com.bradara.ucl.helper.onboarding

/**
 * User choices made while moving through the onboarding screens.
 */
enum class OnboardingAction {
    SCREEN_STARTED,
    GDPR_ACCEPTED,
    YOUR_TEAMS_DONE_OR_SKIP,
    PICK_FOLLOWING_TEAMS_SKIP,
    PICK_FOLLOWING_TEAMS_CONTINUE,
    PICK_FAVOURITE_TEAMS_SKIP,
    PICK_FAVOURITE_TEAMS_CONTINUE
}
