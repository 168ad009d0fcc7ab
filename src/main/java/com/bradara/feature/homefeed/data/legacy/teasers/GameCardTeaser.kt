package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * A gaming hub card in the feed (the gaming rail, or a player/goal of the week poll card): the game
 * and the competition it belongs to, when the teaser names them.
 */
@JsonClass(generateAdapter = true)
class GameCardTeaser : BaseTeaser() {
    var competitionId: String? = null
    var id: String? = null
}
