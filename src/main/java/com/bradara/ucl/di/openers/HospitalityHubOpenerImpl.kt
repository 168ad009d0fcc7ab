/*
 * Opens the hospitality hub for a competition. The open method navigates with the fragment that
 * createHospitalityHubFragment builds, and other callers can also use that method directly.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragmentBuilder
import javax.inject.Inject

class HospitalityHubOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : HospitalityHubOpener {
    override fun openHospitalityHub(arguments: HospitalityHubArguments) {
        val fragment = createHospitalityHubFragment(arguments)
        navigator.navigateToFragment(fragment)
    }

    override fun createHospitalityHubFragment(arguments: HospitalityHubArguments): HospitalityComposeFragment {
        val bundle =
            HospitalityComposeFragmentBuilder(arguments.competitionId)
                .build().requireArguments()
                .apply {
                    // With no access code the key is left out entirely, so the fragment sees a
                    // missing "accessCode" rather than a stored null and must treat an absent key
                    // as no code.
                    arguments.accessCode?.let { putString("accessCode", it) }
                }
        val fragment = HospitalityComposeFragment()
        fragment.arguments = bundle
        return fragment
    }
}
