/*
 * Parcels a MatchEventSubType enum value for Android with Parceler's identity bookkeeping, storing
 * only the constant's name after an identity int. Unlike the object wrappers, read creates no
 * placeholder: the value is resolved from its name in one step and cached under the parcel
 * identity, so later references reuse it. writeToParcel and the CREATOR start fresh identity
 * collections, while the static write and read can share one across a larger object graph.
 */
package com.bradara.android.core.rest.model.match;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MatchEventSubType$$Parcelable implements Parcelable, ParcelWrapper<MatchEventSubType> {

    private MatchEventSubType matchEventSubType$$0;

    public static final Parcelable.Creator<MatchEventSubType$$Parcelable> CREATOR = new Parcelable.Creator<MatchEventSubType$$Parcelable>() {
        public MatchEventSubType$$Parcelable createFromParcel(Parcel parcel) {
            return new MatchEventSubType$$Parcelable(MatchEventSubType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MatchEventSubType$$Parcelable[] newArray(int size) {
            return new MatchEventSubType$$Parcelable[size];
        }
    };

    public MatchEventSubType$$Parcelable(MatchEventSubType type) {
        this.matchEventSubType$$0 = type;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(matchEventSubType$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MatchEventSubType type, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // A value already written in this pass is emitted as its identity alone.
        int identity = identityMap.getKey(type);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(type));
            // Null is written as a null string, which read turns back into null.
            parcel.writeString(type == null ? null : type.name());
        }
    }

    public static MatchEventSubType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MatchEventSubType) identityMap.get(identity);
        } else {
            // No reserve step is needed because an enum value is complete once it has been looked
            // up. A name that matches no constant makes Enum.valueOf throw
            // IllegalArgumentException.
            String enumName = parcel.readString();
            MatchEventSubType type = enumName == null ? null : (MatchEventSubType) Enum.valueOf(MatchEventSubType.class, enumName);
            identityMap.put(identity, type);
            return type;
        }
    }

    public MatchEventSubType getParcel() {
        return matchEventSubType$$0;
    }
}
