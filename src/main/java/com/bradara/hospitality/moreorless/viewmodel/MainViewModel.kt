package com.bradara.hospitality.moreorless.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.model.User
import com.bradara.hospitality.moreorless.api.BackendInterface
import com.bradara.hospitality.moreorless.api.model.Items
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.api.model.Submit
import com.bradara.hospitality.moreorless.api.model.Vote
import com.bradara.uel.R
import kotlinx.coroutines.launch

/**
 * ViewModel for the more or less game.
 */
class MainViewModel : ViewModel() {

    companion object {
        /**
         * Key for the shared preference used to store if the user has seen the intro.
         */
        const val KEY_SP_INTRO_SHOWN = "morl_sp_intro_shown"
    }

    /**
     * Observable containing the game's session. This will be initialized from the backend.
     */
    val session by lazy { MutableLiveData<Session>() }
    /**
     * Observable containing the game's questions. The questions will be loaded from the backend.
     */
    val questions by lazy { MutableLiveData<Items?>() }
    /**
     * Observable containing the game's submit object. The submit is the entry point for saving the
     * user's votes to the backend.
     */
    val submit by lazy { MutableLiveData<Submit?>() }
    /**
     * Observable containing the game's current score.
     */
    val score by lazy { MutableLiveData(0) }
    /**
     * Observable containing messages for the user: a text, a string resource and an error flag.
     */
    val message by lazy { MutableLiveData<Triple<String?, Int?, Boolean>>() }
    /**
     * Observable containing the state of the intro view.
     */
    private val introShown by lazy { MutableLiveData(false) }

    /**
     * Index for the currently displayed question.
     */
    var questionIndex = -1

    /**
     * Fetches the session from the backend and restores whether the current user has already seen
     * the intro. If fetching fails, a default session is set.
     *
     * @param backendInterface The implementation to call the backend.
     * @param sharedPrefs The shared preference with the [KEY_SP_INTRO_SHOWN] entry.
     */
    fun initSession(backendInterface: BackendInterface, sharedPrefs: SharedPreferences) {
        viewModelScope.launch {
            try {
                // If the response has no data or item, the fallback session is set.
                backendInterface.init().data?.item?.let { session ->
                    val showIntro = sharedPrefs.getString(KEY_SP_INTRO_SHOWN, null)
                    // The stored value has the form "<refId>|1", e.g. "abc|1". The intro counts as
                    // seen only when the first part matches the logged-in user's refId, so another
                    // user on the same device still gets the intro.
                    val introShownSplit = showIntro?.split("|")
                    val parsedIntroShown = if (introShownSplit?.size == 2) {
                        introShownSplit[0] == GamingHubAuthManager.getUser().value?.refId && introShownSplit[1] == "1"
                    } else {
                        false
                    }
                    // Set before the session so that observers reacting to the session already
                    // find the intro state.
                    introShown.value = parsedIntroShown
                    this@MainViewModel.session.value = session
                } ?: run {
                    session.value = Session(0, 0, "10", false, "", "", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure still posts a session, so observers waiting on it can proceed.
                session.value = Session(0, 0, "10", false, "", "", "")
            }
        }
    }

    /**
     * Fetches questions from the backend.
     *
     * @param backendInterface The implementation to call the backend.
     */
    fun requestQuestions(backendInterface: BackendInterface) {
        val currentQuestions = questions.value
        // Fetches only when nothing is loaded yet, so a repeated call keeps the current questions
        // and their order.
        if (currentQuestions?.items.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    backendInterface.fetchQuestions().data?.also { questions.value = it }
                } catch (e: Exception) {
                    e.printStackTrace()
                    message.value = Triple(e.message, null, true)
                }
            }
        }
    }

    /**
     * Resets the questions, the submit and the score.
     */
    fun reset() {
        submit.value = null
        score.value = 0
        questions.value = null
        questionIndex = -1
    }

    /**
     * Saves a vote with other votes. If vote is `null` only the cached votes will be recalculated.
     *
     * @param vote The vote to be added to other votes.
     */
    fun addVote(vote: Vote?) {
        // Logged-out users get a null refId, which later makes submit() return without sending.
        val user: User? = if (GamingHubAuthManager.isLoggedIn()) GamingHubAuthManager.getUser().value else null
        val newSubmit = Submit(submit.value?.votes ?: arrayListOf(), user?.refId, user?.username)
        vote?.let { newSubmit.votes.add(it) }
        submit.value = newSubmit
        // Every vote counts as correct points. For example, 3 votes with correctPoints 10 give a
        // score of 30.
        score.value = (submit.value?.votes?.size ?: 0) * (session.value?.correctPoints ?: 0)
    }

    /**
     * Sends the user's votes to the backend. Does nothing unless both the user uuid and the quiz uuid
     * are set.
     *
     * @param backendInterface The implementation to call the backend.
     * @param onSuccess If this is not `null`, it is called instead of displaying the default result
     * message.
     */
    fun submit(gameId: String, backendInterface: BackendInterface, score: Int, onSuccess: (() -> Unit)?) {
        val uuid = submit.value?.userUuid
        if (uuid.isNullOrBlank()) return
        val quizUuid = questions.value?.quizUuid
        if (quizUuid.isNullOrBlank()) return
        viewModelScope.launch {
            try {
                // Re-reads the values checked above, because they are read again inside the
                // coroutine.
                val response = backendInterface.submitVotes(questions.value!!.quizUuid!!, submit.value!!)
                response.error
                    ?.also { message.value = Triple(it.message, null, true) }
                    ?: run {
                        val currentSubmit = submit.value!!
                        GamingHub.notifyGamePlayed(gameId, currentSubmit.userUuid!!, score)
                        val currentSession = session.value
                        session.value = currentSession?.copy(
                            userPoints = response.data?.item?.points ?: 0
                        )
                        // A given callback replaces the default result message.
                        onSuccess?.invoke()
                            ?: run {
                                message.value = Triple(null, R.string.morl_submitted, false)
                            }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                message.value = Triple(e.message, null, true)
            }
            // Runs after success, a backend error or an exception alike, so every submit attempt
            // clears the votes, score and questions.
            reset()
        }
    }
}
