/*
 * Writes a YourTeamsUsage into an Android Parcel as its constant name and reads it back, with
 * Parceler's IdentityCollection recording each value so a repeat within the same parcel is sent
 * only as its id. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and pass it to the static write and read. Those two must stay in step: first an int id, then the
 * name string only when the id is new.
 */
package com.bradara.feature.core.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper that stores a YourTeamsUsage as its constant name.
 */
public class YourTeamsUsage$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.feature.core.navigation.YourTeamsUsage> {

  private com.bradara.feature.core.navigation.YourTeamsUsage yourTeamsUsage$$0;

  public YourTeamsUsage$$Parcelable(com.bradara.feature.core.navigation.YourTeamsUsage yourTeamsUsage) {
    yourTeamsUsage$$0 = yourTeamsUsage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(yourTeamsUsage$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.bradara.feature.core.navigation.YourTeamsUsage yourTeamsUsage,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a value not yet recorded; otherwise only the earlier id is written and
    // no name follows.
    int identity = identityMap.getKey(yourTeamsUsage);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(yourTeamsUsage));
    // The name rather than the ordinal is stored, so reordering the constants keeps parcels
    // readable, but renaming one makes Enum.valueOf throw on parcels written before the rename.
    parcel.writeString(yourTeamsUsage == null ? null : yourTeamsUsage.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.feature.core.navigation.YourTeamsUsage getParcel() {
    return yourTeamsUsage$$0;
  }

  public static final Parcelable.Creator<com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable> CREATOR = new Parcelable.Creator<com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable>() {
    @Override
    public com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable[] newArray(int size) {
      return new com.bradara.feature.core.navigation.YourTeamsUsage$$Parcelable[size];
    }
  };

  public static com.bradara.feature.core.navigation.YourTeamsUsage read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id means the writer sent only that id, so the recorded value is returned without
    // reading a string; a reserved id marks a value still being built.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.feature.core.navigation.YourTeamsUsage) identityMap.get(identity);
    }
    String name = parcel.readString();
    com.bradara.feature.core.navigation.YourTeamsUsage yourTeamsUsage = name == null ? null : (com.bradara.feature.core.navigation.YourTeamsUsage)Enum.valueOf(com.bradara.feature.core.navigation.YourTeamsUsage.class, name);
    // Recording the value under the id just read lets later ids in the same parcel resolve to it.
    identityMap.put(identity, yourTeamsUsage);
    return yourTeamsUsage;
  }
}
