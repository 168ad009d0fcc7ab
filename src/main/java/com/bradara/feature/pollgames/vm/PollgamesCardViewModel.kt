/*
 * Loads one poll card for a competition and opens a poll game from a card tap. loadData first
 * swaps the theme for the competition, then on the injected dispatcher reads the competition's
 * gender, fetches the current active poll and maps it into the UI state. Once uiState holds a
 * Success, later loadData calls change nothing. trackAndOpenPoll is static and needs no instance:
 * it derives tracking labels from a PollInfo, records the card selection and then opens the game.
 */
package com.bradara.feature.pollgames.vm

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.pollgames.api.PollGamesApiService
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.toPollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.gaminghub.core.library.GamingHub
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PollgamesCardViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val application: Application,
    private val apiServiceLazy: Lazy<PollGamesApiService>,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val themeProvider: ThemeProvider,
) : ViewModel() {

    /**
     * Starts as Loading and moves to Success with the mapped card model, or to Error when the
     * fetch or mapping yields null.
     */
    private val mutableUiState = MutableStateFlow<UIState<Any>>(UIState.Loading)
    val uiState: StateFlow<UIState<Any>> = mutableUiState

    private val mutableTheme = MutableStateFlow(themeProvider.theme)
    val theme: StateFlow<Theme> = mutableTheme

    fun loadData(competitionId: String, type: Poll.Type) {
        // A card that has already loaded keeps its data and theme, but a card in Loading or Error
        // fetches again.
        if (mutableUiState.value is UIState.Success<*>) {
            return
        }
        // The theme is set on the caller's thread before the fetch starts, so the card shows
        // competition colours while it is still loading.
        mutableTheme.value = themeProvider.themeForCompetition(competitionId, null, null)
        viewModelScope.launch(ioDispatcher) {
            // The competition's first listed gender is used, and MALE is used when that list is
            // empty.
            val gender =
                competitionGetterHelper.getCompetition(competitionId).gender.firstOrNull()
                    ?: Gender.MALE
            val service = apiServiceLazy.get()
            // Either a null poll from the service or a null result from toPollCardModel ends in
            // the same Error, carrying a NullPointerException with the message "Missing data".
            mutableUiState.value = service
                .getCurrentActivePoll(competitionId, listOf(type))
                ?.toPollCardModel(gender, application, null)
                ?.let { UIState.Success(it) }
                ?: UIState.Error(e = NullPointerException("Missing data"))
        }
    }

    companion object {

        fun trackAndOpenPoll(poll: PollInfo, gameId: String, screenTrackName: String?) {
            val type = when (poll.type) {
                PollInfo.Type.POTW -> "POTW"
                // The subtype name is lowercased, its first letter is titlecased and "got" is
                // prefixed, so a subtype named ABC gives "gotAbc"; a missing subtype gives "gotx".
                PollInfo.Type.GOT -> poll.subtype?.name?.lowercase()?.replaceFirstChar { it.titlecase() }
                    ?.let { "got$it" } ?: "gotx"

                PollInfo.Type.UNKNOWN -> ""
            }
            // For any status other than OPEN or CLOSED, the label is "winner" only when the
            // winners list is non-empty; otherwise it is empty.
            val variant = when (poll.status) {
                PollInfo.Status.OPEN -> "vote"
                PollInfo.Status.CLOSED -> "closed"
                else -> if (!poll.winners.isNullOrEmpty()) "winner" else ""
            }
            val competitionId = poll.competitionId
            // When build() returns null, no selection is tracked, but the game still opens below.
            CardTrackingModel.Builder(poll.id).apply {
                name = type
                category = "sponsored card"
                this.variant = variant
                index = null
                brand = competitionId
            }.build()?.let { CardTracker.trackItemSelect(it) }
            // The competition id and the screen track name reach the game as bundle extras under
            // the keys "competitionId" and "phase".
            GamingHub.open(
                gameId = gameId,
                data = bundleOf("competitionId" to competitionId, "phase" to screenTrackName),
            )
        }
    }
}
