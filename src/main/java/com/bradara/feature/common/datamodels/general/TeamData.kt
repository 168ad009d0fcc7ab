package com.bradara.feature.common.datamodels.general

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * A team as a team picker shows it: id, name and logo.
 */
interface TeamData {
    val teamId: String?
    val name: String?
    val logoData: ClubLogoData

    /**
     * The team's code (e.g. its country code), when it has one.
     */
    val teamCode: String?
        get() = null
}
