package com.bradara.ucl.push

import android.content.Context
import com.pushwoosh.Pushwoosh
import com.pushwoosh.badge.PushwooshBadge
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.ucl.helper.idp.IdpHelper

object UclPushwooshHelper {

    fun setPushwooshUserId(context: Context?) {

        if (context != null) {
            //user id check for Pushwoosh
            val userId = IdpHelper.getUserId()
            // A missing or empty uidC sets no id at all; the hardware id fallback applies only
            // when uidC exists but login checks false.
            userId?.let {
                if (userId.isNotEmpty()) {
                    if (IdpHelper.isUserLoggedIn()) {
                        Pushwoosh.getInstance().setUserId(userId)
                    } else {
                        // not logged in: fall back to the device's hardware id
                        Pushwoosh.getInstance().setUserId(Pushwoosh.getInstance().getHwid())
                    }
                }
            }
        }
    }

    /**
     * After a login or logout the push user id follows the account, and the channel list and
     * tags are sent again.
     */
    fun onUserLoginStatusChanged(context: Context?) {
        setPushwooshUserId(context)
        PushwooshHelper.updatePushChannelList(context)
    }

    /**
     * The hospitality match tag is built from the stored pass data, so once that is cleared the
     * tags are sent again and the match tag goes out empty.
     */
    fun unregisterHospitalityMatch(context: Context?) {
        PushwooshHelper.updatePushChannelList(context)
    }

    /**
     * Opening the app counts as reading its pushes: the launcher icon's badge is cleared.
     */
    fun setBadge(context: Context?) {
        if (context != null) {
            PushwooshBadge.setBadgeNumber(0)
        }
    }
}
