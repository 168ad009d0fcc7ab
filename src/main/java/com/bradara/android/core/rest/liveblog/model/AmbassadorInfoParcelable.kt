/*
 * Writes AmbassadorInfo into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Those tag each instance with an integer identity ahead of its
 * fields. An instance repeated within one collection is written as its identity only and read back
 * as the cached object. Read and write must therefore keep the same order: identity, name,
 * description, imageUrl.
 */
package com.bradara.android.core.rest.liveblog.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class AmbassadorInfoParcelable(
    private var ambassadorInfo: AmbassadorInfo
) : Parcelable, ParcelWrapper<AmbassadorInfo> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmbassadorInfoParcelable> = object : Parcelable.Creator<AmbassadorInfoParcelable> {
            override fun createFromParcel(parcel: Parcel): AmbassadorInfoParcelable {
                return AmbassadorInfoParcelable(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<AmbassadorInfoParcelable?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): AmbassadorInfo {
            // The identity always comes first. If it is already known, the object's fields were
            // not written again, so nothing more is read.
            val realParcelReaderIdentity = parcel.readInt()
            if (identityMap.containsKey(realParcelReaderIdentity)) {
                // A reserved but unfilled slot means this instance is still being built, so a
                // reference to it from inside its own fields cannot be resolved.
                if (identityMap.isReserved(realParcelReaderIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(realParcelReaderIdentity) as AmbassadorInfo
                }
            } else {
                // Reserving before construction marks the instance as in progress for the check
                // above.
                val realParcelItem1 = identityMap.reserve()
                // Name and description must be non-null because the constructor requires them,
                // while imageUrl may be null.
                val realParcelItem = AmbassadorInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString())
                identityMap.put(realParcelItem1, realParcelItem)
                identityMap.put(realParcelReaderIdentity, realParcelItem)
                return realParcelItem
            }
        }

        @JvmStatic
        fun write(ambassadorInfo: AmbassadorInfo, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val realParcelReaderIdentity = identityMap.getKey(ambassadorInfo)
            if (realParcelReaderIdentity != -1) {
                parcel.writeInt(realParcelReaderIdentity)
            } else {
                val realParcelWriterIdentity1 = identityMap.put(ambassadorInfo)
                parcel.writeInt(realParcelWriterIdentity1)
                // Fields are read by name through reflection, in the order read expects them.
                parcel.writeString(InjectionUtil.getField(String::class.java, AmbassadorInfo::class.java, ambassadorInfo, "name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AmbassadorInfo::class.java, ambassadorInfo, "description"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AmbassadorInfo::class.java, ambassadorInfo, "imageUrl"))
            }
        }
    }

    override fun getParcel(): AmbassadorInfo {
        return ambassadorInfo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(ambassadorInfo, dest, flags, IdentityCollection())
    }
}
