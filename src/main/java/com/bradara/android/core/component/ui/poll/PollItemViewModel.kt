/*
 * Describes one answer row and derives its rounded share of the total votes.
 */
package com.bradara.android.core.component.ui.poll

import kotlin.math.roundToInt

interface PollItemViewModel {
    val answerId: String
    val answer: String
    val votes: Int
    val totalVotes: Int
    val isVoted: Boolean
    val displayPercentage: Boolean

    /**
     * Returns 0 when the total is 0, which avoids dividing by zero. Otherwise it rounds to the
     * nearest integer, so 2 of 3 votes gives 66.67, shown as 67.
     */
    fun percentage(): Int {
        return if (totalVotes > 0) ((votes.toDouble()) / totalVotes * 100).roundToInt() else 0
    }
}
