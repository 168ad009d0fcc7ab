/*
 * Handles clicks for several views with one listener class, choosing the behavior by kind: kind 2
 * swaps visibility between two LinearLayouts and rotates an ImageView, kinds 3 and 4 open a player
 * detail screen from lineup data, and every other kind forwards the click to handleTabClick. The
 * constructor stores four untyped arguments, and only the branch taken on click casts them.
 */
package ui.actions

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.component.ui.lineup.FieldPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineUpPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.club.stats.viewholder.ClubFormGuideViewHolder
import com.bradara.android.core.ui.view.LineUpCardView
import com.bradara.android.core.ui.view.TacticalLineupView
import com.bradara.android.core.util.Animator
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleTabClick

/**
 * One listener serves several click targets. kind picks the branch, and each branch casts owner,
 * payload, extra and tag to fixed types. A constructor call with mismatched arguments fails with
 * ClassCastException only when the view is clicked. Kinds 0 and 1 were the consent SDK's own
 * click handlers that the minifier merged in here; they stand in [LibraryClickHandler].
 */
class ClickHandler : View.OnClickListener {

    /**
     * Fixed at construction; any value other than 2, 3 or 4, negative ones included, selects the
     * tab branch.
     */
    private val kind : Int
    /**
     * Takes the first constructor argument; its expected type depends on kind, for example a
     * LinearLayout for kind 2.
     */
    private val owner : Any
    private val payload : Any?
    private val tag : Any?
    private val extra : Any?

    // unified constructor
    constructor(owner: Any, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        // Argument order does not match field order: second goes to extra and third to tag, so
        // callers must pass the tag-typed value last.
        this.payload = first
        this.extra = second
        this.tag = third
    }

    override fun onClick(view: View) {
        when (this.kind) {
            2 -> {
                val layoutAll = this.owner as LinearLayout
                val noDataAvailableLayout = this.payload as ClubFormGuideViewHolder
                val expansionLayout = this.extra as LinearLayout
                val viewHolderExistClubForm = this.tag as ImageView
                // The click toggles: if layoutAll is visible, it hides, expansionLayout shows and
                // the icon turns to 0 degrees; the next click restores both and turns it to 180.
                if (layoutAll.visibility == View.VISIBLE) {
                    layoutAll.visibility = View.GONE
                    expansionLayout.visibility = View.VISIBLE
                    Animator.rotateView(viewHolderExistClubForm, 0F)
                } else {
                    layoutAll.visibility = View.VISIBLE
                    expansionLayout.visibility = View.GONE
                    Animator.rotateView(viewHolderExistClubForm, 180F)
                }
            }
            3 -> {
                val cardView = this.owner as LineUpCardView
                val competitionTheme = this.payload as CompetitionTheme
                val lineUpTeamViewModel = this.extra as LineupTeamViewModel
                val viewModel = this.tag as LineUpPlayerViewModel
                // The coach name comes from the team model, while the image URL and id come from
                // the clicked player; the screen opens through a static LineUpCardView method.
                LineUpCardView.openPlayerDetail(
                    competitionTheme,
                    lineUpTeamViewModel.getCoachName(),
                    viewModel.imageUrl,
                    viewModel.id
                )
            }
            4 -> {
                val item = this.owner as FieldPlayerViewModel
                val lineupTeamModel = this.payload as LineupTeamViewModel
                val theme = this.extra as CompetitionTheme
                val viewInstance = this.tag as TacticalLineupView
                // Unlike kind 3, this uses the configured player detail opener and adds one
                // PlayerDetailParams built from the theme's competition, the view's season year
                // and the phase name, which is null when theme.phase is null.
                val openers = UefaCoreConfiguration.get().openers
                openers.playerDetailOpener.openPlayerDetail(
                    item.imageUrl,
                    item.id,
                    listOf<PlayerDetailParams>(
                        PlayerDetailParams(theme.competition, viewInstance.seasonYear, theme.phase?.name)
                    ),
                    lineupTeamModel.getCoachName()
                )
            }
            else -> {
                // Any kind outside 2 to 4 lands here. extra must be a List and tag a one-argument
                // callback.
                @Suppress("UNCHECKED_CAST")
                handleTabClick(
                    this.owner as TabLayout.Tab,
                    this.payload as TabLayout,
                    this.extra as List<Any?>,
                    this.tag as (Any?) -> Unit,
                    view
                )
            }
        }
    }
}
