/*
 * Read-only contract for a match in the UI: kick-off time, season, status, two teams, optional
 * phase, round, stadium and lineup status, and a live flag.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.feature.common.datamodels.general.TeamDataModel
import java.util.Date

public interface MatchDataModel {
    public val id2: String
    public val kickOffTime: Date?
    public val seasonYear: Int
    public val status: MatchStatusModel
    /**
     * Both teams are required, unlike phase, round and stadium.
     */
    public val homeTeam: TeamDataModel
    public val awayTeam: TeamDataModel
    public val phase: MatchPhaseModel?
    public val round: RoundDataModelImpl?
    public val stadium: StadiumDataModelImpl?
    /**
     * Null when LineupSstatusModelMapper finds no lineup status.
     */
    public val lineupStatus: LineupStatusModel?
    public val isLive: Boolean
}
