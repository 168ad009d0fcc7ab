package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the price filter sheet. It reads the sheet's arguments (the price the user can
 * afford, whether the affordable box is offered, the filter the sheet opens with) from
 * [savedStateHandle], and the price range from the game's constraints.
 */
@HiltViewModel
class PriceFilterPopupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
) : ViewModel() {

    /** The most the user can spend on one player. */
    val totalPrice: Float = savedStateHandle[PriceBottomSheetDialog.KEY_TOTAL_PRICE] ?: 0f

    private val filterOptions: FilterOptions =
        savedStateHandle[PriceBottomSheetDialog.KEY_FILTER_OPTIONS] ?: FilterOptions()

    private val _uiState = MutableStateFlow(
        PriceFilterUiState(
            isAffordableToggleAvailable = savedStateHandle[PriceBottomSheetDialog.KEY_SELL_PRICE] ?: false
        )
    )
    val uiState: StateFlow<PriceFilterUiState> = _uiState.asStateFlow()

    val currentState: PriceFilterUiState
        get() = _uiState.value

    fun setEvent(event: PriceFilterEvent) {
        when (event) {
            is PriceFilterEvent.InitializeUi -> initializeUi(event.seekBarWidth)
            is PriceFilterEvent.SelectValueFromSeekBar -> updateState {
                // A price picked on the slider replaces the affordable range.
                copy(currValue = event.value, isAffordableChecked = false)
            }
            is PriceFilterEvent.UpdateAffordableCheckState -> updateState {
                copy(isAffordableChecked = event.isCheck)
            }
        }
    }

    /** The filter the sheet hands back: the opening filter with the price fields of this state. */
    fun pickedFilterOptions(): FilterOptions {
        val state = currentState
        return filterOptions.copy(
            newValueMin = state.minValue.toFloat(),
            newValueMax = state.currValue,
            affordableMin = state.minValue.toFloat(),
            affordableMax = totalPrice,
            isAffordableEnabled = state.isAffordableChecked,
        )
    }

    private fun initializeUi(seekBarWidth: Int) {
        val priceFilter = store.constraints?.newPriceFilter
        val defaults = PriceFilterUiState()
        val minValue = priceFilter?.let { floor(it.min).toInt() } ?: defaults.minValue
        val maxValue = priceFilter?.let { ceil(it.max).toInt() } ?: defaults.maxValue
        // The slider accepts only values on its steps, so the opening price is put on the nearest.
        val steps = ((filterOptions.newValueMax ?: maxValue.toFloat()) - minValue) / defaults.stepSize
        val currValue = (minValue + steps.roundToInt() * defaults.stepSize)
            .coerceIn(minValue.toFloat(), maxValue.toFloat())
        // One label per whole price, sharing the slider's width.
        val labels = (minValue..maxValue).toList()
        val labelWidth = seekBarWidth / labels.size
        updateState {
            copy(
                minValue = minValue,
                maxValue = maxValue,
                stepSize = defaults.stepSize,
                priceSeekbarValues = labels.map { SeekbarLabel(labelWidth, it.toString()) },
                isAffordableChecked = filterOptions.isAffordableEnabled && isAffordableToggleAvailable,
                currValue = currValue,
            )
        }
    }

    private fun updateState(reduce: PriceFilterUiState.() -> PriceFilterUiState) {
        val state = currentState.reduce()
        _uiState.value = state.copy(upToText = upToText(state))
    }

    /**
     * The price the list is cut at: the affordable price when that box is ticked, else the
     * slider's, in the budget colour when it is more than the user can afford.
     */
    private fun upToText(state: PriceFilterUiState): UpToText =
        if (state.isAffordableChecked) {
            UpToText(R.color.uclfantasy_black, playerViewTextFormatter.formatCurrencyValueString(totalPrice))
        } else {
            UpToText(
                if (state.currValue > totalPrice) R.color.uclfantasy_negative_budget_color else R.color.uclfantasy_black,
                playerViewTextFormatter.formatCurrencyValueString(state.currValue)
            )
        }
}
