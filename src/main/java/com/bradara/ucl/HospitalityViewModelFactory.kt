/*
 * Creates a HospitalityViewModel for a given pass id, forwarded unchanged, and pairs it with the
 * HospitalityRepository fetched from the singleton component through the SwitchingProvider on each
 * call.
 */
package com.bradara.ucl

import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityViewModel

internal class HospitalityViewModelFactory(
    val provider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : HospitalityViewModel.Factory {
    override fun create(passId: String): HospitalityViewModel = HospitalityViewModel(
        passId = passId,
        repository = provider.singletonCImpl.feedRefreshProvider.get() as HospitalityRepository
    )
}
