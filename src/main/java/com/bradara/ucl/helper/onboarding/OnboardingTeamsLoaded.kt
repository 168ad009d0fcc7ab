package com.bradara.ucl.helper.onboarding

import com.bradara.feature.common.api.competition.models.Team

/**
 * Callback invoked when team data has been successfully fetched.
 * It removes any duplicate teams and notifies subscribers.
 */
internal class OnboardingTeamsLoaded(
    private val manager: OnboardingFlowManager
) : (Map<String, List<Team>>) -> Unit {

    /**
     * The teams of every onboarding competition, keyed by competition id.
     */
    override fun invoke(result: Map<String, List<Team>>) {
        // With no subject set, the result is dropped.
        manager.also { om ->
            om.teamsSubject?.let { mTeamsSubject ->
                val list = mutableListOf<Team>().apply { addAll(result.values.flatten()) }
                // Drops teams whose id has already been seen and keeps the first one, so ids 5, 7,
                // 5 become 5, 7.
                val ids = mutableSetOf<Any?>()
                list.removeAll {
                    !ids.add(it.id)
                }
                mTeamsSubject.onNext(list)
            }
        }
    }
}
