/*
 * Lets a DrawResult travel through an Android Parcel. write sends a key, then the round through
 * RoundTeaser$$Parcelable, then each group through DrawGroup$$Parcelable, and finally the
 * inherited title and isDrawn. All nested wrappers share one IdentityCollection, so an object
 * reachable twice is written once and read back as one instance. read must mirror that order
 * exactly.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawResult>
{

  private com.bradara.android.core.rest.model.draw.DrawResult drawResult$$0;

  public DrawResult$$Parcelable(com.bradara.android.core.rest.model.draw.DrawResult drawResult$$2) {
    drawResult$$0 = drawResult$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawResult$$Parcelable.write(drawResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawResult drawResult$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // getKey returns -1 for a result not yet written in this pass; any other key is written alone,
    // without the fields.
    int identity$$0 = identityMap$$0.getKey(drawResult$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(drawResult$$1));
      // The round goes first and is encoded by its own wrapper, which does its own identity check.
      com.bradara.android.core.rest.model.RoundTeaser$$Parcelable.write(drawResult$$1.round, parcel$$1, flags$$0, identityMap$$0);
      // A null groups list is written as -1, and an empty list as 0.
      if (drawResult$$1.groups == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(drawResult$$1.groups.size());
        for (com.bradara.android.core.rest.model.draw.DrawGroup drawGroup$$0 : drawResult$$1.groups) {
          // Each group is written by its wrapper with the shared map, so a group that appears
          // twice is written only once.
          com.bradara.android.core.rest.model.draw.DrawGroup$$Parcelable.write(drawGroup$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(drawResult$$1.title);
      // Stored as 1 or 0; on read, only 1 becomes true.
      parcel$$1.writeInt(drawResult$$1.isDrawn ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawResult getParcel() {
    return drawResult$$0;
  }

  public static final Creator<DrawResult$$Parcelable> CREATOR = new Creator<DrawResult$$Parcelable>() {


    @Override
    public DrawResult$$Parcelable[] newArray(int size) {
      return new DrawResult$$Parcelable[size];
    }

    @Override
    public DrawResult$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawResult$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawResult read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key already seen returns the stored result, unless that key is still reserved, which means
    // an unfinished instance, and then the read throws.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawResult) identityMap$$1.get(identity$$1);
    }
    // The empty result is registered before any nested read, because the round and the groups are
    // read with the same map.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawResult drawResult$$3 = new com.bradara.android.core.rest.model.draw.DrawResult();
    identityMap$$1.put(key$$1, drawResult$$3);
    drawResult$$3.round = com.bradara.android.core.rest.model.RoundTeaser$$Parcelable.read(parcel$$3, identityMap$$1);
    java.util.List<com.bradara.android.core.rest.model.draw.DrawGroup> list$$0;
    int int$$0 = parcel$$3.readInt();
    // A negative count restores null; otherwise exactly that many groups are read, in order.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.bradara.android.core.rest.model.draw.DrawGroup>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(DrawGroup$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    drawResult$$3.groups = list$$0;
    drawResult$$3.title = parcel$$3.readString();
    drawResult$$3.isDrawn = parcel$$3.readInt() == 1;
    // Maps the stream key to the completed result so later back-references in this read resolve to
    // it.
    identityMap$$1.put(identity$$1, drawResult$$3);
    return drawResult$$3;
  }
}
