/*
 * Writes a ContentRelation to a Parcel and rebuilds it. This happens either on its own through
 * writeToParcel and CREATOR, or as an entry in an article's relations through the static write and
 * read sharing that article's IdentityCollection. Only the id and the type's constant name are
 * stored. They follow an identity key, so a relation present twice is written once and read back
 * as one instance.
 */
package com.bradara.android.core.rest.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentRelation$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.article.ContentRelation>
{

  private ContentRelation contentRelation$$0;

  public ContentRelation$$Parcelable(ContentRelation contentRelation$$2) {
    contentRelation$$0 = contentRelation$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(contentRelation$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * When the identity map already holds this relation only its key is written; otherwise a fresh
   * key, the id and the type name follow.
   */
  public static void write(ContentRelation contentRelation$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(contentRelation$$2);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(contentRelation$$2));
      parcel$$3.writeString(contentRelation$$2.id);
      // A null type becomes a null string, which read turns back into null instead of passing it
      // to Enum.valueOf.
      if (contentRelation$$2.type == null) {
        parcel$$3.writeString(null);
      } else {
        parcel$$3.writeString(contentRelation$$2.type.name());
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.article.ContentRelation getParcel() {
    return contentRelation$$0;
  }

  public static final Parcelable.Creator<ContentRelation$$Parcelable> CREATOR = new Parcelable.Creator<ContentRelation$$Parcelable>() {


    @Override
    public ContentRelation$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new ContentRelation$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public ContentRelation$$Parcelable[] newArray(int size) {
      return new ContentRelation$$Parcelable[size];
    }

  };

  /**
   * Reads the key and returns the known instance for it; otherwise reads id and type and builds
   * the relation through its two-argument constructor.
   */
  public static ContentRelation read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
    int identity$$10 = parcel$$8.readInt();
    if (identityMap$$9.containsKey(identity$$10)) {
      // A key that is known but still reserved belongs to a relation still being built, which
      // cannot be returned yet.
      if (identityMap$$9.isReserved(identity$$10)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ContentRelation) identityMap$$9.get(identity$$10);
    }
    int key$$11 = identityMap$$9.reserve();
    String string$$12 = parcel$$8.readString();
    com.bradara.android.core.rest.model.article.ContentRelation.Type contentrelationtype$$14;
    String read$$13 = parcel$$8.readString();
    if (read$$13 == null) {
      contentrelationtype$$14 = null;
    } else {
      contentrelationtype$$14 = Enum.valueOf(com.bradara.android.core.rest.model.article.ContentRelation.Type.class, read$$13);
    }
    ContentRelation contentRelation$$15 = new ContentRelation(string$$12, contentrelationtype$$14);
    // Overwrites the reserved placeholder, then registers under the parcel's key for later back
    // references.
    identityMap$$9.put(key$$11, contentRelation$$15);
    identityMap$$9.put(identity$$10, contentRelation$$15);
    return contentRelation$$15;
  }


}
