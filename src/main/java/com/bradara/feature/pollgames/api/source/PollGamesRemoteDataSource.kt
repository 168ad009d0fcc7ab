/*
 * Wraps the polls network API and turns each response into a nullable body or a boolean, so
 * callers never handle NetworkResponse types. The two list calls keep only a Success body. Every
 * other outcome becomes null, and error kinds are not told apart. Voting reports only whether the
 * response counted as successful.
 */
package com.bradara.feature.pollgames.api.source

import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.haroldadmin.cnradapter.NetworkResponse
import javax.inject.Inject

/**
 * Has no scope annotation, so Hilt may create a new instance for each injection. It holds no state
 * besides the API.
 */
class PollGamesRemoteDataSource @Inject constructor(
    private val pollGamesApi: IPollGamesApi
) {

    /**
     * One page of polls; a failed request gives null.
     */
    suspend fun getPolls(
        competitionId: String,
        types: List<Poll.Type>?,
        status: List<Poll.Status>?,
        offset: Int,
        limit: Int,
    ): MetaResponseListPoll? =
        (pollGamesApi.getPolls(competitionId, types, status, offset, limit) as? NetworkResponse.Success)?.body

    /**
     * The current polls; a failed request gives null.
     */
    suspend fun getCurrentPolls(
        competitionId: String,
        types: List<Poll.Type>?,
        subtypes: List<Poll.SubType>?,
        tags: List<String>?,
        offset: Int,
        limit: Int,
    ): MetaResponseListPoll? =
        (pollGamesApi.getCurrentPolls(competitionId, types, subtypes, tags, offset, limit) as? NetworkResponse.Success)?.body

    /**
     * Sends the vote; true when the server accepted it.
     */
    suspend fun voteOnPoll(pollId: String, body: PollVoteBody): Boolean =
        pollGamesApi.voteOnPoll(pollId, body).isSuccessful
}
