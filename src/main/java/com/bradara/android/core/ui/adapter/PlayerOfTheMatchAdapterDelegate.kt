/*
 * Shows player of the match posts inside a list of PostWrapperViewModel wrappers, matching on the
 * type of the wrapped data rather than on the wrapper. Each holder gets a fresh ComposeView.
 * Binding passes the unwrapped data together with the competition theme and the optional strings
 * helper.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.card.PlayerOfTheMatchViewHolder
import com.bradara.feature.core.language.ContextStringsHelper

@StabilityInferred(parameters = 1)
class PlayerOfTheMatchAdapterDelegate(
    val competitionTheme: CompetitionTheme,
    val contextStringsHelper: ContextStringsHelper?
) : AbsListItemAdapterDelegate<PostWrapperViewModel<PlayerOfTheMatchHolder>, PostWrapperViewModel<*>, PlayerOfTheMatchViewHolder>() {

    override fun isForViewType(item: PostWrapperViewModel<*>, items: MutableList<PostWrapperViewModel<*>>, position: Int): Boolean {
        // Checking item.data here is what lets the base class treat matching items as
        // PostWrapperViewModel<PlayerOfTheMatchHolder> when it calls onBindViewHolder.
        return item.data is PlayerOfTheMatchHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): PlayerOfTheMatchViewHolder {
        // The ComposeView takes only the parent's context and is not added to the parent here.
        return PlayerOfTheMatchViewHolder(ComposeView(parent.context))
    }

    override fun onBindViewHolder(item: PostWrapperViewModel<PlayerOfTheMatchHolder>, holder: PlayerOfTheMatchViewHolder, payloads: MutableList<Any>) {
        holder.bind(item.data, competitionTheme, contextStringsHelper)
    }
}
