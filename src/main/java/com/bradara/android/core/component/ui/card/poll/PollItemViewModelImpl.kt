/*
 * Holds one poll answer's display state as an immutable value that implements PollItemViewModel;
 * the companion factory builds it but returns it typed only as the interface.
 */
package com.bradara.android.core.component.ui.card.poll

import com.bradara.android.core.component.ui.poll.PollItemViewModel

data class PollItemViewModelImpl(
    override val answerId: String,
    override val answer: String,
    override val isVoted: Boolean,
    override val displayPercentage: Boolean,
    override val votes: Int,
    override val totalVotes: Int
) : PollItemViewModel {
    companion object {

        /**
         * Arguments are passed by name, so the factory's different parameter order cannot swap
         * isVoted and displayPercentage or votes and totalVotes.
         */
        fun create(
            answerId: String,
            answer: String,
            votes: Int,
            totalVotes: Int,
            isVoted: Boolean,
            displayPercentage: Boolean
        ): PollItemViewModel = PollItemViewModelImpl(
            answerId = answerId,
            answer = answer,
            isVoted = isVoted,
            displayPercentage = displayPercentage,
            votes = votes,
            totalVotes = totalVotes
        )
    }
}
