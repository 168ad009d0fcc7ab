/*
 * Contract for one kind of link handler. AppLinker tries implementations in ascending order and
 * calls handle on the first one whose matches accepts the params. It also reads type and
 * contentType in its output filter.
 */
package com.bradara.ucl.applinker

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.helper.SiblingAppHelper

interface AppLink {
    val type: String
    /**
     * Links with lower values are tried first.
     */
    val order: Int
    val contentType: CoreContent.Type?
    fun handle(
        params: Map<String, String?>,
        trackingParams: TrackingParams?,
        launchInApp: Boolean,
        filter: ((AppLinkerOutput) -> Boolean),
        settingsHelper: SettingsHelperV2,
        siblingAppHelper: SiblingAppHelper,
        callback: (() -> Unit)?
    ): Boolean

    fun matches(siblingAppHelper: SiblingAppHelper, params: Map<String, String?>): Boolean

    companion object
}
