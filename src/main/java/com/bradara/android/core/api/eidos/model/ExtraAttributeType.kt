/*
 * Maps hyphenated JSON strings such as "extra-content-headline" to enum constants; matching is
 * exact, so any other spelling fails.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

enum class ExtraAttributeType {
    @Json(name = "standings")
    STANDINGS,

    @Json(name = "extra-content")
    EXTRA_CONTENT,

    @Json(name = "extra-content-headline")
    EXTRA_CONTENT_HEADLINE,
    @Json(name = "extra-more-or-less-game")
    EXTRA_MORE_OR_LESS_GAME,
    @Json(name = "extra-player-comparison")
    EXTRA_PLAYER_COMPARISON
}
