package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.feature.hospitality.compose.models.HospitalitySupportedLanguageItem
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The hospitality home of a registered guest: the header shows the pass held, the cards are the
 * match predictor and more-or-less games of the registered match, the match itself and the note on
 * the content language. Changing the pass type is asked first in a dialog.
 */
@HiltViewModel
class HospitalityHomeViewModel @Inject constructor(
    private val repository: HospitalityRepository,
    private val matchRepository: MatchRepository,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
) : ViewModel() {

    /** Null until the stored registration is read. */
    private val _dataModelFlow = MutableStateFlow<HospitalityHomeScreenDataModel?>(null)
    val dataModelFlow: StateFlow<HospitalityHomeScreenDataModel?> = _dataModelFlow

    private val _uiStateFlow =
        MutableStateFlow<UIState<HospitalityHomeScreenStateModel>>(UIState.Loading)
    val uiStateFlow: StateFlow<UIState<HospitalityHomeScreenStateModel>> = _uiStateFlow

    init {
        viewModelScope.launch { load() }
    }

    /**
     * Shows [message] in a dialog; choosing a different pass closes it and runs [onChangePassType],
     * cancelling only closes it.
     */
    fun changePassTypeClicked(message: AnnotatedString, onChangePassType: () -> Unit) {
        val dataModel = _dataModelFlow.value ?: return
        val dismiss = {
            _dataModelFlow.value = _dataModelFlow.value?.let {
                HospitalityHomeScreenDataModel.copyWithAlertDialogComposeData(it, null)
            }
        }
        _dataModelFlow.value = HospitalityHomeScreenDataModel.copyWithAlertDialogComposeData(
            dataModel,
            AlertDialogComposeData(
                annotatedMessage = message,
                positiveButton = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.hospitality_use_different_pass)
                ) {
                    dismiss()
                    onChangePassType()
                },
                negativeButton = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) {
                    dismiss()
                },
                onDismiss = dismiss
            )
        )
    }

    /**
     * A registration without a match shows the error; a match that fails to load leaves out only
     * its card.
     */
    private suspend fun load() {
        val userData = repository.localDataSource.getUserData().first()
        val resources = uiResources.getCompetitionResources(userData.competitionId)
        _dataModelFlow.value = HospitalityHomeScreenDataModel(
            alertDialogComposeData = null,
            titleResId = R.string.hospitality_home_screen_collapsed_title,
            subtitleResId = userData.passType?.stringResId,
            backgroundHeaderResId = resources.hospitalityHubFragmentBackbroundId(),
            errorResId = resources.errorIcon()
        )
        val matchId = userData.matchId
        if (matchId.isNullOrEmpty()) {
            _uiStateFlow.value = UIState.Error()
            return
        }
        val matchItem = matchRepository.loadMatchById(matchId)?.let {
            matchUnitCompositionMapper.buildMatchItem(it, 0)
        }
        val items = listOfNotNull(
            HospitalityPredictorItem(matchId),
            matchId.toIntOrNull()?.let { HospitalityMoreOrLessItem(it) },
            matchItem?.let { HospitalityMatchItem(it) },
            HospitalitySupportedLanguageItem
        )
        _uiStateFlow.value = UIState.Success(HospitalityHomeScreenStateModel(userData.code, items, null))
    }
}
