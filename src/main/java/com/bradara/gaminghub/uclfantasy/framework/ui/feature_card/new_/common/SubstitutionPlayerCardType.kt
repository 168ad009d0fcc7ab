/*
 * Names the card variants that SubsPlayerCardData pairs with a player.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

enum class SubstitutionPlayerCardType {
    LOW_SCORING_CAPTAIN,
    CAN_DIFFERENT_CAPTAIN_DO_BETTER,
    LOW_SCORING_PLAYER_IN_TEAM,
    ALL_OK
}
