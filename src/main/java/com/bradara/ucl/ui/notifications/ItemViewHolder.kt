/*
 * Binds one notification channel row: it styles the row and its title from the given Theme, tints
 * the switch, shows the item's checked state and, on each toggle, writes the new state to the item
 * and to preferences. Holders come from create, which inflates the row layout. The adapter calls
 * displayItem on every bind, including for recycled holders, so all styling and the listener are
 * set again each time.
 */
package com.bradara.ucl.ui.notifications

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.BindView
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.theme.compose.Theme
import com.bradara.ucl.R
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.ui.settings.SettingsAdapter

internal class ItemViewHolder private constructor(itemView: View) : SettingsAdapter.SettingsSectionItemViewHolder(itemView) {

    @BindView(R.id.settings_item)
    lateinit var settingsItemContainer: LinearLayout

    @BindView(R.id.switchCompat)
    lateinit var switchCompat: SwitchCompat

    /**
     * Expects an item that carries a channel: the listener dereferences item.channel with !!,
     * which throws if it is null.
     */
    fun displayItem(item: NotificationSettingsItem, theme: Theme) {
        super.displayItem(item)

        settingsItemContainer.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        val textStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.m_110_System)

        title?.apply {
            typeface = textStyle.typeFace
            textSize = textStyle.textSize
            setTextColor(theme.colors.neutrals.text01.toArgb())
        }

        switchCompat.tint(theme.colors.brand.interaction.toArgb())

        // Detach the listener while restoring the state so binding does not persist a change
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = item.isChecked

        // GENERIC rows persist through UclPreferences. Every other type goes to push settings with
        // the favourite flag true only for FAVOURITE rows, so FOLLOWED and GAME rows pass false.
        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isChecked = isChecked

            if (item.type == NotificationSettingsItem.Type.GENERIC) {
                UclPreferences.saveGeneralChannelSetting(buttonView.context, isChecked, item.channel!!.preferencesKey)
            } else {
                val isFavourite = item.type == NotificationSettingsItem.Type.FAVOURITE
                Preferences.getInstance().savePushSetting(isChecked, item.channel!!.preferencesKey, isFavourite)
            }
        }
    }

    /**
     * Builds two-state tint lists where index 0 matches unchecked (the negated attribute) and
     * index 1 matches checked. The thumb is white when off and resolvedColor when on, and the
     * track is the neutral colour when off and resolvedColor when on. A track alpha of 125 out of
     * 255 leaves it about half opaque.
     */
    fun SwitchCompat.tint(resolvedColor: Int) {
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val thumbColors = intArrayOf(Color.WHITE, resolvedColor)
        val trackColors = intArrayOf(resources.getColor(R.color.neutrals_mono_00_40), resolvedColor)

        DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable), ColorStateList(states, thumbColors))
        DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable), ColorStateList(states, trackColors))
        trackDrawable.alpha = 125
    }

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view to the parent itself;
            // parent is passed only so the layout params resolve.
            return ItemViewHolder(layoutInflater.inflate(R.layout.item_notification_settings, parent, false))
        }
    }
}
