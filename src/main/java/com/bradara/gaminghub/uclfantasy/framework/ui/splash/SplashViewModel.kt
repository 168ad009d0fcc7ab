/*
 * Runs the splash-screen startup: initializeGameData calls InitializeGameDataUseCase, maps its
 * result to a NavigateDirection and publishes it through navigateDirection, with loader set true
 * before the call and false after. Anonymous users and users without a team go home when isEot is
 * set; otherwise they are routed by team size, host flags and substitutions. Failure posts
 * NAVIGATE_UNKNOWN together with a translated message.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.interactor.InitializeGameDataUseCase
import com.bradara.gaminghub.uclfantasy.framework.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val initializeGameDataUseCase: InitializeGameDataUseCase,
    private val store: Store
) :
    ViewModel() {
    /**
     * Holds the running initialization so that a repeated call can cancel it first.
     */
    private var job: Job? = null

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean>
        get() = _loader

    private val _navigateDirection = MutableLiveData<NavigateDirection>()
    val navigateDirection: LiveData<NavigateDirection>
        get() = _navigateDirection

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = _message

    enum class NavigateDirection {
        NAVIGATE_TO_ON_BOARDING, NAVIGATE_TO_HOME, NAVIGATE_TO_SQUAD_SELECTION,
        NAVIGATE_TO_PLAYING_11, NAVIGATE_UNKNOWN
    }

    /**
     * A null result or an empty team counts as zero players. With players, a UCL host gets
     * onboarding; otherwise a 15-player squad with substitutions goes to the playing eleven. For
     * example, 15 players with anySubsMade gives NAVIGATE_TO_PLAYING_11, while 11 players gives
     * NAVIGATE_TO_SQUAD_SELECTION. With no players, only a GH host with invokeOnBoardingForUWT
     * true gets squad selection instead of onboarding.
     */
    private fun handleNavigationForAnonymousAndUserWOTeam(
        anonymousUserData: InitializeGameDataUseCase.AnonymousUserData?,
        invokeOnBoardingForUWT: Boolean
    ): NavigateDirection {
        val teamPlayers = anonymousUserData?.userTeam?.team?.size ?: 0
        if (teamPlayers > 0) {
            if (FantasyGamingHubConstant.isUCLHost) {
                return NavigateDirection.NAVIGATE_TO_ON_BOARDING
            } else {
                if (anonymousUserData != null && anonymousUserData.anySubsMade && anonymousUserData.userTeam?.team?.size == 15) {
                    return NavigateDirection.NAVIGATE_TO_PLAYING_11
                }
                return NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION
            }
        }
        return if (FantasyGamingHubConstant.isGHHost && invokeOnBoardingForUWT) {
            NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION
        } else NavigateDirection.NAVIGATE_TO_ON_BOARDING
    }

    fun initializeGameData() {
        // Cancelling the earlier job stops it from overwriting the direction posted by the newest
        // run.
        job?.cancel()
        job = viewModelScope.launch {
            _loader.value = true
            when (val response = initializeGameDataUseCase()) {
                is InitializeGameDataUseCase.InitializationResult.AnonymousUser -> {
                    if (response.isEot) {
                        _navigateDirection.value = NavigateDirection.NAVIGATE_TO_HOME
                    } else {
                        _navigateDirection.value = handleNavigationForAnonymousAndUserWOTeam(
                            anonymousUserData = response.anonymousUserData,
                            invokeOnBoardingForUWT = false
                        )
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithOutTeam -> {
                    if (response.isEot) {
                        _navigateDirection.value = NavigateDirection.NAVIGATE_TO_HOME
                    } else {
                        // Uses the same routing as anonymous users, but with the flag true, so a
                        // GH host sends a teamless user to squad selection.
                        _navigateDirection.value = handleNavigationForAnonymousAndUserWOTeam(
                            anonymousUserData = response.anonymousUserData,
                            invokeOnBoardingForUWT = true
                        )
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithTeam -> {
                    // Users with a team go home without any check of their data.
                    _navigateDirection.value = NavigateDirection.NAVIGATE_TO_HOME
                }
                InitializeGameDataUseCase.InitializationResult.Failure -> {
                    _navigateDirection.value = NavigateDirection.NAVIGATE_UNKNOWN
                    // The translation lookup is given the key plus a lambda that supplies default
                    // text.
                    _message.value =
                        Event(store.getTranslation("splash_not_loading_message") { "Unable to sync required data" })
                }
            }
            // Runs after every branch, so the loader clears once a direction has been posted.
            _loader.value = false
        }
    }

    companion object {
        private const val TAG = "SplashViewModel"
    }
}
