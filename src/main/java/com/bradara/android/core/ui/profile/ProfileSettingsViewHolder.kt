/*
 * Holds a ProfileSettingView as the item view of a list row.
 */
package com.bradara.android.core.ui.profile

import com.bradara.android.core.ui.base.BaseViewHolder

class ProfileSettingsViewHolder(view: ProfileSettingView) : BaseViewHolder(view) {

    companion object
}
