/*
 * Converts the live points feed, a map of scores plus totalPoints, between entity and domain form.
 * Each Score and its ScoreLine rows are built by hand here rather than by another mapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.live.player_points

import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.ScoreLine
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.live.LivePlayerPointsE
import javax.inject.Inject

/** Maps the live feed of a match day to the domain and back; missing numbers count as 0. */
class LivePlayerPointsEntityMapper @Inject constructor() : EntityMapper<LivePlayerPointsE, LivePlayerPoints> {
    /**
     * mapValues keeps every key of scores and rebuilds only the values, and a null scores map
     * stays null. Inside each score, a missing status becomes 0, minuteString becomes empty,
     * scoreLine becomes an empty list, and phase passes unchanged.
     */
    override fun toDomain(entity: LivePlayerPointsE): LivePlayerPoints =
        LivePlayerPoints(
            scores = entity.scores?.mapValues { (_, score) ->
                Score(
                    status = score.status ?: 0,
                    minuteString = score.minuteString.orEmpty(),
                    phase = score.phase,
                    scoreLine = score.scoreLine.orEmpty().map {
                        // A row with gS null and penalty 3 comes out with gS 0 and penalty 3. A
                        // missing tName becomes empty.
                        ScoreLine(
                            gS = it.gS ?: 0,
                            isWinner = it.isWinner ?: 0,
                            tId = it.tId ?: 0,
                            tName = it.tName.orEmpty(),
                            penalty = it.penalty ?: 0
                        )
                    }
                )
            },
            totalPoints = entity.totalPoints
        )

    override fun toEntity(domain: LivePlayerPoints): LivePlayerPointsE =
        LivePlayerPointsE(
            scores = domain.scores?.mapValues { (_, score) ->
                LivePlayerPointsE.ScoreE(
                    status = score.status,
                    minuteString = score.minuteString,
                    phase = score.phase,
                    scoreLine = score.scoreLine.map {
                        // These arguments are positional, so they must follow the ScoreLineE
                        // constructor's order. Reordering its Int parameters would swap values
                        // without a compile error.
                        LivePlayerPointsE.ScoreLineE(it.gS, it.isWinner, it.tId, it.tName, it.penalty)
                    }
                )
            },
            totalPoints = domain.totalPoints
        )
}
