/*
 * Lists the season statistics from a StatsViewModel scoped to this fragment. Each selectedStats
 * emission stores the category id, sets the drop-down label and submits the players to the
 * adapter. The adapter's row binding reads that stored id to choose between the club layout and
 * the player layout. The drop-down is rebuilt from the current categories on each tap and passes
 * the pick back through selectCategory, which emits selectedStats again. statsError only shows or
 * hides the retry button, and a tap on that button calls fetchStats.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.stats

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentStatsBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator.statsPlayerInfoItemComparator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The season statistics in full: the category picked in the drop-down lists all its players (or
 * clubs, for the team points) with their rank and value.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class PlayerStatsFragment :
    Hilt_PlayerStatsFragment<UclfantasyFragmentStatsBinding>(UclfantasyFragmentStatsBinding::inflate) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var store: Store

    @ManageTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    private val viewModel: StatsViewModel by viewModels()

    /**
     * The category of the list on show. It is null until the first stats arrive, or after a null
     * emission, and in either case rows take the player layout.
     */
    private var categoryId: Int? = null

    /**
     * Built with the fragment rather than the view, so it outlives each view. Its bindItem reads
     * categoryId when each row binds, not from the item. A missing orderPosition shows as rank
     * "0".
     */
    private val statsAdapter =
        SimpleListAdapter(
            UclfantasyItemStatsCarouselChildLayoutBinding::inflate,
            statsPlayerInfoItemComparator,
            bindItem = { _, binding, item: PlayerInfo ->
                binding.grpFixture.hide()
                if (categoryId == CategoryEnum.TOTAL_TEAM_POINT.categoryId) {
                    // The team-points card (category id 2) shows the club's logo and name in the
                    // row and hides the second club line. Id 1, or any other id, takes the player
                    // branch.
                    binding.ivImg.loadImage(item.teamLogoUrl)
                    binding.txtPlayerName.text = item.tName
                    binding.ivPlayerTeamImage.hide()
                    binding.txtPlayerTeam.hide()
                } else {
                    binding.ivImg.loadProfilePicture(item.imageUrl)
                    binding.ivPlayerTeamImage.loadImage(item.teamLogoUrl)
                    // Shown again explicitly because a recycled row last bound in the club layout
                    // still has these hidden.
                    binding.ivPlayerTeamImage.show()
                    binding.txtPlayerTeam.show()
                    binding.txtPlayerName.text = item.pDName
                    binding.txtPlayerTeam.text = item.tName
                }
                binding.tvRank.text = item.orderPosition?.toString() ?: "0"
                binding.txtPts.text = item.stats
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = store.getTranslation("stats") { "Stats" }
        binding.toolbar.setNavigationOnClickListener(PlayerStatsClickListener(this, 0))
        binding.tvCategory.setOnClickListener(PlayerStatsClickListener(this, 1))
        binding.btnRetry.text = store.getTranslation("retry")
        binding.btnRetry.setOnClickListener(PlayerStatsClickListener(this, 2))
        binding.rvStats.adapter = statsAdapter
        // categoryId is stored before submitList, so rows bound for the new list use the new
        // category. A null selection gives "-" and an empty list.
        viewModel.selectedStats.observe(viewLifecycleOwner) { stats ->
            categoryId = stats?.categoryid
            binding.tvCategory.text = stats?.cardNameTransText ?: "-"
            statsAdapter.submitList(stats?.players.orEmpty())
        }
        viewModel.statsError.observe(viewLifecycleOwner) { error ->
            if (error) binding.btnRetry.show() else binding.btnRetry.hide()
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updateMargin(top = inset.top)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen counts as another view.
        track.trackScreen(requireActivity(), TrackConstant.FANTASY_SEASON_STATS.screenName)
    }

    /** The drop-down of the categories under [anchor]; the one picked is shown. */
    private fun showCategories(anchor: View) {
        // Read when the menu opens. Before the first good load this list is empty and the menu has
        // no items.
        val categories = viewModel.categories.value.orEmpty()
        PopupMenu(requireContext(), anchor).apply {
            // The category's id, its index in the view model's list, serves as both item id and
            // order, so a tap maps back by id. For example, the third card has id 2.
            categories.forEach { menu.add(0, it.id, it.id, it.name) }
            // Returning true marks the tap as handled. The selection re-emits selectedStats, and
            // the observer above redraws the list.
            setOnMenuItemClickListener { item ->
                categories.firstOrNull { it.id == item.itemId }?.let { viewModel.selectCategory(it) }
                true
            }
        }.show()
    }

    companion object {
        /** The toolbar's back arrow. */
        @JvmStatic
        fun onPrimaryActionClick(fragment: PlayerStatsFragment, view: View) {
            fragment.fantasyPopup()
        }

        /** The category drop-down. */
        @JvmStatic
        fun onSecondaryActionClick(fragment: PlayerStatsFragment, view: View) {
            fragment.showCategories(view)
        }

        /** The retry button after a failed load. */
        @JvmStatic
        fun onDefaultActionClick(fragment: PlayerStatsFragment, view: View) {
            // A successful reload resets the categories and selects the first card again, whatever
            // was picked before.
            fragment.viewModel.fetchStats()
        }
    }
}
