/*
 * Stores whether hospitality push notifications are enabled in the default app preferences.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.push.PushChannel
import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper
import com.bradara.ucl.helper.UclPreferences

class HospitalityPushPreferenceHelperImpl(private val context: Context?) : HospitalityPushPreferenceHelper {
    /**
     * Writes the flag under the hospitality push channel's preferences key. apply saves it
     * asynchronously. A null context makes the call a no-op.
     */
    override fun setPushEnabled(enabled: Boolean) {
        context?.let {
            UclPreferences.getDefaultPreferences(it).edit()
                .putBoolean(PushChannel.HOSPITALITY.preferencesKey, enabled).apply()
        }
    }
}
