package com.bradara.android.core.ui.club.squad.data

public data class SquadPlayerDataModelImpl(
    override val id: String,
    val lastName: String,
    val fieldPosition: String?,
    val countryCode: String?,
    val firstName: String,
    val imageUrl: String?,
    val number: Int?,
    val squadType: SquadListTypeModel?,
) : SquadPlayerDataModel {
    override val shirtNumber: Int?
        get() = number
}
