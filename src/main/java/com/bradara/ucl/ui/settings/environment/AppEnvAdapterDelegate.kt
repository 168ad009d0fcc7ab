/*
 * Supplies the single tappable "App Environment" row of the environment settings list. The row is
 * matched by the marker class BaseEnvSetting, whose instances carry no data. Tapping the row
 * forwards to the listener given at construction, which each view holder keeps so that the click
 * handler set at bind time can reach it.
 */
package com.bradara.ucl.ui.settings.environment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.databinding.ItemSettingsBinding

class AppEnvAdapterDelegate(private val onEnvironmentChangedListener: OnEnvironmentChangedListener) : AbsListItemAdapterDelegate<AppEnvAdapterDelegate.BaseEnvSetting, Any, AppEnvAdapterDelegate.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding, onEnvironmentChangedListener)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is BaseEnvSetting
    }

    override fun onBindViewHolder(item: BaseEnvSetting, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The subtitle is fixed text and never depends on the bound item.
        viewHolder.subtitle.text = "PROD"
        // This is set on every bind, which replaces any handler left from an earlier bind of a
        // recycled holder.
        viewHolder.itemView.setOnClickListener {
            viewHolder.onEnvironmentChangedListener.onEnvironmentChanged()
        }
    }

    class ViewHolder(binding: ItemSettingsBinding, val onEnvironmentChangedListener: OnEnvironmentChangedListener) : BaseViewHolder(binding.root) {
        private val title: TextView = binding.title
        val subtitle: TextView = binding.subtitle

        init {
            // The title is set once when the holder is created, because it is the same for every
            // bind.
            title.text = "App Environment (adjustable)"
            subtitle.visibility = View.VISIBLE
        }
    }

    interface OnEnvironmentChangedListener {
        fun onEnvironmentChanged()
    }

    /**
     * Marker type: an instance only reserves the list position where this row appears.
     */
    class BaseEnvSetting
}
