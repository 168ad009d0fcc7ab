/*
 * A broadcaster's name and URL, made Parcelable through kotlinx.parcelize so it can be passed in
 * Android bundles.
 */
package com.bradara.android.core.component.data.broadcaster

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchBroadcasterDataModel(
    val name: String,
    val url: String,
): Parcelable
