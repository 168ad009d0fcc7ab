/*
 * A Parcelable league id and name, so it can be passed between Android components.
 */
package com.bradara.feature.common.datamodels.standings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueDataModel(
    val id: String,
    val name: String
) : Parcelable
