/*
 * Shows the live blog for a single match. On each resume it subscribes to the polling service for
 * that match's id and replaces its stored match wrapper with each update. It also passes pause and
 * resume to the list adapter, which relays them to its gaming card delegate.
 */
package com.bradara.ucl.ui.matchdetail.liveblog

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matchdetail.liveblog.CoreMatchLiveBlogFragment

@FragmentWithArgs
class MatchLiveBlogFragment : CoreMatchLiveBlogFragment() {

    private var listAdapter: LiveBlogAdapter? = null

    private fun onMatchUpdated(matchWrapper: MatchWrapper?) {
        if (!isAdded) return
        // Updates are dropped when the fragment is not attached or when the id is not this
        // match's.
        matchWrapper?.takeIf { it.id == this.matchWrapper.id }?.run { this@MatchLiveBlogFragment.matchWrapper = this }
    }

    override fun onPause() {
        super.onPause()
        listAdapter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        compositeDisposable.add(
            MatchPollingService.subscribeSingleMatch(matchWrapper.id)
                .subscribe {
                    onMatchUpdated(it)
                }
        )

        listAdapter?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast gives null when there is no RecyclerView or adapter, and throws if the
        // adapter is some other type.
        listAdapter = recyclerView?.adapter as LiveBlogAdapter?
    }

    /**
     * Uses the factory overload without a game dismiss listener.
     */
    override fun createAdapter(): LiveBlogAdapter =
        LiveBlogAdapter.create(this, liveBlogInfoHolder, competitionTheme)
}
