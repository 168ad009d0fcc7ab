/*
 * Wraps a nullable Tab in a Parcelable so it can travel in a Bundle. Each value is written as an
 * identity id followed by the enum name. write records the tab in an IdentityCollection and, for a
 * tab already recorded, writes only its id. read mirrors this and reads a name only for ids it has
 * not seen. writeToParcel and CREATOR each start a new cache.
 */
package com.bradara.android.core.ui.matchdetail

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `CoreMatchDetailFragment$Tab$$Parcelable`(
        private val tab: CoreMatchDetailFragment.Tab?
) : Parcelable, ParcelWrapper<CoreMatchDetailFragment.Tab> {

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CoreMatchDetailFragment$Tab$$Parcelable`> = object : Parcelable.Creator<`CoreMatchDetailFragment$Tab$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `CoreMatchDetailFragment$Tab$$Parcelable` {
                // A new cache per read keeps the ids local to this parcel.
                return `CoreMatchDetailFragment$Tab$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CoreMatchDetailFragment$Tab$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): CoreMatchDetailFragment.Tab? {
            var tab: CoreMatchDetailFragment.Tab? = null
            val id = source.readInt()
            // A known id means the value was already read from this parcel and can be reused. A
            // reserved id means its object is still being built.
            if (cache.containsKey(id)) {
                if (cache.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                tab = cache.get(id) as CoreMatchDetailFragment.Tab?
            } else {
                val tabName = source.readString()
                // A null name gives a null tab. valueOf throws IllegalArgumentException for a name
                // that Tab does not declare.
                val parsedTab = if (tabName == null) null else CoreMatchDetailFragment.Tab.valueOf(tabName)
                tab = parsedTab
                cache.put(id, tab)
            }
            return tab
        }

        @JvmStatic
        fun write(tab: CoreMatchDetailFragment.Tab?, dest: Parcel, flags: Int, cache: IdentityCollection) {
            // A value not yet recorded gives -1, and then a new id is written followed by the
            // name.
            val id = cache.getKey(tab)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // The id returned by put is what read later uses as the cache key.
                dest.writeInt(cache.put(tab))
                dest.writeString(if (tab == null) null else tab.name)
            }
        }
    }

    override fun getParcel() = tab

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tracker = IdentityCollection()
        write(tab, dest, flags, tracker)
    }
}
