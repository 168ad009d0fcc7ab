package com.bradara.android.core.ui.club.squad.data

/**
 * A registered player of a club's squad.
 */
public interface SquadPlayerDataModel {
    public val id: String
    public val shirtNumber: Int?
    public val name: String
    public val imageUrl: String?
}
