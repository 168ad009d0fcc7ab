package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer

/**
 * Pairs a card variant with its player. player may be null.
 */
data class SubsPlayerCardData(
    val type: SubstitutionPlayerCardType,
    val player: FCPlayer?
)
