/*
 * Picks the hospitality fragment to show, checking in order. If the feature setting is off, it
 * shows the disabled screen. Otherwise, stored user data that passes isValid leads to the hub
 * built with that data, and anything else leads to registration. A non-null deep-link type is
 * forwarded to the hub or registration builder, never to the disabled screen.
 */
package com.bradara.ucl.ui.hospitality

import android.content.Context
import androidx.fragment.app.Fragment

import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.ucl.data.hospitality.HospitalityService
import com.bradara.ucl.ui.hospitality.login.HospitalityRegistrationFragmentBuilder
import com.bradara.ucl.ui.hospitality.v2.HospitalityHubFragmentBuilder

object HospitalityScreenSelector {
    /**
     * JvmOverloads gives Java callers an overload without deepLinkType, which then defaults to
     * null.
     */
    @JvmOverloads
    @JvmStatic
    fun selectScreenToLoad(context: Context, deepLinkType: HospitalityDeepLinkType? = null): Fragment {
        // User data is read before the enabled check, so it is fetched even when the disabled
        // screen is returned.
        val userData: HospitalityUserData? = HospitalityService.getUserData()

        return if (SettingsHelper.isHospitalityEnabled(context).not()) {
            HospitalityDisabledFragmentBuilder().build()
        } else if (userData != null && userData.isValid()) {
            if (deepLinkType != null) {
                HospitalityHubFragmentBuilder(userData)
                    .deepLinkType(deepLinkType)
                    .build()
            } else {
                HospitalityHubFragmentBuilder(userData).build()
            }
        } else {
            if (deepLinkType != null) {
                HospitalityRegistrationFragmentBuilder().deepLinkType(deepLinkType).build()
            } else {
                HospitalityRegistrationFragmentBuilder().build()
            }
        }
    }
}
