/*
 * Turns a feature Match into a match unit UI model by converting it to the legacy data model and
 * then to a core MatchWrapper. The result comes from the same MatchUnitCompositionMapper method
 * that the polling adapter uses.
 */
package com.bradara.ucl.di.matchcenter

import android.content.Context
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.presentation.bracket.IMatchToMatchUnitMapper
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.toCoreDataModel

class MatchToMatchUnitMapperImpl(
    private val context: Context,
    private val mapper: MatchUnitCompositionMapper,
    private val languageService: ECLanguageService,
) : IMatchToMatchUnitMapper {

    override fun mapToMatchUnit(match: Match): MatchUnitUiModel {
        // The legacy model and the wrapper are both built with the injected context before the
        // core mapper runs.
        val legacyModel = MatchDataModelImpl.fromMatch(context, match)
        val mw = MatchWrapper.create(context, legacyModel.toCoreDataModel())
        return mapper.matchWrapperToComposeMatchUnitData(mw, languageService)
    }
}
