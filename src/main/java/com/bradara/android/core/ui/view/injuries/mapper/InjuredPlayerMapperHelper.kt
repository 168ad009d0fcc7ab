/*
 * Converts a nullable list of status player teasers into injured player view models, keeping their
 * order and dropping each teaser that createFrom rejects.
 */
package com.bradara.android.core.ui.view.injuries.mapper

import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewImpl
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

object InjuredPlayerMapperHelper {
    fun parseToInjuredPlayerViewModelList(listSatusPlayerTeaser: List<StatusPlayerTeaser>?): List<InjuredPlayerViewModel> {
        val listInjuredPlayerViewModel = mutableListOf<InjuredPlayerViewModel>()
        // A null input list gives an empty list rather than null.
        listSatusPlayerTeaser?.forEach {
            InjuredPlayerViewImpl.createFrom(it)?.let { injuredPlayerViewModel ->
                listInjuredPlayerViewModel.add(injuredPlayerViewModel)
            }
        }
        return listInjuredPlayerViewModel
    }
}
