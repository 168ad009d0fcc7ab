package com.bradara.gaminghub.uclfantasy.framework.datasource

/**
 * What the pitch shows under each player, by the translation key of the toggle value that the
 * config's togglers carry.
 */
enum class PitchToggleEnum(val transKey: String) {
    DATE("date"),
    MD_POINTS("mdPoints"),
    FIXTURES("fixtures"),
    PRICE("price"),
    TOTAL_POINTS("totalPoints")
}
