/*
 * Wraps a MoreOrLessCard view, created from the hosting base activity, as a list item. bind hands
 * the card its match reference from MoreOrLessModel and sets themed horizontal margins. When no
 * base activity can be found, the parent view itself becomes the item view.
 */
package com.bradara.ucl.ui.card

import android.view.View
import android.view.ViewGroup
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uclmoreorless.MoreOrLessCard

class MoreOrLessCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): MoreOrLessCardViewHolder {
            // A null activity gives a null card here, and the parent is then used as the item
            // view.
            val moreOrLessCard = ContextHelper.getBaseActivity(parent)?.let { MoreOrLessCard(it) }
            return MoreOrLessCardViewHolder(moreOrLessCard ?: parent)
        }
    }

    /**
     * Margins change only when layout params exist and are MarginLayoutParams; otherwise the call
     * has no effect.
     */
    private fun setMargins(marginHorizontal: Int, marginVertical: Int) {
        val layoutParams = itemView.layoutParams

        layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.bottomMargin = marginVertical
                it.topMargin = marginVertical
                it.leftMargin = marginHorizontal
                it.rightMargin = marginHorizontal
            }
        }
    }

    fun bind(model: MoreOrLessModel, theme: Theme) {
        // The cast holds only when create built a MoreOrLessCard; with the parent fallback it
        // throws ClassCastException.
        val moreOrLessCard = itemView as MoreOrLessCard
        moreOrLessCard.setMatchRefId(model.matchId)
        // Vertical margins are set to 0, so only horizontal spacing comes from the theme.
        setMargins(UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(), 0)
    }

    fun unbind() {
        // Not used
    }
}
