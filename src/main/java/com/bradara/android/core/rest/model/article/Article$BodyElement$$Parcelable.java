/*
 * Writes an Article.BodyElement to a Parcel and rebuilds it. This happens either on its own
 * through writeToParcel and CREATOR, or nested in an article through the static write and read
 * with a shared IdentityCollection. BodyElement is built through its nine-argument constructor, so
 * read gathers every field into locals first and only then creates the object. The read order must
 * match both the write order and the constructor's parameters.
 */
package com.bradara.android.core.rest.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Article$BodyElement$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.article.Article.BodyElement>
{

  private Article.BodyElement bodyElement$$0;

  public Article$BodyElement$$Parcelable(Article.BodyElement bodyElement$$2) {
    bodyElement$$0 = bodyElement$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(bodyElement$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The first int is the identity key: an element already written with this identityMap becomes
   * just that key. Otherwise a new key is assigned and the fields follow.
   */
  public static void write(Article.BodyElement bodyElement$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(bodyElement$$2);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(bodyElement$$2));
      parcel$$3.writeString(bodyElement$$2.content);
      // The enum is stored by constant name, with a null string for a null type. Read turns the
      // name back with Enum.valueOf, so renaming or removing a constant stops parcels holding the
      // old name from being read.
      if (bodyElement$$2.type == null) {
        parcel$$3.writeString(null);
      } else {
        parcel$$3.writeString(bodyElement$$2.type.name());
      }
      parcel$$3.writeString(bodyElement$$2.credits);
      parcel$$3.writeString(bodyElement$$2.caption);
      parcel$$3.writeString(bodyElement$$2.resourceId);
      // The nullable tweetId takes a marker int, -1 for null or 1 otherwise, and the long follows
      // only when present.
      if (bodyElement$$2.tweetId == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeLong(bodyElement$$2.tweetId);
      }
      parcel$$3.writeString(bodyElement$$2.contentSubType);
      parcel$$3.writeSerializable(bodyElement$$2.publicationDate);
      // extraContent is length-prefixed with -1 meaning null; e.g. two strings are written as 2,
      // then each string.
      if (bodyElement$$2.extraContent == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(bodyElement$$2.extraContent.size());
        for (String string$$6 : bodyElement$$2.extraContent) {
          parcel$$3.writeString(string$$6);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.article.Article.BodyElement getParcel() {
    return bodyElement$$0;
  }

  public static final Parcelable.Creator<Article$BodyElement$$Parcelable> CREATOR = new Parcelable.Creator<Article$BodyElement$$Parcelable>() {


    @Override
    public Article$BodyElement$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new Article$BodyElement$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public Article$BodyElement$$Parcelable[] newArray(int size) {
      return new Article$BodyElement$$Parcelable[size];
    }

  };

  /**
   * Reads fields in write order into locals, then calls the constructor once all are known.
   */
  public static Article.BodyElement read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
    int identity$$10 = parcel$$8.readInt();
    if (identityMap$$9.containsKey(identity$$10)) {
      if (identityMap$$9.isReserved(identity$$10)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Article.BodyElement) identityMap$$9.get(identity$$10);
    }
    // Reserving a key marks this element as under construction; a back reference to it before the
    // constructor runs makes read throw.
    int key$$11 = identityMap$$9.reserve();
    String string$$12 = parcel$$8.readString();
    com.bradara.android.core.rest.model.article.Article.BodyElementType articlebodyelementtype$$14;
    String read$$13 = parcel$$8.readString();
    if (read$$13 == null) {
      articlebodyelementtype$$14 = null;
    } else {
      articlebodyelementtype$$14 = Enum.valueOf(com.bradara.android.core.rest.model.article.Article.BodyElementType.class, read$$13);
    }
    String string$$15 = parcel$$8.readString();
    String string$$16 = parcel$$8.readString();
    String string$$17 = parcel$$8.readString();
    Long long$$19;
    if (parcel$$8.readInt() < 0) {
      long$$19 = null;
    } else {
      Long long$$18 = parcel$$8.readLong();
      long$$19 = long$$18;
    }
    String string$$20 = parcel$$8.readString();
    java.util.Date date$$21;
    java.util.Date localDate$$21 = (java.util.Date) parcel$$8.readSerializable();
    date$$21 = localDate$$21;
    int len$$22 = parcel$$8.readInt();
    ArrayList<String> list$$23;
    if (len$$22 < 0) {
      list$$23 = null;
    } else {
      list$$23 = new ArrayList<String>(len$$22);
      for (int i$$24 = 0; i$$24 < len$$22; i$$24++) {
        list$$23.add(parcel$$8.readString());
      }
    }
    // The transient tweet is not in the parcel, so the rebuilt element has no Tweet until setTweet
    // is called.
    Article.BodyElement bodyElement$$26 = new Article.BodyElement(string$$12, articlebodyelementtype$$14, string$$15, string$$16, string$$17, long$$19, string$$20, date$$21, list$$23);
    // The instance replaces the reserved placeholder and is also stored under the key read from
    // the parcel, which later back references use.
    identityMap$$9.put(key$$11, bodyElement$$26);
    identityMap$$9.put(identity$$10, bodyElement$$26);
    return bodyElement$$26;
  }


}
