/*
 * Reports hospitality screen views to the global tracker. Each call passes an anonymous
 * ScreenTrackingDefinition with four fixed strings and its own screen-name suffix. The overview
 * call also supplies extra parameters built from the match and sponsor name, while the
 * registration call overrides no parameters.
 */
package com.bradara.ucl.ui.hospitality

import android.app.Activity
import android.os.Bundle

import com.bradara.android.core.component.data.MatchDataModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper

object HospitalityTrackingHelper {
    @JvmStatic
    fun trackOverviewScreen(activity: Activity?, match: MatchDataModel?, sponsorName: String?) {
        GlobalTrackerHelper.trackScreen(
            activity,
            object : ScreenTrackingDefinition(
                "hub",
                "hospitality",
                "hospitality",
                "hub"
            ) {
                // This is a getter, so the bundle is rebuilt from match and sponsorName each time
                // the tracker reads it rather than captured once; both may be null.
                override val extraParameters: Bundle?
                    get() = TrackingUtil.buildHospitalityOverviewScreenBundle(match, sponsorName)

                override fun getScreenNameSuffix(): String {
                    return "hospitality/overview/"
                }
            }
        )
    }

    @JvmStatic
    fun trackRegistrationScreen(activity: Activity?) {
        // Same pattern as the overview call, with login and registration strings and no
        // extraParameters override.
        GlobalTrackerHelper.trackScreen(
            activity,
            object : ScreenTrackingDefinition(
                "hospitality",
                "login",
                "hospitality",
                "registration"
            ) {
                override fun getScreenNameSuffix(): String {
                    return "hospitality/login/"
                }
            }
        )
    }
}
