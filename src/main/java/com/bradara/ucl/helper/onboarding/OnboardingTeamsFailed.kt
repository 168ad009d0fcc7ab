package com.bradara.ucl.helper.onboarding

/**
 * Callback invoked when team data loading fails.
 * It submits an empty list to the subject.
 */
internal class OnboardingTeamsFailed(
    private val manager: OnboardingFlowManager
) : (Throwable) -> Unit {

    /**
     * Failure is turned into an empty list, so subscribers get a value and the subject is not
     * terminated with an error.
     */
    override fun invoke(throwable: Throwable) {
        manager.also { om ->
            om.teamsSubject?.onNext(emptyList())
        }
    }
}
