/*
 * Holds the state of one quiz round for the UI as LiveData, exposing read-only views of private
 * mutable holders. Backend calls run in viewModelScope: initSession loads the session and restores
 * the intro flag, requestQuestions fetches a quiz, and doSubmit sends the collected votes. Votes
 * build up through setSubmitData, which rebuilds the Submit and recomputes the score, while
 * questionId walks the question list. resetSubmit clears votes, score, questions and the index
 * together, after every submit attempt and on an environment change.
 */
package com.bradara.uclmoreorless.viewmodel

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.uclmoreorless.MoreOrLessGame
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.api.BackendInterface
import com.bradara.uclmoreorless.api.model.Items
import com.bradara.uclmoreorless.api.model.Question
import com.bradara.uclmoreorless.api.model.Session
import com.bradara.uclmoreorless.api.model.Submit
import com.bradara.uclmoreorless.api.model.Vote

import kotlinx.coroutines.launch

class MainViewModel: ViewModel() {
    private val envLive: MutableLiveData<String> by lazy {
        MutableLiveData(MoreOrLessGame.getEnv())
    }
    internal val introShownLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Holds message text, a string resource id and an error flag; consumeMessage sets it back to
     * null once it has been shown.
     */
    internal val messageLive: MutableLiveData<Triple<String?, Int?, Boolean>> by lazy { MutableLiveData() }
    internal val questionsLive: MutableLiveData<Items<Question>> by lazy { MutableLiveData() }
    private val scoreLive: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    internal val sessionLive: MutableLiveData<Session?> by lazy { MutableLiveData() }
    internal val submitLive: MutableLiveData<Submit?> by lazy { MutableLiveData() }
    internal val userLive: MutableLiveData<Pair<String?, String?>?> by lazy {
        MutableLiveData(MoreOrLessGame.getUser())
    }
    /**
     * A value of -1 means no question has been taken yet, so the first getNextQuestion reads item
     * 0.
     */
    private var questionId = -1
    companion object {
        private const val SP_INTRO_SHOWN = "morl_sp_intro_shown"
    }

    val env: LiveData<String> get() = envLive
    val introShown: LiveData<Boolean> get() = introShownLive
    val message: LiveData<Triple<String?, Int?, Boolean>> get() = messageLive
    val questions: LiveData<Items<Question>> get() = questionsLive
    val score: LiveData<Int> get() = scoreLive
    val session: LiveData<Session?> get() = sessionLive
    val submitData: LiveData<Submit?> get() = submitLive
    val user: LiveData<Pair<String?, String?>?> get() = userLive

    fun consumeMessage() {
        messageLive.value = null
    }

    fun doSubmit(api: BackendInterface) {
        // Submits only when both a user uuid and a quiz uuid are present; otherwise nothing is
        // sent and no message is posted.
        if (!submitLive.value?.user_uuid.isNullOrBlank() && !questionsLive.value?.quiz_uuid.isNullOrBlank()) {
            viewModelScope.launch {
                try {
                    val result = api.submit(questionsLive.value!!.quiz_uuid!!, submitLive.value!!)
                    if (result.error != null) {
                        messageLive.value = Triple(result.error.message, null, true)
                    } else {
                        // The session is copied with the returned points, falling back to 0; a
                        // null session stays null.
                        sessionLive.value = sessionLive.value?.copy(user_points = result.data?.item?.points ?: 0)
                        messageLive.value = Triple(null, R.string.morl_submitted, false)
                    }
                    // Round state is cleared whether the backend reported an error or success.
                    resetSubmit()
                } catch (e: Exception) {
                    messageLive.value = Triple(e.message, null, true)
                    resetSubmit()
                }
            }
        }
    }

    /**
     * If questions or items are null, the call stops before the increment, so the index does not
     * move; otherwise questionId advances before the read.
     */
    fun getNextQuestion() = questionsLive.value?.items?.get(++questionId)

    fun getQuestionId() = questionId

    fun initSession(api: BackendInterface, sp: SharedPreferences) {
        viewModelScope.launch {
            try {
                val result = api.init()
                if (result.data?.item != null) {
                    // Stored as "<user>|1"; the intro counts as shown only for the current user
                    val split = sp.getString(SP_INTRO_SHOWN, null)?.split("|")
                    // For example, a stored value of "abc|1" with a current user first of "abc"
                    // gives true, while another user or no stored value gives false. The flag is
                    // set before the session, so session observers already see it.
                    introShownLive.value =
                        (split?.size == 2) &&
                        ((split[0] == userLive.value?.first) && (split[1] == "1"))
                    sessionLive.value = result.data?.item
                }
            } catch (e: Exception) {
                messageLive.value = Triple(e.message, null, true)
            }
        }
    }

    fun requestQuestions(api: BackendInterface) {
        // Fetches only when no items are loaded, so repeated calls keep the current quiz until
        // resetSubmit clears it.
        if (questionsLive.value?.items.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    val result = api.generate()
                    if (result.data != null) questionsLive.value = result.data
                }  catch (e: Exception) {
                    messageLive.value = Triple(e.message, null, true)
                }
            }
        }
    }

    fun resetSubmit() {
        submitLive.value = null
        scoreLive.value = 0
        questionsLive.value = null
        questionId = -1
    }

    fun setEnv(newEnv: String) {
        if (envLive.value != newEnv) {
            envLive.value = newEnv
            sessionLive.value = null
            // setUser(null) rebuilds the submit data through setSubmitData, and resetSubmit then
            // clears it along with score, questions and index.
            setUser(null)
            resetSubmit()
        }
    }

    fun setIntroShown(sp: SharedPreferences) {
        introShownLive.value = true
        sp.edit {
            // Writes the format that initSession reads back, tied to the user's first value.
            putString(SP_INTRO_SHOWN, "${userLive.value?.first}|1")
        }
    }

    fun setQuestionId(questionId: Int) {
        this.questionId = questionId
    }

    fun setSubmitData(vote: Vote? = null) {
        // Reuses the existing votes list and takes the user fields from userLive, so changing the
        // user keeps the votes already collected.
        val submit = Submit(
            submitLive.value?.votes ?: mutableListOf(),
            userLive.value?.first,
            userLive.value?.second
        )
        if (vote != null) submit.votes.add(vote)
        submitLive.value = submit
        // For example, 3 votes at 10 correct_points give a score of 30; without a session the
        // score is 0.
        scoreLive.value = (submitLive.value?.votes?.size ?: 0) * (sessionLive.value?.correct_points ?: 0)
    }

    fun setUser(u: Pair<String?, String?>?) {
        // Only a different user rebuilds the submit data.
        if (userLive.value != u) {
            userLive.value = u
            setSubmitData()
        }
    }
}
