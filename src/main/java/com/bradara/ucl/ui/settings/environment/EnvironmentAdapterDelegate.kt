/*
 * Shows each ThirdPartyConfigs.Type as a read-only row, with the type's name as the title and, as
 * the subtitle, the value that the current global configuration holds for that type. Values are
 * read at bind time, so a rebind shows whatever the configuration holds at that moment. No click
 * handling is installed on these rows.
 */
package com.bradara.ucl.ui.settings.environment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.databinding.ItemSettingsBinding

class EnvironmentAdapterDelegate : AbsListItemAdapterDelegate<ThirdPartyConfigs.Type, Any, EnvironmentAdapterDelegate.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ThirdPartyConfigs.Type
    }

    override fun onBindViewHolder(item: ThirdPartyConfigs.Type, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.title.text = item.name
        viewHolder.subtitle.text = UefaCoreConfiguration.current.thirdPartyConfigs.getConfigValue(item)
    }

    class ViewHolder(binding: ItemSettingsBinding) : BaseViewHolder(binding.root) {
        val title: TextView = binding.title
        val subtitle: TextView = binding.subtitle

        init {
            // This uses the same dimming as the API base rows, which sets them apart from the
            // tappable app-environment row.
            itemView.alpha = 0.8f
            subtitle.visibility = View.VISIBLE
        }
    }
}
