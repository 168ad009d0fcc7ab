/*
 * Writes a PlaceholderTeamDataModel into an Android Parcel and rebuilds it, wrapping the model as
 * a Parcelable. write and read share an IdentityCollection, so an instance already handled in the
 * same parcel is written as only its integer key and read back as the same object. The layout is
 * one int key, followed by the display name string only on a first occurrence. read must consume
 * exactly what write produced, in the same order.
 */
package com.bradara.android.core.component.data

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `PlaceholderTeamDataModel$$Parcelable`(private val placeholderTeamDataModel: PlaceholderTeamDataModel) :
    Parcelable, ParcelWrapper<PlaceholderTeamDataModel> {
    override fun getParcel(): PlaceholderTeamDataModel {
        return placeholderTeamDataModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so keys and shared instances
        // only have meaning within this one parcel.
        `PlaceholderTeamDataModel$$Parcelable`.Companion.write(placeholderTeamDataModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PlaceholderTeamDataModel$$Parcelable`> =
            object : Parcelable.Creator<`PlaceholderTeamDataModel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `PlaceholderTeamDataModel$$Parcelable` {
                    return `PlaceholderTeamDataModel$$Parcelable`(
                        `PlaceholderTeamDataModel$$Parcelable`.read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`PlaceholderTeamDataModel$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PlaceholderTeamDataModel {
            val id: Int = parcel.readInt()
            // A known key is a back-reference to an instance read earlier in this parcel. A
            // reserved key means that object is still being built and no finished instance exists
            // yet, so reading stops with an exception.
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(id) as PlaceholderTeamDataModel
            } else {
                // The reservation marks this object as under construction before its field is
                // read. Afterwards both the reservation and the written key map to the finished
                // entity.
                val reservation: Int = identityCollection.reserve()
                val displayTeamName: String? = parcel.readString()
                val entity: PlaceholderTeamDataModel = PlaceholderTeamDataModel(displayTeamName)
                identityCollection.put(reservation, entity)
                identityCollection.put(id, entity)
                return entity
            }
        }

        @JvmStatic
        fun write(
            placeholderTeamDataModel: PlaceholderTeamDataModel,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            val id: Int = identityCollection.getKey(placeholderTeamDataModel)
            // getKey gives -1 for an object not yet written to this parcel. Any other value means
            // only the key is written, and read resolves it to the earlier instance.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityCollection.put(placeholderTeamDataModel))
                // The field is private, so it is read reflectively
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        PlaceholderTeamDataModel::class.java,
                        placeholderTeamDataModel,
                        "displayTeamName"
                    )
                )
            }
        }
    }
}
