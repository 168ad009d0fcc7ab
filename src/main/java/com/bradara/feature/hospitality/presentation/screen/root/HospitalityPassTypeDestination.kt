package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

/**
 * The route of the pass type step of the registration, with its optional fromHome and accessCode
 * arguments; "PassType" alone opens it with their defaults.
 */
object HospitalityPassTypeDestination : NavigationDestination {
    override val route = "PassType?fromHome={fromHome}&accessCode={accessCode}"
}
