/*
 * Binds a header row of the notification settings list. The base holder first binds the shared
 * item fields. Then the row container gets the theme's elevation colour, and the logo is chosen by
 * the item's type: a loaded team logo, a fixed badge or games icon, or no logo at all. Views come
 * from ButterKnife bindings on the inflated header layout.
 */
package com.bradara.ucl.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb
import butterknife.BindView
import com.bradara.android.core.theme.compose.Theme
import com.bradara.ucl.R
import com.bradara.ucl.ui.settings.SettingsAdapter

@StabilityInferred(parameters = 0)
class SectionHeaderViewHolder private constructor(itemView: View) :
    SettingsAdapter.SettingsSectionHeaderViewHolder(itemView) {

    @BindView(R.id.settings_header_logo)
    lateinit var headerLogo: ImageView

    @BindView(R.id.settings_item)
    lateinit var settingsItemContainer: LinearLayout

    fun displayItem(item: NotificationSettingsItem, theme: Theme) {
        super.displayItem(item)

        settingsItemContainer.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

        when (item.type) {
            NotificationSettingsItem.Type.FAVOURITE -> {
                // For FAVOURITE with no loader, the logo's visibility and image are left as they
                // were.
                if (item.teamLogoLoader != null) {
                    headerLogo.visibility = View.VISIBLE
                    // The club placeholder shows until the loader puts the team logo into the
                    // view.
                    item.teamLogoLoader!!
                        .placeholder(R.drawable.placeholder_club)
                        .into(headerLogo)
                }
            }
            NotificationSettingsItem.Type.FOLLOWED -> {
                // Visibility is set explicitly in each branch, because a recycled holder may still
                // have GONE from a GENERIC row.
                headerLogo.visibility = View.VISIBLE
                headerLogo.setImageResource(R.drawable.ic_badge_empty)
            }
            NotificationSettingsItem.Type.GAME -> {
                headerLogo.visibility = View.VISIBLE
                headerLogo.setImageResource(R.drawable.ic_notification_games)
            }
            // GONE rather than INVISIBLE, so the logo takes no space in the row.
            NotificationSettingsItem.Type.GENERIC -> headerLogo.visibility = View.GONE
            else -> {}
        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false, so the parent's layout params apply but the
         * RecyclerView does the attaching itself.
         */
        fun create(parent: ViewGroup): SectionHeaderViewHolder {
            return SectionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_notification_settings_header,
                    parent,
                    false
                )
            )
        }
    }
}
