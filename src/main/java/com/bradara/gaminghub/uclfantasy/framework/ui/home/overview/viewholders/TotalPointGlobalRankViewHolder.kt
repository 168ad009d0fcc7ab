/*
 * Fills the overview card that shows total points and global rank from a
 * Card.TotalPointAndGlobalRankCard. Fixed labels come from the Store's translations, and each
 * getTranslation call has an English fallback lambda. The third line under total points switches
 * between a top-percentage figure and average points. The global-rank trend either hides its icon
 * and shows a dash, or loads the trend drawable with Coil and shows the rank change.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvFinalFantasy11Binding
import com.bradara.gaminghub.uclfantasy.framework.ui.getDrawableResId
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleTo
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class TotalPointGlobalRankViewHolder(
    private val binding: UclfantasyLayoutOvFinalFantasy11Binding,
    private val store: Store,
) :
    BaseCardsViewHolder<Card>(binding.root) {
    /**
     * Casts data without a check, so any other Card subtype throws ClassCastException.
     */
    override fun load(data: Card) {
        data as Card.TotalPointAndGlobalRankCard
        binding.txtTitle.text = data.title
        binding.inclTotPtsOverview.txtFirst.text = store.getTranslation("ov_card_tot_pts") {
            "Total pts"
        }
        binding.inclTotPtsOverview.txtSecond.text = data.totalPts
        // Top of 30.0 or less shows the percentage, so top 12.0 gives "Top {value}%" with 12.0
        // scaled in, while top 45.0 shows the average points line instead.
        if(data.top <= 30.0) {
            // replace with ignoreCase false swaps every exact "{value}" in the translated text.
            binding.inclTotPtsOverview.txtThird.text =
                store.getTranslation("ov_card_top_percent") {
                    "Top {value}%"
                }.replace( "{value}", data.top.scaleTo(), false)
        } else
            binding.inclTotPtsOverview.txtThird.text =
                store.getTranslation("ov_card_avg_pts") {
                    "Avg: {value}"
                }.replace( "{value}", data.averagePts.scaleTo(), false)

        binding.inclLeagueOverview.txtFirst.text = store.getTranslation("ov_card_global_rank") {
            "Global rank"
        }
        binding.inclLeagueOverview.txtSecond.text = data.globalRank
        // A neutral trend shows no icon and puts "-" in place of a change figure.
        if (data.globalRankTrend == TrendEnum.NEUTRAL) {
            binding.inclLeagueOverview.ivTrend.hide()
            binding.inclLeagueOverview.txtThird.text = "-"
        } else {
            binding.inclLeagueOverview.ivTrend.show()
            val ivTrend = binding.inclLeagueOverview.ivTrend
            // The drawable resource id comes from the trend value, and enqueue loads it into
            // ivTrend asynchronously.
            val imageLoader = Coil.imageLoader(ivTrend.context)
            val request = ImageRequest.Builder(ivTrend.context)
                .data(data.globalRankTrend.getDrawableResId())
                .target(ivTrend)
                .build()
            imageLoader.enqueue(request)
            binding.inclLeagueOverview.txtThird.text = data.rankFluctuation.toString()
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView adds the row view
         * itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvFinalFantasy11Binding {
            return UclfantasyLayoutOvFinalFantasy11Binding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }
}
