package com.bradara.gaminghub.uclfantasy.business.domain.feature_card

/**
 * The kinds of feature card the game's entry point can show. The ordinal is what the card hands
 * to the game as its "card_type" extra, so the order must stay as it is.
 */
enum class CardType {
    CREATE_TEAM,
    MANAGE_TEAM,
    SUBSTITUTION,
    TOP_PERFORMER,
    END_OF_SEASON,
    LIVE_POINTS,
    LIVE_CREATE_TEAM,
    MATCH_DAY_SCORE,
    FIXTURE_ANNOUNCED,
    FINAL_CARD
}
