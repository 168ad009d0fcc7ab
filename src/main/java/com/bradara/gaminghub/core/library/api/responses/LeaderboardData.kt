package com.bradara.gaminghub.core.library.api.responses

/**
 * A page of the hub's global leaderboard (v2/profiles/leaderboards/global).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class LeaderboardData
