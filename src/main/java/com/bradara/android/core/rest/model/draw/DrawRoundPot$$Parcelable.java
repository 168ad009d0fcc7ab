/*
 * Lets a DrawRoundPot travel through an Android Parcel as its key, its round, then its list of
 * pots. The round is handled by RoundTeaser$$Parcelable and each pot by DrawPot$$Parcelable, all
 * sharing one IdentityCollection. That collection also covers each pot's team entries, so any
 * object reachable twice keeps one identity after the round trip. The public entry points open a
 * fresh map for each call, and read must consume values in the order write emits them.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawRoundPot$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawRoundPot>
{

  private com.bradara.android.core.rest.model.draw.DrawRoundPot drawRoundPot$$0;

  public DrawRoundPot$$Parcelable(com.bradara.android.core.rest.model.draw.DrawRoundPot drawRoundPot$$2) {
    drawRoundPot$$0 = drawRoundPot$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawRoundPot$$Parcelable.write(drawRoundPot$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawRoundPot drawRoundPot$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // Any key other than -1 means this object was already written in this pass, and only that key
    // is repeated.
    int identity$$0 = identityMap$$0.getKey(drawRoundPot$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(drawRoundPot$$1));
      // The round is written before the pots, and read restores it in the same position.
      com.bradara.android.core.rest.model.RoundTeaser$$Parcelable.write(drawRoundPot$$1.round, parcel$$1, flags$$0, identityMap$$0);
      // -1 stands for a null pot list; 0 stands for an empty one.
      if (drawRoundPot$$1.drawPots == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(drawRoundPot$$1.drawPots.size());
        for (com.bradara.android.core.rest.model.draw.DrawPot drawPot$$0 : drawRoundPot$$1.drawPots) {
          // Each pot writes its own teams and strings through the shared map, so teams shared
          // between pots are written only once.
          com.bradara.android.core.rest.model.draw.DrawPot$$Parcelable.write(drawPot$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawRoundPot getParcel() {
    return drawRoundPot$$0;
  }

  public static final Creator<DrawRoundPot$$Parcelable> CREATOR = new Creator<DrawRoundPot$$Parcelable>() {


    @Override
    public DrawRoundPot$$Parcelable[] newArray(int size) {
      return new DrawRoundPot$$Parcelable[size];
    }

    @Override
    public DrawRoundPot$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawRoundPot$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawRoundPot read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key returns the stored object; a key still reserved means that object is still being
    // read, and the read throws instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawRoundPot) identityMap$$1.get(identity$$1);
    }
    // Registering the empty object under a reserved key comes before the round and pots are read,
    // since those reads share the map.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawRoundPot drawRoundPot$$3 = new com.bradara.android.core.rest.model.draw.DrawRoundPot();
    identityMap$$1.put(key$$1, drawRoundPot$$3);
    drawRoundPot$$3.round = com.bradara.android.core.rest.model.RoundTeaser$$Parcelable.read(parcel$$3, identityMap$$1);
    java.util.List<com.bradara.android.core.rest.model.draw.DrawPot> list$$0;
    int int$$0 = parcel$$3.readInt();
    // A negative count yields null; otherwise the list is presized and filled one pot at a time.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.bradara.android.core.rest.model.draw.DrawPot>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(DrawPot$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    drawRoundPot$$3.drawPots = list$$0;
    // Binds the stream key to the completed object so later references in this read return it.
    identityMap$$1.put(identity$$1, drawRoundPot$$3);
    return drawRoundPot$$3;
  }
}
