/*
 * Supplies decade labels for a spinner. The closed spinner shows the selected decade in a layout
 * whose title and arrow are tinted with the colour given at construction. The open drop-down lists
 * each decade in a filter option row. Both paths turn a decade into text through formatLabel, so a
 * null entry reads as the all-seasons string.
 */
package com.bradara.android.core.history.ui.component.viewholder.finals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.uel.R
import me.grantland.widget.AutofitTextView

class HistoryFinalsDecadeSpinnerAdapter(context: Context, private val textColor: Int) :
        ArrayAdapter<Int>(context, android.R.layout.simple_spinner_item) {
    companion object {
        /**
         * Formats with the app's locale, so 1990 becomes "1990s"; null gives the all-seasons
         * resource text instead.
         */
        fun formatLabel(context: Context, value: Int?): String = if (value != null) {
            val locale = LanguageHelper.getLocale()
            String.format(locale, "%ds", value)
        } else {
            context.resources.getString(R.string.History_Finals_Filter_AllSeasons)!!
        }
    }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: HistoryFinalsDecadeSpinnerAdapter.RowViewHolder
        // Recycled drop-down rows keep their RowViewHolder in the view tag, so each row looks up
        // its title view only once.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_option, parent, false)
            viewHolder = RowViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as RowViewHolder
        }
        val decade = getItem(position)
        val label = formatLabel(context, decade)

        viewHolder.titleView.text = label

        return view
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.history_finals_decades_selector_spinner, parent, false)
        val titleTextView = view.findViewById<AutofitTextView>(R.id.title)
        val arrowImageView = view.findViewById<ImageView>(R.id.arrow)
        val decade = getItem(position)
        val textColor = this.textColor
        titleTextView?.setTextColor(textColor)
        val arrowDrawable = arrowImageView?.drawable
        if (arrowDrawable != null) {
            // Mutating first keeps the tint on this drawable rather than on state it may share
            // with other drawables loaded from the same resource.
            arrowDrawable.mutate()
            DrawableCompat.setTint(arrowDrawable, textColor)
        }

        titleTextView?.text = formatLabel(context, decade)
        return view
    }
    class RowViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.filter_option_title)
    }
}
