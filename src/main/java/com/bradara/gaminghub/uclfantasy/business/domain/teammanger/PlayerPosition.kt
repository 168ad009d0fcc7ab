package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player

/**
 * A slot of the 15-player squad: two goalkeepers, five defenders, five midfielders and three
 * forwards. [skill] is the id of the position the slot takes (see Skill) and [index] its place in
 * the squad, counted from 0.
 */
enum class PlayerPosition(val skill: Int, val index: Int) {
    GK1(1, 0),
    GK2(1, 1),
    DEF1(2, 2),
    DEF2(2, 3),
    DEF3(2, 4),
    DEF4(2, 5),
    DEF5(2, 6),
    MID1(3, 7),
    MID2(3, 8),
    MID3(3, 9),
    MID4(3, 10),
    MID5(3, 11),
    FWD1(4, 12),
    FWD2(4, 13),
    FWD3(4, 14)
}

/**
 * The players in the squad slots of their positions, in list order within a position; players
 * beyond a position's slots are left out.
 */
fun List<Player>.bySquadPosition(): Map<PlayerPosition, Player> {
    val byPosition = linkedMapOf<PlayerPosition, Player>()
    groupBy { it.skill }.forEach { (skill, ofSkill) ->
        PlayerPosition.entries.filter { it.skill == skill }
            .zip(ofSkill)
            .forEach { (position, player) -> byPosition[position] = player }
    }
    return byPosition
}
