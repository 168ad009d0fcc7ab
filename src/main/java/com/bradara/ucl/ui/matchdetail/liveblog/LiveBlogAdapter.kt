package com.bradara.ucl.ui.matchdetail.liveblog

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder
import com.bradara.android.core.ui.matchdetail.liveblog.CoreLiveBlogAdapter
import com.bradara.android.core.ui.matchdetail.liveblog.FooterViewHolder.OnRetryClickListener
import com.bradara.ucl.ui.matchdetail.liveblog.gaming.GamingItemsCardDelegate
import com.bradara.ucl.ui.matchdetail.liveblog.gaming.GamingItemsCardViewHolder.OnGameDismissListener

/**
 * An [CoreLiveBlogAdapter] to set the option to display gaming item on the Live Blog.
 */
class LiveBlogAdapter private constructor(
    onRetryClickListener: OnRetryClickListener,
    matchWrapper: MatchWrapper?,
    onGameDismissListener: OnGameDismissListener?,
    competitionTheme: CompetitionTheme
) : CoreLiveBlogAdapter(onRetryClickListener, matchWrapper, competitionTheme) {

    /**
     * The delegate is kept as a field so that pause and resume reach the same instance that is
     * registered with the delegates manager.
     */
    private val gamingItemsCardDelegate: GamingItemsCardDelegate = GamingItemsCardDelegate(onGameDismissListener)

    init {
        // Registered during construction, so the gaming card view type is known before any item is
        // bound.
        delegatesManager.addDelegate(gamingItemsCardDelegate)
    }

    /**
     * The adapter has no lifecycle of its own. The host fragment must forward its pause and resume
     * here.
     */
    fun onPause() {
        gamingItemsCardDelegate.onPause()
    }

    fun onResume() {
        gamingItemsCardDelegate.onResume()
    }

    companion object {
        /**
         * Create a [LiveBlogAdapter] without a game dismiss listener.
         *
         * @param onRetryClickListener    [OnRetryClickListener]
         * @param liveBlogInfoHolder      [LiveBlogInfoHolder]
         * @param competitionTheme        [CompetitionTheme]
         */
        fun create(
            onRetryClickListener: OnRetryClickListener,
            liveBlogInfoHolder: LiveBlogInfoHolder?,
            competitionTheme: CompetitionTheme
        ): LiveBlogAdapter {
            // Same as the four-argument overload with a null dismiss listener.
            return create(onRetryClickListener, liveBlogInfoHolder, null, competitionTheme)
        }

        /**
         * Create a [LiveBlogAdapter] with an optional game dismiss listener.
         *
         * @param onRetryClickListener    [OnRetryClickListener]
         * @param liveBlogInfoHolder      [LiveBlogInfoHolder]
         * @param onGameDismissListener   [OnGameDismissListener]
         * @param competitionTheme        [CompetitionTheme]
         */
        fun create(
            onRetryClickListener: OnRetryClickListener,
            liveBlogInfoHolder: LiveBlogInfoHolder?,
            onGameDismissListener: OnGameDismissListener?,
            competitionTheme: CompetitionTheme
        ): LiveBlogAdapter {
            // Only a MatchWrapper holder passes match data into the adapter. Any other holder, or
            // null, gives an adapter without a match.
            return if (liveBlogInfoHolder is MatchWrapper) {
                LiveBlogAdapter(onRetryClickListener, liveBlogInfoHolder, onGameDismissListener, competitionTheme)
            } else {
                LiveBlogAdapter(onRetryClickListener, null, onGameDismissListener, competitionTheme)
            }
        }
    }
}
