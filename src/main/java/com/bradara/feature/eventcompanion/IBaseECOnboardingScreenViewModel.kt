/*
 * Contract for onboarding view models: observable state, optional progress and dismissal.
 */
package com.bradara.feature.eventcompanion

import kotlinx.coroutines.flow.MutableStateFlow

interface IBaseECOnboardingScreenViewModel {
    val state: MutableStateFlow<EventCompanionOnboardingScreenStateModel>
    val progress:Float?
  abstract  fun dismiss()
}
