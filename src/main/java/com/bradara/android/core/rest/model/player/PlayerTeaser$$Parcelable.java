/*
 * Turns a PlayerTeaser into Parcel data and back with Parceler's identity scheme: an identity int
 * comes first, and the fields follow only the first time an instance is met. Its own public fields
 * and Player's are read and written directly, Person's fields go through Person$$PackageHelper,
 * and the PrimaryFieldPosition enum travels as its name string. The nested PlayerList is handled
 * by PlayerTeaser$PlayerList$$Parcelable with the same identity map, so write and read must list
 * fields in the same order.
 */
package com.bradara.android.core.rest.model.player;

import android.os.Parcelable;

import com.bradara.android.core.rest.model.Person$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerTeaser$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.player.PlayerTeaser> {
    private com.bradara.android.core.rest.model.player.PlayerTeaser playerTeaser$$0;

    public PlayerTeaser$$Parcelable(com.bradara.android.core.rest.model.player.PlayerTeaser playerTeaser) {
        this.playerTeaser$$0 = playerTeaser;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts an empty IdentityCollection.
        write(playerTeaser$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.player.PlayerTeaser teaser, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the teaser has not been written in this pass. Otherwise only its identity is
        // written as a back-reference.
        int identity = identityMap.getKey(teaser);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the teaser and writes its new identity before its fields. The field order
            // below must match read.
            parcel.writeInt(identityMap.put(teaser));
            parcel.writeString(teaser.imageUrl);
            parcel.writeString(teaser.jerseyNumber);
            parcel.writeString(teaser.teamDisplayName);
            // The nested list shares identityMap, so one PlayerList used by several teasers in the
            // same parcel is written once.
            com.bradara.android.core.rest.model.player.PlayerTeaser$PlayerList$$Parcelable.write(teaser.list, parcel, flags, identityMap);
            PrimaryFieldPosition fieldPosition = teaser.fieldPosition;
            // The enum travels as its name, or as a null string. read uses Enum.valueOf on it, so
            // the name must still match a PrimaryFieldPosition constant when the parcel is read.
            parcel.writeString(fieldPosition == null ? null : fieldPosition.name());
            parcel.writeString(teaser.fieldPositionDisplayName);
            parcel.writeString(teaser.internationalName);
            parcel.writeString(teaser.id);
            parcel.writeString(teaser.age);
            // Person's fields come last, through the package helper, both here and in read.
            parcel.writeString(Person$$PackageHelper.accessPerson$FG$displayNameShort(teaser));
            parcel.writeString(Person$$PackageHelper.accessPerson$FG$displayName(teaser));
            parcel.writeString(Person$$PackageHelper.accessPerson$FG$countryCode(teaser));
            parcel.writeString(Person$$PackageHelper.accessPerson$FG$countryName(teaser));
        }
    }

    @Override
    public com.bradara.android.core.rest.model.player.PlayerTeaser getParcel() {
        return playerTeaser$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerTeaser$$Parcelable> CREATOR = new Creator<PlayerTeaser$$Parcelable>() {
        @Override
        public PlayerTeaser$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts an empty IdentityCollection.
            return new PlayerTeaser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PlayerTeaser$$Parcelable[] newArray(int size) {
            return new PlayerTeaser$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.player.PlayerTeaser read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved identity is one whose object is still being built, so meeting it again is a
        // loop. A finished one returns the shared instance.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bradara.android.core.rest.model.player.PlayerTeaser) identityMap.get(identity);
        }
        // The empty teaser is stored in a reserved slot before any nested read, so the PlayerList
        // read can happen while it is registered.
        int key = identityMap.reserve();
        com.bradara.android.core.rest.model.player.PlayerTeaser teaser = new com.bradara.android.core.rest.model.player.PlayerTeaser();
        identityMap.put(key, teaser);
        teaser.imageUrl = parcel.readString();
        teaser.jerseyNumber = parcel.readString();
        teaser.teamDisplayName = parcel.readString();
        // The nested list is read at the same position where write put it.
        teaser.list = com.bradara.android.core.rest.model.player.PlayerTeaser$PlayerList$$Parcelable.read(parcel, identityMap);
        Object objectRead = parcel.readString();
        // A null string gives a null position. Any other string goes through Enum.valueOf, which
        // throws for a name that no constant has.
        teaser.fieldPosition = (PrimaryFieldPosition) (objectRead == null ? null : Enum.valueOf(PrimaryFieldPosition.class, (String) objectRead));
        teaser.fieldPositionDisplayName = parcel.readString();
        teaser.internationalName = parcel.readString();
        teaser.id = parcel.readString();
        teaser.age = parcel.readString();
        Person$$PackageHelper.accessPerson$FS$displayNameShort(teaser, parcel.readString());
        Person$$PackageHelper.accessPerson$FS$displayName(teaser, parcel.readString());
        Person$$PackageHelper.accessPerson$FS$countryCode(teaser, parcel.readString());
        Person$$PackageHelper.accessPerson$FS$countryName(teaser, parcel.readString());
        // Maps the identity from the parcel to this teaser, so later back-references resolve to
        // it.
        identityMap.put(identity, teaser);
        return teaser;
    }
}
