package com.bradara.ucl.helper.opener

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Singleton

@Singleton
class OneTrustOpener @Inject constructor(
    private val navigator: Navigator
) {
    /** Shows the consent preference center, where the user allows or refuses the cookie purposes. */
    fun openPrivacySettings() = navigator.provideActivityScope(OpenPrivacySettingsAction())
}
