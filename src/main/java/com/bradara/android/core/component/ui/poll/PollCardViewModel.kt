/*
 * Holds a poll's ids, title, optional top image, answer rows and vote total. It also declares
 * updateVotedAnswer, which takes a Context.
 */
package com.bradara.android.core.component.ui.poll

import android.content.Context
import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModel

interface PollCardViewModel {
    val pollId: String
    val nodeId: String
    var answers: List<PollItemViewModel>
    var totalVotes: Int
    var topImage: AspectRatioImageViewModel?
    var title: String

    fun updateVotedAnswer(context: Context)
}
