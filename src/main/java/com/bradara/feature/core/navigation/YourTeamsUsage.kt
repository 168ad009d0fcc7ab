package com.bradara.feature.core.navigation

/**
 * Where the "your teams" screen is shown: in the profile or as the your-teams hub.
 */
enum class YourTeamsUsage {
    PROFILE,
    YOUR_TEAMS,
}
