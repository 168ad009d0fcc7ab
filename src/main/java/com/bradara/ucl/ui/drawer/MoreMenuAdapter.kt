/*
 * Feeds a navigation item list to a RecyclerView through one delegate that draws the menu rows.
 */
package com.bradara.ucl.ui.drawer

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.theme.compose.Theme

class MoreMenuAdapter(theme: Theme) : ListDelegationAdapter<List<NavigationBaseItem>>() {
    var theme = theme

    init {
        // The theme is read once here, so later changes to the theme property do not reach the
        // delegate.
        delegatesManager.addDelegate(MoreMenuItemDelegate(this.theme))
    }
}
