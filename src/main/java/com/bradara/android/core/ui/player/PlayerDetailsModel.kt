/*
 * Player and club details that can be put into an Android Parcel and read back out. writeToParcel
 * writes every field in declaration order, and the Parcel constructor reads them back in that same
 * order. Nullable ints and the field position are stored as an int presence flag, followed by the
 * value only when it is present. The CREATOR companion lets the platform rebuild instances and
 * arrays.
 */
package com.bradara.android.core.ui.player

import android.os.Parcel
import android.os.Parcelable
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

data class PlayerDetailsModel(
    val id: String,
    val internationalName: String,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val clubId: String,
    val clubName: String,
    val clubLogoUrlSmall: String?,
    val clubLogoUrlMedium: String?,
    val clubLogoUrlLarge: String?,
    val country: String?,
    val countryCode: String?,
    val fieldPosition: PlayerFieldPosition?,
    val position: String?,
    val age: Int?,
    val jerseyNumber: Int?,
    val competitionId: String,
    val isNationalTeam: Boolean
) : Parcelable {

    /**
     * The reads must stay in exactly the order used by writeToParcel. A change in one means the
     * same change in the other. Non-null fields use !! and throw NullPointerException if the
     * parcel holds null there. The field position is rebuilt with valueOf, which throws if the
     * stored name is not a constant of PlayerFieldPosition.
     */
    constructor(p: Parcel) : this(p.readString()!!, // id
        p.readString()!!, // internationalName
        p.readString()!!, // displayName
        p.readString(), // firstName
        p.readString(), // lastName
        p.readString(), // imageUrl
        p.readString()!!, // clubId
        p.readString()!!, // clubName
        p.readString(), // clubLogoUrlSmall
        p.readString(), // clubLogoUrlMedium
        p.readString(), // clubLogoUrlLarge
        p.readString(), // country
        p.readString(), // countryCode
        if (p.readInt() == 0) null else PlayerFieldPosition.valueOf(p.readString()!!), // fieldPosition
        p.readString(), // position
        if (p.readInt() == 0) null else p.readInt(), // age
        if (p.readInt() == 0) null else p.readInt(), // jerseyNumber
        p.readString()!!, // competitionId
        p.readInt() != 0 // isNationalTeam
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(internationalName)
        writeString(displayName)
        writeString(firstName)
        writeString(lastName)
        writeString(imageUrl)
        writeString(clubId)
        writeString(clubName)
        writeString(clubLogoUrlSmall)
        writeString(clubLogoUrlMedium)
        writeString(clubLogoUrlLarge)
        writeString(country)
        writeString(countryCode)
        // The field position is stored by its enum constant name after a flag of 1. A missing
        // position is just a 0 with no string after it.
        if (fieldPosition != null) {
            writeInt(1)
            writeString(fieldPosition.name)
        } else {
            writeInt(0)
        }
        writeString(position)
        // Nullable ints are written as a presence flag followed by the value
        if (age == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(age)
        }
        // An age of 30 is written as 1 then 30, and a null jersey number as a single 0, so the
        // reader checks the flag before reading a value.
        if (jerseyNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(jerseyNumber)
        }
        writeString(competitionId)
        // The boolean goes out as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (isNationalTeam) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so that the platform's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<PlayerDetailsModel> {

        override fun createFromParcel(p: Parcel) = PlayerDetailsModel(p)

        /**
         * Arrays start filled with nulls, and the platform fills them in.
         */
        override fun newArray(size: Int): Array<PlayerDetailsModel?> = arrayOfNulls(size)
    }
}
