/*
 * Wraps a TeamLogoLoader.Size so it can travel in an Android Parcel through the Parceler library.
 * Writing records an identity key and then the enum's name; reading reverses this, resolving the
 * enum with valueOf. A shared IdentityCollection lets a value already written in the same pass be
 * sent as its key alone, and lets the reader return the instance it already rebuilt.
 */
package com.bradara.android.core.helper

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TeamLogoLoader$Size$$Parcelable`(private val size: TeamLogoLoader.Size?) : Parcelable, ParcelWrapper<TeamLogoLoader.Size> {
    override fun getParcel(): TeamLogoLoader.Size? {
        return size
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(size, dest, flags, IdentityCollection())
    }

    /**
     * No file descriptors or other special objects are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`TeamLogoLoader$Size$$Parcelable`> = object : Parcelable.Creator<`TeamLogoLoader$Size$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `TeamLogoLoader$Size$$Parcelable` {
                return `TeamLogoLoader$Size$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`TeamLogoLoader$Size$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the key first. A key already in the collection but still reserved means an object
         * is being read inside its own construction, so reading stops with an exception. A known
         * key returns the stored instance. A new key reads the name: null gives null, and any
         * other value goes to Size.valueOf, which throws on an unknown name. The result is then
         * stored under that key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): TeamLogoLoader.Size? {
            val size: TeamLogoLoader.Size?
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                size = identityCollection.get(key) as TeamLogoLoader.Size?
            } else {
                val name = parcel.readString()
                if (name == null) {
                    size = null
                } else {
                    size = TeamLogoLoader.Size.valueOf(name)
                }
                identityCollection.put(key, size)
            }

            return size
        }

        /**
         * A size the collection already holds (getKey is not -1) is written as its key alone.
         * Otherwise put assigns a new key, which is written, followed by the name or a null
         * string. The reader depends on this exact order.
         */
        @JvmStatic
        fun write(size: TeamLogoLoader.Size?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            val key = identityCollection.getKey(size)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityCollection.put(size))

                parcel.writeString(if (size == null) null else size.name)
            }
        }
    }
}
