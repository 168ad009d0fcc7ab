package com.bradara.android.core.component.data.poll

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Holds a stored poll with its answers and total votes, and is both parcelable and
 * Moshi-serialisable. Only votedAnswerId can be reassigned after construction, and it may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoredPollData(
    val pollId: String,
    val nodeId: String,
    val question: String,
    var votedAnswerId: String?,
    val answers: List<StoredAnswerData>,
    val totalVotes: Int,
) : Parcelable
