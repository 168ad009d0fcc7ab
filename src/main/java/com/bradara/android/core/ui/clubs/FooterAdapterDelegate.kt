/*
 * Renders ClubsGridFooter items as a single TextView row. The view is inflated without attaching
 * to its parent. The binding is built by hand, with the same TextView as both its root and its
 * label.
 */
package com.bradara.android.core.ui.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.TeamGridFooterBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

class FooterAdapterDelegate : AbsListItemAdapterDelegate<ClubsGridFooter, ClubsGridItem, FooterAdapterDelegate.FooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.team_grid_footer, parent, false)
            ?: throw NullPointerException("rootView")
        // Both casts rely on the footer layout's root being a TextView.
        val teamGridFooterBinding = TeamGridFooterBinding(view as TextView, view as TextView)
        return FooterViewHolder(teamGridFooterBinding)
    }

    override fun isForViewType(item: ClubsGridItem, items: List<ClubsGridItem>, position: Int): Boolean {
        return item is ClubsGridFooter
    }

    override fun onBindViewHolder(item: ClubsGridFooter, viewHolder: FooterViewHolder, payloads: List<Any>) {
        // Binding clears the label, so the footer shows no text.
        viewHolder.label.text = null
    }

    class FooterViewHolder(binding: TeamGridFooterBinding) : BaseViewHolder(binding.root) {
        val label: TextView = binding.teamGridFooterLabel
    }
}
