/*
 * React Native gaming rail card that passes the active round of the current competition to its
 * module. The round id is fetched asynchronously when the holder is constructed. Until the fetch
 * succeeds, the round prop is an empty string.
 */
package com.bradara.ucl.ui.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.RoundsProvider
import com.bradara.ucl.R
import io.reactivex.disposables.Disposable
import timber.log.Timber

class GamingRailCardViewHolder(view: View) : BaseReactNativeGameCardViewHolder(view) {

    /**
     * Stays null if the fetch fails, is disposed early, or has not finished yet.
     */
    private var roundId: String? = null

    private val disposable: Disposable?

    init {

        // Emits the first round whose inner round is active. When none is active, firstOrError
        // signals an error, which is only logged.
        disposable = RoundsProvider.with().getRounds(UefaCoreConfiguration.get().currentCompetition.competitionId)
                .flattenAsObservable { rounds -> rounds }
                .filter { round -> round.round.active }
                .firstOrError()
                .subscribe(
                        { matchdays -> roundId = matchdays.round.id },
                        { e -> Timber.e(e, "Could not get active round") })
    }

    /**
     * The competition id is ignored, so every competition loads the same module.
     */
    override fun getModuleName(competitionId: String): String {
        return "gaminghub/railcard"
    }

    override fun getInitProps(screen: String?, position: Int): Bundle {
        return Bundle().apply {
            putString("brand", "ucl")
            // Null inputs become empty strings, so every key is always present.
            putString("roundid", roundId ?: "")
            putString("list", screen ?: "")
            putInt("index", position)
            putStringArray("integratedGames", arrayOf("uclfantasy"))
        }
    }

    override fun onViewRecycled() {
        // Disposing stops a pending lookup from writing roundId after the view is recycled. The
        // fetch is not restarted on later binds.
        if (disposable?.isDisposed == false) disposable.dispose()
        super.onViewRecycled()
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): GamingRailCardViewHolder {
            val view = createView(parent, R.layout.card_react_gaming_rail)
            return GamingRailCardViewHolder(view)
        }
    }
}
