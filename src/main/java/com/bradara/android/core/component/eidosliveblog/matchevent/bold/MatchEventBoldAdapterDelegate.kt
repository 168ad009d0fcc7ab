/*
 * Binds match-event posts to a MatchEventBoldView. isForViewType claims a post by its content,
 * each holder gets a new view, and binding passes the content, theme and environment to that view.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldView
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme

/**
 * A match event's post of the live blog: the event with its minute, its comment, players and
 * images. The list takes no likes yet, so their taps change nothing.
 */
class MatchEventBoldAdapterDelegate(val theme: Theme, private val environment: Environment) :
    AbsListItemAdapterDelegate<PostWrapperViewModel<MatchEventBoldViewModel>, PostWrapperViewModel<*>, MatchEventBoldAdapterDelegate.ViewHolder>() {

    class ViewHolder(val view: MatchEventBoldView) : RecyclerView.ViewHolder(view)

    /**
     * The cast to PostWrapperViewModel<MatchEventBoldViewModel> when binding rests on this content
     * check.
     */
    override fun isForViewType(item: PostWrapperViewModel<*>, items: MutableList<PostWrapperViewModel<*>>, position: Int): Boolean =
        item.data is MatchEventBoldViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(MatchEventBoldView(parent.context))

    override fun onBindViewHolder(item: PostWrapperViewModel<MatchEventBoldViewModel>, holder: ViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so any change rebinds the whole post.
        holder.view.bind(item.data, theme, { _, _, _ -> }, { _, _ -> }, environment)
    }
}
