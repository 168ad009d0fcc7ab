/*
 * Dispatches one click to one of eleven behaviours chosen by action, casting target, owner and
 * payload to the types that behaviour expects. Cases 0 and 1 fill a Bundle from a list item and
 * show a dialog fragment unless it is already added. Case 2 toggles a collapsible stats card, and
 * cases 3 and 4 forward selections to listeners. Cases 5 to 9 hand the objects and the clicked
 * view to static handlers, and any other value opens an article detail screen through a view
 * model's navigator.
 */
package ui.actions

import a.a.a.a.b.f.k_2
import a.a.a.a.b.h.m_2
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView
import com.bradara.android.core.ui.clubs.ClubGridItemSelectionListener
import com.bradara.android.core.ui.clubs.ClubViewHolder
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.map.presentation.views.search.recent.RecentSearchAdapter
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetInviteYourFriendFragmentBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutMessagePopupBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.InviteYourFriendBottomDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageContainer
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter.PlayerItemViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessagePopup
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import java.util.Objects

/**
 * Click listener that runs one of several handlers, chosen by [action],
 * on the three objects it was created with.
 */
class ActionClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * The lambda payloads in cases 7 and 8 need unchecked casts; an action paired with the wrong
     * objects throws ClassCastException at the first failing cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val item = target as k_2
                val dialog = owner as m_2
                val holder = payload as k_2.a_2
                // Does nothing while the dialog is already added, so repeated clicks never show
                // the same instance twice.
                if (!dialog.isAdded) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("CUSTOM_PREF_ARRAY", item.g)
                    bundle.putString("ITEM_LABEL", item.e)
                    bundle.putString("ITEM_DESC", item.d_2)
                    bundle.putInt("ITEM_POSITION", holder.adapterPosition)
                    bundle.putString("DESC_TEXT_COLOR", item.b_4)
                    // Unlike case 1, the title color stays null here, while case 1 reuses one
                    // color for both description and title.
                    bundle.putString("TITLE_TEXT_COLOR", null)
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", item.i)
                    dialog.arguments = bundle
                    // Set after the arguments and before show, so both are in place when the
                    // dialog starts.
                    dialog.r = item.f_3
                    dialog.k = item.a_4
                    // item.c must be a FragmentActivity; requireNonNull throws
                    // NullPointerException if it is null, before the fragment manager is read.
                    val activity = item.c as FragmentActivity?
                    Objects.requireNonNull(activity)
                    dialog.show(activity!!.supportFragmentManager, "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
                }
            }

            1 -> {
                val item = target as a.a.a.a.b.f.m_2
                val dialog = owner as m_2
                val holder = payload as a.a.a.a.b.f.m_2.a_2
                if (!dialog.isAdded) {
                    val bundle = Bundle()
                    // Same flow as case 0 but with the topic array key, different item fields and
                    // its own fragment tag.
                    bundle.putParcelableArrayList("TOPIC_PREF_ARRAY", item.e)
                    bundle.putString("ITEM_LABEL", item.d_2)
                    bundle.putString("ITEM_DESC", item.c)
                    bundle.putInt("ITEM_POSITION", holder.adapterPosition)
                    val textColor = item.a_4
                    bundle.putString("DESC_TEXT_COLOR", textColor)
                    bundle.putString("TITLE_TEXT_COLOR", textColor)
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", item.i)
                    dialog.arguments = bundle
                    dialog.r = item.g
                    dialog.k = item.f_3
                    val activity = item.b_4 as FragmentActivity?
                    Objects.requireNonNull(activity)
                    dialog.show(activity!!.supportFragmentManager, "OT_CONSENT_PREF_FRAGMENT_TAG")
                }
            }

            2 -> {
                val rowsGroup = target as LinearLayout
                val cardView = owner as StatsCollapsibleCardView
                val viewModel = payload as StatsCollapsibleCardViewModel
                // The current visibility picks the direction: visible rows collapse, and GONE or
                // INVISIBLE rows expand.
                if (rowsGroup.visibility == View.VISIBLE) {
                    // collapse: hide the rows, turn the chevron and stop the expand animation
                    rowsGroup.visibility = View.GONE
                    val chevron = cardView.binding.chevron
                    // Rotation is absolute, so repeated collapses always leave the chevron at 180
                    // degrees after 200 ms instead of accumulating.
                    chevron.animate().rotation(180.0f).setDuration(200L)
                    val animatorSet = cardView.expandAnimator.animatorSet
                    // Listeners are removed first so that end() finishes a running expand
                    // animation without firing its end callbacks.
                    animatorSet.removeAllListeners()
                    animatorSet.end()
                    animatorSet.cancel()
                    viewModel.onCollapsed()
                } else {
                    cardView.expand(rowsGroup)
                    viewModel.onExpanded()
                }
            }

            3 -> {
                val holder = target as ClubViewHolder
                val config = owner as ClubsGridConfig
                val listener = payload as ClubGridItemSelectionListener?
                val selected = !holder.itemView.isSelected
                if (listener != null) {
                    // A holder without a model returns from onClick entirely, so the team click
                    // listener is skipped as well; with no selection listener, a null model only
                    // skips the team listener.
                    val clubModel = holder.clubModel ?: return
                    listener.onClubSelected(clubModel.club)
                }
                val teamClickListener = config.onTeamClickListener
                if (teamClickListener != null) {
                    val clubModel = holder.clubModel
                    if (clubModel != null) {
                        teamClickListener.onTeamClick(clubModel, selected)
                    }
                }
            }

            4 -> {
                val searchTerm = target as String?
                val adapter = owner as RecentSearchAdapter
                val currentName = payload as String
                // A null search term reports nothing; otherwise currentName goes first and the
                // term second.
                if (searchTerm != null) {
                    adapter.listener.onRecentSearchClick(currentName, searchTerm)
                }
            }

            5 -> InviteYourFriendBottomDialogFragment.onInviteClick(
                target as InviteYourFriendBottomDialogFragment,
                owner as String,
                payload as UclfantasyBottomSheetInviteYourFriendFragmentBinding,
                view
            )

            // Same fragment as case 5, but the payload is a second String instead of the binding.
            6 -> InviteYourFriendBottomDialogFragment.onShareClick(
                target as InviteYourFriendBottomDialogFragment,
                owner as String,
                payload as String,
                view
            )

            // The payload cast only checks for a one-argument function, not its parameter type, so
            // a mismatched lambda fails later when called.
            7 -> POTMFragment.onChipClick(target as Chip, owner as ChipGroup, payload as (Any?) -> Unit, view)

            8 -> showMessagePopup(
                target as UclfantasyLayoutMessagePopupBinding,
                owner as MessageContainer,
                payload as () -> Unit,
                view
            )

            9 -> PlayerItemViewHolder.onPlayerClick(
                target as PlayerItemViewHolder,
                owner as Player,
                payload as PlayerUiState,
                view
            )

            else -> {
                // Any action outside 0 to 9 lands here, so it needs two Strings and a
                // ProfileScreenViewModel or its casts throw.
                val articleTag = target as String
                val competitionId = owner as String
                val viewModel = payload as ProfileScreenViewModel
                // Presentation is fixed: not from a deep link, share button and toolbar shown,
                // light mode, not full screen; only the tag and competition id vary.
                val builder = ArticleDetailParams.Builder()
                builder.articleTag = articleTag
                builder.fromDeepLink = false
                builder.showShareButton = true
                builder.showToolbar = true
                builder.isDarkMode = false
                builder.isFullScreen = false
                builder.competitionId = competitionId
                val params = builder.build()
                viewModel.navigator.openArticleDetail(params)
            }
        }
    }
}
