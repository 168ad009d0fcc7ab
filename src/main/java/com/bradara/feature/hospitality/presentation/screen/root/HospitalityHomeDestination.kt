package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

/**
 * The route of the hospitality home screen.
 */
object HospitalityHomeDestination : NavigationDestination {
    override val route = "Home"
}
