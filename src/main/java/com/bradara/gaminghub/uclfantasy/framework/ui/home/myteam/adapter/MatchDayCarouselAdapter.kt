/*
 * Displays match days as selectable carousel items and tracks one selected match day, compared by
 * its matchDay value. Lists are diffed with MatchDayItemComparator, and each bind styles the
 * subtitle from the item's detail and from the game play state passed in through setGamePlayState.
 * Tapping an item that has a detail and is not already selected moves the selection, rebinds the
 * old and new rows, then reports the item to the click callback. A one-time initialize callback is
 * posted to the attached RecyclerView after the first non-empty list is submitted.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isLive
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMtMatchDayCarouselDefaultBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

class MatchDayCarouselAdapter(
    private val clickCallback: OnMatchDayCarouselItemClickedCallback
) : ListAdapter<MatchDayUiModel, MatchDayCarouselAdapter.MatchDayViewHolder>(MatchDayItemComparator) {
    /**
     * Selection is matched by matchDay alone, so a different model instance with the same matchDay
     * still counts as selected.
     */
    private var _selectedMatchDay: MatchDayUiModel? = null
    val selectedMatchDay: MatchDayUiModel?
        get() = _selectedMatchDay
    /**
     * Held only while attached; submitList needs it to post the initialize callback.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Read only during binding, so changing it does not restyle rows already on screen until they
     * are rebound.
     */
    private var gamePlayState: GamePlayState? = null
    private var initializeWithDataSetCallback: OnInitializeWithDataSetCallback? = null
    /**
     * Set once and never reset, so the initialize callback runs at most once per adapter instance.
     */
    private var isInitializedWithDataSet = false
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    fun setGamePlayState(gamePlayState: GamePlayState?) {
        this.gamePlayState = gamePlayState
    }

    /** The position of the selected match day in the list; -1 when none is selected. */
    fun findSelected(): Int = currentList.indexOfFirst { it.matchDay == _selectedMatchDay?.matchDay }

    fun setOnInitializeWithDataSetCallback(callback: OnInitializeWithDataSetCallback?) {
        initializeWithDataSetCallback = callback
    }

    /**
     * The old position is looked up before the selection changes and the new one after, so both
     * rows rebind. The empty Bundle payload marks a partial change, but only the two-argument
     * onBindViewHolder is overridden, so each row is still reloaded in full through load.
     */
    fun setSelectedMatchDayUiModel(matchDayUiModel: MatchDayUiModel) {
        val uncheckPosition =
            currentList.indexOfFirst { it.matchDay == _selectedMatchDay?.matchDay }
        notifyItemChanged(uncheckPosition, bundleOf())
        _selectedMatchDay = matchDayUiModel
        val checkPosition =
            currentList.indexOfFirst { it.matchDay == _selectedMatchDay?.matchDay }
        notifyItemChanged(checkPosition, bundleOf())
    }

    override fun submitList(list: List<MatchDayUiModel>?) {
        super.submitList(list)
        // Posting defers the check to a later pass on the UI thread. With no attached RecyclerView
        // nothing is posted and the flag stays false, so a later submission can still fire the
        // callback.
        recyclerView?.post {
            // Notify the callback once, when the first non-empty list arrives
            if (!list.isNullOrEmpty() && !isInitializedWithDataSet) {
                isInitializedWithDataSet = true
                initializeWithDataSetCallback?.onInitialize()
            }
        }
    }

    override fun onBindViewHolder(holder: MatchDayViewHolder, position: Int) {
        getItem(position)?.let { holder.load(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchDayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.uclfantasy_item_mt_match_day_carousel_default, parent, false)
        val holder = MatchDayViewHolder(view)
        // Width is fixed when the holder is created: a single item fills the parent, otherwise
        // items wrap their content. Holders created earlier keep their width if the list later
        // grows or shrinks.
        if (currentList.size == 1)
            holder.root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        else
            holder.root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        return holder
    }

    inner class MatchDayViewHolder(root: View) :
        BaseViewHolder<MatchDayUiModel>(root) {
        private val binding =
            UclfantasyItemMtMatchDayCarouselDefaultBinding.bind(
                root
            )

        override fun load(data: MatchDayUiModel) {
            binding?.apply {
                val isSelectedMatchDay = _selectedMatchDay?.matchDay == data.matchDay
                viewMdCarouselIndicator.isSelected = isSelectedMatchDay
                // A null detail is treated as ended: the row is dimmed to half opacity and its
                // clicks are ignored.
                val isMatchEnded = data.matchDayDetail == null
                llMdCarouselData.alpha = if (isMatchEnded) 0.5f else 1f
                tvMatchDayLabel.text = data.matchDayLabel
                tvMatchDayDate.text = data.subTitle
                // Branches are checked in order, so point calculation outranks fixture state. Live
                // styling needs isPointCalculationInProgress known to be false, so with a null
                // gamePlayState the fixture state decides. For example, a live detail while
                // calculation is in progress takes the second branch and gets the points style
                // with no live tint.
                if (data.matchDayDetail?.isLive() == true &&
                    gamePlayState?.isPointCalculationInProgress?.not() == true
                ) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_LivePtsTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(R.color.uclfantasy_live_color).toColorStateList()
                } else if (gamePlayState?.isPointCalculationInProgress == true) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_PointsTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                } else if (data.matchDayDetail?.getFixtureState() == FixtureStates.VIEWPOINT) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_PointsTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                } else if (data.matchDayDetail?.getFixtureState() == FixtureStates.TRANSFER) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                } else if (data.matchDayDetail?.getFixtureState() == FixtureStates.SUBSTITUTION) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                } else {
                    tvMatchDayDate.alpha = 0.5f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList =
                        context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                }
                // The listener is replaced on each bind so it captures the current item. Clicking
                // the already selected match day does nothing, and the callback is called only
                // after the selection has changed.
                root.setOnClickListener {
                    if (isMatchEnded) {
                        return@setOnClickListener
                    }
                    if (_selectedMatchDay?.matchDay != data.matchDay) {
                        setSelectedMatchDayUiModel(data)
                        clickCallback.onMatchDayCarouselItemClicked(data)
                    }
                }
            }
        }
    }
}
