package com.bradara.gaminghub.core.library.model

/**
 * A best-finisher entry of a hub profile (v2/profiles/{user_id}/best_finishers).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class StatsItem
