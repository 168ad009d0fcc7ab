/*
 * Loads polls from the remote repository, mirrors them into the local PollStore and records votes
 * optimistically. loadDetails refreshes a poll and keeps the user's stored vote, falling back to
 * the stored copy when anything fails. vote sends the vote in the background and at once updates
 * the stored tallies. userId is sent with each vote as it stands when the launched request builds
 * its body.
 */
package com.bradara.features.eidos.api.repository.polls

import com.bradara.features.eidos.api.models.poll.vote.PollVoteBody
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PollService(private val store: PollStore,
                  private val eidosRepository: EidosRepository,
                  private val ioCoroutineScope: CoroutineScope) {

    var userId: String = ""

    /**
     * Any exception from the network call or the store is caught, and the result then falls back
     * to a stored poll whose nodeId equals the given pollId.
     */
    suspend fun loadDetails(pollId: String): StoredPollData? =
            runCatching { eidosRepository.loadPollDetails(pollId) }
                    .mapCatching {
                        val storedVote = store.findPoll(it.pollId)
                        // The stored vote survives only if its answer id is still among the fresh
                        // answers. Otherwise votedAnswerId becomes null.
                        val selectedAnswer = it.answers.find { answer -> answer.id == storedVote?.votedAnswerId }
                        val pollData = StoredPollData(
                                pollId = it.pollId,
                                nodeId = it.nodeId,
                                question = it.question,
                                votedAnswerId = selectedAnswer?.id,
                                answers = it.answers.mapTo(mutableListOf()) { answer -> StoredAnswerData(answer.id, answer.text, answer.votes) },
                                totalVotes = it.totalVotes
                        )
                        store.storePoll(pollData)
                        pollData
                    }
                    .getOrNull() ?: store.loadPolls().find { it.nodeId == pollId }

    fun vote(pollId: String, nodeId: String, userAnswerId: String): StoredPollData? {

        // The request is launched and not awaited, so the local update below happens whether or
        // not it succeeds.
        ioCoroutineScope.launch {
            eidosRepository.remoteDataSource.api
                    .vote(PollVoteBody("api-uefa-com", pollId, userAnswerId, nodeId, userId))
        }

        // Returns null without changing anything when the poll was never stored. For example, with
        // answers A at 3 votes and B at 5 (total 8), voting B gives A 3, B 6 and a total of 9.
        return store
                .findPoll(pollId)
                ?.run {
                    val currentStoredAnswers = answers.map {
                        StoredAnswerData(it.answerId, it.answer, if (it.answerId == userAnswerId) it.votes + 1 else it.votes)
                    }
                    val updatedPollData = copy(votedAnswerId = userAnswerId, answers = currentStoredAnswers, totalVotes = totalVotes + 1)
                    store.storePoll(updatedPollData)

                    updatedPollData
                }
    }
}
