/*
 * Drives the notification settings RecyclerView from NotificationSettingsItem rows, choosing one
 * of three holder kinds per position and binding each with the theme given at construction.
 */
package com.bradara.ucl.ui.notifications

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

internal class NotificationSettingsAdapter(private val theme: Theme) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECTION_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_TOP_ITEM = 2
    }

    /**
     * setSettingsItemList fills this only with NotificationSettingsItem entries, and
     * onBindViewHolder casts each entry back to that type.
     */
    internal val settingsItemList = ArrayList<BaseSettingsItem>()

    /**
     * Replaces the whole contents and redraws every row, with no per-item diff.
     */
    fun setSettingsItemList(settingsItemList: List<NotificationSettingsItem>) {
        this.settingsItemList.clear()
        this.settingsItemList.addAll(settingsItemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_HEADER -> SectionHeaderViewHolder.create(parent)
            VIEW_TYPE_TOP_ITEM -> TopItemViewHolder.create(parent)
            else -> ItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = settingsItemList[position] as NotificationSettingsItem

        // The top row is bound from the theme alone, and its item is not passed.
        if (getItemViewType(position) == VIEW_TYPE_TOP_ITEM) {
            (holder as TopItemViewHolder).displayItem(theme)
        } else if (getItemViewType(position) == VIEW_TYPE_SECTION_HEADER) {
            (holder as SectionHeaderViewHolder).displayItem(item, theme)
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as ItemViewHolder).displayItem(item, theme)
        }
    }

    /**
     * Position 0 is always the top item whatever it contains, which is why the builder puts a
     * blank placeholder first. Other rows split on isHeader.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> VIEW_TYPE_TOP_ITEM
        settingsItemList[position].isHeader -> VIEW_TYPE_SECTION_HEADER
        else -> VIEW_TYPE_ITEM
    }

    override fun getItemCount() = settingsItemList.size
}
