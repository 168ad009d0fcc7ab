/*
 * Renders each Base value as a settings row, with the entry's name as the title and its resolved
 * environment plus base URL as the subtitle. The delegate claims any list item that is a Base, so
 * it can sit in a mixed List<Any> beside the other delegates of the same adapter.
 */
package com.bradara.ucl.ui.settings.environment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.databinding.ItemSettingsBinding
import com.bradara.uel.R
import java.util.Locale

class ApiBaseAdapterDelegate : AbsListItemAdapterDelegate<Base, Any, ApiBaseAdapterDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding.root)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is Base

    override fun onBindViewHolder(item: Base, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.title?.text = item.name

        // The environment label and the URL are joined with " - ", so an environment "X" with URL
        // "u" shows as "X - u"; the text is formatted with the device's default locale.
        val baseUrl = String.format(Locale.getDefault(), "%s - %s", Api.resolveEnv(item), Api.getBaseUrl(item))
        viewHolder.subtitle?.text = baseUrl
    }

    class ViewHolder(layout: FrameLayout) : BaseViewHolder(layout) {
        /**
         * Both views are looked up by id and typed as nullable, so binding leaves a row unchanged
         * if its layout lacks either id.
         */
        val title: TextView? = layout.findViewById(R.id.title)
        val subtitle: TextView? = layout.findViewById(R.id.subtitle)

        init {
            // Dimmed rows mark entries that only show information; the app-environment row, which
            // reacts to taps, is not dimmed.
            layout.alpha = 0.8f
            subtitle?.visibility = View.VISIBLE
        }
    }

    lateinit var binding: ItemSettingsBinding
}
