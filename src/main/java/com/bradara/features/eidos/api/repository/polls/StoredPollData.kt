/*
 * Holds one poll's question, answers, vote total and voted answer id (null when none),
 * serializable by Moshi and Parcelable for Android.
 */
package com.bradara.features.eidos.api.repository.polls

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoredPollData(
    val pollId: String,
    val nodeId: String,
    val question: String,
    val votedAnswerId: String?,
    val answers: List<StoredAnswerData>,
    val totalVotes: Int,
) : Parcelable
