/*
 * One fixed sample player for the feature cards' previews; getDummy returns that same instance on
 * every call.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer

// Sample player for the feature cards' previews
val dummy = FCPlayer(
    id = "1",
    teamId = "1",
    skill = 1,
    displayName = "Player",
    isTeamPlayed = 0,
    points = 6,
    benchPosition = 0,
    isCaptain = 0,
    playerImageUrl = "",
    jerseyUrl = "",
    playerStatus = PlayerStatusEnum.STARTING_XI,
    livePlayerPoint = 6,
    bestValue = 0.0,
    isRedCard = 0,
    autoSubsFlag = 0,
    price = 5.0
)

/**
 * Without this name, the function would clash on the JVM with the getDummy() getter generated for
 * the dummy property.
 */
@JvmName("dummyPlayer")
fun getDummy(): FCPlayer = dummy
