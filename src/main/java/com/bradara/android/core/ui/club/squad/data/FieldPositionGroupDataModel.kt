/*
 * Describes one position group of a squad (a position category, a display name and its players)
 * and converts the API position enum one-to-one into the UI position enum.
 */
package com.bradara.android.core.ui.club.squad.data

import com.bradara.android.core.api.competition.model.FieldPositionGroup

public interface FieldPositionGroupDataModel {
    public val fieldFieldPosition: FieldPositionModel
    public val fieldPositionName: String
    public val players: List<SquadPlayerDataModel>

    public enum class FieldPositionModel {
        GOALKEEPER,
        DEFENDER,
        MIDFIELDER,
        FORWARD;

        public companion object {
            /**
             * Exhaustive `when` with no `else`, so adding an API position fails to compile until
             * it is mapped here.
             */
            public fun map(fieldPosition: FieldPositionGroup.FieldPosition): FieldPositionModel = when (fieldPosition) {
                FieldPositionGroup.FieldPosition.GOALKEEPER -> GOALKEEPER
                FieldPositionGroup.FieldPosition.DEFENDER -> DEFENDER
                FieldPositionGroup.FieldPosition.MIDFIELDER -> MIDFIELDER
                FieldPositionGroup.FieldPosition.FORWARD -> FORWARD
            }
        }
    }
}
