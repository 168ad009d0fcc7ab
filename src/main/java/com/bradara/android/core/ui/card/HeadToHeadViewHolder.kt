/*
 * Wraps a HeadToHeadView, made from the parent's context and not attached to it, as a feed card
 * holder; it keeps the theme but binds nothing here.
 */
package com.bradara.android.core.ui.card

import android.view.ViewGroup
import com.bradara.android.core.component.ui.headtohead.HeadToHeadView
import com.bradara.feature.core.panenka.compose.Theme

class HeadToHeadViewHolder(
    val headToHeadView: HeadToHeadView,
    val theme: Theme
) : FeedItemTeaserCardViewHolder(headToHeadView) {

    companion object {
        fun create(parent: ViewGroup, theme: Theme): HeadToHeadViewHolder {

            val view = HeadToHeadView(parent.context)
            return HeadToHeadViewHolder(
                view,
                theme
            )
        }
    }

}
