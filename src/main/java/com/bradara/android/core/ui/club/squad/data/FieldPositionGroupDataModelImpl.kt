package com.bradara.android.core.ui.club.squad.data

/**
 * The players of one position of a squad, under the position's localized title.
 */
public data class FieldPositionGroupDataModelImpl(
    val fieldPosition: FieldPositionGroupDataModel.FieldPositionModel,
    val title: String,
    override val players: List<SquadPlayerDataModel>,
) : FieldPositionGroupDataModel {
    override val fieldFieldPosition: FieldPositionGroupDataModel.FieldPositionModel
        get() = fieldPosition

    override val fieldPositionName: String
        get() = title
}
