/*
 * Wraps a ScorerString so Android can pass it as a Parcelable, with static write and read methods
 * that share an IdentityCollection to write a repeated instance only as its id. Only the
 * line-break flag, player name and the away and home flags go into the parcel; the spanned display
 * string is not part of it, so a read instance starts with an empty display string.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScorerString$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.ScorerString> {

    private com.bradara.android.core.rest.model.ScorerString scorerString$$0;

    public static final Creator<ScorerString$$Parcelable> CREATOR = new Creator<ScorerString$$Parcelable>() {
        @Override
        public ScorerString$$Parcelable createFromParcel(Parcel parcel) {
            return new ScorerString$$Parcelable(ScorerString$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ScorerString$$Parcelable[] newArray(int size) {
            return new ScorerString$$Parcelable[size];
        }
    };

    public ScorerString$$Parcelable(com.bradara.android.core.rest.model.ScorerString scorerString) {
        scorerString$$0 = scorerString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(scorerString$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Field order must match read: break flag, name, away, home, with booleans as 1 or 0.
     */
    public static void write(com.bradara.android.core.rest.model.ScorerString scorerString, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(scorerString);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The newly assigned id precedes the fields so read can tell fresh objects from
            // repeats.
            parcel.writeInt(identityCollection.put(scorerString));
            parcel.writeInt(scorerString.hasLineBeenBroken ? 1 : 0);
            parcel.writeString(scorerString.playerName);
            parcel.writeInt(scorerString.isAway() ? 1 : 0);
            parcel.writeInt(scorerString.isHome() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.ScorerString getParcel() {
        return scorerString$$0;
    }

    public static com.bradara.android.core.rest.model.ScorerString read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known id returns the earlier object, unless that id is still reserved, which signals a
        // cycle.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.ScorerString) identityCollection.get(identity));
        } else {
            // The instance is registered before its fields are read so nested references can
            // resolve to it.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.ScorerString scorerString = new com.bradara.android.core.rest.model.ScorerString();
            identityCollection.put(reservedId, scorerString);
            scorerString.hasLineBeenBroken = parcel.readInt() == 1;
            scorerString.playerName = parcel.readString();
            // Fields are assigned directly, bypassing the Context-based constructor that builds
            // the display text.
            scorerString.isAway = parcel.readInt() == 1;
            scorerString.isHome = parcel.readInt() == 1;
            identityCollection.put(identity, scorerString);
            return scorerString;
        }
    }
}
