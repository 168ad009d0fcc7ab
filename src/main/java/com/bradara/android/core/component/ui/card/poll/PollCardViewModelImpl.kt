/*
 * Builds and refreshes the state of a poll card from stored poll data. create turns each stored
 * answer into a PollItemViewModelImpl, marking the answer whose id matches the stored voted id,
 * and tells every item whether any answer was voted. It also attaches a top image from an optional
 * infographic, and it returns null when the poll has fewer than two answers. updateVotedAnswer
 * reads the poll again from PollStore by its id and replaces answers with items that are all
 * flagged as voted.
 */
package com.bradara.android.core.component.ui.card.poll

import android.content.Context
import com.bradara.android.core.api.eidos.model.InfographicContentItem
import com.bradara.android.core.component.data.poll.StoredPollData
import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModel
import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModelImpl
import com.bradara.android.core.component.ui.poll.PollCardViewModel
import com.bradara.android.core.component.ui.poll.PollItemViewModel
import com.bradara.android.core.helper.PollStore

/**
 * As a data class, its equals and hashCode cover all six constructor properties, including the var
 * ones, so reassigning answers changes its equality.
 */
data class PollCardViewModelImpl(
    override val pollId: String,
    override val nodeId: String,
    override var topImage: AspectRatioImageViewModel?,
    override var title: String,
    override var answers: List<PollItemViewModel>,
    override var totalVotes: Int
) : PollCardViewModel {

    companion object {

        fun create(storedPollData: StoredPollData, infographic: InfographicContentItem? = null): PollCardViewModel? {

            val pollId = storedPollData.pollId
            val nodeId = storedPollData.nodeId
            val question = storedPollData.question
            val votedAnswerId = storedPollData.votedAnswerId
            // This is true only if the voted id matches one of this poll's answers, so an id that
            // matches none leaves every item unvoted.
            val hasVoted = storedPollData.answers.any { it.answerId == votedAnswerId }
            val totalVotes = storedPollData.totalVotes

            val pollItems = storedPollData.answers.map {
                val answerId = it.answerId
                val answer = it.answer
                val votes = it.votes
                val voted = answerId == votedAnswerId

                PollItemViewModelImpl.create(answerId, answer, votes, totalVotes, voted, hasVoted)
            }

            val topImage =
                AspectRatioImageViewModelImpl.create(infographic)

            // A poll needs at least two answers
            if (pollItems.size < 2)
                // For example, a stored poll with one answer gives null, so the caller gets no
                // card.
                return null

            return PollCardViewModelImpl(
                pollId, nodeId, topImage, question, pollItems, totalVotes
            )

        }

    }

    override fun updateVotedAnswer(context: Context) {

        val pollStore = PollStore.getInstance(context)
        // If the store has no poll with this id, the current answers are left as they are.
        val storedPollData = pollStore.getPollById(pollId) ?: return

        val answers = storedPollData.answers.map {

            val answerId = it.answerId
            val answer = it.answer
            val votes = it.votes
            val selected = it.answerId == storedPollData.votedAnswerId
            // Unlike create, the voted flag is fixed at true here, so every item shows as voted
            // even when no answer matches the stored id.
            val voted = true

            PollItemViewModelImpl.create(answerId, answer, votes, storedPollData.totalVotes, selected, voted)

        }

        // Only answers is reassigned, so totalVotes, title and topImage keep their earlier values
        // even though the items use the freshly read total.
        this.answers = answers

    }

}
