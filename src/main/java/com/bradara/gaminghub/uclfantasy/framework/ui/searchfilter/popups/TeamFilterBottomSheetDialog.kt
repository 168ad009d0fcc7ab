/*
 * Keeps the ticked clubs in selectedClubs, seeded from the arguments' filter when the view is
 * created, and turns them into rows for two list adapters joined one after the other. submitRows
 * rebuilds the rows whenever the parent's FilterViewModel publishes its club list, and again after
 * each club tap. Each club tap toggles that club, re-ticks the rows and passes the arguments'
 * filter with the new club list to pickedCallback. The all-clubs row empties the list, passes that
 * on and dismisses. show sets the callbacks before the sheet is shown.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterAllTeamBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterTeamLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The club filter of the player lists: an all-clubs row, then one row per club with the clubs of
 * the current filter ticked. Tapping a club ticks or unticks it and hands back the filter with the
 * ticked clubs, the sheet staying open for more; tapping all clubs clears the club filter (an empty
 * club list means every club) and closes the sheet. The clubs are those of the list screen's
 * [FilterViewModel].
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class TeamFilterBottomSheetDialog :
    Hilt_TeamFilterBottomSheetDialog<UclfantasyBottomSheetNewFilterTeamBinding>(UclfantasyBottomSheetNewFilterTeamBinding::inflate) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    /**
     * The view model is scoped to the parent fragment, so the sheet shares the club list of the
     * screen that opened it. requireParentFragment throws if the sheet is not shown from a
     * fragment's child manager.
     */
    private val filterViewModel: FilterViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var pickedCallback: (FilterOptions) -> Unit = {}

    private val trackingBits: TrackingBits?
        get() = BundleCompat.getParcelable(requireArguments(), KEY_TRACKING_BITS, TrackingBits::class.java)

    /**
     * Read from the arguments on every access, so it always gives the filter the sheet opened
     * with, never the clubs ticked since.
     */
    private val filterOptions: FilterOptions
        get() = BundleCompat.getSerializable(requireArguments(), KEY_FILTER_OPTIONS, FilterOptions::class.java)
            ?: FilterOptions()

    /** The ticked clubs, starting from those of the filter the sheet opened with. */
    private var selectedClubs: List<Team> = emptyList()

    /**
     * Both adapters are created in setupTeamAdapter, which runs before the observer below can call
     * submitRows.
     */
    private lateinit var allTeamsAdapter: SimpleListAdapter<UclfantasyItemNewFilterAllTeamBinding, TeamState>

    private lateinit var teamsAdapter: SimpleListAdapter<UclfantasyItemNewFilterTeamLayoutBinding, TeamState>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedClubs = filterOptions.clubs
        binding.tvTitle.text = store.getTranslation("tf_dropdown_team_title")
        binding.ivClose.setOnClickListener { handleClick(this, it) }
        setupTeamAdapter()
        // The observer ignores the value it is given; submitRows reads the current club list
        // itself.
        filterViewModel.allTeams.observe(viewLifecycleOwner) { submitRows() }
    }

    private fun setupTeamAdapter() {
        allTeamsAdapter = SimpleListAdapter(
            UclfantasyItemNewFilterAllTeamBinding::inflate,
            TeamStateComparator,
            { _, row, state ->
                row.tvAllTeams.text = store.getTranslation("tf_dropdown_team_all")
                row.ivCheck.isVisible = state.isSelected
            },
            { onAllTeamsPicked() },
        )
        teamsAdapter = SimpleListAdapter(
            UclfantasyItemNewFilterTeamLayoutBinding::inflate,
            TeamStateComparator,
            { _, row, state ->
                row.tvTeamName.text = state.team?.webName
                loadImage(row.ivTeamLogo, state.team?.teamFlagUrl)
                row.ivCheck.isVisible = state.isSelected
            },
            { state -> state.team?.let { onTeamPicked(it) } },
        )
        // The all-clubs row comes first, then the clubs; each adapter diffs its own list.
        binding.rvTeams.adapter = ConcatAdapter(allTeamsAdapter, teamsAdapter)
    }

    /** Ticks the chosen clubs; all clubs is ticked when none or every one of them is chosen. */
    private fun submitRows() {
        // Before the clubs arrive this is empty, so only the all-clubs row is shown.
        val teams = filterViewModel.allTeams.value.orEmpty()
        val selectedIds = selectedClubs.map { it.id }.toSet()
        // With clubs A, B and C, choosing {A, C} leaves all clubs unticked, while {A, B, C} ticks
        // it as well as the three clubs. An empty club list with {A} chosen also ticks it, since
        // all is true on an empty list.
        val allSelected = selectedIds.isEmpty() || teams.all { it.id in selectedIds }
        // The single row with a null team is the all-clubs row.
        allTeamsAdapter.submitList(listOf(TeamState(null, allSelected)))
        teamsAdapter.submitList(teams.map { TeamState(it, it.id in selectedIds) })
    }

    private fun onTeamPicked(team: Team) {
        // Clubs are compared by id, so a different Team instance with the same id still unticks
        // the club.
        selectedClubs = if (selectedClubs.any { it.id == team.id }) {
            selectedClubs.filterNot { it.id == team.id }
        } else {
            selectedClubs + team
        }
        trackingBits?.let {
            track.event(
                "Filter - Team - {Team}",
                it.eventName,
                it.trackConstant,
                eventActionReplaceString = *arrayOf("{Team}" to team.webName)
            )
        }
        // The rows are re-ticked before the filter is handed back, and the sheet stays open.
        submitRows()
        // Only clubs is replaced; every other field stays as in the filter the sheet opened with.
        pickedCallback(filterOptions.copy(clubs = selectedClubs))
    }

    private fun onAllTeamsPicked() {
        selectedClubs = emptyList()
        trackingBits?.let {
            track.event(
                "Filter - Team - {Team}",
                it.eventName,
                it.trackConstant,
                eventActionReplaceString = *arrayOf("{Team}" to "All")
            )
        }
        // The rows are not re-submitted, since the sheet closes straight after.
        pickedCallback(filterOptions.copy(clubs = emptyList()))
        safeDismiss()
    }

    private object TeamStateComparator : DiffUtil.ItemCallback<TeamState>() {
        /**
         * Both all-clubs rows have a null id and so count as the same item.
         */
        override fun areItemsTheSame(oldItem: TeamState, newItem: TeamState): Boolean =
            oldItem.team?.id == newItem.team?.id

        /**
         * TeamState is a data class, so a change of isSelected alone makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: TeamState, newItem: TeamState): Boolean = oldItem == newItem
    }

    companion object {
        private const val TAG = "TeamFilterBottomSheetDialog"
        private const val KEY_TRACKING_BITS = "tracking_bits"
        private const val KEY_FILTER_OPTIONS = "filter_options"

        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            filterOptions: FilterOptions?,
            pickedCallback: (FilterOptions) -> Unit,
            dismissedCallback: () -> Unit,
        ) {
            val dialog = TeamFilterBottomSheetDialog()
            // The tracking bits and the opening filter travel in the arguments, with an empty
            // FilterOptions in place of a null filter.
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_TRACKING_BITS, trackingBits)
                putSerializable(KEY_FILTER_OPTIONS, filterOptions ?: FilterOptions())
            }
            // The callbacks are plain fields set on this instance before show, so they are in
            // place by the time a row is tapped or the sheet closes.
            dialog.pickedCallback = pickedCallback
            dialog.onDismissCallback = dismissedCallback
            dialog.show(fragmentManager, TAG)
        }

        /** The close button: the sheet goes away with the clubs already handed back. */
        @JvmStatic
        fun handleClick(dialog: TeamFilterBottomSheetDialog, view: View) {
            dialog.safeDismiss()
        }
    }
}
