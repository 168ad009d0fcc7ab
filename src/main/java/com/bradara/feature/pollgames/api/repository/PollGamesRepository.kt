package com.bradara.feature.pollgames.api.repository

import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.pollgames.api.source.PollGamesLocalDataSource
import com.bradara.feature.pollgames.api.source.PollGamesRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The polls of the poll games from the polls API, with the votes and the swipe-up hint kept on
 * the device ([localStore]). A failed request gives an empty page.
 */
@Singleton
class PollGamesRepository @Inject constructor(
    private val remoteDataSource: PollGamesRemoteDataSource,
    val localStore: PollGamesLocalDataSource,
) {

    suspend fun getPolls(
        competitionId: String,
        types: List<Poll.Type>?,
        status: List<Poll.Status>?,
        offset: Int,
        limit: Int,
    ): MetaResponseListPoll =
        (remoteDataSource.getPolls(competitionId, types, status, offset, limit) ?: MetaResponseListPoll())
            .also { localStore.cachePollStatuses(it.data) }

    /**
     * The current polls of the given types (the first page of [CURRENT_POLLS_LIMIT]).
     */
    suspend fun getCurrentPolls(
        competitionId: String,
        types: List<Poll.Type>?,
    ): MetaResponseListPoll =
        (remoteDataSource.getCurrentPolls(competitionId, types, null, null, 0, CURRENT_POLLS_LIMIT) ?: MetaResponseListPoll())
            .also { localStore.cachePollStatuses(it.data) }

    /**
     * Sends the vote and, once the server took it, keeps the chosen nominee as this poll's vote.
     */
    suspend fun vote(pollId: String, body: PollVoteBody) {
        if (remoteDataSource.voteOnPoll(pollId, body)) {
            localStore.saveVoteLocally(pollId, body.nomineeId)
        }
    }

    companion object {
        const val CURRENT_POLLS_LIMIT = 10
    }
}
