/*
 * Carries one squad player's data. shirtNumber returns number, and name trims the joined first and
 * last name, so an empty first name with last name "Pepe" gives "Pepe", not " Pepe".
 */
package com.bradara.android.core.ui.club.squad.data

public data class SquadPlayerDataModelImpl(
    override val id: String,
    val lastName: String,
    val fieldPosition: String?,
    val countryCode: String?,
    val firstName: String,
    override val imageUrl: String?,
    val number: Int?,
    val squadType: SquadListTypeModel?,
) : SquadPlayerDataModel {
    override val shirtNumber: Int?
        get() = number

    /** First and last name, as the player is shown. */
    override val name: String
        get() = "$firstName $lastName".trim()
}
