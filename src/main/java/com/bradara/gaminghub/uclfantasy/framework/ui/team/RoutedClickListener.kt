package com.bradara.gaminghub.uclfantasy.framework.ui.team

import android.app.Activity
import android.view.View

/**
 * Shared click listener; [routeId] selects the action run on [owner]. Route 2 is the toolbar's
 * navigation (up) button of an activity: it goes back the way the back key does, so the
 * activity's own back handling decides what closes.
 */
class RoutedClickListener(val owner: Any, val routeId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (routeId) {
            2 -> (owner as Activity).onBackPressed()
        }
    }
}
