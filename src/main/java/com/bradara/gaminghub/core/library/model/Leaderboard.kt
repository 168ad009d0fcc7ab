package com.bradara.gaminghub.core.library.model

/**
 * A leaderboard entry of a hub profile (v2/profiles/{user_id}/leaderboards).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class Leaderboard
