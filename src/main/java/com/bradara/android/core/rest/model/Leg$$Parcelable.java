/*
 * Wraps a Leg as an Android Parcelable, sending its number and two dates through a Parcel in a
 * fixed order. Each instance is keyed in an IdentityCollection, so a Leg met twice in one pass is
 * written once and read back as the same object.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Leg$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.Leg> {

    private com.bradara.android.core.rest.model.Leg leg$$0;

    public static final Creator<Leg$$Parcelable> CREATOR = new Creator<Leg$$Parcelable>() {
        @Override
        public Leg$$Parcelable createFromParcel(Parcel parcel) {
            return new Leg$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Leg$$Parcelable[] newArray(int size) {
            return new Leg$$Parcelable[size];
        }
    };

    public Leg$$Parcelable(com.bradara.android.core.rest.model.Leg leg) {
        leg$$0 = leg;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(leg$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.Leg leg, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(leg);
        // A Leg already written in this pass gets only its key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(leg));
            // The nullable Integer is sent as a flag and then the value: number 3 writes 1 then 3,
            // while null writes -1 and nothing more.
            if (leg.number == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(leg.number);
            }
            parcel.writeSerializable(leg.dateFrom);
            parcel.writeSerializable(leg.dateTo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.Leg getParcel() {
        return leg$$0;
    }

    public static com.bradara.android.core.rest.model.Leg read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means this Leg is still being built, so a reference back to it stops
            // the read.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.Leg) identityCollection.get(identity));
        } else {
            // Reserving and storing the Leg before reading its fields lets a nested reference to
            // it be found as a loop.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.Leg leg = new com.bradara.android.core.rest.model.Leg();
            identityCollection.put(reservedId, leg);
            int numberFlag = parcel.readInt();
            // Any negative flag reads as null; otherwise the next int is the number, so the count
            // of ints must match write.
            leg.number = numberFlag < 0 ? null : Integer.valueOf(parcel.readInt());
            leg.dateFrom = (java.util.Date) parcel.readSerializable();
            leg.dateTo = (java.util.Date) parcel.readSerializable();
            identityCollection.put(identity, leg);
            return leg;
        }
    }
}
