/*
 * Renders each CardListMatchesSizeMViewModel as a card with a title and one row view per match,
 * all coloured from the injected theme. On every bind the container is emptied and the rows are
 * rebuilt from the item. onViewRecycled empties it again, so a recycled holder keeps no rows.
 */
package com.bradara.android.core.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMViewModel
import com.bradara.android.core.component.ui.match.MatchUnitSizeMView
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMView
import com.bradara.android.core.ui.card.CardListMatchesSizeMViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.dpToPx
import java.util.Locale

class CardListMatchesSizeMAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<CardListMatchesSizeMViewModel, Any, CardListMatchesSizeMViewHolder>() {

    /**
     * Chooses by type alone; the list and position are ignored.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CardListMatchesSizeMViewModel
    }

    /**
     * The card view is built in code from the parent's context, with no layout inflated here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CardListMatchesSizeMViewHolder =
        CardListMatchesSizeMViewHolder(CardListMatchesSizeMView(parent.context))

    override fun onBindViewHolder(
        item: CardListMatchesSizeMViewModel,
        viewHolder: CardListMatchesSizeMViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.view.let {
            with(it.binding) {
                // Colours are applied on every bind, so a change of theme shows on the next bind.
                root.setBackgroundColor(theme.colors.elevation.surface.toArgb())
                theme.colors.neutrals.apply {
                    title.setTextColor(text01.toArgb())
                    title.text = item.getTitle()
                    matchContainer.removeAllViews()
                    // A new row view is added for every match on each bind; the container is
                    // emptied first, so a reused holder does not pile up rows.
                    item.getMatches()?.forEach { matchItem ->
                        matchContainer.addView(MatchUnitSizeMView(it.context).apply {
                            with(binding) {
                                seasonRoundText.setTextColor(text02.toArgb())

                                // A null or empty round text hides the label; any other value
                                // shows it.
                                matchItem.seasonRoundText
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let {
                                        seasonRoundText.text = matchItem.seasonRoundText
                                        seasonRoundText.isVisible = true
                                    }
                                    ?: run {
                                        seasonRoundText.isVisible = false
                                    }

                                // The same rule applies to the aggregate label, driven by
                                // scoreText.
                                matchItem.scoreText
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let {
                                        aggregateScoreText.text = matchItem.scoreText
                                        aggregateScoreText.isVisible = true
                                    }
                                    ?: run {
                                        aggregateScoreText.isVisible = false
                                    }

                                homeTeamName.setTextColor(text01.toArgb())
                                awayTeamName.setTextColor(text01.toArgb())
                                homeTeamName.text = matchItem.homeTeamName
                                awayTeamName.text = matchItem.awayTeamName
                                // The loaders are kept on the row binding, and only their
                                // placeholders are shown in this method.
                                homeTeamLoader = matchItem.homeTeamLogo
                                awayTeamLoader = matchItem.awayTeamLogo
                                homeTeamLoader?.showPlaceholder(homeTeamLogo)
                                awayTeamLoader?.showPlaceholder(awayTeamLogo)
                                score.setTextColor(text01.toArgb())
                                // Formats with the device locale, so a home score of 2 and an away
                                // score of 1 show as "2 - 1" in that locale's digits.
                                score.text = String.format(
                                    Locale.getDefault(),
                                    "%d - %d",
                                    matchItem.homeScore,
                                    matchItem.awayScore
                                )
                                // The highlights label appears only when a click listener exists,
                                // and its icon only when roundNumber, used here as a drawable
                                // resource id, is non-null.
                                matchItem.clickListener?.let {
                                    highlights.isVisible = true
                                    matchItem.roundNumber?.let { drawableRes ->

                                        ContextCompat.getDrawable(
                                            this@apply.context,
                                            drawableRes
                                        )?.let { drawable ->
                                            val tintColor = theme.colors.data.dataColor01.toArgb()
                                            // mutate() gives this drawable its own state, so the
                                            // tint does not spread to other users of the same
                                            // resource.
                                            drawable.mutate()
                                            DrawableCompat.setTint(
                                                drawable,
                                                tintColor
                                            )
                                            // setCompoundDrawables uses the drawable's own bounds,
                                            // so they are set by hand to a 12dp square.
                                            val sizeInPx = 12f.dpToPx()
                                            drawable.setBounds(0, 0, sizeInPx, sizeInPx)

                                            highlights.setTextColor(theme.colors.data.dataColor01.toArgb())
                                            highlights.setCompoundDrawables(drawable, null, null, null)
                                            highlights.compoundDrawablePadding = 6f.dpToPx()
                                        }
                                    }
                                    highlights.setOnClickListener(matchItem.clickListener)
                                } ?: run { highlights.isVisible = false }

                                // The divider is set both ways, so each row follows its own
                                // config.
                                if (matchItem.uiConfig.displayDivider) {
                                    bottomDivider.visibility = View.VISIBLE
                                } else {
                                    bottomDivider.visibility = View.GONE
                                }

                                // The row root is passed to the item's onClick only when match
                                // clicks are not disabled.
                                if (!matchItem.uiConfig.disableMatchClick) {
                                    matchItem.onClick(root)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        // The cast assumes the holder was created by this delegate.
        viewHolder as CardListMatchesSizeMViewHolder
        viewHolder.view.binding.matchContainer.removeAllViews()
    }
}
