/*
 * Wraps a PrimaryFieldPosition value so it can travel through an Android Parcel, storing the
 * constant by its name behind an identity number. write emits the identity key of a value already
 * seen, or else a fresh key followed by the name; read consumes the same order and either reuses
 * the value already rebuilt for a repeated key or resolves the name with Enum.valueOf. Repeated
 * references collapse to a single key only within one IdentityCollection, so the same collection
 * must be used for a whole write or read pass.
 */
package com.bradara.android.core.rest.model.player;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrimaryFieldPosition$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.player.PrimaryFieldPosition> {

    /**
     * Value held by this wrapper; getParcel returns it unchanged and writeToParcel writes it.
     */
    private com.bradara.android.core.rest.model.player.PrimaryFieldPosition primaryFieldPosition$$0;

    public PrimaryFieldPosition$$Parcelable(com.bradara.android.core.rest.model.player.PrimaryFieldPosition primaryFieldPosition$$2) {
        primaryFieldPosition$$0 = primaryFieldPosition$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection here means identities are tracked only within this one
        // top-level write.
        write(primaryFieldPosition$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.player.PrimaryFieldPosition primaryFieldPosition$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the value has not been written in this pass; any other number is the key it got
        // earlier, and then only that key is written.
        int identity$$0 = identityMap$$0.getKey(primaryFieldPosition$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(primaryFieldPosition$$1));
            // Only the constant's name is stored, not its ordinal or string resource, so read must
            // resolve it by name; a null value is written as a null string.
            parcel$$1.writeString(primaryFieldPosition$$1 == null ? null : primaryFieldPosition$$1.name());
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.player.PrimaryFieldPosition getParcel() {
        return primaryFieldPosition$$0;
    }

    public static final Creator<PrimaryFieldPosition$$Parcelable> CREATOR = new Creator<PrimaryFieldPosition$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.player.PrimaryFieldPosition$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new com.bradara.android.core.rest.model.player.PrimaryFieldPosition$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.player.PrimaryFieldPosition$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.player.PrimaryFieldPosition$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.player.PrimaryFieldPosition read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$6.readInt();
        // A known key points either to a finished value, which is returned, or to a slot that is
        // reserved but still being built, which means the data refers back to itself.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$2.get(identity$$1);
        }
        String name$$0 = parcel$$6.readString();
        // A null string gives back null, and a name with no matching constant makes Enum.valueOf
        // throw IllegalArgumentException.
        com.bradara.android.core.rest.model.player.PrimaryFieldPosition primaryFieldPosition$$3 = name$$0 == null ? null : (com.bradara.android.core.rest.model.player.PrimaryFieldPosition)Enum.valueOf(com.bradara.android.core.rest.model.player.PrimaryFieldPosition.class, name$$0);
        // Registered under the key read from the parcel, so later references with that key return
        // this same value.
        identityMap$$2.put(identity$$1, primaryFieldPosition$$3);
        return primaryFieldPosition$$3;
    }
}
