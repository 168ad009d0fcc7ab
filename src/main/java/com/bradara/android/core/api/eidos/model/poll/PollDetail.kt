/*
 * Carries one poll's ids, question, list of PollAnswer entries and total vote count as non-null
 * values.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollDetail(val pollId: String,
                      val nodeId: String,
                      val question: String,
                      val answers: List<PollAnswer>,
                      val totalVotes: Int)
