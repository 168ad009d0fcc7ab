/*
 * Binds a match-day status card by casting the card to MDStatusCard, reporting an impression,
 * filling the title and total score text, and feeding the per-entry score rows into a nested list
 * adapter. Both buttons appear only when some row has points. Their clicks forward the fixture id,
 * the holder position and the isEot flag, or just a summary request, to the nullable listener. The
 * adapter is created lazily, attached at construction, and attached again in load if the list has
 * lost it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class MatchStatusCardViewHolder(
    private val binding: UclfantasyLayoutOvMdStatusBinding,
    private val trackCardImpressionCallback: (cardName: String, cardVariant: String, position: Int) -> Unit
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvMdStatusBinding {
            return UclfantasyLayoutOvMdStatusBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Built on first access. Each row shows the entry label and its points text, and rows are
     * diffed with ScoreDataComparator so that rows keeping the same label update in place.
     */
    private val scoreDataAdapter by lazy {
        SimpleListAdapter(
            UclfantasyLayoutOvMdStatusScoreItemBinding::inflate,
            ScoreDataComparator,
            { _, bind, item ->
                bind.tvMd.text = item.label
                bind.tvPoints.text = item.getPtsWithPtsLabel()
            }
        )
    }

    init {
        binding.rvMdPoints.adapter = scoreDataAdapter
    }

    private fun onViewPointsClick(data: Card) {
        // A click does nothing when no listener is attached.
        val listener = listener ?: return
        // This cast throws ClassCastException for any other card type, which is the same
        // assumption load makes.
        val c = (data as Card.MDStatusCard)
        // bindingAdapterPosition is read at click time, so it can be NO_POSITION (-1) if the item
        // was removed before the click lands.
        listener.onViewPoints(
            c.ptFixtureMDId,
            "MDStatus",
            bindingAdapterPosition,
            c.isEot
        )
    }

    private fun onViewPointSummaryClick() {
        listener?.onViewPointSummary()
    }

    private fun trackCardImpression(item: Card.MDStatusCard) {
        // isEot selects the season points card name instead of the per-round one, and the variant
        // is VIEW_POINTS either way.
        if (item.isEot) {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_POINTS_SEASON.value,
                CardVariant.VIEW_POINTS.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_POINTS.value,
                CardVariant.VIEW_POINTS.value,
                bindingAdapterPosition
            )
        }
    }

    override fun load(data: Card) {
        val item = data as Card.MDStatusCard
        // The impression is reported every time load runs, so rebinding the same card reports it
        // again.
        trackCardImpression(item)
        binding.tvRoundLabel.text = item.title
        binding.tvMdScore.text = item.totPoints
        binding.tvLabelScoreSoFar.text = item.totPointsSupportingText
        binding.btnViewPts.text = item.store.getTranslation("viewPointLabel")

        // This covers the case where the list's adapter was cleared after init, for example when
        // the view was detached.
        if (binding.rvMdPoints.adapter == null) {
            binding.rvMdPoints.adapter = scoreDataAdapter
        }

        scoreDataAdapter.submitList(item.scoreData)

        // Buttons are shown only when at least one entry has points
        val hasPoints = item.scoreData.any {
            // For example, rows with pts [null, null] hide both buttons, while [null, 12] shows
            // both.
            it.pts != null
        }
        binding.btnViewPts.isVisible = hasPoints
        // Each bind replaces the previous listener, so the click always uses the card from the
        // latest load.
        binding.btnViewPts.setOnClickListener {
            onViewPointsClick(data)
        }

        binding.btnViewPointSummary.text =
            item.store.getTranslation("view_points_summary_CTA")
        binding.btnViewPointSummary.isVisible = hasPoints
        binding.btnViewPointSummary.setOnClickListener {
            onViewPointSummaryClick()
        }
    }
}
