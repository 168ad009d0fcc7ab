/*
 * A Compose-facing view model that holds screen state and keeps a Room database in step with API
 * responses. init loads the rules tag and the session, merges the new session with the stored one
 * inside a transaction, and then sets initRequest. loadMatchDays and loadSponsor have guards, so
 * they skip repeat calls once they have succeeded for the same user, or once for each instance.
 * Prediction and joker calls both go through handlePredictionResponse and report failures through
 * error. Logging out, or a different user logging in, wipes the cached user data through
 * clearUserData.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.api.response.Item
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.Banner
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionDataRequest
import com.bradara.gaminghub.predictor.core.model.Session
import com.bradara.gaminghub.predictor.core.model.isPlayed
import com.bradara.gaminghub.predictor.core.theme.Params

import kotlinx.coroutines.launch

import org.json.JSONObject

class MainViewModel : ViewModel() {

    var rulesTag by mutableStateOf<String?>(null)
        private set
    /**
     * An empty string means no error. Failures store the response message, or "Error" when the
     * message is null.
     */
    val error = mutableStateOf<String>("")
    val sponsor = mutableStateOf<JSONObject?>(null)
    /**
     * Becomes true after init succeeds or returns Resource.Error. Any other non-success result
     * leaves it unchanged.
     */
    val initRequest = mutableStateOf(false)
    val predicted = mutableStateOf(false)
    val pendingDeepLink = mutableStateOf<String?>(null)

    var notificationsData by mutableStateOf<NotificationsData?>(null)
    var showNotificationsCard by mutableStateOf(true)
    var scrollToTopOnMD by mutableStateOf<Int?>(null)

    /**
     * Starts at -1, so the first loadMatchDays call runs for any user id other than -1.
     */
    private var matchDaysRequestedUser = -1
    private var sponsorRequested = false
    /**
     * 0 stands for no known match day. It is restored from the session, then replaced by whatever
     * loadMatchDays receives.
     */
    var currentMatchDayId by mutableIntStateOf(0)

    fun checkNotifications(gameId: String) {
        viewModelScope.launch {
            notificationsData = Framework.areNotificationsEnabled(gameId)
        }
    }

    /**
     * The card is hidden in memory at once. DISMISSED is saved only when a stored session exists.
     */
    fun dismissNotificationsCard(db: DB) {
        showNotificationsCard = false
        viewModelScope.launch {
            db.session().getCurrent()?.let { session ->
                db.session().upsert(session.copy(
                    notificationsCardStatus = Session.NotificationsCardStatus.DISMISSED.value
                ))
            }
        }
    }

    suspend fun init(db: DB, api: API, baseGameId: String) {
        checkNotifications(baseGameId)
        val rulesResponse = api.rulesTag()
        rulesTag = rulesResponse.data

        val existingSession = db.session().getCurrent()
        currentMatchDayId = existingSession?.currentMatchDayId ?: 0
        // With no stored session the status is null, which is not DISMISSED, so the card is shown.
        showNotificationsCard = existingSession?.notificationsCardStatus !=
                Session.NotificationsCardStatus.DISMISSED.value

        val initResource = api.init()

        if (initResource is Resource.Success) {
            error.value = ""

            val sessionResponse = initResource.data
            if (sessionResponse != null) {
                if (existingSession != null) {
                    // The stored match day overrides the one in the new session, so the saved
                    // selection survives a re-init.
                    sessionResponse.currentMatchDayId = existingSession.currentMatchDayId
                }
                db.withTransaction {
                    // Another user logged in: drop the previous user's cached data
                    if (existingSession?.user?.id != sessionResponse.user?.id
                        && existingSession?.user?.id != null
                    ) {
                        // This branch runs only when the stored session had a user id and it
                        // differs from the new one. A null user id in the response therefore also
                        // counts as a switch.
                        clearUserData(db)
                        showNotificationsCard = true
                    } else if (existingSession != null) {
                        sessionResponse.notificationsCardStatus =
                            existingSession.notificationsCardStatus
                    }
                    db.session().upsert(sessionResponse)
                    // A banner missing from the season removes the stored banner for that
                    // position, so an old banner does not stay on screen.
                    sessionResponse.season?.banners?.top?.let { db.banners().upsert(it) }
                        ?: db.banners().remove(Banner.Positions.TOP.value)
                    sessionResponse.season?.banners?.bottom?.let { db.banners().upsert(it) }
                        ?: db.banners().remove(Banner.Positions.BOTTOM.value)
                    // clearOther followed by upsert makes the stored list match the server list,
                    // dropping rows whose ids are no longer returned.
                    db.messageCards().clearOther(sessionResponse.messageCards.map { it.appId })
                    db.messageCards().upsert(sessionResponse.messageCards)
                    db.mdLeaderboard().clearOther(sessionResponse.matchDaysLeaderboard.map { it.id })
                    db.mdLeaderboard().upsert(sessionResponse.matchDaysLeaderboard)
                }
            }
        } else {
            // Any other non-success result returns without setting initRequest or error.
            if (initResource is Resource.Error) {
                initRequest.value = true
                error.value = initResource.message ?: "Error"
            }
            return
        }

        initRequest.value = true
        predicted.value = initResource.data?.seasonLeaderboard.isPlayed()
    }

    suspend fun loadMatchDays(api: API, db: DB, userId: Int) {
        // matchDaysRequestedUser is set only on success, so a failed request is retried on the
        // next call.
        if (matchDaysRequestedUser == userId) return

        val response = api.matchDays()
        if (response is Resource.Success) {
            matchDaysRequestedUser = userId
            error.value = ""
            val matchDayResponse = response.data
            // A missing current match day resets the id to 0, and that value is also written into
            // the session.
            currentMatchDayId = matchDayResponse?.currentMatchDay?.id ?: 0

            val session = db.session().getCurrent()
            if (session != null) {
                db.session().upsert(session.copy(currentMatchDayId = currentMatchDayId))
            }

            // With null items the session update is kept, but the stored match days are left
            // unchanged.
            val matchDays = matchDayResponse?.items ?: return
            db.matchDays().clearOther(matchDays.map { md -> md.id })
            db.matchDays().upsert(matchDays)
        } else if (response is Resource.Error) {
            error.value = response.message ?: "Error"
        }
    }

    suspend fun loadSponsor(params: Params) {
        if (sponsorRequested) return
        // Only the first sponsor is shown, so one is asked for.
        val sponsors = Framework.getSponsors(
            gameId = params.gameId,
            sponsorLimit = 1
        )
        if (sponsors.length() > 0) {
            sponsor.value = sponsors.getJSONObject(0)
        }
        // The flag is set even when the list is empty, so an empty result is not requested again.
        sponsorRequested = true
    }

    suspend fun logout(db: DB, clearCaller: suspend () -> Unit) {
        // Reset before clearing, so the UI treats the app as uninitialised while data is removed.
        // clearCaller runs only after the transaction commits.
        initRequest.value = false
        db.withTransaction {
            clearUserData(db)
        }
        clearCaller()
    }

    /**
     * Callers run this inside a transaction so that the clears apply together. Banners, message
     * cards and match days are not cleared here.
     */
    private suspend fun clearUserData(db: DB) {
        db.session().clear()
        db.mdLeaderboard().clear()
        db.matchScores().clear()
        db.matchScoresSummary().clear()
        db.predictions().clear()
        db.predictionData().clear()
        db.leagues().clear()
        db.leaderboard().clear()
        db.h2hUser().clear()
    }

    private suspend fun handlePredictionResponse(
        db: DB,
        match: Match,
        response: Resource<Item<Prediction>>,
        onSuccess: (() -> Unit)? = null
    ) {
        if (response is Resource.Success) {
            db.withTransaction {
                val prediction = response.data?.item
                // Old predictions for the match are removed using the returned id, or 0 when the
                // response has no item, before the new one is stored in the same transaction.
                db.predictions().deleteForMatch(
                    match.id,
                    prediction?.id ?: 0
                )
                prediction?.store(db, match.id)
            }
            // onSuccess runs only when the response carries an item, after the transaction has
            // finished.
            response.data?.item?.let { onSuccess?.invoke() }
        } else if (response is Resource.Error) {
            error.value = response.message ?: "Error"
        }
    }

    fun predict(
        api: API,
        db: DB,
        match: Match,
        data: PredictionDataRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            val response = api.predict(match, data)
            handlePredictionResponse(db, match, response) { callback() }
        }
    }

    fun setJoker(
        api: API,
        db: DB,
        match: Match,
        callback: (jokerMatchId: Int?) -> Unit
    ) {
        viewModelScope.launch {
            val response = api.joker(match)
            handlePredictionResponse(db, match, response) {
                // The success callback is not a suspend function, so a new coroutine is started to
                // query the database.
                viewModelScope.launch {
                    val jokerPrediction =
                        db.predictions().getOtherPredictionWithJoker(match.id, match.matchDayId)
                    // When another match in the same match day still holds a joker, its flag is
                    // cleared locally and its match id is passed back. Otherwise the callback
                    // receives null.
                    if (jokerPrediction == null) {
                        callback(null)
                    } else {
                        val updatedJokerPrediction = jokerPrediction
                            .copy(joker = false)
                            .apply { matchId = jokerPrediction.matchId }
                        db.predictions().update(updatedJokerPrediction)
                        callback(jokerPrediction.matchId)
                    }
                }
            }
        }
    }
}
