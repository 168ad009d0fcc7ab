/*
 * Lists the badge kinds for a player ranking; it has one value, FAST_RISER.
 */
package com.bradara.android.core.api.playerranking.models

enum class Badges {
    FAST_RISER
}
