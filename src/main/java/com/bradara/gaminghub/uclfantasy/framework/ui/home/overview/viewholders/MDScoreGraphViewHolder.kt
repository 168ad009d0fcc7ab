/*
 * Binds the match-day points card: its title, an average-points line and a horizontal bar chart
 * fed through a PointsAdapter. load() keeps the card, shows the latest match day's average and
 * submits one bar per match day. Once the list is committed, it restores the chart's scroll
 * position from the shared OverviewPageState, or jumps to the last bar. Tapping a bar looks up
 * that match day's average in the kept card. When the holder is recycled or detached, it writes
 * the first visible bar and its pixel offset back into the page state, so the next bind can return
 * there.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdScoreGraphBinding
import com.bradara.gaminghub.uclfantasy.framework.StatItem
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.MdByMdChartScrollState
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.GraphUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.OnPointClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.PointsAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.points.PointsType
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The user's points of each match day as a bar chart. Tapping a bar shows the average points of
 * that match day; tapping the card opens the points summary. The chart's scroll position is kept
 * in the page state, so a rebuilt list returns to it.
 */
class MDScoreGraphViewHolder(
    private val binding: UclfantasyLayoutOvMdScoreGraphBinding,
    private val pageState: OverviewPageState
) : BaseCardsViewHolder<Card>(binding.root), OnPointClickListener {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvMdScoreGraphBinding {
            return UclfantasyLayoutOvMdScoreGraphBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Created once per holder; it reports bar taps back to this holder through onPointClick.
     */
    private val pointsAdapter = PointsAdapter(this)

    /** The card of the latest load(), read when a bar is tapped. */
    private var scoreGraph: Card.MDScoreGraph? = null

    init {
        binding.rvGraph.adapter = pointsAdapter
    }

    private fun onScoreGraphClick() {
        listener?.onViewPointSummary()
    }

    override fun onPointClick(position: Int, matchDayId: Int) {
        // A tap that comes before any load() is ignored.
        val card = scoreGraph ?: return
        // find takes the first average whose md equals the tapped match day; if none matches, null
        // is passed and the average line is blanked.
        showAverage(card, card.avgMdPoints.find { it.md == matchDayId })
    }

    private fun showAverage(card: Card.MDScoreGraph, average: StatItem?) {
        // A null average gives an empty text. Otherwise the points are rounded, e.g. 42.6 shows as
        // "<avgPoints label>: 43".
        binding.tvAverage.text = average?.let {
            "%s: %s".format(card.store.getTranslation("avgPoints") { "Average points" }, it.points.roundToInt())
        }.orEmpty()
    }

    private fun toGraphItems(points: List<StatItem>): List<GraphUiModel> {
        // Bars scale against the largest absolute rounded value, so negative bars share the scale:
        // points 12.4, -20.6 and 5 round to 12, -21 and 5, giving a maxValue of 21; an empty list
        // gives 0.
        val maxValue = points.maxOfOrNull { abs(it.points.roundToInt()) } ?: 0
        return points.map {
            // The sign is taken after rounding, so 0.4 becomes a ZERO bar. Every bar starts
            // unselected.
            val value = it.points.roundToInt()
            GraphUiModel.Point(
                matchDayId = it.md,
                matchDayText = it.label,
                isSelected = false,
                value = value,
                maxValue = maxValue,
                type = when {
                    value > 0 -> PointsType.POSITIVE
                    value < 0 -> PointsType.NEGATIVE
                    else -> PointsType.ZERO
                }
            )
        }
    }

    override fun load(data: Card) {
        // Only a Card.MDScoreGraph may be bound to this holder.
        val item = data as Card.MDScoreGraph
        scoreGraph = item
        binding.tvTitle.text = item.store.getTranslation("mdByMdScore") { "Match day scores" }
        // The average line starts on the last entry of avgMdPoints, and is empty when that list is
        // empty.
        showAverage(item, item.avgMdPoints.lastOrNull())
        // The click listener is set on every bind.
        binding.root.setOnClickListener { onScoreGraphClick() }

        // The init block sets this adapter once; if the RecyclerView's adapter is null at bind
        // time, it is attached again so the submitted list is actually shown.
        if (binding.rvGraph.adapter == null) {
            binding.rvGraph.adapter = pointsAdapter
        }
        // The callback runs after the new list is committed, so the scroll index refers to the new
        // bars.
        pointsAdapter.submitList(toGraphItems(item.allMdPoints)) {
            // An untouched chart opens on the latest match day.
            val scrollState = pageState.mdByMdChartScrollState
            val layoutManager = binding.rvGraph.layoutManager as? LinearLayoutManager
            // isScrolled is true only in states written by saveScrollState; the restore needs a
            // LinearLayoutManager and does nothing with any other layout manager.
            if (scrollState.isScrolled) {
                layoutManager?.scrollToPositionWithOffset(scrollState.index, scrollState.offset)
            } else if (item.allMdPoints.isNotEmpty()) {
                // An empty chart is not scrolled.
                binding.rvGraph.scrollToPosition(item.allMdPoints.lastIndex)
            }
        }
    }

    override fun onRecycled() {
        saveScrollState()
    }

    override fun onDetached() {
        saveScrollState()
    }

    private fun saveScrollState() {
        val layoutManager = binding.rvGraph.layoutManager as? LinearLayoutManager ?: return
        val index = layoutManager.findFirstVisibleItemPosition()
        // When no bar is visible, the earlier saved state is kept.
        if (index == RecyclerView.NO_POSITION) return
        // Left edge of the first visible bar in pixels, negative when it is partly scrolled out;
        // it is 0 if its view can't be found.
        val offset = layoutManager.findViewByPosition(index)?.left ?: 0
        pageState.mdByMdChartScrollState = MdByMdChartScrollState(index, offset, true)
    }
}
