/*
 * Fills the points-graph row for a live match day. The match-day label is styled by selection,
 * both bars and the negative label are cleared, and either the zero icon or the live points in
 * black are shown. A tap passes the holder's current adapter position and the item's match-day id
 * to the listener given to the constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.invisible
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show

/**
 * Holder for the match day being played: the points layout with the live points so far as a
 * label above the middle line, and no bar.
 */
class LiveViewHolder(root: View, private val onPointClickListener: OnPointClickListener) :
    BaseViewHolder<GraphUiModel>(root) {
    /**
     * The binding is nullable, and when it is null, load leaves the views as they are.
     */
    private val binding: UclfantasyItemGraphPointsLayoutBinding? =
        DataBindingUtil.bind(root)

    override fun load(data: GraphUiModel) {
        binding?.run {
            // The cast throws for any other subtype, so only LIVE items may be bound to this
            // holder.
            val live = data as GraphUiModel.Live
            this.txtMd.text = live.matchDayText
            // Each branch sets elevation, background and text style, because holders are reused
            // and a row must not keep the previous item's selected look.
            if (live.isSelected) {
                this.cardPositionRoot.elevation = 4f
                this.cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(this.cardPositionRoot.context, R.color.uclfantasy_white)
                )
                this.txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle_Selected)
            } else {
                this.cardPositionRoot.elevation = 0f
                this.cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(this.cardPositionRoot.context, android.R.color.transparent)
                )
                this.txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle)
            }
            // The bar views are reset on every bind, since this holder never shows a bar.
            this.flBar.invisible()
            this.flBarNegative.invisible()
            this.txtPointNegative.hide()
            // ZERO swaps the number for the icon. Otherwise the text and its color are set each
            // time, so no earlier state carries over.
            if (live.type == PointsType.ZERO) {
                this.txtPoint.hide()
                this.imgZeroPoints.show()
            } else {
                this.imgZeroPoints.invisible()
                this.txtPoint.show()
                this.txtPoint.text = live.value.toString()
                this.txtPoint.setTextColor(ContextCompat.getColor(itemView.context, R.color.uclfantasy_black))
            }
            // The position is read when the row is tapped, not when it is bound, so a row that has
            // moved reports where it is now.
            this.root.setOnClickListener { onGraphClick(this@LiveViewHolder, data, it) }
        }
    }

    companion object {
        /**
         * Reports the tapped match day with the holder's position at click time.
         */
        fun onGraphClick(holder: LiveViewHolder, item: GraphUiModel, view: View?) {
            holder.onPointClickListener.onPointClick(holder.bindingAdapterPosition, item.matchDayId)
        }
    }
}
