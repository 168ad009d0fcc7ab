package com.bradara.ucl.helper.potw

import android.content.Context
import androidx.core.content.edit
import com.bradara.ucl.helper.UclPreferences

/**
 * The player-of-the-week promotion invites a logged-out user to log in to vote. A login ends it on
 * this device; the default preferences keep that.
 */
object PotwPromotionHelper {

    private const val PREF_POTW_PROMOTION_DONE = "PREF_POTW_PROMOTION_DONE"

    fun onUserLoggedIn(context: Context) {
        UclPreferences.getDefaultPreferences(context).edit {
            putBoolean(PREF_POTW_PROMOTION_DONE, true)
        }
    }
}
