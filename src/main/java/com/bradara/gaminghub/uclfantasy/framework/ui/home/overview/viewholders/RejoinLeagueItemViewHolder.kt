/*
 * Binds a LeagueItem.RelaunchAndViewLeague row that has two modes. When isLastSeason is true, only
 * the reactivate text shows and the button uses relaunchText. Otherwise the member count and
 * league name show and the button uses viewText. load casts the item, fills every text, sets
 * visibility for all three views, then attaches a click handler. That handler sends the league and
 * the current adapter position to the matching OverviewClickListener callback. createBinding
 * inflates the layout that the adapter passes into the constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemRejoinReactivateBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.invisible
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener

@StabilityInferred(parameters = 0)
class RejoinLeagueItemViewHolder(
    private val binding: UclfantasyLayoutOvLeagueItemRejoinReactivateBinding,
    private val listener: OverviewClickListener?
) : BaseViewHolder<LeagueItem>(binding.root) {
    /**
     * The cast throws ClassCastException for any other LeagueItem subtype, so the adapter must
     * route only RelaunchAndViewLeague items here.
     */
    override fun load(data: LeagueItem) {
        val item = data as LeagueItem.RelaunchAndViewLeague
        with(binding) {
            txtPosition.setStartDrawable(R.drawable.uclfantasy_ic_league_members)

            // Prefers the preformatted notation and falls back to the raw count. For example,
            // membersNotation null or "  " with members 12 gives "12".
            val membersText = if (!item.gamerCardLeague.membersNotation.isNullOrBlank())
                item.gamerCardLeague.membersNotation
            else
                item.gamerCardLeague.members.toString()

            txtPosition.text = membersText
            txtReactivateLeague.text = item.gamerCardLeague.leagueName.orEmpty()
            txtLeague.text = item.gamerCardLeague.leagueName.orEmpty()
            // Both branches set all three views, so a recycled holder never keeps the previous
            // item's visibility.
            if (item.isLastSeason) {
                txtReactivateLeague.show()
                txtPosition.invisible()
                txtLeague.invisible()
            } else {
                txtReactivateLeague.invisible()
                txtPosition.show()
                txtLeague.show()
            }
            btnRejoinReactivateLeague.text =
                if (item.isLastSeason) item.relaunchText else item.viewText

            // The item and mode are fixed at bind time, but bindingAdapterPosition is read when
            // the click happens. With a null listener the click does nothing.
            btnRejoinReactivateLeague.setOnClickListener {
                if (item.isLastSeason) {
                    listener?.onReactivateLeague(
                        item.gamerCardLeague,
                        bindingAdapterPosition
                    )
                } else listener?.onViewLeagueClick(
                    item.gamerCardLeague,
                    bindingAdapterPosition
                )
            }
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvLeagueItemRejoinReactivateBinding {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent
            // only supplies layout params.
            return UclfantasyLayoutOvLeagueItemRejoinReactivateBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }
}
