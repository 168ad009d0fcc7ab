/*
 * Lets a DrawGroup travel through an Android Parcel by writing and reading its fields in one fixed
 * order. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection. The
 * static write and read instead take the collection as a parameter, so the nested DrawTeamSlot
 * entries share it and an object met twice in one pass is written once and later referred to by
 * its key. read must consume values in exactly the order write produced them: key, groupName, slot
 * count and slots, groupId, then a presence flag and the entry count.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawGroup>
{

  /**
   * The group handed to the constructor; getParcel returns this same reference.
   */
  private com.bradara.android.core.rest.model.draw.DrawGroup drawGroup$$0;

  public DrawGroup$$Parcelable(com.bradara.android.core.rest.model.draw.DrawGroup drawGroup$$2) {
    drawGroup$$0 = drawGroup$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawGroup$$Parcelable.write(drawGroup$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawGroup drawGroup$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass; any other value means the group
    // was already written, so only its key goes out and the fields are skipped.
    int identity$$0 = identityMap$$0.getKey(drawGroup$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the group a new key, and that key is written before the fields so read can
      // register the instance first.
      parcel$$1.writeInt(identityMap$$0.put(drawGroup$$1));
      parcel$$1.writeString(drawGroup$$1.groupName);
      // A count of -1 encodes a null list, kept distinct from 0 for an empty one; read turns any
      // negative count back into null.
      if (drawGroup$$1.drawTeamSlots == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(drawGroup$$1.drawTeamSlots.size());
        for (com.bradara.android.core.rest.model.draw.DrawTeamSlot drawTeamSlot$$0 : drawGroup$$1.drawTeamSlots) {
          com.bradara.android.core.rest.model.draw.DrawTeamSlot$$Parcelable.write(drawTeamSlot$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(drawGroup$$1.groupId);
      // The nullable Integer is written as a flag plus value: 8 becomes 1 then 8, while null
      // becomes just -1 with no value after it.
      if (drawGroup$$1.numberOfEntriesInGroup == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(drawGroup$$1.numberOfEntriesInGroup);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawGroup getParcel() {
    return drawGroup$$0;
  }

  public static final Creator<DrawGroup$$Parcelable> CREATOR = new Creator<DrawGroup$$Parcelable>() {


    @Override
    public DrawGroup$$Parcelable[] newArray(int size) {
      return new DrawGroup$$Parcelable[size];
    }

    @Override
    public DrawGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawGroup$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawGroup read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key already present means the stream points back to a group read earlier, so that instance
    // is returned and shared references stay shared.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawGroup) identityMap$$1.get(identity$$1);
    }
    // The empty group is registered under a reserved key before any field is read, so nested reads
    // in the same pass can look it up.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawGroup drawGroup$$3 = new com.bradara.android.core.rest.model.draw.DrawGroup();
    identityMap$$1.put(key$$1, drawGroup$$3);
    drawGroup$$3.groupName = parcel$$3.readString();
    java.util.List<com.bradara.android.core.rest.model.draw.DrawTeamSlot> list$$0;
    // A negative count restores null; otherwise the list is presized and each slot is read in turn
    // with the shared map.
    int int$$0 = parcel$$3.readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.bradara.android.core.rest.model.draw.DrawTeamSlot>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(DrawTeamSlot$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    drawGroup$$3.drawTeamSlots = list$$0;
    drawGroup$$3.groupId = parcel$$3.readString();
    Integer integer$$0;
    // The flag is read first, and a second int follows only when the flag is not negative.
    if (parcel$$3.readInt() < 0) {
      integer$$0 = null;
    } else {
      integer$$0 = parcel$$3.readInt();
    }
    drawGroup$$3.numberOfEntriesInGroup = integer$$0;
    // Binds the key read from the stream to the finished group so later back-references in this
    // read resolve to it.
    identityMap$$1.put(identity$$1, drawGroup$$3);
    return drawGroup$$3;
  }
}
