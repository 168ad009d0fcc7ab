/*
 * Keeps the card model in a state flow and changes it from coroutines. It can replace one match
 * and re-sort every page, switch the selected page, or swap in a whole model.
 */
package com.bradara.android.core.component.ui.compose.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AllMatchesCardViewModel: ViewModel() {
    val state = MutableStateFlow<AllMatchesDataModel?>(null)

    /**
     * Each update reads the current value and writes only if the flow still holds that value. If
     * another write lands in between, compareAndSet returns false and this update is dropped
     * without a retry.
     */
    fun onMatchUnitUpdated(id: String, matchUnitData: BaseMatchUnitData) {
        viewModelScope.launch(Dispatchers.IO) {
            // While no model has been set the state is null, so the update is ignored.
            state.value?.let { old ->
                state.compareAndSet(
                    old,
                    old.copy(
                        pages = old.pages.map { page ->
                            page.copy(
                                matches = page.matches.map {
                                    // Every page holding this id gets the new data. After sorting,
                                    // toMap keeps the sorted order, so pages show matches in
                                    // comparator order.
                                    if (it.key == id) Pair(it.key, matchUnitData) else Pair(
                                        it.key,
                                        it.value
                                    )
                                }.sortedWith(
                                    AllMatchesCardComparator.matchesComparedBy
                                ).toMap()
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * The index is stored as given, without any check against the number of pages.
     */
    fun selectPage(currentPage: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value?.let {
                val value = state.value
                state.compareAndSet(
                    value, value?.copy(
                        pageIndex = currentPage
                    )
                )
            }
        }
    }

    fun setData(model: AllMatchesDataModel) {
        // Runs on viewModelScope's main dispatcher, not IO.
        viewModelScope.launch {
            state.compareAndSet(
                state.value, model
            )
        }
    }
}
