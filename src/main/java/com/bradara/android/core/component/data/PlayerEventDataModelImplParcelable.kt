/*
 * Writes a PlayerEventDataModelImpl into an Android Parcel and rebuilds it, wrapping the model as
 * a Parcelable. After the identity key, the layout is team id, subtype, then three marker-prefixed
 * nullable ints for injury time, minute and second, and finally the player teaser. read consumes
 * the fields in exactly this order, so write and read must change together. The same
 * IdentityCollection is passed through to the PlayerTeaser wrapper's read and write.
 */
package com.bradara.android.core.component.data

import android.os.Parcel
import android.os.Parcelable

import com.bradara.android.core.rest.model.player.`PlayerTeaser$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `PlayerEventDataModelImpl$$Parcelable`(private val playerEventDataModelImpl: PlayerEventDataModelImpl) :
    Parcelable, ParcelWrapper<PlayerEventDataModelImpl> {
    override fun getParcel(): PlayerEventDataModelImpl {
        return playerEventDataModelImpl
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write means keys only have meaning within this
        // one parcel.
        `PlayerEventDataModelImpl$$Parcelable`.Companion.write(playerEventDataModelImpl, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PlayerEventDataModelImpl$$Parcelable`> =
            object : Parcelable.Creator<`PlayerEventDataModelImpl$$Parcelable`> {
                // Reading starts with an empty IdentityCollection, matching the fresh one used by
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): `PlayerEventDataModelImpl$$Parcelable` {
                    return `PlayerEventDataModelImpl$$Parcelable`(
                        `PlayerEventDataModelImpl$$Parcelable`.Companion.read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`PlayerEventDataModelImpl$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PlayerEventDataModelImpl {
            val id: Int = parcel.readInt()
            if (identityCollection.containsKey(id)) {
                // A reserved key belongs to an object whose fields are still being read. No
                // finished instance exists for it yet, so an exception ends reading.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(id) as PlayerEventDataModelImpl
            } else {
                // Reserving before the fields are read marks this event as under construction
                // while its nested teaser is read.
                val reservation: Int = identityCollection.reserve()
                // Each nullable Int is preceded by a marker; a negative marker means null
                val entity = PlayerEventDataModelImpl(
                    parcel.readString()!!,
                    parcel.readParcelable<EventSubTypeModel>(`PlayerEventDataModelImpl$$Parcelable`::class.java.getClassLoader()),
                    if (parcel.readInt() < 0) null else parcel.readInt(),
                    if (parcel.readInt() < 0) null else parcel.readInt(),
                    if (parcel.readInt() < 0) null else parcel.readInt(),
                    `PlayerTeaser$$Parcelable`.read(parcel, identityCollection)
                )

                identityCollection.put(reservation, entity)
                identityCollection.put(id, entity)
                return entity
            }
        }

        @JvmStatic
        fun write(
            playerEventDataModelImpl: PlayerEventDataModelImpl,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // -1 means the event is not yet written to this parcel. Any other key is written alone
            // as a back-reference.
            val id: Int = identityCollection.getKey(playerEventDataModelImpl)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityCollection.put(playerEventDataModelImpl))
                parcel.writeString(playerEventDataModelImpl.teamId)
                parcel.writeParcelable(playerEventDataModelImpl.subType, flags)
                // Example: a minute of 45 is written as 1 then 45, while a null minute is written
                // as -1 alone. On read, a negative marker yields null without consuming a value.
                if (playerEventDataModelImpl.injuryTime == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(playerEventDataModelImpl.injuryTime as Int)
                }

                if (playerEventDataModelImpl.minute == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(playerEventDataModelImpl.minute as Int)
                }

                if (playerEventDataModelImpl.second == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(playerEventDataModelImpl.second as Int)
                }

                // The teaser is written with the same collection, so its keys share this parcel's
                // numbering with the event's.
                `PlayerTeaser$$Parcelable`.write(playerEventDataModelImpl.playerTeaser, parcel, flags, identityCollection)
            }
        }
    }
}
