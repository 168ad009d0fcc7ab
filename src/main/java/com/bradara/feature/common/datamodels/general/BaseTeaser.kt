package com.bradara.feature.common.datamodels.general

/**
 * The common part of the teasers of a feed: their id and the competition they belong to. Plain
 * fields, so the JSON readers fill them and the teasers may add getters of their own.
 */
open class BaseTeaser {
    @JvmField
    var id: String? = null

    /**
     * Stays null until the feed sets it.
     */
    @JvmField
    var competitionId: String? = null
}
