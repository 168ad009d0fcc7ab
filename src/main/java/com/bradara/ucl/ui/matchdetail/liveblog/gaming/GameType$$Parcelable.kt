/*
 * Carries a nullable GameType through an Android Parcel as an integer position, followed by its
 * enum name the first time that value appears. The companion read and write share an
 * IdentityCollection that maps positions to values, so a repeated value is written once and later
 * copies carry only its position. CREATOR and writeToParcel each start a fresh collection for a
 * top-level read or write.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GameType$$Parcelable`(private var gameType: GameType?): Parcelable, ParcelWrapper<GameType> {

    companion object {

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): GameType? {
            // A position already in the collection means this value was read earlier in the same
            // parcel, so no name follows it.
            val position = parcel.readInt()
            if (identityCollection.containsKey(position)) {
                // A reserved position belongs to an object whose read has not finished, so the
                // parcel refers back into an object still being built.
                if (identityCollection.isReserved(position)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<GameType>(position)
            } else {
                val gameType = parcel.readString()
                // A null name gives a null GameType; a name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                val gameTypeGame = gameType?.let { gamet -> GameType.valueOf(gamet) }
                identityCollection.put(position, gameTypeGame)
                return gameTypeGame
            }
        }

        @JvmStatic
        fun write(gameType: GameType?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val existingPosition = identityCollection.getKey(gameType)
            // getKey returns -1 for a value not yet written, which is the case that writes the
            // name as well.
            if (existingPosition != -1) {
                parcel.writeInt(existingPosition)
            } else {
                val position = identityCollection.put(gameType)
                parcel.writeInt(position)
                parcel.writeString(gameType?.name)
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<`GameType$$Parcelable`> = object : Parcelable.Creator<`GameType$$Parcelable`> {
            override fun createFromParcel(source: Parcel?): `GameType$$Parcelable` {
                return `GameType$$Parcelable`(read(source!!, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`GameType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        write(gameType, dest!!, flags, IdentityCollection())
    }

    override fun getParcel(): GameType? {
        return this.gameType
    }

    override fun describeContents(): Int {
        return 0
    }
}
