/*
 * Wraps a MatchEventType so it can travel in an Android Parcel, using Parceler's identity map so
 * each instance is written in full only once per parcel. Writing goes from writeToParcel to write
 * with a fresh IdentityCollection. Reading goes from CREATOR.createFromParcel to read with another
 * fresh one, and getParcel hands back the wrapped value. Each value is stored as an int key,
 * followed by the constant's name only on its first appearance, so write and read must keep this
 * exact order.
 */
package com.bradara.android.core.rest.model.match;

public class MatchEventType$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.bradara.android.core.rest.model.match.MatchEventType> {

    /**
     * The wrapped value; it may be null, in which case a null name is written.
     */
    private com.bradara.android.core.rest.model.match.MatchEventType matchEventType$$0;

    public MatchEventType$$Parcelable(com.bradara.android.core.rest.model.match.MatchEventType matchEventType$$2) {
        matchEventType$$0 = matchEventType$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(matchEventType$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.match.MatchEventType matchEventType$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 for a value not yet seen in this map; a value already seen is written
        // as its key alone, so a second reference costs one int.
        int identity$$0 = identityMap$$0.getKey(matchEventType$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(matchEventType$$1));
            // The constant is stored by name(), so renaming a constant makes parcels written
            // before the rename fail in valueOf on read.
            parcel$$1.writeString(matchEventType$$1 == null ? null : matchEventType$$1.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.match.MatchEventType getParcel() {
        return matchEventType$$0;
    }

    public static final android.os.Parcelable.Creator<com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable createFromParcel(
            android.os.Parcel parcel$$2) {
            return new com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.match.MatchEventType$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.match.MatchEventType read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key seen earlier in this parcel returns the instance already read, so repeated
        // references come back as the same object.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bradara.android.core.rest.model.match.MatchEventType) identityMap$$1.get(identity$$1);
        }

        String enum$$0 = parcel$$3.readString();
        // valueOf throws IllegalArgumentException for a name that matches no constant; a null name
        // yields null.
        com.bradara.android.core.rest.model.match.MatchEventType matchEventType$$3 = enum$$0 == null ? null : com.bradara.android.core.rest.model.match.MatchEventType.valueOf(enum$$0);
        identityMap$$1.put(identity$$1, matchEventType$$3);
        return matchEventType$$3;
    }
}
