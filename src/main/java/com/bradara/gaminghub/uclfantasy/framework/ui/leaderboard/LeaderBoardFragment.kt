/*
 * Shows one league's leaderboard from LeaderBoardViewModel. The header comes from the
 * LeaderBoardBundle that newInstance puts under ARG_LEAGUE, which the view model reads back from
 * its saved state. Member rows and a single load-more row are chained in a ConcatAdapter: rows
 * observe rows, and the load-more row observes hasMore; tapping that row asks the view model for
 * the next page. A failed load shows a warning, the invite button shares the league code, and each
 * resume tracks a screen chosen by member count.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.asRank
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaderboardBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.viewholder.LBLoadMoreViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Rows of one member are the same item. */
private object LeaderboardItemComparator : DiffUtil.ItemCallback<LeaderboardItem>() {
    /**
     * A member's rows are matched by guid, so rank and point changes rebind the same row instead
     * of replacing it.
     */
    override fun areItemsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean = oldItem.guid == newItem.guid

    override fun areContentsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean = oldItem == newItem
}

/**
 * The ranking of one private league: its name and members, the league code to invite friends
 * with, and the members' rows, the user's own first, with a row that loads the next page.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class LeaderBoardFragment :
    Hilt_LeaderBoardFragment<UclfantasyFragmentLeaderBoardBinding>(UclfantasyFragmentLeaderBoardBinding::inflate) {

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var track: Track

    private val viewModel: LeaderBoardViewModel by viewModels()

    /**
     * A member without overall points shows "-".
     */
    private val rowsAdapter = SimpleListAdapter(
        UclfantasyItemLeaderboardBinding::inflate,
        LeaderboardItemComparator,
        bindItem = { _, binding, item: LeaderboardItem ->
            binding.tvRank.text = item.rank.asRank()
            binding.tvTeamName.text = item.teamName
            binding.tvUserName.text = item.fullName
            binding.tvPoints.text = item.overallPoints ?: "-"
        }
    )

    /** The load-more row, present while the league has members beyond the loaded pages. */
    private val loadMoreAdapter = object : RecyclerView.Adapter<LBLoadMoreViewHolder>() {
        // The setter only notifies on a real change, so getItemCount and the notifications stay in
        // step. Position 0 is local to this adapter; the ConcatAdapter places it after the member
        // rows.
        var visible = false
            set(value) {
                if (field == value) return
                field = value
                if (value) notifyItemInserted(0) else notifyItemRemoved(0)
            }

        override fun getItemCount(): Int = if (visible) 1 else 0

        // The label and the tap action are fixed when the row is created, and onBindViewHolder has
        // nothing to bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LBLoadMoreViewHolder {
            val binding = UclfantasyItemLeaderboardLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.tvLoadMore.text = viewModel.store.getTranslation("loadMore") { "Load more" }
            // loadNextPage ignores taps while a load is running.
            return LBLoadMoreViewHolder(binding.root) { viewModel.loadNextPage() }
        }

        override fun onBindViewHolder(holder: LBLoadMoreViewHolder, position: Int) = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the bundle through the view model, which requires it, so a fragment created
        // without ARG_LEAGUE fails here.
        val league = viewModel.league
        binding.toolbar.title = league.leagueName
        binding.toolbar.setNavigationOnClickListener { fantasyPopup() }
        // The count text comes first, e.g. "12" gives "12 members".
        binding.tvMembers.text = "%s %s".format(league.memberCountText, viewModel.store.getTranslation("members") { "members" })
        binding.tvLeagueCode.text = league.leagueCode
        binding.btnInvite.text = viewModel.store.getTranslation("inviteFriends") { "Invite friends" }
        binding.btnInvite.setOnClickListener { inviteFriends(league.leagueCode) }
        // The order of the adapters puts the load-more row below the members.
        binding.rvLeaderboard.adapter = ConcatAdapter(rowsAdapter, loadMoreAdapter)
        viewModel.rows.observe(viewLifecycleOwner) { rowsAdapter.submitList(it) }
        viewModel.hasMore.observe(viewLifecycleOwner) { loadMoreAdapter.visible = it }
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error) showMessage(MessageData.warning(viewModel.store.getTranslation("somethingWrong")), inset)
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Moves the toolbar below the top inset.
        binding.toolbar.updateMargin(top = inset.top)
    }

    override fun onResume() {
        super.onResume()
        // The screen name depends on the bundle's memberCount: more than 1 is an active league,
        // and 1 or fewer is an empty one. The count is not refreshed from loaded pages.
        track.trackScreen(
            requireActivity(),
            if (viewModel.league.memberCount > 1) TrackConstant.LEAGUE_DETAIL_ACTIVE.screenName
            else TrackConstant.LEAGUE_DETAIL_EMPTY.screenName
        )
    }

    /** Shares the league code, with which friends join the league. */
    private fun inviteFriends(leagueCode: String) {
        track.trackScreen(requireActivity(), TrackConstant.LEAGUE_INVITE_LAYER.screenName)
        // The share text is the bare league code as plain text, offered through a chooser with no
        // title.
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, leagueCode)
        }
        startActivity(Intent.createChooser(send, null))
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view; clearing the RecyclerView's adapter
        // before super unhooks them from the view being destroyed.
        binding.rvLeaderboard.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_LEAGUE = "league"

        /**
         * The bundle must be Serializable for bundleOf; the view model reads it back under the
         * same key.
         */
        fun newInstance(league: LeaderBoardBundle): LeaderBoardFragment = LeaderBoardFragment().apply {
            arguments = bundleOf(ARG_LEAGUE to league)
        }
    }
}
