package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

/**
 * The route of the push notification permission step of the registration.
 */
object HospitalityPushDestination : NavigationDestination {
    override val route = "Push"
}
