/*
 * Converts interface-typed values to and from a Parcel for the Parceler library. Values are
 * written wrapped as a Parcelable and read back by trying the class loader of each listed
 * implementation in order. Subclasses supply only that list.
 */
package com.bradara.android.core.component.data.parceler

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelConverter
import org.parceler.Parcels

abstract class InterfaceParcelConverter<T>(private val implementations: List<Class<*>>) :
    ParcelConverter<T> {
    override fun fromParcel(parcel: Parcel?): T {
        // Try each implementation's class loader until a parcelable is read
        val start = parcel?.dataPosition() ?: 0
        implementations.forEach {
            // A failed read may move the cursor, so each attempt rewinds to the same starting
            // offset.
            parcel?.setDataPosition(start)
            val parcelable = try {
                parcel?.readParcelable<Parcelable>(it.classLoader)
            } catch (e: BadParcelableException) {
                null
            }
            if (parcelable != null) {
                return Parcels.unwrap(parcelable)
            }
        }

        // Reached only when no implementation's loader produced a parcelable, or when the parcel
        // is null.
        return Parcels.unwrap(null)
    }

    override fun toParcel(input: T, parcel: Parcel?) {
        parcel?.writeParcelable(Parcels.wrap(input), 0)
    }
}
