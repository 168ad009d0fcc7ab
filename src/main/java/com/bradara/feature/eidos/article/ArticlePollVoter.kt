/*
 * Submits a vote on a poll inside the article. vote reads the view model's current state and stops
 * unless it is a UIState.Success. It then finds the first PollItem in articleData whose pollId
 * matches, and stops if there is none. Otherwise it launches submitPollVote in the view model's
 * scope with the state, position and item found at click time. invoke forwards to vote, so the
 * object can serve as a three-string callback.
 */
package com.bradara.feature.eidos.article

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class ArticlePollVoter(private val receiver: ArticleDetailScreenViewModel) : kotlin.jvm.functions.Function3<kotlin.String, kotlin.String, kotlin.String, kotlin.Unit> {
    override fun invoke(pollId: kotlin.String, nodeId: kotlin.String, answerId: kotlin.String) = vote(pollId, nodeId, answerId)
    fun vote(pollId: kotlin.String, nodeId: kotlin.String, answerId: kotlin.String) {
        val currentState = receiver.uiState.value
        if (currentState !is com.bradara.android.core.component.ui.compose.UIState.Success) return
        // The cast throws ClassCastException if the success data is not an ArticleDetailUIState.
        val articleData = (currentState.data as com.bradara.feature.eidos.article.ArticleDetailUIState).articleData
        val pollIndex = articleData.indexOfFirst { it is com.bradara.feature.eidos.ui.data.PollItem && it.pollDetail.pollId == pollId }
        if (pollIndex < 0) return
        val pollItem = articleData[pollIndex] as com.bradara.feature.eidos.ui.data.PollItem
        receiver.viewModelScope.launch { submitPollVote(receiver, pollId = pollId, nodeId = nodeId, answerId = answerId, currentState = currentState, pollIndex = pollIndex, pollItem = pollItem) }
    }
}
