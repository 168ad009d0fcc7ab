/*
 * Wraps a MatchDay as an Android Parcelable. write and read share one numbering kept in an
 * IdentityCollection. The first time an instance appears, it gets a new id followed by its fields.
 * Each later appearance writes only that id, so read hands back the same object instead of
 * building a copy. Both sides handle id, name, dateFrom and dateTo in that order.
 */
package com.bradara.android.core.rest.model.match;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MatchDay$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.match.MatchDay> {

    private com.bradara.android.core.rest.model.match.MatchDay matchDay$$0;

    public static final Creator<MatchDay$$Parcelable> CREATOR = new Creator<MatchDay$$Parcelable>() {
        @Override
        public MatchDay$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh IdentityCollection, so ids only match within one
            // parcel.
            return new MatchDay$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MatchDay$$Parcelable[] newArray(int size) {
            return new MatchDay$$Parcelable[size];
        }
    };

    public MatchDay$$Parcelable(com.bradara.android.core.rest.model.match.MatchDay matchDay) {
        matchDay$$0 = matchDay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(matchDay$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.match.MatchDay matchDay, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this parcel; one already written
        // costs just its id.
        int identity = identityCollection.getKey(matchDay);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(matchDay));
            // The field order here must match read exactly, or every later value is read into the
            // wrong field.
            parcel.writeString(matchDay.id);
            parcel.writeString(matchDay.name);
            parcel.writeSerializable(matchDay.dateFrom);
            parcel.writeSerializable(matchDay.dateTo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.match.MatchDay getParcel() {
        return matchDay$$0;
    }

    public static com.bradara.android.core.rest.model.match.MatchDay read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved id belongs to an instance still being built; meeting it again is a cycle,
            // so reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.match.MatchDay) identityCollection.get(identity));
        } else {
            // The reserved slot marks this instance as in progress until it is filed under the
            // parcel's id at the end.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.match.MatchDay matchDay = new com.bradara.android.core.rest.model.match.MatchDay();
            identityCollection.put(reservedId, matchDay);
            matchDay.id = parcel.readString();
            matchDay.name = parcel.readString();
            matchDay.dateFrom = (java.util.Date) parcel.readSerializable();
            matchDay.dateTo = (java.util.Date) parcel.readSerializable();
            identityCollection.put(identity, matchDay);
            return matchDay;
        }
    }
}
