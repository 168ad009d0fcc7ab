/*
 * Writes and reads a CompetitionPhase through an Android Parcel as an identity key followed by the
 * constant's name. An IdentityCollection tracks instances already handled, so a repeated value is
 * written and read back as its key alone. CREATOR starts each top-level read with a fresh
 * collection.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompetitionPhase$$Parcelable implements Parcelable, ParcelWrapper<CompetitionPhase> {
    private CompetitionPhase competitionPhase;

    public CompetitionPhase$$Parcelable(CompetitionPhase competitionPhase) {
        this.competitionPhase = competitionPhase;
    }

    @Override public CompetitionPhase getParcel() {
        return competitionPhase;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(competitionPhase, parcel, flags, new IdentityCollection());
    }

    public static void write(CompetitionPhase competitionPhase, Parcel parcel, int flags, IdentityCollection identity) {
        // A key other than -1 means this value was already written into this parcel, so only its
        // key is written.
        int key = identity.getKey(competitionPhase);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(competitionPhase));
            // A null phase is written as a null name and read back as null.
            parcel.writeString(competitionPhase == null ? (String) null : competitionPhase.name());
        }
    }

    @Override public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    public static CompetitionPhase read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // A key that is reserved but not yet filled means the object is still being built,
            // which would be an instance loop.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CompetitionPhase) identity.get(key);
        } else {
            String name = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no constant.
            CompetitionPhase competitionPhase = name == null ? null : (CompetitionPhase)Enum.valueOf(CompetitionPhase.class, name);
            identity.put(key, competitionPhase);
            return competitionPhase;
        }
    }

    public static final Parcelable.Creator<CompetitionPhase$$Parcelable> CREATOR = new Parcelable.Creator<CompetitionPhase$$Parcelable>() {
        @Override public CompetitionPhase$$Parcelable createFromParcel(Parcel parcel) {
            return new CompetitionPhase$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public CompetitionPhase$$Parcelable[] newArray(int size) {
            return new CompetitionPhase$$Parcelable[size];
        }
    };
}
