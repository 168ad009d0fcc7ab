/*
 * Writes and reads a CompetitionTeaser through an Android Parcel as an identity key followed by
 * displayName then id. Read must take the fields in the same order as write. An IdentityCollection
 * maps keys to instances, so an object seen before is written and restored by key alone.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompetitionTeaser$$Parcelable implements Parcelable, ParcelWrapper<CompetitionTeaser> {
    private CompetitionTeaser competitionTeaser;

    public CompetitionTeaser$$Parcelable(CompetitionTeaser competitionTeaser) {
        this.competitionTeaser = competitionTeaser;
    }

    @Override public CompetitionTeaser getParcel() {
        return competitionTeaser;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(competitionTeaser, parcel, flags, new IdentityCollection());
    }

    public static void write(CompetitionTeaser competitionTeaser, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(competitionTeaser);
        // A known key means the teaser was already written into this parcel, so only the key goes
        // out.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(competitionTeaser));
            parcel.writeString(competitionTeaser.displayName);
            parcel.writeString(competitionTeaser.id);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    public static CompetitionTeaser read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // Reaching a reserved key means an object still under construction is being referenced
            // again, so reading stops.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CompetitionTeaser) identity.get(key);
        } else {
            // The instance is registered under a reserved key before its fields are read, then
            // stored under the parcel's own key once filled.
            int mapKey = identity.reserve();
            CompetitionTeaser competitionTeaser = new CompetitionTeaser();
            identity.put(mapKey, competitionTeaser);
            competitionTeaser.displayName = parcel.readString();
            competitionTeaser.id = parcel.readString();
            identity.put(key, competitionTeaser);
            return competitionTeaser;
        }
    }

    public static final Parcelable.Creator<CompetitionTeaser$$Parcelable> CREATOR = new Parcelable.Creator<CompetitionTeaser$$Parcelable>() {
        @Override public CompetitionTeaser$$Parcelable createFromParcel(Parcel parcel) {
            return new CompetitionTeaser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public CompetitionTeaser$$Parcelable[] newArray(int size) {
            return new CompetitionTeaser$$Parcelable[size];
        }
    };
}
