package com.bradara.ucl.helper.onboarding

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.OnboardingStep
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.opener.OneTrustOpener
import com.bradara.ucl.ui.onboarding.OnboardingDataService
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the state and orchestration of the onboarding flow.
 */
@Singleton
class OnboardingFlowManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator,
    private val onboardingOpener: OnboardingOpener,
    private val oneTrustOpener: OneTrustOpener
) {

    /**
     * True from startFlow until the flow reaches DONE.
     */
    var isFlowStarted = false

    /**
     * Set when a link opens a screen that asks for the location.
     */
    var shouldRequestLocationPermission: Boolean = false

    lateinit var onboardingGender: Gender

    var currentStep: OnboardingStep = OnboardingStep.UNKNOWN

    // --- Asynchronous Data Loading ---
    internal var teamsSubject: BehaviorSubject<List<Team>>? = null
    private var isTeamsLoaded: Boolean = false

    // --- Permission Logic ---
    var isPermissionRequested: Boolean = false

    /**
     * Set by the main screen while the cookie consent or the onboarding is on screen.
     */
    var showingCookies: Boolean = false
    var showingOnboarding: Boolean = false
    var showingConsent: Boolean = false

    /**
     * True while an onboarding screen waits for the user.
     */
    val isOnboardingPending: Boolean
        get() = currentStep == OnboardingStep.PICK_FOLLOWING_TEAMS ||
            currentStep == OnboardingStep.PICK_FAVOURITE_TEAM ||
            currentStep == OnboardingStep.NOTIFICATION_PERMISSION

    /**
     * Starts the onboarding flow.
     * It handles loading necessary data and deciding the very first step of the flow.
     *
     * @param scope The lifecycle-aware coroutine scope to launch the flow's initial actions.
     */
    fun startFlow(scope: LifecycleCoroutineScope, gender: Gender) {
        // Set before launching so that handleAction and moveToStep can read the gender.
        onboardingGender = gender
        // While the main screen waits for the cookie consent, the flow asks for it first, once.
        if (showingCookies && !isFlowStarted) {
            oneTrustOpener.openPrivacySettings()
        }
        isFlowStarted = true

        // Preferences are read off the main thread. The step decision does not use the teams
        // result.
        scope.launch(Dispatchers.IO) {
            loadOnboardingTeams()

            // Decide the first step of the flow.
            val isTeamToFollowSelected = Preferences.getInstance().getFollowedTeams().any { it.gender == onboardingGender }
            val isFavoriteTeamSelected = Preferences.getInstance().getFavouriteTeams()[onboardingGender] != null

            // A gender listed in the first-start set has finished onboarding already, so the
            // followed and favourite teams are not checked for it.
            currentStep =
                if (UclPreferences.getFirstStartSet(context).contains(onboardingGender.name)) {
                    OnboardingStep.NO_ONBOARDING_NEEDED
                } else {
                    // Nothing picked leads to following; followed without a favourite leads to
                    // favourite; a favourite with permission missing leads to the permission
                    // screen; anything else is DONE. A favourite without followed teams is handled
                    // by the third branch.
                    if (!isTeamToFollowSelected && !isFavoriteTeamSelected) OnboardingStep.PICK_FOLLOWING_TEAMS
                    else if (isTeamToFollowSelected && !isFavoriteTeamSelected) OnboardingStep.PICK_FAVOURITE_TEAM
                    else if (isFavoriteTeamSelected && shouldAskNotificationPermission(context)) OnboardingStep.NOTIFICATION_PERMISSION
                    else OnboardingStep.DONE
                }

            // moveToStep opens screens and navigates, so it runs on Main.
            withContext(Dispatchers.Main) {
                // NO_ONBOARDING_NEEDED is sent through DONE too, so the gender is recorded and
                // navigation to the competition screen still happens.
                if (currentStep == OnboardingStep.NO_ONBOARDING_NEEDED || currentStep == OnboardingStep.DONE) {
                    moveToStep(OnboardingStep.DONE)
                } else {
                    moveToStep(currentStep)
                }
            }
        }
    }


    /**
     * Handles actions coming from the UI (e.g., button clicks from various screens).
     * @param action The action to process.
     */
    fun handleAction(action: OnboardingAction) {
        // The consent branches call moveToStep and return, so the shared moveToStep at the end
        // runs only once per action.
        currentStep = when (action) {
            OnboardingAction.NEXT_FROM_CONSENT -> {
                if (shouldAskNotificationPermission(context)) {
                    moveToStep(OnboardingStep.NOTIFICATION_PERMISSION)
                    return
                } else {
                    moveToStep(OnboardingStep.DONE)
                    return
                }
            }

            OnboardingAction.NEXT_FROM_TEAM_SELECTION, OnboardingAction.REFUSE_FROM_TEAM_SELECTION -> {
                // From any step past team selection, a team action only ends the flow.
                when (currentStep) {
                    OnboardingStep.DONE,
                    OnboardingStep.NO_ONBOARDING_NEEDED,
                    OnboardingStep.UNKNOWN,
                    OnboardingStep.NOTIFICATION_PERMISSION -> OnboardingStep.DONE

                    OnboardingStep.PICK_FOLLOWING_TEAMS -> {
                        val preferences = Preferences.getInstance()
                        val followedTeams = preferences.getFollowedTeamsByGender(onboardingGender)
                        val favourite = preferences.getFavouriteTeams()[onboardingGender]

                        // An already stored favourite skips the remaining steps, including the
                        // notification permission.
                        if (favourite != null) {
                            // The flow is complete, move to the final step.
                            OnboardingStep.DONE
                        } else if (followedTeams.size == 1) {
                            // Exactly one team was followed, automatically set it as favorite.
                            preferences.addFavouriteTeam(followedTeams.first())
                            if (shouldAskNotificationPermission(context)) {
                                OnboardingStep.NOTIFICATION_PERMISSION
                            } else {
                                OnboardingStep.DONE
                            }
                        } else {
                            // Move to the dedicated favorite team picking step.
                            OnboardingStep.PICK_FAVOURITE_TEAM
                        }
                    }

                    OnboardingStep.PICK_FAVOURITE_TEAM -> {
                        if (shouldAskNotificationPermission(context)) {
                            OnboardingStep.NOTIFICATION_PERMISSION
                        } else {
                            OnboardingStep.DONE
                        }
                    }
                }
            }

            OnboardingAction.REFUSE_FROM_CONSENT,
            OnboardingAction.ACCEPT_FROM_NOTIFICATION_PERMISSION,
            OnboardingAction.REFUSE_FROM_NOTIFICATION_PERMISSION -> OnboardingStep.DONE

            else -> return
        }
        // Perform side effects associated with the new step.
        moveToStep(currentStep)
    }


    /**
     * Navigates to the next screen of the onboarding flow based on the given step.
     * If the flow is complete, it triggers the final navigation to the main competition screen.
     */
    private fun moveToStep(step: OnboardingStep) {
        currentStep = step
        when (step) {
            OnboardingStep.DONE -> {
                isFlowStarted = false
                // Before startFlow has set a gender, DONE neither records completion nor
                // navigates.
                if (::onboardingGender.isInitialized) {
                    val gender = onboardingGender
                    // A fresh copy gets this gender added, so {A} is written back as {A, B}.
                    val completed = UclPreferences.getFirstStartSet(context).toMutableSet()
                    completed += gender.name
                    UclPreferences.getDefaultPreferences(context)
                        .edit()
                        .putStringSet("PREF_FIRST_START", completed)
                        .apply()
                    navigator.navigateToCompetition()
                }
            }

            OnboardingStep.PICK_FOLLOWING_TEAMS -> onboardingOpener.openOnboardingStep(step, onboardingGender)
            OnboardingStep.PICK_FAVOURITE_TEAM -> onboardingOpener.openOnboardingStep(step, onboardingGender)
            OnboardingStep.NOTIFICATION_PERMISSION -> onboardingOpener.openOnboardingStep(
                step,
                onboardingGender
            )

            OnboardingStep.NO_ONBOARDING_NEEDED -> {}
            OnboardingStep.UNKNOWN -> {}
        }
    }

    /**
     * Checks whether the notification permission should be requested: the onboarding for the
     * current gender is not completed yet and the permission is not granted.
     * @param context The context to access preferences and the permission state.
     * @return Boolean true if the permission should be requested.
     */
    private fun shouldAskNotificationPermission(context: Context): Boolean {
        // Skip permission check if user has already completed onboarding for this gender.
        if (UclPreferences.getFirstStartSet(context).contains(onboardingGender.name)) return false
        return !context.hasNotificationPermission()
    }


    /**
     * Initiates the asynchronous loading of teams that are specifically available for
     * selection within the onboarding process.
     */
    private fun loadOnboardingTeams() {
        // Each load creates a new subject. Subscribers of an earlier subject receive nothing
        // further.
        teamsSubject = BehaviorSubject.create()

        // Contents of type ONBOARDING are treated as Competition only to collect their ids.
        val competitionIds = (SettingsHelper.getContentsOfType(CoreContent.Type.ONBOARDING, null) as Iterable<Competition>)
            .map { it.competitionId }

        OnboardingDataService.loadOnboardingTeams(ArrayList(competitionIds))
            .subscribe(
                OnboardingTeamsLoaded(this),
                OnboardingTeamsFailed(this)
            )
    }


    companion object {
        /**
         * Returns the first switcher gender when nothing has been completed. Returns null when the
         * switcher does not have exactly one gender, or when its only gender has already been
         * completed. Otherwise returns that single gender.
         */
        fun resolveOnboardingGender(context: Context): Gender? {
            val firstStartSet = UclPreferences.getFirstStartSet(context)
            val firstStartGenders = Gender.fromStringSet(firstStartSet)
            val switcherGenders =
                UefaCoreConfiguration.current.switcherCompetition.gender

            return when {
                firstStartGenders.isEmpty() ->
                    UefaCoreConfiguration.current.switcherCompetition.gender.first()

                switcherGenders.size != 1 || firstStartGenders.contains(switcherGenders.first()) -> null
                else -> switcherGenders.first()
            }
        }
    }
}
