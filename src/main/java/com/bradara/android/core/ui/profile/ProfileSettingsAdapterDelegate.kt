/*
 * Plugs profile setting rows into an AdapterDelegates list. Items that are ProfileSettingUiModel
 * get a fresh ProfileSettingView per holder, and every bind hands the item and this delegate's
 * theme to that view, ignoring payloads.
 */
package com.bradara.android.core.ui.profile

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.feature.core.panenka.compose.Theme

class ProfileSettingsAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<ProfileSettingUiModel, Any, ProfileSettingsViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is ProfileSettingUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProfileSettingsViewHolder(ProfileSettingView(parent.context))

    override fun onBindViewHolder(
        item: ProfileSettingUiModel,
        viewHolder: ProfileSettingsViewHolder,
        payloads: MutableList<Any>,
    ) {
        (viewHolder.itemView as ProfileSettingView).bind(item, theme)
    }
}
