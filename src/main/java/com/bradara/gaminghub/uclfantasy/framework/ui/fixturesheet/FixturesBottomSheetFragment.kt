/*
 * Shows a bottom sheet of match-day pages. FixtureViewModel's list reaches PagesAdapter.setData,
 * which stores it in fixtures. The tab titles, the page count and MatchesDefaultScrollHelper all
 * read that one field when they run, so it must be replaced before the adapter is notified. Each
 * page is a PopupFixturesViewHolder, and a tap on one of its matches reaches onMatchSelected. show
 * sets the callbacks on a new instance before it is shown.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetFixturesBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupFixturesLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders.PopupFixturesViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesDefaultScrollHelper
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fixtures of the game over the current screen: one page per match day (its name on a tab),
 * opened on the current match day and scrolled to its live or next match. A tap on a match that
 * can be opened closes the sheet and hands its match day, the match and its live score to the
 * caller.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class FixturesBottomSheetFragment :
    Hilt_FixturesBottomSheetFragment<UclfantasyBottomSheetFixturesBinding>(
        UclfantasyBottomSheetFixturesBinding::inflate
    ) {

    /**
     * Gives the sheet its title translation and the current match day id for the default tab, and
     * is handed to each page.
     */
    @Inject
    lateinit var store: Store

    private val viewModel: FixtureViewModel by viewModels()

    /**
     * Does nothing until show sets it.
     */
    private var onMatchClick: (Int, Match, Score?) -> Unit = { _, _, _ -> }

    /**
     * Replaced only in PagesAdapter.setData.
     */
    private var fixtures: List<FixtureUiModel> = emptyList()
    /**
     * Read and written only through scrollHelper's callbacks.
     */
    private var isDefaultTabNavigated = false
    private var userSelectedTabPosition = 0

    /**
     * The lambdas read the fields when they are called, so the helper always sees the latest
     * fixtures.
     */
    private val scrollHelper by lazy {
        // With pages for match days 5, 6 and 7 and current day 6, the default tab is 2; if the
        // current day has no page, it is 0.
        MatchesDefaultScrollHelper(
            getMatchUiItemList = { fixtures },
            getDefaultTabPosition = {
                // One-based: the page of the current match day, or the first page.
                fixtures.indexOfFirst { it.mdId == store.currentMatchDayId.value } + 1
            },
            isDefaultTabPositionNavigated = { isDefaultTabNavigated },
            setIsDefaultTabPositionNavigated = { isDefaultTabNavigated = it },
            setUserSelectedTabPosition = { userSelectedTabPosition = it },
            getUserSelectedTabPosition = { userSelectedTabPosition },
            defaultTabInitialScrollYCallback = {},
            machViewType = MatchesDefaultScrollHelper.MatchViewType.POPUP,
        )
    }

    /** The tabs lift over a page's list once it is scrolled off its top. */
    private val pageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true once the list can still scroll up, that is, once it
            // is off its top.
            binding.tabMatchDays.elevation = if (recyclerView.canScrollVertically(-1)) 4.px.toFloat() else 0f
        }
    }

    private val pagesAdapter = PagesAdapter()

    /**
     * On a screen 2000px tall this gives 1700px.
     */
    override fun getHeight(): Int = (resources.displayMetrics.heightPixels * 0.85).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "Fixtures" when the store has no translation for the key.
        binding.tvTitle.text = store.getTranslation("fixtures") { "Fixtures" }
        binding.ivClose.setOnClickListener { safeDismiss() }
        binding.vpFixtures.adapter = pagesAdapter
        // getOrNull leaves the tab text null for a position that has no match day.
        TabLayoutMediator(binding.tabMatchDays, binding.vpFixtures) { tab, position ->
            tab.text = fixtures.getOrNull(position)?.matchDayName
        }.attach()
        // Attached only after the adapter and the tab mediator are set on the pager.
        scrollHelper.attachViewPager(binding.vpFixtures)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED. On restart the StateFlow hands over its latest list
            // again, and setData then takes the same-size branch.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fixtures.collect { pagesAdapter.setData(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, while the view and pager still exist.
        scrollHelper.clear()
        super.onDestroyView()
    }

    private fun onMatchSelected(mdId: Int, match: Match) {
        // Dismisses first, then hands the tapped match day, the match and its live score to the
        // caller.
        safeDismiss()
        onMatchClick(mdId, match, match.liveScore)
    }

    /** The match day pages. */
    private inner class PagesAdapter : RecyclerView.Adapter<PopupFixturesViewHolder>() {

        @Suppress("NotifyDataSetChanged")
        fun setData(data: List<FixtureUiModel>) {
            // Read before fixtures is replaced, because the notify call depends on the old size.
            val oldSize = fixtures.size
            fixtures = data
            // From 0 to 8 pages this inserts 8, from 8 to 8 it changes 8, and from 8 to 5 it
            // refreshes everything.
            when (oldSize) {
                0 -> notifyItemRangeInserted(0, data.size)
                data.size -> notifyItemRangeChanged(0, data.size)
                else -> notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = fixtures.size

        /**
         * Every page gets this fragment's onMatchSelected and the one shared scroll listener.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PopupFixturesViewHolder(
            UclfantasyItemPopupFixturesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            store,
            ::onMatchSelected,
            pageScrollListener
        )

        override fun onBindViewHolder(holder: PopupFixturesViewHolder, position: Int) {
            holder.load(fixtures[position])
        }

        override fun onViewRecycled(holder: PopupFixturesViewHolder) {
            // Gives the page a chance to drop the shared scroll listener before it is reused.
            holder.onRecycled()
        }
    }

    companion object {
        private const val TAG = "FixturesBottomSheetFragment"

        /**
         * Shows the sheet; [onDismiss] runs each time it goes away, [onMatchClick] gets the match
         * day, the match and its live score of a tapped match.
         */
        fun show(
            fragmentManager: FragmentManager,
            onDismiss: () -> Unit,
            onMatchClick: (Int, Match, Score?) -> Unit
        ) {
            // The callbacks are set on the instance before show, so they are in place when the
            // view is created.
            FixturesBottomSheetFragment().apply {
                onDismissCallback = onDismiss
                this.onMatchClick = onMatchClick
            }.show(fragmentManager, TAG)
        }
    }
}
