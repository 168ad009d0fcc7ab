/*
 * Adapts the core polling service to the bracket feature's interface. The Rx stream of all match
 * updates becomes a Flow, and each emitted wrapper is mapped to a match unit UI model.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.IMatchPollingService
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class MatchPollingServiceAdapter(
    private val pollingService: MatchPollingService,
    private val mapper: MatchUnitCompositionMapper,
    private val languageService: ECLanguageService,
) : IMatchPollingService {

    override fun subscribeAllMatches(): Flow<MatchUnitUiModel> {
        // The injected language service is passed to the mapper on every emission.
        return pollingService.observeAllMatches().asFlow().map { wrapper ->
            mapper.matchWrapperToComposeMatchUnitData(wrapper, languageService)
        }
    }
}
