/*
 * Binds a live-team card on the overview screen. It shows a header with a title, live points, a
 * point-calculation banner and a button, above a list of the team's playing players. load casts
 * the generic Card and stores it in liveTeamCard. The row binder of the lazily built adapter reads
 * that field at bind time to pick point styling and click arguments, so the field must be set
 * before rows are submitted or rebound. Row and button clicks go to the listener inherited from
 * BaseCardsViewHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLiveTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPx
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.applyFeatureCardTextSize
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.playerDetailComparator
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

/**
 * trackCardImpressionCallback receives an event code, a variant code and this holder's adapter
 * position each time a card is loaded.
 */
class LiveTeamViewHolder(
    private val binding: UclfantasyLayoutOvLiveTeamBinding,
    private val trackCardImpressionCallback: (eventCode: String, variantCode: String, index: Int) -> Unit
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Null until the first load; replaced on every rebind so row styling and click handlers follow
     * the latest card.
     */
    private var liveTeamCard: Card.LiveTeamCard? = null
    /**
     * Built lazily, once per holder, on first access in init; the third argument binds one
     * PlayerDetail into a recycled row.
     */
    private val livePlayerAdapter: SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, PlayerDetail> by lazy {
        SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, PlayerDetail>(
            UclfantasyItemPlayerInActionLayoutBinding::inflate,
            playerDetailComparator,
            { _, rvBinding, item ->
                rvBinding.incPlayerView.apply {
                    applyFeatureCardTextSize(this)
                    // Rows are recycled, so every optional icon is reset here; only the captain
                    // badge can come back, further down.
                    ivCaptain.hide()
                    ivRecover.hide()
                    ivRemove.hide()
                    ivSub.hide()
                    txtTitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_name)
                    txtTitle.text = item.playerdisplayname
                    // A livePlayerPoint of 12 yields "12 pts".
                    txtSubtitle.text = "%s pts".format(item.livePlayerPoint)
                    ivJersey.loadImage(imageUrl = item.jerseyUrl)
                    ivJersey.show()
                    // Name and points labels share a fixed width of 70 passed through getPx, with
                    // height wrapping the text.
                    txtTitle.setViewWidth(70.getPx())
                    txtTitle.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    txtSubtitle.setViewWidth(70.getPx())
                    txtSubtitle.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    txtTitle.show()
                    txtSubtitle.show()

                    // Negative points get the negative style whether or not the match is posted;
                    // for example -2 is styled negative, 5 on a posted card gets the calculation
                    // style, and 5 otherwise gets the live style.
                    if (item.livePlayerPoint < 0) {
                        txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_point_in_negative)
                        txtSubtitle.setTextColor(rvBinding.root.context.getContextCompactColor(R.color.uclfantasy_white))
                    } else {
                        // Reads the stored card when the row binds, which is why load sets
                        // liveTeamCard before submitting or refreshing rows.
                        if (liveTeamCard != null && liveTeamCard?.isMatchPosted == true) {
                            txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_points_calc)
                            txtSubtitle.setTextColor(rvBinding.root.context.getContextCompactColor(R.color.uclfantasy_neutral_text_5))
                        } else {
                            txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_pts_live)
                            txtSubtitle.setTextColor(rvBinding.root.context.getContextCompactColor(R.color.uclfantasy_neutral_text_5))
                        }
                    }

                    // iscaptain is nullable; only the value 1 shows the badge, and null or any
                    // other value hides it.
                    if (item.iscaptain?.equals(1) == true) {
                        ivCaptain.show()
                    } else {
                        ivCaptain.hide()
                    }

                    // bindingAdapterPosition here is this card holder's position, not the player
                    // row's; mdId falls back to 1 when no card has been loaded.
                    rvBinding.root.setOnSingleClickListener {
                        listener?.onPlayerClick(
                            item.playerid.toString(),
                            liveTeamCard?.mdId ?: 1,
                            bindingAdapterPosition,
                            liveTeamCard?.utCode,
                            liveTeamCard?.isMatchPosted == true
                        )
                    }
                }
            }
        )
    }

    /**
     * Attaching in init forces the lazy adapter to be created when the holder is constructed.
     */
    init {
        binding.rvLivePlayers.adapter = livePlayerAdapter
    }

    /**
     * The event code depends only on isMatchPosted; the variant is always NOT_SET.
     */
    private fun cardImpressions(liveTeamCard: Card.LiveTeamCard) {
        if (liveTeamCard.isMatchPosted == true) {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_LIVE_POINT_CALCULATION.value,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback(
                CardTrackConstant.CARD_LIVE.value,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        }
    }

    override fun load(data: Card) {
        // Throws ClassCastException if this holder is given any other Card subtype.
        val liveTeamCard = data as Card.LiveTeamCard
        this.liveTeamCard = liveTeamCard
        // Fires on every load, including rebinds of the same card.
        cardImpressions(liveTeamCard)
        binding.tvTitle.text = liveTeamCard.playerInActionLabel
        // A null pts hides the badge instead of showing empty text.
        binding.tvLivePoints.visibility = if (liveTeamCard.pts != null) View.VISIBLE else View.GONE
        binding.tvLivePoints.text = liveTeamCard.pts
        // Re-attaches the adapter if the RecyclerView's adapter was cleared after init.
        if (binding.rvLivePlayers.adapter == null) {
            binding.rvLivePlayers.adapter = livePlayerAdapter
        }
        livePlayerAdapter.submitList(liveTeamCard.playingPlayersList)
        binding.btnViewLeagues.text = liveTeamCard.buttonText
        // Replaced on each load so the click uses the current card; a null utCode is sent as an
        // empty string.
        binding.btnViewLeagues.setOnClickListener {
            listener?.onViewPoints(
                liveTeamCard.mdId,
                liveTeamCard.utCode ?: "",
                bindingAdapterPosition,
                false,
                liveTeamCard.isMatchPosted,
                false
            )
        }
        if (liveTeamCard.isMatchPosted == true) {
            binding.llPointCal.show()
            binding.tvPointCalLabel.text = liveTeamCard.pointCalculationTrans
            binding.tvPointCalStatus.text = liveTeamCard.pointCalcInProgressTrans
            binding.tvLivePoints.backgroundTintList =
                ColorStateList.valueOf(
                    binding.root.context.getContextCompactColor(R.color.uclfantasy_point_calculation_color)
                )
            // Rebinds every row with an empty payload so rows that are already shown pick up the
            // posted styling, since rows the comparator sees as unchanged would otherwise keep
            // their old look; the non-posted branch does no such refresh.
            livePlayerAdapter.notifyItemRangeChanged(
                0,
                liveTeamCard.playingPlayersList.size,
                bundleOf()
            )
        } else {
            // The calculation banner only appears while points are being calculated for a posted
            // match.
            binding.llPointCal.hide()
            binding.tvLivePoints.backgroundTintList =
                ColorStateList.valueOf(
                    binding.root.context.getContextCompactColor(R.color.uclfantasy_live_color)
                )
        }
    }

    companion object {
        /**
         * attachToParent is false because the RecyclerView adds holder views to the parent itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvLiveTeamBinding {
            return UclfantasyLayoutOvLiveTeamBinding.inflate(layoutInflater, parent, false)
        }
    }
}
