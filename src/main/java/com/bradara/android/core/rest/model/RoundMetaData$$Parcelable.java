/*
 * Wraps a RoundMetaData as an Android Parcelable: write sends its name and type as two strings
 * after an identity key, and read rebuilds it through the no-argument constructor and direct field
 * access. An IdentityCollection per pass means an instance seen twice travels once and comes back
 * as the same object.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoundMetaData$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.RoundMetaData> {

    private com.bradara.android.core.rest.model.RoundMetaData roundMetaData$$0;

    /**
     * createFromParcel starts a new IdentityCollection, so keys match only within the parcel they
     * were written to.
     */
    public static final Creator<RoundMetaData$$Parcelable> CREATOR = new Creator<RoundMetaData$$Parcelable>() {
        @Override
        public RoundMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new RoundMetaData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoundMetaData$$Parcelable[] newArray(int size) {
            return new RoundMetaData$$Parcelable[size];
        }
    };

    public RoundMetaData$$Parcelable(com.bradara.android.core.rest.model.RoundMetaData roundMetaData) {
        roundMetaData$$0 = roundMetaData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(roundMetaData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.RoundMetaData roundMetaData, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(roundMetaData);
        // A known instance is written as its key alone; a new one gets a fresh key from put,
        // followed by its fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(roundMetaData));
            // name is written before type and read in the same order, and null strings pass
            // through as null.
            parcel.writeString(roundMetaData.name);
            parcel.writeString(roundMetaData.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.RoundMetaData getParcel() {
        return roundMetaData$$0;
    }

    public static com.bradara.android.core.rest.model.RoundMetaData read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A key that is still reserved belongs to an object not yet finished, so the read
                // stops on the loop.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.RoundMetaData) identityCollection.get(identity));
        } else {
            // The object is stored under a reserved key before its strings are read, then filed
            // under the parcel's key at the end.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.RoundMetaData roundMetaData = new com.bradara.android.core.rest.model.RoundMetaData();
            identityCollection.put(reservedId, roundMetaData);
            roundMetaData.name = parcel.readString();
            roundMetaData.type = parcel.readString();
            identityCollection.put(identity, roundMetaData);
            return roundMetaData;
        }
    }
}
