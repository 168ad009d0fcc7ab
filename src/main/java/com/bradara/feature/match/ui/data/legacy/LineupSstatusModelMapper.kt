/*
 * Translates the API lineup status into the UI component's lineup status model, one value at a
 * time.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.feature.match.api.model.Match

public object LineupSstatusModelMapper {
    /**
     * Maps the API lineup status to the UI lineup status model.
     */
    fun mapLineupStatus(status : Match.LineupStatus?) : LineupStatusModel? {

        // Null input and any status other than the three listed fall through to else and map to
        // null.
        return when(status){
            Match.LineupStatus.TACTICAL_AVAILABLE -> LineupStatusModel.TACTICAL_AVAILABLE
            Match.LineupStatus.NOT_AVAILABLE -> LineupStatusModel.NOT_AVAILABLE
            Match.LineupStatus.AVAILABLE -> LineupStatusModel.AVAILABLE
            else -> null
        }
    }
}
