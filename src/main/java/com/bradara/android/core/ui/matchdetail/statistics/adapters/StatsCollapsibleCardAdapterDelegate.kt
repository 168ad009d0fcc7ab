/*
 * Turns each StatsCollapsibleCardViewModel into a card whose header toggles a group of
 * per-statistic rows. On bind, the theme supplies the card's title and colors, the row group is
 * emptied and refilled with one new view per row model, and the item sets the initial expand state
 * only while the view's expanded flag is false. Each row type's ordinal picks one of three row
 * layouts, all colored from the theme's data and neutral palettes. Recycling clears that flag and
 * stops the card's animator set, so the next item bound to the view applies its own initial state.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.statistics.stuff.viewholders.StatsCollapsibleCardViewHolder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCenterCircularRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsHorizontalRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsSidesCircleRowView
import com.bradara.feature.core.panenka.compose.Theme

class StatsCollapsibleCardAdapterDelegate(
    private val theme: Theme
) : AbsListItemAdapterDelegate<StatsCollapsibleCardViewModel, Any, StatsCollapsibleCardViewHolder>() {

    /**
     * Claims only card view models; anything else falls through to the fallback delegate that
     * MatchStatisticsAdapter registers.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is StatsCollapsibleCardViewModel

    override fun onCreateViewHolder(parent: ViewGroup): StatsCollapsibleCardViewHolder =
        StatsCollapsibleCardViewHolder(StatsCollapsibleCardView(parent.context))

    override fun onBindViewHolder(
        item: StatsCollapsibleCardViewModel,
        viewHolder: StatsCollapsibleCardViewHolder,
        payload: MutableList<Any>
    ) {
        with(viewHolder) {
            view.apply {
                binding.apply {
                    setTexts(theme, item)
                    // Clearing first is needed because new row views are appended below, so rows
                    // from an earlier bind would otherwise pile up.
                    rowsGroup.removeAllViews()
                    item.rows.forEach {
                        it.getStatsRowView(context, theme).also(rowsGroup::addView)
                    }
                    // The initial expanded/collapsed state is applied only once per card shown in the view
                    if (!expanded) {
                        // The item's own isExpanded() decides the starting state, which is then
                        // kept on the view for the click handler to toggle.
                        isExpanded = item.isExpanded()
                        if (isExpanded) {
                            expand(rowsGroup)
                        } else {
                            rowsGroup.isVisible = false
                            // Turns the chevron to 180 degrees over 200 ms to match the collapsed
                            // state without running the collapse animation.
                            chevron.animate().rotation(180f).setDuration(200L)
                            // Listeners are removed before end(), so ending the set fires no end
                            // callbacks that could act on the state just applied; cancel() then
                            // follows.
                            animationHandler.animatorSet.apply {
                                removeAllListeners()
                                end()
                                cancel()
                            }
                        }
                        // The flag lives on the view and is cleared when the view is recycled, so
                        // only a rebind of the same card skips this block and keeps its state.
                        expanded = true
                    }
                    // The listener is replaced on each bind and reads the view's isExpanded at
                    // click time, so it follows whatever the initial bind or earlier clicks left.
                    headerContainer.setOnClickListener {
                        if (isExpanded) {
                            collapse(rowsGroup)
                        } else {
                            expand(rowsGroup)
                        }
                        // The flip comes after the animation call because the check above needs
                        // the pre-click state, e.g. true runs collapse and then becomes false.
                        isExpanded = !isExpanded
                    }
                }
            }
        }
    }

    /**
     * Both the card background and the row group get elevation01, so the rows blend into the card.
     */
    private fun StatsCollapsibleCardView.setTexts(
        theme: Theme,
        item: StatsCollapsibleCardViewModel
    ) = binding.apply {
        with(theme.colors) {
            title.setTextColor(neutrals.text01.toArgb())
            title.text = item.title().resolve(context)
            brandCardBackground.setBackgroundColor(elevation.elevation01.toArgb())
            rowsGroup.setBackgroundColor(elevation.elevation01.toArgb())
        }
    }

    /**
     * Builds a new view for one row on every call, coloring text with neutrals and values with
     * dataColor01 and dataColor02.
     */
    private fun StatsRowViewModel.getStatsRowView(
        context: Context,
        theme: Theme
    ): ConstraintLayout {
        val data = theme.colors.data
        val neutrals = theme.colors.neutrals
        val typography = theme.typography
        // Selection goes by enum position, not name: 0 gives the center circle, 1 the horizontal
        // bars, any other ordinal the side circles, so reordering the type's constants changes
        // which view a row gets.
        return when (type.ordinal) {
            // Horizontal progress bars
            1 -> StatsHorizontalRowView(context).also { view ->
                view.rowModel = this
                // The font is loaded only when the typography names a resource; otherwise a null
                // typeface is assigned to both values.
                val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                with(view.binding) {
                    title.setTextColor(neutrals.text02.toArgb())
                    title.text = displayName
                    homeValue.setTextColor(neutrals.text01.toArgb())
                    homeValue.text = homeDisplayValue
                    homeValue.typeface = typeface
                    awayValue.setTextColor(neutrals.text01.toArgb())
                    awayValue.text = awayDisplayValue
                    awayValue.typeface = typeface
                    // Both bars use the neutral color when there is nothing to compare
                    val total = homeStatValue + awayStatsValue
                    // Home 0 and away 0 give a total of exactly 0f, so both bars turn
                    // neutralDisabled; home 3 and away 0 give 3, so home uses dataColor01 and away
                    // dataColor02.
                    progressHome.setBackgroundColor(
                        if (total == 0f) neutrals.neutralDisabled.toArgb() else data.dataColor01.toArgb()
                    )
                    progressAway.setBackgroundColor(
                        if (total == 0f) neutrals.neutralDisabled.toArgb() else data.dataColor02.toArgb()
                    )
                }
            }
            // Single circular progress in the center
            0 -> StatsCenterCircularRowView(context).also { view ->
                with(view.binding) {
                    title.setTextColor(neutrals.text02.toArgb())
                    title.text = displayName
                    val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                    homeValue.setTextColor(neutrals.text01.toArgb())
                    homeValue.text = homeDisplayValue
                    homeValue.typeface = typeface
                    awayValue.setTextColor(neutrals.text01.toArgb())
                    awayValue.text = awayDisplayValue
                    awayValue.typeface = typeface
                    circleProgress.baseProgressColor = data.dataColor01.toArgb()
                    circleProgress.topProgressColor = data.dataColor02.toArgb()
                    // The progress starts from an even split (50) and ends at the away value.
                    circleProgress.animateProgress(awayStatsValue, 50f, animationDuration)
                }
            }
            // One circle on each side
            else -> StatsSidesCircleRowView(context).also { view ->
                val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                with(view.binding) {
                    // Each side circle gets its own raw value, display text, duration, color and
                    // font in one call, with home on dataColor01 and away on dataColor02 as in the
                    // other row types.
                    progressHome.updateProgress(homeStatValue, homeDisplayValue, animationDuration, data.dataColor01.toArgb(), typeface)
                    progressAway.updateProgress(awayStatsValue, awayDisplayValue, animationDuration, data.dataColor02.toArgb(), typeface)
                    title.setTextColor(neutrals.text02.toArgb())
                    title.text = displayName
                }
            }
        }
    }

    /**
     * The unchecked cast relies on the delegates manager routing recycling to the delegate whose
     * view type created the holder.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val view = (viewHolder as StatsCollapsibleCardViewHolder).view
        view.expanded = false
        // Stopping the set here keeps an animation from the old item from running on the reused
        // view; listeners go first so no end callback fires.
        view.animationHandler.animatorSet.apply {
            removeAllListeners()
            end()
            cancel()
        }
    }
}
