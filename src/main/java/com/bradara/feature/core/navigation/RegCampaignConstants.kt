package com.bradara.feature.core.navigation

/**
 * Where in the app a login or registration was started; the campaign sent with it names the
 * place by [loginLocationIdentifier]. All but APP_SETTINGS follow the competition code, hence
 * their leading underscore.
 */
enum class RegCampaignConstants(val loginLocationIdentifier: String) {
    APP_SETTINGS("app_settings"),
    HIGHLIGHTS("_highlights"),
    HOSPITALITY_MORE_LESS("_hospitality_more_or_less"),
    HOSPITALITY_PREDICTOR("_hospitality_predictor"),
    SPECTATOR("_spectator"),
    TICKETING("_ticketing"),
}
