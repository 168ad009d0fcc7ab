/*
 * Binds an upcoming-match entry of the points graph. It sets the matchday text, loads the image at
 * aTeamUrl into imgATeamUrl and applies the selected or unselected card style. Taps go through
 * handleRootClick to the shared OnPointClickListener with the row's current adapter position and
 * the item's matchDayId.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage

class UpComingMatchViewHolder(root: View, private val onPointClickListener: OnPointClickListener) :
    BaseViewHolder<GraphUiModel>(root) {
    /**
     * View binding class variable for various item properties
     */
    private val binding: UclfantasyItemGraphUpcomingLayoutBinding? =
        DataBindingUtil.bind(root)

    /**
     * Data loading to view
     * @param data - data
     */
    override fun load(data: GraphUiModel) {
        binding?.run {
            // The adapter creates this holder for every view type except POINTS and LIVE, so any
            // item reaching here that is not an UpComingMatchItem throws ClassCastException.
            val item = data as GraphUiModel.UpComingMatchItem
            this.txtMd.text = item.matchDayText
            // The image view is reloaded on every bind, including binds of a recycled row.
            this.imgATeamUrl.loadImage(item.aTeamUrl)
            // The styling matches PointsViewHolder, and both branches set all three properties so
            // recycled rows never keep another item's selected state.
            if (item.isSelected) {
                this.cardPositionRoot.elevation = 4f
                this.cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this.cardPositionRoot.context,
                        R.color.uclfantasy_white
                    )
                )
                this.txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle_Selected)
            } else {
                this.cardPositionRoot.elevation = 0f
                this.cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this.cardPositionRoot.context,
                        android.R.color.transparent
                    )
                )
                this.txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle)
            }
            // The listener is replaced on every bind, so the lambda captures the item currently
            // bound to this row.
            this.root.setOnClickListener {
                handleRootClick(this@UpComingMatchViewHolder, data, it)
            }
        }
    }

    companion object {
        /**
         * Holder callback
         * @param holder - holder
         * @param item - item
         * @param view - view
         */
        fun handleRootClick(
            holder: UpComingMatchViewHolder,
            item: GraphUiModel,
            view: View?
        ) {
            // The position is read when the tap happens and can be NO_POSITION (-1) if the row is
            // being removed from the adapter.
            holder.onPointClickListener.onPointClick(
                holder.bindingAdapterPosition,
                item.matchDayId
            )
        }
    }
}
