/*
 * Loads poll details from the remote repository, keeps the user's stored vote, saves the merged
 * result in the poll store and turns it into a card view model. If loading fails, it uses the
 * stored copy instead. vote sends the vote to the server and updates the stored counts locally
 * without waiting for a reply. It then tells anyone listening to listenForPollVotes about the
 * vote. The singleton keeps the client set by setClient and sends it with every vote, so setClient
 * is expected to be called first.
 */
package com.bradara.android.core.service

import android.annotation.SuppressLint
import android.content.Context
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.InfographicContentItem
import com.bradara.android.core.component.data.poll.StoredAnswerData
import com.bradara.android.core.component.data.poll.StoredPollData
import com.bradara.android.core.component.ui.card.poll.PollCardViewModelImpl
import com.bradara.android.core.component.ui.poll.PollCardViewModel
import com.bradara.android.core.helper.PollStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.JvmStatic

object PollService {
    private var client: String = ""
    private val publisher: PublishSubject<Pair<String, String>> = PublishSubject.create()

    @JvmStatic
    fun loadDetails(
        context: Context,
        pollId: String,
        nodeId: String,
        infographic: InfographicContentItem?
    ): Single<ResultWrapper<PollCardViewModel>> {
        return EidosRepository.loadPollDetails(context, nodeId)
            .map { responsePollDetail ->
                val storePollDetail = PollStore.getInstance(context).getPollById(pollId)
                // The locally stored vote is kept only if its answer id still appears in the fresh
                // response. Otherwise it becomes null and the poll shows as not voted.
                val votedAnswerId = responsePollDetail.answers.firstOrNull { it.id == storePollDetail?.votedAnswerId }?.id
                val answers = responsePollDetail.answers
                    .map { StoredAnswerData(it.id, it.text, it.votes) }
                // Answers, vote counts and totals come from the server, replacing stored values.
                // Only the user's own answer id is carried over from the store.
                val pollData = StoredPollData(responsePollDetail.pollId, responsePollDetail.nodeId, responsePollDetail.question, votedAnswerId, answers, responsePollDetail.totalVotes)
                PollStore.getInstance(context).storePoll(pollData)

                // A null view model is turned into an exception here, which the onErrorReturn
                // below catches, so it also falls back to the stored poll.
                PollCardViewModelImpl.create(pollData, infographic)
                    ?.let { ResultWrapper.success(it) }
                    ?: throw NullPointerException("Error while parsing vote details")
            }
            .onErrorReturn {
                // Any error, whether from the network or from the throw above, falls back to the
                // stored poll, which may be older than the server's.
                val resultData = PollStore.getInstance(context).getPollById(pollId)
                    ?.let { PollCardViewModelImpl.create(it, infographic) }

                // Failure is returned only when there is no stored poll or the view model cannot
                // be built from it.
                resultData?.let { ResultWrapper.success(resultData) } ?: ResultWrapper.failure(NullPointerException("Error while parsing vote details"))
            }
    }

    @JvmStatic
    fun setClient(client: String) {
        this.client = client
    }

    /**
     * distinctUntilChanged drops a pair equal to the one just before it, so voting for the same
     * answer twice in a row emits once. Subscribers only see votes made after they subscribe.
     */
    fun listenForPollVotes(): Observable<Pair<String, String>> = publisher.distinctUntilChanged()

    @SuppressLint("CheckResult")
    fun vote(context: Context, pollId: String, nodeId: String, userAnswerId: String) {
        // The request is started without waiting for it, so the local update below happens
        // whatever the network outcome is.
        EidosRepository.sendPollVote(context, nodeId, pollId, userAnswerId, client).subscribe()
        // If the requested poll exists in the store do the following:
        // - Update the 'user answer' - so the UI will reflect the vote
        // - Update the answers and increase the vote count - again so the UI will be updated
        PollStore.getInstance(context).getPollById(pollId)?.let { poll ->
            val answers = poll.answers.map { data ->
                val votes = if (data.answerId == userAnswerId) {
                    // For example, the chosen answer with 4 votes becomes 5 while every other
                    // answer keeps its count.
                    data.votes + 1
                } else {
                    data.votes
                }
                StoredAnswerData(data.answerId, data.answer, votes)
            }
            // For example, a total of 10 becomes 11, matching the one vote added above.
            val totalVotes = poll.totalVotes + 1
            val data = StoredPollData(poll.pollId, poll.nodeId, poll.question, userAnswerId, answers, totalVotes)
            PollStore.getInstance(context).storePoll(data)

            // Listeners are told only when the poll was found in the store; a vote for an unstored
            // poll sends no event.
            publisher.onNext(Pair(pollId, userAnswerId))
        }
    }
}
