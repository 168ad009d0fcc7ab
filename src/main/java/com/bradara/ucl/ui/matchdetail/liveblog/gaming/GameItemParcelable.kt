/*
 * Makes GameItem Parcelable by hand, in the wrapper form Parceler finds by class name. Writing and
 * reading share an IdentityCollection, so an instance already in the collection is written only as
 * its id and read back as that same instance. Otherwise the id is followed by the match id and the
 * game type's enum name.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * A [Parcelable] wrapper for [GameItem]. Parceler looks this class up by its name.
 */
class `GameItem$$Parcelable`(private val gameItem: GameItem) : Parcelable, ParcelWrapper<GameItem> {
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity collection, so ids are shared only within a
        // single write.
        write(gameItem, parcel, flags, IdentityCollection())
    }

    public override fun getParcel(): GameItem = gameItem

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * The [Parcelable.Creator] for this Parcelable delegate.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`GameItem$$Parcelable`> =
            object : Parcelable.Creator<`GameItem$$Parcelable`> {
                public override fun createFromParcel(parcel: Parcel) =
                    `GameItem$$Parcelable`(read(parcel, IdentityCollection()))

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                public override fun newArray(size: Int) = arrayOfNulls<`GameItem$$Parcelable`>(size)
            }

        /**
         * Read of Parcel for the [GameItem] Delegated by this parcelable.
         */
        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): GameItem {
            // The id always comes first. If it is already in the collection, no field data follows
            // it.
            val id = parcel.readInt()
            if (collection.containsKey(id)) {
                // A reserved id means that instance is still being built. Reaching it again is a
                // reference loop, which constructor-based creation can't resolve.
                if (collection.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return collection.get(id) as GameItem
            }
            // The reservation is taken before the fields are read, so a nested read of this same
            // id would be detected as a loop.
            val reservation = collection.reserve()
            val matchId = parcel.readString()
            // The type is restored by enum name. A null string gives null, and the cast on the
            // next line then throws.
            val gameType: GameType? = parcel.readString()?.let { GameType.valueOf(it) }
            val gamingItem = GameItem(matchId as String, gameType as GameType)
            collection.put(reservation, gamingItem)
            // The item is stored under both the reservation and the written id, so later
            // references to that id return this instance.
            collection.put(id, gamingItem)
            return gamingItem
        }

        /**
         * Write of Parcel for the [GameItem] Delegated by this parcelable.
         */
        @JvmStatic
        fun write(gameItem: GameItem, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 for an instance not yet in the collection.
            val id = collection.getKey(gameItem)
            if (id != -1) {
                // For example, when one GameItem is written twice, the second write emits only the
                // id that the first write assigned.
                parcel.writeInt(id)
            } else {
                val newId = collection.put(gameItem)
                parcel.writeInt(newId)
                // The field is read reflectively by its name, so renaming matchId in GameItem
                // would break this line.
                parcel.writeString(InjectionUtil.getField(
                    String::class.java,
                    GameItem::class.java, gameItem, "matchId")
                )
                val field = InjectionUtil.getField<GameType>(
                    GameType::class.java, GameItem::class.java, gameItem, "gameType")
                // The enum is written by name, or as null when the field is null.
                parcel.writeString(field?.name)
            }
        }
    }
}
