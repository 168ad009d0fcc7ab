package com.bradara.android.core.component.eidosliveblog.reporter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentContainerView
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.feature.core.panenka.compose.Theme

/**
 * A reporter's post of the live blog: its header, text, images, cards and footer. The list takes
 * no likes or shares yet, so their taps change nothing.
 */
class MatchReporterCommentAdapterDelegate(val theme: Theme) :
    AbsListItemAdapterDelegate<PostWrapperViewModel<MatchReporterCommentViewModel>, PostWrapperViewModel<*>, MatchReporterCommentAdapterDelegate.ViewHolder>() {

    class ViewHolder(val view: MatchReporterCommentContainerView) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: PostWrapperViewModel<*>, items: MutableList<PostWrapperViewModel<*>>, position: Int): Boolean =
        item.data is MatchReporterCommentViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(MatchReporterCommentContainerView(parent.context))

    override fun onBindViewHolder(item: PostWrapperViewModel<MatchReporterCommentViewModel>, holder: ViewHolder, payloads: MutableList<Any>) {
        // The post's own sponsor is drawn by its images (GalleryMatchImageData), none by the row.
        holder.view.bind(item.data, emptyList(), theme, null, { _, _, _ -> }, { _, _ -> })
    }
}
