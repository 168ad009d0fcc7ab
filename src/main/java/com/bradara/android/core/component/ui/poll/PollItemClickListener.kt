/*
 * Callback for a vote on one answer. Because it is a fun interface, a lambda can implement it.
 */
package com.bradara.android.core.component.ui.poll

fun interface PollItemClickListener {
    fun onAnswerVoted(answerId: String)
}
