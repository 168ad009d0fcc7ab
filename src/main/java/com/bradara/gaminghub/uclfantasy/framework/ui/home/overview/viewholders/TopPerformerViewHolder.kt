/*
 * Fills one overview-list row with the user's top-performing player for a matchday, taking its
 * text and player data from a Card.TopPerformerCard. The row has two states: a player view with a
 * title, a label and a points line, or a single no-player message when topPerformerPlayer is null.
 * Each state shows its own views and hides the other state's views, so a row reused from earlier
 * data shows the right layout. An impression is reported through the constructor callback each
 * time the row is bound, and a tap on the player view goes to the inherited listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.graphics.Typeface.BOLD
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvTopPerformerBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

class TopPerformerViewHolder(
    private val binding: UclfantasyLayoutOvTopPerformerBinding,
    private val trackCardImpressionCallback: (String,String,Int) -> Unit
) :
    BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Casts without a check, so binding any other Card subtype throws ClassCastException.
     */
    override fun load(data: Card) {
        val cardData = data as Card.TopPerformerCard
        val playerData = cardData.topPerformerPlayer
        // Runs on every bind, before the null check, so both states report the same card and
        // variant at the current adapter position.
        trackCardImpressionCallback(CardTrackConstant.CARD_TOP_PERFORMER.value,CardVariant.VIEW_TEAM.value,bindingAdapterPosition)
        if (playerData != null) {
            binding.tvLabelNoPlayerPlayed.hide()
            binding.tvTitleLabel.show()
            binding.tvLabelTopPerformer.show()
            binding.inclMomPlayer.show()
            binding.tvTitleLabel.text = cardData.yourTeamText
            binding.tvLabelTopPerformer.text = cardData.topPerformerText
            binding.btnViewLeagues.text = cardData.viewTeamText
            binding.tvPointCalLabel.text = cardData.ptsCalcInProggText
            binding.tvPointCalStatus.text = cardData.inProgText
            // The man-of-the-match icon shows only for a non-null, non-zero mom; null and 0 both
            // hide it.
            if (playerData.mom != null) if (playerData.mom == 0) {
                binding.inclMomPlayer.incPlayerView.ivMom.hide()
            } else {
                binding.inclMomPlayer.incPlayerView.ivMom.show()
            } else {
                binding.inclMomPlayer.incPlayerView.ivMom.hide()
            }
            binding.inclMomPlayer.incPlayerView.apply {
                ivJersey.show()
                // Sizes are fixed pixel values set through px on every bind, so this card controls
                // the shared player view's dimensions itself.
                txtTitle.setViewHeight(18.px)
                txtSubtitle.setViewHeight(16.px)
                txtTitle.setViewWidth(70.px)
                txtSubtitle.setViewWidth(70.px)
                ivJersey.setViewWidth(54.px)
                ivJersey.setViewHeight(54.px)
                // A negative end margin of -9 px pulls the next view in so that it overlaps the
                // jersey.
                ivJersey.updateMargin(end = (-9).px)

                //show player points
                txtTitle.text = playerData.playerdisplayname
                // Joins overall points and the points label with one space, for example "45" and
                // "pts" give "45 pts".
                txtSubtitle.text = java.lang.String.format(
                    "%s %s",
                    cardData.overallPoints,
                    cardData.ptsText
                )
                txtSubtitle.show()
                txtTitle.show()

                txtTitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_name)
                txtSubtitle.setBackgroundResource(R.drawable.uclfantasy_bg_pitch_player_points_calc)
                txtSubtitle.setTextColor(
                    getContextCompactColor(
                        binding.root.context,
                        R.color.uclfantasy_black
                    )
                )
                // Passes the current typeface with BOLD, so the font family stays and only the
                // weight changes.
                txtSubtitle.setTypeface(txtSubtitle.typeface, BOLD)
                ivJersey.loadImage(playerData.jerseyUrl)
                // The captain badge shows only when iscaptain is exactly 1; any other value hides
                // it.
                if (playerData.iscaptain == 1) {
                    binding.inclMomPlayer.incPlayerView.ivCaptain.show()
                } else {
                    binding.inclMomPlayer.incPlayerView.ivCaptain.hide()
                }
                // The substitute, remove and recover controls never apply on this card, so they
                // are hidden each time.
                binding.inclMomPlayer.incPlayerView.ivSub.hide()
                binding.inclMomPlayer.incPlayerView.ivRemove.hide()
                binding.inclMomPlayer.incPlayerView.ivRecover.hide()
                binding.inclMomPlayer.incPlayerView.root.setOnSingleClickListener {
                    // Taps do nothing while playerid is null or no listener is set; the id is sent
                    // as the text of its Int value, with the matchday, the row position, utCode
                    // and false.
                    playerData.playerid?.let {
                        listener?.onPlayerClick(
                            it.toInt().toString(), cardData.mdId,bindingAdapterPosition, cardData.utCode,false)
                    }
                }
            }
        } else {
            // This branch hides every view that the player branch shows.
            binding.tvLabelNoPlayerPlayed.show()
            binding.tvTitleLabel.hide()
            binding.tvLabelTopPerformer.hide()
            binding.inclMomPlayer.hide()
            binding.tvLabelNoPlayerPlayed.text = cardData.noPlayerInPlayTodayText
        }
    }

    companion object {
        /**
         * Passes attachToRoot false because the RecyclerView adds the row view to its parent
         * itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvTopPerformerBinding {
            return UclfantasyLayoutOvTopPerformerBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }
}
