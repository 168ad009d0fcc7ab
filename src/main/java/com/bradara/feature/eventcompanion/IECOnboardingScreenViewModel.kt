package com.bradara.feature.eventcompanion

/**
 * The event companion onboarding's view model as its fragment and screen use it.
 */
interface IECOnboardingScreenViewModel : IBaseECOnboardingScreenViewModel {
    /**
     * The window's screen brightness when the onboarding opened; the fan pass preview forces full
     * brightness and gives this value back when it leaves.
     */
    var scrollProgress: Float?

    override val progress: Float?
        get() = scrollProgress

    /**
     * Leaves the notification permission step for the next one.
     */
    fun leaveNotificationPermissionScreen()

    /**
     * The notification permission step's only exit leaves that step.
     */
    override fun dismiss() {
        leaveNotificationPermissionScreen()
    }
}
