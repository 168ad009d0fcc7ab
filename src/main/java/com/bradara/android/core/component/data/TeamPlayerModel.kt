/*
 * Declares a pairing of one player's data model with one team data model, each read through a
 * getter.
 */
package com.bradara.android.core.component.data

import com.bradara.feature.common.datamodels.general.TeamDataModel

interface TeamPlayerModel {
    fun getPlayerDataModel(): PlayerDataModel

    fun getTeamDataModel(): TeamDataModel
}
