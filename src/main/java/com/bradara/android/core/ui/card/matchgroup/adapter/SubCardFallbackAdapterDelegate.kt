/*
 * Supplies the view for list items that no registered mini-card delegate accepts. That view is a
 * white-text TextView sized like a mini card and wrapped in a bare BaseViewHolder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.ui.base.BaseViewHolder

class SubCardFallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<*>>() {

    /**
     * Binding does nothing, so the fallback cell stays blank no matter which unmatched item it
     * represents.
     */
    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FallbackViewHolder(
            TextView(parent.context)
                .apply {
                    setTextColor(Color.WHITE)
                    // Width and height come from the mini-card dimension resources, so an
                    // unmatched item takes up the same space as a real mini card.
                    layoutParams =
                        ViewGroup.LayoutParams(
                            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
                            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
                        )
                }
        )

    /**
     * This holder adds nothing beyond BaseViewHolder and exists only to wrap the TextView.
     */
    class FallbackViewHolder(itemView: View) : BaseViewHolder(itemView)
}
