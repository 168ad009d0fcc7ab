/*
 * Shows a season score card: a title, total points, a nested list of per-matchday scores and a
 * view-points button. load runs three steps in order. bindCardInfo fills the header texts.
 * bindSeasonPointsAdapter creates or reuses the nested list adapter and submits the scores.
 * bindAndHandlingButtonClicks sets the button, which is visible only when card.isEot is true. The
 * scoreDataAdapter field caches the adapter installed on rvMdPoints so later binds reuse it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.ScoreData
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

@StabilityInferred(parameters = 0)
class SeasonPointCardViewHolder(
    private val binding: UclfantasyLayoutOvMdStatusBinding
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Holds the adapter found on, or installed into, rvMdPoints; it stays null until the first
     * load.
     */
    private var scoreDataAdapter: SimpleListAdapter<*, ScoreData>? =
        null

    /**
     * The point-summary button is hidden on every bind, so this card only offers the single
     * view-points action.
     */
    private fun bindAndHandlingButtonClicks(card: Card.SeasonScoreCard) {
        with(binding) {
            btnViewPointSummary.hide()
            btnViewPts.setText(card.viewPtsBtnText)
            btnViewPts.isVisible = card.isEot

            btnViewPts.setOnClickListener {
                // Uses the first score entry's md. With an empty scoreData list, the click sends
                // no callback.
                val scoreData = card.scoreData.firstOrNull()
                scoreData?.let {
                    listener?.onViewPoints(
                        it.md,
                        "MDStatus",
                        bindingAdapterPosition,
                        card.isEot,
                        isPointSummary = false
                    )
                }
            }
        }
    }

    private fun bindCardInfo(card: Card.SeasonScoreCard) {
        with(binding) {
            tvRoundLabel.text = card.title
            tvMdScore.text = card.totPoints
            tvLabelScoreSoFar.text = card.totPointsSupportingText
        }
    }

    private fun bindSeasonPointsAdapter(card: Card.SeasonScoreCard) {
        // A recycled holder's nested list already has an adapter, so it is reused. submitList can
        // then diff against the previous list instead of starting from a fresh adapter.
        when (binding.rvMdPoints.adapter == null) {
            true -> {
                scoreDataAdapter = SimpleListAdapter(
                    { layoutInflater, parent, attachToRoot ->
                        UclfantasyLayoutOvMdStatusScoreItemBinding.inflate(
                            layoutInflater,
                            parent,
                            attachToRoot
                        )
                    },
                    ScoreDataComparator,
                    { _, binding, item ->
                        with(binding) {
                            tvMd.text = item.label
                            tvPoints.text = item.ptsWithPtsLabel
                        }
                    }
                )
                binding.rvMdPoints.adapter = scoreDataAdapter
            }

            else -> scoreDataAdapter =
                (binding.rvMdPoints.adapter as SimpleListAdapter<*, ScoreData>)
        }

        // The list is diffed through ScoreDataComparator, so unchanged rows are not rebound.
        scoreDataAdapter?.submitList(card.scoreData)
    }

    override fun load(data: Card) {
        // Throws ClassCastException if the adapter routes any other Card subtype here.
        val card = data as Card.SeasonScoreCard
        bindCardInfo(card)
        bindSeasonPointsAdapter(card)
        bindAndHandlingButtonClicks(card)
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvMdStatusBinding {
            return UclfantasyLayoutOvMdStatusBinding.inflate(layoutInflater, parent, false)
        }
    }
}
