/*
 * Turns PlayerTeaser.PlayerList into Parcel data and back. Its only state is the PlayerListType,
 * written as the enum name. It is used alone through CREATOR, or nested from
 * PlayerTeaser$$Parcelable with that class's identity map, so a list shared by several teasers in
 * one parcel is written once and comes back as one instance.
 */
package com.bradara.android.core.rest.model.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.PlayerListType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerTeaser$PlayerList$$Parcelable implements Parcelable, ParcelWrapper<PlayerTeaser.PlayerList> {
    private PlayerTeaser.PlayerList playerList$$0;

    public PlayerTeaser$PlayerList$$Parcelable(PlayerTeaser.PlayerList playerList) {
        this.playerList$$0 = playerList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write starts an empty IdentityCollection. Nested writes use the caller's
        // map through the static write instead.
        write(playerList$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PlayerTeaser.PlayerList playerList, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the list is new in this pass. Otherwise only the back-reference identity is
        // written.
        int identity = identityMap.getKey(playerList);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(playerList));
            PlayerListType playerListType = playerList.type;
            // A null type is written as a null string, and read turns it back into null.
            parcel.writeString(playerListType == null ? null : playerListType.name());
        }
    }

    @Override
    public PlayerTeaser.PlayerList getParcel() {
        return playerList$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerTeaser$PlayerList$$Parcelable> CREATOR = new Creator<PlayerTeaser$PlayerList$$Parcelable>() {
        @Override
        public PlayerTeaser$PlayerList$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone unparcel starts an empty IdentityCollection.
            return new PlayerTeaser$PlayerList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PlayerTeaser$PlayerList$$Parcelable[] newArray(int size) {
            return new PlayerTeaser$PlayerList$$Parcelable[size];
        }
    };

    public static PlayerTeaser.PlayerList read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity that is still reserved means this list is being built further up the
        // same read, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayerTeaser.PlayerList) identityMap.get(identity);
        }
        // The empty list is registered in a reserved slot before its type is read.
        int key = identityMap.reserve();
        PlayerTeaser.PlayerList playerList = new PlayerTeaser.PlayerList();
        identityMap.put(key, playerList);
        Object objectRead = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the written name matches no
        // PlayerListType constant.
        playerList.type = (PlayerListType) (objectRead == null ? null : Enum.valueOf(PlayerListType.class, (String) objectRead));
        // Maps the parcel's identity to this instance so later back-references return it.
        identityMap.put(identity, playerList);
        return playerList;
    }
}
