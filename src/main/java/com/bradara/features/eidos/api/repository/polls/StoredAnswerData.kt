/*
 * One answer of a stored poll with its vote count, serializable by a Moshi-generated adapter and
 * parcelable.
 */
package com.bradara.features.eidos.api.repository.polls

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoredAnswerData(
        val answerId: String,
        val answer: String,
        val votes: Int) : Parcelable
