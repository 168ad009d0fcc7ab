package com.bradara.android.core.component.data.poll

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Holds one poll answer with its identifier, text and vote count, and is both parcelable and
 * Moshi-serialisable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoredAnswerData(
    val answerId: String,
    val answer: String,
    val votes: Int,
) : Parcelable
