/*
 * Holds one video stream's id, title, URL and live flag plus an optional competition, sponsor and
 * image, made parcelable by Parcelize.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoStreamModel(
    val id: String,
    val title: String,
    val streamUrl: String,
    val isLive: Boolean,
    val competitionId: String?,
    val sponsor: String?,
    val imageUrl: String?,
) : Parcelable
