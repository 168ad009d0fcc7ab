/*
 * Builds one season picker from a list of matches. Each match is converted with fromMatch, and
 * conversions that return null are skipped. The result is null when no match converts, including
 * for an empty list.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonPickerImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl

internal object SeasonPickerMapper : (Any) -> Any? {

    override fun invoke(data: Any): Any? {
        // Only the List type is checked here; element types are checked when each element reaches
        // fromMatch.
        val allListMatches = data as List<MatchWrapper>

        val entries = mutableListOf<HistorySeasonsPickerItemViewModelImpl>()
        for (match in allListMatches) {
            val wrapper = HistorySeasonsPickerItemViewModelImpl.fromMatch(match)
            wrapper?.let { entries.add(it) }
        }

        return if (entries.isNotEmpty()) {
            createImplSeasonPicker(entries)
        } else {
            null
        }
    }

    private fun createImplSeasonPicker(
        entries: MutableList<HistorySeasonsPickerItemViewModelImpl>
    ) : HistorySeasonPickerImpl {
        return HistorySeasonPickerImpl(seasons = entries)
    }
}
