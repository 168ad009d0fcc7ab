package com.bradara.gaminghub.uclfantasy.business.domain.feature_card

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum

/**
 * The card for the user scenario ([userScenario], the card's utCodeNew) in the tournament
 * scenario ([cardScenario], its trCode). After the tournament the season's end is shown; a live
 * user while the game day is live or its points are being calculated gets the live points;
 * transfers and substitutions get their cards. A user scenario named as a card kind picks that
 * kind; anything else invites the user to create a team.
 */
fun getCardToShow(userScenario: String, cardScenario: String): CardType {
    val isLiveGameDay = cardScenario == ScenarioCodeEnum.LIVE.value ||
            cardScenario == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value
    return when {
        cardScenario == ScenarioCodeEnum.POST_TOURNAMENT.value -> CardType.END_OF_SEASON
        userScenario == UserScenarioCode.LIVE.value && isLiveGameDay -> CardType.LIVE_POINTS
        userScenario == UserScenarioCode.SUBSTITUTION.value -> CardType.SUBSTITUTION
        userScenario == UserScenarioCode.TRANSFER.value -> CardType.MANAGE_TEAM
        else -> CardType.entries.find { it.name.equals(userScenario, ignoreCase = true) }
            ?: CardType.CREATE_TEAM
    }
}
