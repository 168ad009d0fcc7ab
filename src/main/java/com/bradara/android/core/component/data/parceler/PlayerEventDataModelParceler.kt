package com.bradara.android.core.component.data.parceler

import android.os.Parcel
import android.os.Parcelable
import com.bradara.android.core.component.data.PlayerEventDataModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import kotlinx.parcelize.Parceler
import org.parceler.Parcels

/**
 * Lets Parcelize classes hold player events: each event goes into the parcel wrapped by Parceler,
 * as [PlayerEventDataModelImpl] is a Parceler class.
 */
object PlayerEventDataModelParceler : Parceler<PlayerEventDataModel> {
    override fun create(parcel: Parcel): PlayerEventDataModel =
        Parcels.unwrap(parcel.readParcelable<Parcelable>(PlayerEventDataModelImpl::class.java.classLoader))

    override fun PlayerEventDataModel.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
