/*
 * Shows or hides the map header, and hiding uses INVISIBLE, so the header keeps its layout space.
 */
package com.bradara.feature.map.presentation.views.map

import android.view.View

class HeaderVisibilityObserver(private val fragment: MainMapFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.binding?.mapHeader?.headerContainer?.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }
}
