package com.bradara.android.core.ui.player

import com.bradara.android.core.api.competition.model.FieldPositionGroup.FieldPosition
import com.bradara.feature.stats.common.models.Type
import org.junit.Assert.assertEquals
import org.junit.Test

/** J12: a player's key stats follow the context (season or match) and his field position. */
class TypeGroupTest {

    @Test
    fun keyStatsFollowContextAndPosition() {
        assertEquals(listOf(Type.played_time, Type.saves, Type.clean_sheet, Type.top_speed, Type.distance_covered),
            TypeGroup.Key(StatsContext.MATCH_STATS, FieldPosition.GOALKEEPER).types)
        assertEquals(listOf(Type.matches_appearance, Type.goals, Type.attempts, Type.assists, Type.top_speed, Type.distance_covered),
            TypeGroup.Key(StatsContext.SEASON_STATS, FieldPosition.FORWARD).types)
        assertEquals(listOf(Type.matches_appearance, Type.top_speed, Type.distance_covered),
            TypeGroup.Key(StatsContext.SEASON_STATS, null).types)
        // The key group is the one that opens expanded.
        assertEquals(listOf(true, false), listOf(TypeGroup.Key(StatsContext.SEASON_STATS, null).expanded, TypeGroup.Attacking.expanded))
    }
}
