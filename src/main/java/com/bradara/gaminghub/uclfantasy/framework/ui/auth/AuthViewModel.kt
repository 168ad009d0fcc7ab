package com.bradara.gaminghub.uclfantasy.framework.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.ClearCreateFlowDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.ClearUserDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.GetFantasyUserUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.LoginUserUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.AuthEvents
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitClearUserDataEventUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitClearUserTeamDataAfterTeamCreationEventUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitFantasyLoginEventUseCase
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The game's side of the host's sign-in: while its collection jobs run, a user who signs in to the
 * host is signed in to the game, and one who signs out has the game's user data cleared. Each
 * change reaches the screens as an [AuthEvent].
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val loginUserUseCase: LoginUserUseCase,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val emitFantasyLoginEventUseCase: EmitFantasyLoginEventUseCase,
    private val emitClearUserDataEventUseCase: EmitClearUserDataEventUseCase,
    private val getFantasyUserUseCase: GetFantasyUserUseCase,
    private val emitClearUserTeamDataAfterTeamCreationEventUseCase: EmitClearUserTeamDataAfterTeamCreationEventUseCase,
    private val clearCreateFlowDataUseCase: ClearCreateFlowDataUseCase
) : ViewModel() {

    sealed class AuthEvent {
        object LoginSuccess : AuthEvent()
        object LogoutSuccess : AuthEvent()

        /** The signed-in user has a team of his own: the team started while signed out is gone. */
        object UserTeamDataCleared : AuthEvent()
        data class LoginFailure(val message: String?) : AuthEvent()
    }

    private val _authEvent = MutableLiveData<Event<AuthEvent>?>()
    val authEvent: LiveData<Event<AuthEvent>?> get() = _authEvent

    private val collectionJobs = mutableListOf<Job>()

    /** Opens the host's sign-in for the game. */
    fun login() {
        GamingHub.login(FantasyGamingHub.GAME_ID)
    }

    fun resetLoginEvent() {
        _authEvent.value = null
    }

    /**
     * Follows the host's sign-in and the sign-in changes the other screens made. A second call
     * while they run does nothing.
     */
    fun startCollectionJobs() {
        if (collectionJobs.any { it.isActive }) return
        collectionJobs += viewModelScope.launch {
            GamingHubAuthManager.getUser(requestAnonymous = false).asFlow()
                .map { it != null && !it.anonymous }
                .distinctUntilChanged()
                .collect { signedIn -> onHostSignInChanged(signedIn) }
        }
        collectionJobs += viewModelScope.launch {
            authEventsFromOtherScreens()
        }
    }

    fun stopCollectionJobs() {
        collectionJobs.forEach { it.cancel() }
        collectionJobs.clear()
    }

    private suspend fun onHostSignInChanged(signedIn: Boolean) {
        val fantasyUser = getFantasyUserUseCase().first()
        when {
            signedIn && fantasyUser == null -> loginUser()
            !signedIn && fantasyUser != null -> {
                clearUserDataUseCase()
                emitClearUserDataEventUseCase()
            }
        }
    }

    private suspend fun loginUser() {
        when (val result = loginUserUseCase().first { it !is Resource.Loading }) {
            is Resource.Success -> {
                emitFantasyLoginEventUseCase()
                // A user with a team of his own keeps it; the one started while signed out goes.
                if (getFantasyUserUseCase().first()?.isTeamExists == TEAM_EXISTS) {
                    clearCreateFlowDataUseCase()
                    emitClearUserTeamDataAfterTeamCreationEventUseCase()
                }
            }
            is Resource.Error -> {
                Logger.e(TAG, "Fantasy login failed", result.error)
                _authEvent.value = Event(AuthEvent.LoginFailure(result.error?.message))
            }
            is Resource.Loading -> Unit
        }
    }

    private suspend fun authEventsFromOtherScreens() {
        AuthEvents.events.collect { type ->
            _authEvent.value = Event(
                when (type) {
                    AuthEvents.Type.LOGIN -> AuthEvent.LoginSuccess
                    AuthEvents.Type.CLEAR_USER_DATA -> AuthEvent.LogoutSuccess
                    AuthEvents.Type.CLEAR_USER_TEAM_DATA_AFTER_TEAM_CREATION -> AuthEvent.UserTeamDataCleared
                }
            )
        }
    }

    companion object {
        private const val TAG = "AuthViewModel"
        private const val TEAM_EXISTS = 1
    }
}
