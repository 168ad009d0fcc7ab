/*
 * Wraps a RoundTeaser so Android can pass it as a Parcelable, writing and reading its fields in
 * one fixed order. The static write and read methods carry an IdentityCollection, so an instance
 * met again within the same pass is written as just its integer id and read back as the same
 * object. writeToParcel and CREATOR each start a fresh collection, so identity sharing spans only
 * one top-level write or read.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoundTeaser$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.RoundTeaser> {

    /**
     * The wrapped instance; getParcel returns it unchanged and writeToParcel serializes it.
     */
    private com.bradara.android.core.rest.model.RoundTeaser roundTeaser$$0;

    public static final Creator<RoundTeaser$$Parcelable> CREATOR = new Creator<RoundTeaser$$Parcelable>() {
        @Override
        public RoundTeaser$$Parcelable createFromParcel(Parcel parcel) {
            return new RoundTeaser$$Parcelable(RoundTeaser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RoundTeaser$$Parcelable[] newArray(int size) {
            return new RoundTeaser$$Parcelable[size];
        }
    };

    public RoundTeaser$$Parcelable(com.bradara.android.core.rest.model.RoundTeaser roundTeaser) {
        roundTeaser$$0 = roundTeaser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(roundTeaser$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Field order here must match read exactly, since the parcel holds no field names; a new field
     * has to be added at the same position in both methods. Enums go out as their constant name
     * and booleans as 1 or 0.
     */
    public static void write(com.bradara.android.core.rest.model.RoundTeaser roundTeaser, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(roundTeaser);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new id, which is written first so read
            // can tell a fresh object from a repeated one.
            parcel.writeInt(identityCollection.put(roundTeaser));
            parcel.writeString(roundTeaser.mode == null ? null : roundTeaser.mode.name());
            parcel.writeString(roundTeaser.phase == null ? null : roundTeaser.phase.name());
            parcel.writeString(roundTeaser.modeType == null ? null : roundTeaser.modeType.name());
            parcel.writeString(roundTeaser.displayName);
            parcel.writeInt(roundTeaser.active ? 1 : 0);
            // A null order is written as the single marker -1; a value is written as 1 followed by
            // the value, so 3 becomes the ints 1, 3.
            if (roundTeaser.orderInCompetition == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(roundTeaser.orderInCompetition);
            }
            parcel.writeString(roundTeaser.id);
            parcel.writeString(roundTeaser.displayShortName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.RoundTeaser getParcel() {
        return roundTeaser$$0;
    }

    public static com.bradara.android.core.rest.model.RoundTeaser read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known id is either a finished object, returned as is, or one still being built, which
        // means a reference cycle that cannot be resolved and aborts reading.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.RoundTeaser) identityCollection.get(identity));
        } else {
            // The empty instance is registered under a reserved id before its fields are read, so
            // nested reads can detect it.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.RoundTeaser roundTeaser = new com.bradara.android.core.rest.model.RoundTeaser();
            identityCollection.put(reservedId, roundTeaser);
            String mode = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no current
            // constant.
            roundTeaser.mode = mode == null ? null : (Round.Mode) Enum.valueOf(Round.Mode.class, mode);
            String phase = parcel.readString();
            roundTeaser.phase = phase == null ? null : (CompetitionPhase) Enum.valueOf(CompetitionPhase.class, phase);
            String modeType = parcel.readString();
            roundTeaser.modeType = modeType == null ? null : (Round.ModeType) Enum.valueOf(Round.ModeType.class, modeType);
            roundTeaser.displayName = parcel.readString();
            roundTeaser.active = parcel.readInt() == 1;
            // The first readInt is the presence marker; only when it is not negative is a second
            // int read as the value, mirroring write.
            roundTeaser.orderInCompetition = parcel.readInt() < 0 ? null : parcel.readInt();
            roundTeaser.id = parcel.readString();
            roundTeaser.displayShortName = parcel.readString();
            identityCollection.put(identity, roundTeaser);
            return roundTeaser;
        }
    }
}
