/*
 * Writes a PlayerListType to a Parcel by its constant name and reads it back with the same
 * identity scheme as the other wrappers. The first write of a value stores a new identity number
 * followed by the name, and a repeat within the same pass stores only the number. read mirrors
 * this, turning the name back into the constant, and a null name restores null.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerListType$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.PlayerListType> {

  private com.bradara.android.core.rest.model.PlayerListType playerListType$$0;

  public PlayerListType$$Parcelable(com.bradara.android.core.rest.model.PlayerListType playerListType) {
    playerListType$$0 = playerListType;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(playerListType$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.PlayerListType playerListType,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(playerListType);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(playerListType));
    // A null value is written as a null name, so read can restore it as null.
    parcel.writeString(playerListType == null ? null : playerListType.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.PlayerListType getParcel() {
    return playerListType$$0;
  }

  public static final Parcelable.Creator<com.bradara.android.core.rest.model.PlayerListType$$Parcelable> CREATOR = new Parcelable.Creator<com.bradara.android.core.rest.model.PlayerListType$$Parcelable>() {
    @Override
    public com.bradara.android.core.rest.model.PlayerListType$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.bradara.android.core.rest.model.PlayerListType$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.bradara.android.core.rest.model.PlayerListType$$Parcelable[] newArray(int size) {
      return new com.bradara.android.core.rest.model.PlayerListType$$Parcelable[size];
    }
  };

  public static com.bradara.android.core.rest.model.PlayerListType read(Parcel parcel,
      IdentityCollection identityMap) {
    // A known identity returns the value already read; otherwise the name follows.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity would mean a value still being built, which an enum read never leaves
      // behind, so this throws.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.PlayerListType) identityMap.get(identity);
    }
    String name = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no constant.
    com.bradara.android.core.rest.model.PlayerListType playerListType = name == null ? null : (com.bradara.android.core.rest.model.PlayerListType)Enum.valueOf(com.bradara.android.core.rest.model.PlayerListType.class, name);
    // Stored so later back-references with this identity return the same constant.
    identityMap.put(identity, playerListType);
    return playerListType;
  }
}
