/*
 * Holds one poll answer: its id, display text and vote count.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollAnswer(val id: String,
                      val text: String,
                      val votes: Int)
