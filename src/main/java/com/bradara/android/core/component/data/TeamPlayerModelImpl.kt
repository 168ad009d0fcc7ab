/*
 * A parcelable holder for a player model and a team model, which its getters return unchanged.
 * Both are marked @RawValue, so Parcelize writes them with Parcel.writeValue, and their runtime
 * types must be ones that Parcel can write.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamDataModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class TeamPlayerModelImpl(
    private val playerDataModel: @RawValue PlayerDataModel,
    private val teamDataModel: @RawValue TeamDataModel,
) : TeamPlayerModel, Parcelable {
    override fun getPlayerDataModel(): PlayerDataModel = playerDataModel

    override fun getTeamDataModel(): TeamDataModel = teamDataModel

    /**
     * The empty companion gives extension functions a receiver.
     */
    companion object
}
