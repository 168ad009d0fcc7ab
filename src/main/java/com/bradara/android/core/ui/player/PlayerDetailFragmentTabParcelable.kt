/*
 * Wraps a PlayerDetailFragment.Tab so Parceler can write it to and read it back from an Android
 * Parcel. write stores an identity key and, the first time a value is seen, its enum name. read
 * reverses this: a known key returns the cached value, and otherwise the enum is rebuilt from its
 * name. Both writeToParcel and CREATOR start each operation with a new IdentityCollection.
 */
package com.bradara.android.core.ui.player

import android.os.Parcel
import android.os.Parcelable
import com.bradara.android.core.ui.player.PlayerDetailFragment.Tab
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/*
 * Parcelable wrapper for PlayerDetailFragment.Tab.
 */
class `PlayerDetailFragment$Tab$$Parcelable` : Parcelable, ParcelWrapper<Tab> {
    companion object {
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): PlayerDetailFragment.Tab? {
            val key = parcel.readInt()
            // A known key means this value was already read; a reserved key means it is still
            // being built, which signals a reference loop.
            if (identityMap.containsKey(key)) {
                if (identityMap.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(key) as PlayerDetailFragment.Tab?
            }

            val name = parcel.readString()
            // A null name gives null. A name matching no Tab constant makes enumValueOf throw
            // IllegalArgumentException.
            val tabObject: PlayerDetailFragment.Tab? = if (name != null) enumValueOf<PlayerDetailFragment.Tab>(name) else null

            // The value is cached under its key so that later occurrences within the same parcel
            // read resolve to it.
            identityMap.put(key, tabObject)
            return tabObject
        }

        @JvmStatic
        fun write(tab: PlayerDetailFragment.Tab?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(tab)
            // -1 means the value is not yet in the collection, so a new key is written followed by
            // the name. Otherwise only the existing key is written.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(tab))
                parcel.writeString(tab?.name)
            }
        }

        @JvmField val CREATOR = object : Parcelable.Creator<`PlayerDetailFragment$Tab$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `PlayerDetailFragment$Tab$$Parcelable` {
                return `PlayerDetailFragment$Tab$$Parcelable`(
                    `PlayerDetailFragment$Tab$$Parcelable`.read(parcel, IdentityCollection())
                )
            }

            override fun newArray(size: Int): Array<`PlayerDetailFragment$Tab$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var tab: Tab? = null

    constructor (tab: Tab?) {
        this.tab = tab
    }

    override fun getParcel(): Tab? {
        return tab
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(tab, parcel, flags, IdentityCollection())
    }
}
