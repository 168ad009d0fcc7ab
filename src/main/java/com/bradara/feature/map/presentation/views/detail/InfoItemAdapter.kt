/*
 * Shows a fixed list of InfoItem rows in a RecyclerView. Each row is inflated from info_item, with
 * the text in the theme's body style and an icon chosen by the item's type. Text and icon are both
 * tinted with the theme's primary text colour. Each holder keeps its InfoItemBinding, so binding a
 * row does not look its views up again.
 */
package com.bradara.feature.map.presentation.views.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.databinding.InfoItemBinding
import com.bradara.uel.R

/**
 * The info rows of a place's detail, each with the icon of its kind. The list is fixed for the
 * adapter's lifetime.
 */
class InfoItemAdapter(
    private val items: List<InfoItem>,
    private val theme: Theme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.info_item, parent, false)
        return InfoItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InfoItemViewHolder, whatever
        // the viewType.
        val binding = (viewHolder as InfoItemViewHolder).binding
        val item = items[position]
        binding.text.text = item.text
        binding.text.applyTextStyle(theme.typography.body)
        binding.text.setTextColor(theme.colors.text.primary.toArgb())
        // ADDRESS gets the pin and TRANSPORT the walking icon. OPENING_HOURS, WEB and PHONE all
        // fall to the dot.
        binding.icon.setImageResource(
            when (item.type) {
                InfoType.ADDRESS -> R.drawable.pin
                InfoType.TRANSPORT -> R.drawable.walking_icon
                else -> R.drawable.dot
            }
        )
        // The tint is applied on every bind, so a recycled row always carries the current theme
        // colour.
        binding.icon.setColorFilter(theme.colors.text.primary.toArgb())
    }

    inner class InfoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are bound once, when the holder is created.
         */
        val binding = InfoItemBinding.bind(view)
    }
}
