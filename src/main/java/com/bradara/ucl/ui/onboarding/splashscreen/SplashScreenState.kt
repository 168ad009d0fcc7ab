/*
 * Snapshot of the splash screen: sponsors to show, optional remote settings, update-dialog and
 * dismiss flags, sponsor tracking name, and any error.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel

internal data class SplashScreenState(
    val sponsors: List<Sponsor>,
    val remoteSettingsModel: RemoteSettingsModel?,
    val showUpdateDialog: Boolean,
    val creativeNameSponsorTracking: String?,
    val throwable: Throwable?,
    val dismissScreen: Boolean
)
