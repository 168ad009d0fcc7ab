/*
 * Holds a DrawCardView inside a feed card holder that is built only through the companion factory
 * from an inflated view binding. Content is rendered through displayDrawWrapper, which forwards
 * all of its arguments to the binding's drawView. The generic displayFeedItemTeaser override is
 * empty, so callers must use displayDrawWrapper to fill the card.
 */
package com.bradara.android.core.ui.draw.card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.databinding.DrawCardViewHolderBinding
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class DrawCardViewHolder private constructor(
    val viewBinding: DrawCardViewHolderBinding
) : FeedItemTeaserCardViewHolder(viewBinding.root) {

    fun displayDrawWrapper(
        drawWrapper: DrawWrapper,
        theme: Theme,
        uiResources: CoreUiResources,
        competitionLabelViewModel: CompetitionLabelViewModel?
    ) {
        viewBinding.drawView.displayDrawWrapper(
            drawWrapper,
            theme,
            uiResources,
            competitionLabelViewModel
        )
    }

    /**
     * A teaser bound through this generic path leaves the card unchanged; draw content arrives
     * only through displayDrawWrapper.
     */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // do nothing
    }

    companion object {

        /**
         * The parent supplies the context and layout params; the binding is not attached to it.
         */
        @JvmStatic
        fun create(parent: ViewGroup): DrawCardViewHolder =
            DrawCardViewHolder(DrawCardViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
