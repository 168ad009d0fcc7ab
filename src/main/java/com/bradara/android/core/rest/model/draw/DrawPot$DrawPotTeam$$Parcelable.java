/*
 * Lets a single DrawPotTeam travel through an Android Parcel. Its only field, the team, is written
 * and read by TeamTeaser$$Parcelable using the same IdentityCollection, so a teaser shared with
 * other objects keeps one identity after the round trip. The public entry points open a fresh map
 * for each top-level write or read.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawPot$DrawPotTeam$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam>
{

  private com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam drawPotTeam$$0;

  public DrawPot$DrawPotTeam$$Parcelable(com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam drawPotTeam$$2) {
    drawPotTeam$$0 = drawPotTeam$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawPot$DrawPotTeam$$Parcelable.write(drawPotTeam$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam drawPotTeam$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means the entry is new to this pass; otherwise only its existing key is written and the
    // team is not repeated.
    int identity$$0 = identityMap$$0.getKey(drawPotTeam$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new key is written first, followed immediately by the teaser's own encoding.
      parcel$$1.writeInt(identityMap$$0.put(drawPotTeam$$1));
      // The teaser wrapper does its own key lookup, so a teaser already written costs only its key
      // here.
      com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable.write(drawPotTeam$$1.team, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam getParcel() {
    return drawPotTeam$$0;
  }

  public static final Creator<DrawPot$DrawPotTeam$$Parcelable> CREATOR = new Creator<DrawPot$DrawPotTeam$$Parcelable>() {


    @Override
    public DrawPot$DrawPotTeam$$Parcelable[] newArray(int size) {
      return new DrawPot$DrawPotTeam$$Parcelable[size];
    }

    @Override
    public DrawPot$DrawPotTeam$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawPot$DrawPotTeam$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key seen before returns the stored entry; if that key is still reserved, the entry is
    // unfinished and the read throws instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam) identityMap$$1.get(identity$$1);
    }
    // The entry is registered under a reserved key before the teaser is read, since the teaser
    // read shares this map.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam drawPotTeam$$3 = new com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam();
    identityMap$$1.put(key$$1, drawPotTeam$$3);
    // The teaser is rebuilt through its own wrapper, which reads exactly what
    // TeamTeaser$$Parcelable.write produced.
    drawPotTeam$$3.team = com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable.read(parcel$$3, identityMap$$1);
    // Binds the stream key to the finished entry so later references in this read return it.
    identityMap$$1.put(identity$$1, drawPotTeam$$3);
    return drawPotTeam$$3;
  }
}
