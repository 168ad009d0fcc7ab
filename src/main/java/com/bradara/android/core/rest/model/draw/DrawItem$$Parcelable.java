/*
 * Lets a DrawItem travel through an Android Parcel as a key followed by its title and drawn flag.
 * The public entry points each open a fresh IdentityCollection. The static write and read take the
 * map as a parameter so that wrappers of subclasses and containers can share it. read has to take
 * the values back in the same order write put them out.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawItem>
{

  private com.bradara.android.core.rest.model.draw.DrawItem drawItem$$0;

  public DrawItem$$Parcelable(com.bradara.android.core.rest.model.draw.DrawItem drawItem$$2) {
    drawItem$$0 = drawItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawItem$$Parcelable.write(drawItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawItem drawItem$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means this item has not been written in this pass; any other key means it was, so only
    // that key is written.
    int identity$$0 = identityMap$$0.getKey(drawItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(drawItem$$1));
      parcel$$1.writeString(drawItem$$1.title);
      // The boolean is stored as an int, 1 or 0; read treats only 1 as true, so any other value
      // comes back false.
      parcel$$1.writeInt(drawItem$$1.isDrawn ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawItem getParcel() {
    return drawItem$$0;
  }

  public static final Creator<DrawItem$$Parcelable> CREATOR = new Creator<DrawItem$$Parcelable>() {


    @Override
    public DrawItem$$Parcelable[] newArray(int size) {
      return new DrawItem$$Parcelable[size];
    }

    @Override
    public DrawItem$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawItem$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawItem read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // An existing key refers back to an item already rebuilt in this pass, and returning it
    // preserves shared references.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object whose fields are still being read;
      // rather than return a half-built instance, the read stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawItem) identityMap$$1.get(identity$$1);
    }
    // Registering the new item under a reserved key before its fields are read makes it visible to
    // any nested lookup.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawItem drawItem$$4 = new com.bradara.android.core.rest.model.draw.DrawItem();
    identityMap$$1.put(key$$1, drawItem$$4);
    drawItem$$4.title = parcel$$3.readString();
    drawItem$$4.isDrawn = parcel$$3.readInt() == 1;
    // Maps the stream's key to the completed item so later references to that key return this
    // instance.
    identityMap$$1.put(identity$$1, drawItem$$4);
    return drawItem$$4;
  }
}
