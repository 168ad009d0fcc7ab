/*
 * Draws one matchday bar of the points graph from a GraphUiModel.Point and reports taps on it.
 * load first styles the card as selected or not. By point type, it then shows either the upward
 * bar and its label, the downward bar and its label, or a zero-points image, and hides the rest.
 * For bars, it moves guidelinePositive to a percent derived from widthParent and uses a
 * ConstraintSet to re-anchor the label depending on how large widthParent is. Each bind sets a
 * click listener that goes through handleRootClick to the shared listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.invisible
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show

/**
 * PointsViewHolder to show data in points view
 */
class PointsViewHolder(root: View, private val onPointClickListener: OnPointClickListener) :
    BaseViewHolder<GraphUiModel>(root) {
    /**
     * View binding class variable for various item properties
     */
    private val binding: UclfantasyItemGraphPointsLayoutBinding? =
        DataBindingUtil.bind(root)

    /**
     * Data loading to view
     */
    override fun load(data: GraphUiModel) {
        binding?.run {
            // The adapter creates this holder only for the POINTS view type, so an item of any
            // other GraphUiModel subtype reaching here throws ClassCastException.
            val point = data as GraphUiModel.Point
            // widthParent is compared with 25f in both bar branches to choose where the label is
            // anchored and how it is coloured.
            val widthParent = calculatePercentOf(point.maxValue, point.value)
            // ctl is the ConstraintLayout that every ConstraintSet below clones from and applies
            // back to.
            val constraintLayout = this.ctl
            this.txtMd.text = point.matchDayText

            // Holders are recycled, so both branches set elevation, background and text style; if
            // either branch skipped one of these, a row could keep the previous item's selected
            // look.
            if (point.isSelected) {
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
            // Each branch sets the visibility of both labels, both bars and the zero image,
            // because a recycled holder may still show the views of a different point type.
            when (point.type) {
                PointsType.POSITIVE -> {
                    this.imgZeroPoints.invisible()
                    this.txtPoint.show()
                    this.txtPointNegative.hide()
                    this.flBar.show()
                    this.flBarNegative.invisible()
                    val portionPercent =
                        calculatePercent(0.5, DIRECTION.POSITIVE, widthParent)
                    // The guideline moves before the ConstraintSet below clones the layout, so the
                    // clone carries the new position and applyTo does not reset it.
                    this.guidelinePositive.setGuidelinePercent(portionPercent)

                    this.txtPoint.text = point.value.toString()
                    // With widthParent at 25 or less, the label's bottom is tied to the
                    // guideline's top and the text is black; above 25, its bottom is tied to the
                    // divider's top and the text is white.
                    if (widthParent <= 25f) {
                        // Each bind builds a fresh ConstraintSet from the current layout, so
                        // connect replaces whatever bottom anchor an earlier bind left on
                        // txt_point.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point, ConstraintSet.BOTTOM,
                            R.id.guidelinePositive, ConstraintSet.TOP, 0
                        )
                        constraintSet.applyTo(constraintLayout)
                        this.txtPoint.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )
                    } else {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point, ConstraintSet.BOTTOM,
                            R.id.divider, ConstraintSet.TOP, 0
                        )
                        constraintSet.applyTo(constraintLayout)
                        this.txtPoint.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_white
                            )
                        )
                    }
                }

                // Negative points reuse guidelinePositive rather than a separate guideline; only
                // the percent and the label anchor differ.
                PointsType.NEGATIVE -> {
                    this.imgZeroPoints.invisible()
                    this.txtPointNegative.show()
                    this.txtPoint.hide()
                    this.flBar.invisible()
                    this.flBarNegative.show()
                    val portionPercent =
                        calculatePercent(0.5, DIRECTION.NEGATIVE, widthParent)
                    this.txtPointNegative.text = point.value.toString()

                    // The negative bar's colour is set on every bind instead of once.
                    this.flBarNegative.setBackgroundColor(Color.parseColor("#DBDDE9"))
                    // Short negative bars use portionPercent unchanged and hang the label below
                    // the guideline; the label text stays black in both cases.
                    if (widthParent <= 25f) {
                        this.guidelinePositive.setGuidelinePercent(portionPercent)

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point_negative,
                            ConstraintSet.TOP,
                            R.id.guidelinePositive,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)
                        this.txtPointNegative.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )
                    } else {
                        // Longer negative bars scale the percent by 0.9 and tie the label under
                        // the divider; for example, a portionPercent of 0.8 becomes 0.72.
                        this.guidelinePositive.setGuidelinePercent(
                            portionPercent * 0.9f
                        )

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point_negative,
                            ConstraintSet.TOP,
                            R.id.divider,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)
                        this.txtPointNegative.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )
                    }
                }

                // Only visibility changes here; the guideline and the label anchors stay as the
                // last bar bind left them.
                PointsType.ZERO -> {
                    this.txtPoint.hide()
                    this.txtPointNegative.hide()
                    this.imgZeroPoints.show()
                    this.flBar.invisible()
                    this.flBarNegative.invisible()
                }

                else -> {}
            }
            // The listener is replaced on every bind, so the lambda captures the item currently
            // bound to this row.
            this.root.setOnClickListener {
                handleRootClick(
                    this@PointsViewHolder,
                    data,
                    it
                )
            }
        }
    }

    /**
     * A static entry point shared by the click lambda; the view argument is accepted but not read.
     */
    companion object {
        /**
         * Holder callback
         * @param holder - holder
         * @param item - item
         * @param view - view
         */
        fun handleRootClick(
            holder: PointsViewHolder,
            item: GraphUiModel,
            view: View?
        ) {
            // bindingAdapterPosition is read at tap time, not bind time, so it reflects moves
            // since the last bind; it is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            holder.onPointClickListener.onPointClick(
                holder.bindingAdapterPosition,
                item.matchDayId
            )
        }
    }
}
