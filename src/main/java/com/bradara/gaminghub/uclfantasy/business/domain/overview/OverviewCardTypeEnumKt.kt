package com.bradara.gaminghub.uclfantasy.business.domain.overview

/**
 * Maps a card type string to the matching [OverviewCardTypeEnum]. Returns null for null and
 * for unknown values.
 */
fun String?.toHomeCardTypeEnum(): OverviewCardTypeEnum? = OverviewCardTypeEnum.values()
    .firstOrNull { it.typeName == this }
