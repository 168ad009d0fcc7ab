package com.bradara.android.core.ui.statistics

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for [StatisticsHubFragment.HubPage].
 */
class `StatisticsHubFragment$HubPage$$Parcelable`(hubPage: StatisticsHubFragment.HubPage?) :
    Parcelable, ParcelWrapper<StatisticsHubFragment.HubPage?> {
    /**
     * Null is allowed. It is written as a null name and read back as null.
     */
    private var hubPage: StatisticsHubFragment.HubPage?

    init {
        this.hubPage = hubPage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a new IdentityCollection, so reference keys only apply
        // within this one write.
        write(hubPage, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): StatisticsHubFragment.HubPage? {
        return hubPage
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`StatisticsHubFragment$HubPage$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `StatisticsHubFragment$HubPage$$Parcelable` {
                return `StatisticsHubFragment$HubPage$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(length: Int): Array<`StatisticsHubFragment$HubPage$$Parcelable`?> {
                return arrayOfNulls(length)
            }
        }

        /**
         * Reads a parcel to create an object.
         *
         * @param parcel     to be read to create the object
         * @param collection collection of object references
         * @return the object created from the parcel
         */
        @JvmStatic
        fun read(
            parcel: Parcel,
            collection: IdentityCollection
        ): StatisticsHubFragment.HubPage? {
            // The int is either a key of an instance already read, or a new key followed by the
            // constant's name.
            val hubPageReference = parcel.readInt()
            if (collection.containsKey(hubPageReference)) {
                // A reserved key belongs to an instance that is still being built, so reading it
                // would loop.
                if (collection.isReserved(hubPageReference)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return collection[hubPageReference]
                }
            } else {
                // enumValueOf throws if the name matches no constant. A renamed or removed
                // constant therefore breaks reading older parcels.
                val hubPage = parcel.readString()
                val hubPageTemp =
                    if (hubPage == null) null else enumValueOf<StatisticsHubFragment.HubPage>(
                        hubPage
                    )
                // The key is stored so that later references in the same parcel resolve to this
                // value.
                collection.put(hubPageReference, hubPageTemp)
                return hubPageTemp
            }
        }

        /**
         * Writes an object to a parcel.
         *
         * @param hubPageTemp object to write
         * @param parcel      parcel object to write the provided object to
         * @param flags       additional flags about how the object should be written
         * @param collection  collection of object references
         */
        @JvmStatic
        fun write(
            hubPageTemp: StatisticsHubFragment.HubPage?,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection
        ) {
            // -1 means this value has not been written yet in this collection.
            val hubPageReference = collection.getKey(hubPageTemp)
            if (hubPageReference != -1) {
                parcel.writeInt(hubPageReference)
            } else {
                // The new key is written before the name, in the same order read expects.
                parcel.writeInt(collection.put(hubPageTemp))
                parcel.writeString(hubPageTemp?.name)
            }
        }
    }
}
