package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

/**
 * Opens the hospitality hub, or makes its screen for a host of its own.
 */
interface HospitalityHubOpener {
    fun openHospitalityHub(arguments: HospitalityHubArguments)

    fun createHospitalityHubFragment(arguments: HospitalityHubArguments): Fragment
}
