/*
 * Lets a DrawPot travel through an Android Parcel, including the title and isDrawn fields it
 * inherits from DrawItem. The static write sends the pot's key, then its team list with each
 * DrawPotTeam delegated to DrawPot$DrawPotTeam$$Parcelable, then its strings and flag. read
 * rebuilds the pot with the same IdentityCollection, so team entries and teasers seen twice
 * resolve to one instance. Changing the order in write requires the same change in read.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DrawPot$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawPot>
{

  private com.bradara.android.core.rest.model.draw.DrawPot drawPot$$0;

  public DrawPot$$Parcelable(com.bradara.android.core.rest.model.draw.DrawPot drawPot$$2) {
    drawPot$$0 = drawPot$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.bradara.android.core.rest.model.draw.DrawPot$$Parcelable.write(drawPot$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.draw.DrawPot drawPot$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // A key other than -1 shows that the pot was already written in this pass, so only the key is
    // repeated.
    int identity$$0 = identityMap$$0.getKey(drawPot$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(drawPot$$1));
      // -1 marks a null team list, while a size of 0 keeps an empty list empty after the round
      // trip.
      if (drawPot$$1.drawPotTeams == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(drawPot$$1.drawPotTeams.size());
        for (com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam drawPotTeam$$0 : drawPot$$1.drawPotTeams) {
          // Each team is written through its own wrapper with the same identity map and flags, so
          // a team shared by two pots is written only once.
          com.bradara.android.core.rest.model.draw.DrawPot$DrawPotTeam$$Parcelable.write(drawPotTeam$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(drawPot$$1.name);
      parcel$$1.writeString(drawPot$$1.potId);
      // The inherited title and isDrawn are written after the pot's own fields, and read follows
      // the same order.
      parcel$$1.writeString(drawPot$$1.title);
      parcel$$1.writeInt(drawPot$$1.isDrawn ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.draw.DrawPot getParcel() {
    return drawPot$$0;
  }

  public static final Creator<DrawPot$$Parcelable> CREATOR = new Creator<DrawPot$$Parcelable>() {


    @Override
    public DrawPot$$Parcelable[] newArray(int size) {
      return new DrawPot$$Parcelable[size];
    }

    @Override
    public DrawPot$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new DrawPot$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.bradara.android.core.rest.model.draw.DrawPot read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key returns the instance already rebuilt; a key still reserved means that instance
    // is unfinished, and the read throws instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.draw.DrawPot) identityMap$$1.get(identity$$1);
    }
    // The empty pot is registered before its list is read, so nested reads that refer back to it
    // can find it.
    int key$$1 = identityMap$$1.reserve();
    com.bradara.android.core.rest.model.draw.DrawPot drawPot$$3 = new com.bradara.android.core.rest.model.draw.DrawPot();
    identityMap$$1.put(key$$1, drawPot$$3);
    java.util.List<com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam> list$$0;
    int int$$0 = parcel$$3.readInt();
    // A negative count gives null; otherwise the list is sized to the count and filled by reading
    // one team at a time.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.bradara.android.core.rest.model.draw.DrawPot.DrawPotTeam>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(DrawPot$DrawPotTeam$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    drawPot$$3.drawPotTeams = list$$0;
    drawPot$$3.name = parcel$$3.readString();
    drawPot$$3.potId = parcel$$3.readString();
    drawPot$$3.title = parcel$$3.readString();
    // Only a stored 1 becomes true.
    drawPot$$3.isDrawn = parcel$$3.readInt() == 1;
    // Records the finished pot under the stream key for later back-references in this read.
    identityMap$$1.put(identity$$1, drawPot$$3);
    return drawPot$$3;
  }
}
