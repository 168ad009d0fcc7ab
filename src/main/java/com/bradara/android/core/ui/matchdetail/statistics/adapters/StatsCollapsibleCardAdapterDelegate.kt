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
                    // The holder is reused across items, so old rows must be dropped first or each
                    // rebind would stack more rows.
                    rowsGroup.removeAllViews()
                    item.rows.forEach {
                        it.getStatsRowView(context, theme).also(rowsGroup::addView)
                    }
                    // The initial expanded/collapsed state is applied only once per card view
                    if (!expanded) {
                        // A card whose default state is collapsed hides its rows straight away,
                        // with no collapse animation.
                        if (item.defaultState) {
                            expand(rowsGroup)
                        } else {
                            rowsGroup.isVisible = false
                            // Turns the chevron to its collapsed orientation over 200 ms.
                            chevron.animate().rotation(180f).setDuration(200L)
                            // Listeners are removed before end() so that ending the set fires no
                            // end callbacks that could change the rows' visibility.
                            animationHandler.animatorSet.apply {
                                removeAllListeners()
                                end()
                                cancel()
                            }
                        }
                        // The flag lives on the view, so a recycled view skips this block and
                        // keeps its current expanded state.
                        expanded = true
                    }
                    // setOnClickListener replaces any earlier listener, so rebinding never stacks
                    // toggle handlers.
                    clickTarget.setOnClickListener {
                        if (isExpanded) {
                            collapse(rowsGroup)
                        } else {
                            expand(rowsGroup)
                        }
                        // Flipped only after the animation starts, so the branch above reads the
                        // state from before the click.
                        isExpanded = !isExpanded
                    }
                }
            }
        }
    }

    private fun StatsCollapsibleCardView.setTexts(
        theme: Theme,
        item: StatsCollapsibleCardViewModel
    ) = binding.apply {
        with(theme.colors) {
            titleView.setTextColor(neutrals.text01.toArgb())
            titleView.text = item.title.resolve(context)
            background.setBackgroundColor(elevation.elevationColor01.toArgb())
            rowsGroup.setBackgroundColor(elevation.elevationColor01.toArgb())
        }
    }

    /**
     * Builds a fresh row view each bind; the row kind is chosen by the declaration position of the
     * type's constants, so reordering them changes which view is built.
     */
    private fun StatsRowViewModel.getStatsRowView(
        context: Context,
        theme: Theme
    ): ConstraintLayout {
        val data = theme.colors.data
        val neutrals = theme.colors.neutrals
        val typography = theme.typography
        return when (type.ordinal) {
            // Horizontal progress bars
            1 -> StatsHorizontalRowView(context).also { view ->
                view.viewModel = this
                val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                with(view.binding) {
                    titleView.setTextColor(neutrals.text02.toArgb())
                    titleView.text = title
                    homeValueView.setTextColor(neutrals.text01.toArgb())
                    homeValueView.text = homeText
                    homeValueView.typeface = typeface
                    awayValueView.setTextColor(neutrals.text01.toArgb())
                    awayValueView.text = awayText
                    awayValueView.typeface = typeface
                    // Both bars use the neutral color when there is nothing to compare
                    val total = homeValue + awayValue
                    homeBar.setBackgroundColor(
                        if (total == 0f) neutrals.neutralDisabled.toArgb() else data.dataColor01.toArgb()
                    )
                    awayBar.setBackgroundColor(
                        if (total == 0f) neutrals.neutralDisabled.toArgb() else data.dataColor02.toArgb()
                    )
                }
            }
            // Single circular progress in the center
            0 -> StatsCenterCircularRowView(context).also { view ->
                with(view.binding) {
                    titleView.setTextColor(neutrals.text02.toArgb())
                    titleView.text = title
                    val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                    homeValueView.setTextColor(neutrals.text01.toArgb())
                    homeValueView.text = homeText
                    homeValueView.typeface = typeface
                    awayValueView.setTextColor(neutrals.text01.toArgb())
                    awayValueView.text = awayText
                    awayValueView.typeface = typeface
                    progressBar.baseProgressColor = data.dataColor01.toArgb()
                    progressBar.topProgressColor = data.dataColor02.toArgb()
                    // The fixed 50f is the second progress argument; awayValue drives the progress
                    // together with isPercentage.
                    progressBar.setProgress(awayValue, 50f, isPercentage)
                }
            }
            // One circle on each side
            else -> StatsSidesCircleRowView(context).also { view ->
                val typeface = typography.fontResId?.let { ResourcesCompat.getFont(view.context, it) }
                with(view.binding) {
                    homeCircle.bind(homeValue, homeText, isPercentage, data.dataColor01.toArgb(), typeface)
                    awayCircle.bind(awayValue, awayText, isPercentage, data.dataColor02.toArgb(), typeface)
                    titleView.setTextColor(neutrals.text02.toArgb())
                    titleView.text = title
                }
            }
        }
    }

    /**
     * Only holders created by this delegate reach this method, which is why the cast holds;
     * stopping the set keeps a recycled view from animating while it shows another card.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as StatsCollapsibleCardViewHolder).view.animationHandler.animatorSet.apply {
            removeAllListeners()
            end()
            cancel()
        }
    }
}
