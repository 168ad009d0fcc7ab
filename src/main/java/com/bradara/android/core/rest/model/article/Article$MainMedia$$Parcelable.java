/*
 * Writes an Article.MainMedia to a Parcel and rebuilds it. This happens either on its own through
 * writeToParcel and CREATOR, or as an article's main media through the static write and read
 * sharing the article's IdentityCollection. The seven fields are written in a fixed order. Read
 * pulls them back in that order into locals before calling the constructor, whose parameters
 * follow the same order.
 */
package com.bradara.android.core.rest.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Article$MainMedia$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.article.Article.MainMedia>
{

  private Article.MainMedia mainMedia$$0;

  public Article$MainMedia$$Parcelable(Article.MainMedia mainMedia$$2) {
    mainMedia$$0 = mainMedia$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(mainMedia$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The first int is the identity key; a MainMedia already written with this identityMap is stored
   * as that key alone, otherwise a new key precedes the fields.
   */
  public static void write(Article.MainMedia mainMedia$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(mainMedia$$2);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(mainMedia$$2));
      parcel$$3.writeString(mainMedia$$2.resourceId);
      parcel$$3.writeString(mainMedia$$2.imageUrl);
      parcel$$3.writeString(mainMedia$$2.caption);
      parcel$$3.writeString(mainMedia$$2.credits);
      // type is stored by constant name, with null written as a null string.
      if (mainMedia$$2.type == null) {
        parcel$$3.writeString(null);
      } else {
        parcel$$3.writeString(mainMedia$$2.type.name());
      }
      parcel$$3.writeString(mainMedia$$2.contentSubType);
      // The date uses Java serialization; read casts it back to Date.
      parcel$$3.writeSerializable(mainMedia$$2.publicationDate);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.article.Article.MainMedia getParcel() {
    return mainMedia$$0;
  }

  public static final Parcelable.Creator<Article$MainMedia$$Parcelable> CREATOR = new Parcelable.Creator<Article$MainMedia$$Parcelable>() {


    @Override
    public Article$MainMedia$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new Article$MainMedia$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public Article$MainMedia$$Parcelable[] newArray(int size) {
      return new Article$MainMedia$$Parcelable[size];
    }

  };

  /**
   * Returns the earlier instance when the key is already known, otherwise reads a full record.
   */
  public static Article.MainMedia read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
    int identity$$10 = parcel$$8.readInt();
    if (identityMap$$9.containsKey(identity$$10)) {
      if (identityMap$$9.isReserved(identity$$10)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Article.MainMedia) identityMap$$9.get(identity$$10);
    }
    // The key stays reserved while fields are read, so a back reference to it before construction
    // finishes throws rather than returning an unbuilt object.
    int key$$11 = identityMap$$9.reserve();
    String string$$12 = parcel$$8.readString();
    String string$$13 = parcel$$8.readString();
    String string$$14 = parcel$$8.readString();
    String string$$15 = parcel$$8.readString();
    com.bradara.android.core.rest.model.article.Article.MainMediaType articlemainmediatype$$17;
    String read$$16 = parcel$$8.readString();
    if (read$$16 == null) {
      articlemainmediatype$$17 = null;
    } else {
      // Enum.valueOf throws for a name that is not a MainMediaType constant.
      articlemainmediatype$$17 = Enum.valueOf(com.bradara.android.core.rest.model.article.Article.MainMediaType.class, read$$16);
    }
    String string$$18 = parcel$$8.readString();
    java.util.Date date$$19;
    java.util.Date localDate$$19 = (java.util.Date) parcel$$8.readSerializable();
    date$$19 = localDate$$19;
    Article.MainMedia mainMedia$$20 = new Article.MainMedia(string$$12, string$$13, string$$14, string$$15, articlemainmediatype$$17, string$$18, date$$19);
    // Replaces the reserved placeholder, then registers under the parcel's key for later back
    // references.
    identityMap$$9.put(key$$11, mainMedia$$20);
    identityMap$$9.put(identity$$10, mainMedia$$20);
    return mainMedia$$20;
  }


}
