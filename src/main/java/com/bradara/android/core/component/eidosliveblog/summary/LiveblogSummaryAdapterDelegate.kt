/*
 * Shows liveblog summary posts in a list built from adapter delegates. isForViewType claims only
 * wrapped items whose data is a LiveblogSummaryViewModel, and onCreateViewHolder wraps a new
 * LiveblogSummaryView in a holder. onBindViewHolder then passes the data and the constructor's
 * theme to the bind extension below, which sets the theme colours, the title, the HTML body and
 * the item's own link movement method.
 */
package com.bradara.android.core.component.eidosliveblog.summary

import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.ui.liveblog.summary.LiveblogSummaryView
import com.bradara.android.core.component.ui.liveblog.summary.LiveblogSummaryViewModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.toSpannedHtmlWithOptions

class LiveblogSummaryAdapterDelegate(val theme: Theme) :
    AbsListItemAdapterDelegate<PostWrapperViewModel<LiveblogSummaryViewModel>, PostWrapperViewModel<*>, LiveblogSummaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LiveblogSummaryViewHolder {
        val liveblogSummaryView = LiveblogSummaryView(parent.context)
        return LiveblogSummaryViewHolder(liveblogSummaryView)
    }

    /**
     * The check looks at the wrapped data rather than the wrapper, because every item in this list
     * is a PostWrapperViewModel.
     */
    override fun isForViewType(item: PostWrapperViewModel<*>, items: MutableList<PostWrapperViewModel<*>>, position: Int): Boolean =
        item.data is LiveblogSummaryViewModel

    override fun onBindViewHolder(
        item: PostWrapperViewModel<LiveblogSummaryViewModel>,
        viewHolder: LiveblogSummaryViewHolder,
        payload: MutableList<Any>
    ) {
        // The payload list is not read, so a partial update gets the same full rebind.
        viewHolder.view.bind(item.data, theme)
    }
}

internal fun LiveblogSummaryView.bind(summaryData: LiveblogSummaryViewModel, theme: Theme) {
    val colors = theme.colors
    binding.title.setTextColor(colors.neutrals.text01.toArgb())
    val neutrals = colors.neutrals
    binding.text.setTextColor(neutrals.text01.toArgb())
    binding.root.setBackgroundColor(colors.elevation.background.toArgb())
    binding.title.text = summaryData.title
    // The body is HTML: render it with the theme's link style and text colour
    binding.text.text = summaryData.text.toSpannedHtmlWithOptions(
        context = context,
        urlStyle = theme.typography.urlStyle,
    )
    // Without a movement method, the link spans in the rendered body would not react to taps.
    binding.text.movementMethod = summaryData.movementMethod
}
