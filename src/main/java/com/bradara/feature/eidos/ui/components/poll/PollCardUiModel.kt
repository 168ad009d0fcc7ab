/*
 * Holds what a poll card shows, built from a stored poll by fromStoredPoll. The stored question
 * becomes the title. Each stored answer keeps its id, text and vote count, in stored order. The
 * answer whose id equals the stored votedAnswerId is marked as voted.
 */
package com.bradara.feature.eidos.ui.components.poll

import com.bradara.features.eidos.api.repository.polls.StoredPollData

data class PollCardUiModel(
    val pollId: String,
    val nodeId: String,
    val title: String,
    val answers: List<PollAnswerData>,
    val totalVotes: Int,
    val headerImage: HeaderImageData?
) {
    data class PollAnswerData(
        val answerId: String,
        val answerTitle: String,
        val votes: Int,
        val isVoted: Boolean
    )

    data class HeaderImageData(
        val url: String,
        val width: Int,
        val height: Int
    ) {
        companion object
    }

    companion object {
        /**
         * totalVotes is copied as stored, not summed from the answers, and headerImage is always
         * null here. For example, votedAnswerId "b" with answers "a" and "b" gives isVoted false
         * and true. An id matching no answer marks none.
         */
        fun fromStoredPoll(storedPollData: StoredPollData): PollCardUiModel {
            return PollCardUiModel(
                pollId = storedPollData.pollId,
                nodeId = storedPollData.nodeId,
                title = storedPollData.question,
                answers = storedPollData.answers.map {
                    PollAnswerData(
                        answerId = it.answerId,
                        answerTitle = it.answer,
                        votes = it.votes,
                        isVoted = storedPollData.votedAnswerId == it.answerId
                    )
                },
                totalVotes = storedPollData.totalVotes,
                headerImage = null
            )
        }
    }
}
