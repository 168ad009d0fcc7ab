/*
 * Flattens an Article into an Android Parcel and rebuilds it, so the article can travel as a
 * Parcelable wrapped in this holder. writeToParcel and the CREATOR's createFromParcel each start a
 * fresh IdentityCollection and hand it to the static write and read. These pass the same
 * collection down to the BodyElement, MainMedia and ContentRelation writers and readers, so an
 * object met twice is stored once and read back as one instance. The parcel holds no field names,
 * so write and read must visit fields in exactly the same order. A field added to one must be
 * added at the same position in the other.
 */
package com.bradara.android.core.rest.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Article$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.article.Article>
{

  /**
   * The wrapped article; getParcel hands it back as is and writeToParcel serialises it.
   */
  private Article article$$0;

  public Article$$Parcelable(Article article$$2) {
    article$$0 = article$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(article$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Writes either a back reference or a full record. The first int is the identity key: when
   * identityMap already knows the article, only that key is written. Otherwise put assigns a new
   * key, which is written ahead of the fields so read can register the instance under it.
   */
  public static void write(Article article$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(article$$2);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(article$$2));
      parcel$$3.writeString(article$$2.sponsor);
      parcel$$3.writeString(article$$2.competitionId);
      parcel$$3.writeString(article$$2.section);
      // Lists carry a length prefix where -1 means null and 0 means empty, so read can restore the
      // two cases apart; e.g. a body of 3 elements is written as 3 followed by three element
      // records.
      if (article$$2.body == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(article$$2.body.size());
        for (Article.BodyElement bodyelement$$6 : article$$2.body) {
          com.bradara.android.core.rest.model.article.Article$BodyElement$$Parcelable.write(bodyelement$$6, parcel$$3, flags, identityMap$$4);
        }
      }
      // The main media is written in place by its own writer, sharing identityMap so a repeated
      // instance becomes a back reference.
      com.bradara.android.core.rest.model.article.Article$MainMedia$$Parcelable.write(article$$2.mainMedia, parcel$$3, flags, identityMap$$4);
      parcel$$3.writeString(article$$2.webReference);
      parcel$$3.writeString(article$$2.parentId);
      parcel$$3.writeString(article$$2.teaserText);
      parcel$$3.writeString(article$$2.subType);
      parcel$$3.writeString(article$$2.id);
      if (article$$2.relations == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(article$$2.relations.size());
        for (com.bradara.android.core.rest.model.article.ContentRelation contentrelation$$7 : article$$2.relations) {
          com.bradara.android.core.rest.model.article.ContentRelation$$Parcelable.write(contentrelation$$7, parcel$$3, flags, identityMap$$4);
        }
      }
      // The date goes through Java serialization, so read must cast readSerializable back to Date.
      parcel$$3.writeSerializable(article$$2.publicationDate);
      parcel$$3.writeString(article$$2.headline);
      parcel$$3.writeString(article$$2.targetUrl);
      // The nullable Boolean takes -1 for null, or 1 followed by 1 or 0; read checks only the sign
      // of the first int.
      if (article$$2.hideMainPhoto == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(article$$2.hideMainPhoto ? 1 : 0);
      }
      parcel$$3.writeString(article$$2.trackingId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bradara.android.core.rest.model.article.Article getParcel() {
    return article$$0;
  }

  public static final Parcelable.Creator<Article$$Parcelable> CREATOR = new Parcelable.Creator<Article$$Parcelable>() {


    @Override
    public Article$$Parcelable createFromParcel(Parcel parcel$$8) {
      return new Article$$Parcelable(read(parcel$$8, new IdentityCollection()));
    }

    @Override
    public Article$$Parcelable[] newArray(int size) {
      return new Article$$Parcelable[size];
    }

  };

  /**
   * Mirrors write field for field. The first int is either a back reference to an article already
   * built, which is returned directly, or the key of a new record.
   */
  public static com.bradara.android.core.rest.model.article.Article read(Parcel parcel$$9, IdentityCollection identityMap$$10) {
    int identity$$11 = parcel$$9.readInt();
    if (identityMap$$10.containsKey(identity$$11)) {
      // A key that is known but still only reserved belongs to an object whose construction has
      // not finished, so there is nothing to return and reading stops with an exception.
      if (identityMap$$10.isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.article.Article) identityMap$$10.get(identity$$11);
    }
    // Article has a no-argument constructor, so the instance is created and stored under its
    // reserved key before any field or nested object is read.
    int key$$12 = identityMap$$10.reserve();
    com.bradara.android.core.rest.model.article.Article article$$13 = new com.bradara.android.core.rest.model.article.Article();
    identityMap$$10.put(key$$12, article$$13);
    article$$13.sponsor = parcel$$9.readString();
    article$$13.competitionId = parcel$$9.readString();
    article$$13.section = parcel$$9.readString();
    int len$$14 = parcel$$9.readInt();
    ArrayList<Article.BodyElement> list$$15;
    // A negative length restores null; 0 gives an empty list.
    if (len$$14 < 0) {
      list$$15 = null;
    } else {
      list$$15 = new ArrayList<Article.BodyElement>(len$$14);
      for (int i$$16 = 0; i$$16 < len$$14; i$$16++) {
        list$$15.add(com.bradara.android.core.rest.model.article.Article$BodyElement$$Parcelable.read(parcel$$9, identityMap$$10));
      }
    }
    article$$13.body = list$$15;
    article$$13.mainMedia = com.bradara.android.core.rest.model.article.Article$MainMedia$$Parcelable.read(parcel$$9, identityMap$$10);
    article$$13.webReference = parcel$$9.readString();
    article$$13.parentId = parcel$$9.readString();
    article$$13.teaserText = parcel$$9.readString();
    article$$13.subType = parcel$$9.readString();
    article$$13.id = parcel$$9.readString();
    int len$$22 = parcel$$9.readInt();
    ArrayList<ContentRelation> list$$23;
    if (len$$22 < 0) {
      list$$23 = null;
    } else {
      list$$23 = new ArrayList<ContentRelation>(len$$22);
      for (int i$$24 = 0; i$$24 < len$$22; i$$24++) {
        list$$23.add(com.bradara.android.core.rest.model.article.ContentRelation$$Parcelable.read(parcel$$9, identityMap$$10));
      }
    }
    article$$13.relations = list$$23;
    article$$13.publicationDate = (java.util.Date) parcel$$9.readSerializable();
    article$$13.headline = parcel$$9.readString();
    article$$13.targetUrl = parcel$$9.readString();
    Boolean boolean$$28;
    if (parcel$$9.readInt() < 0) {
      boolean$$28 = null;
    } else {
      Boolean boolean$$27 = parcel$$9.readInt() == 1;
      boolean$$28 = boolean$$27;
    }
    article$$13.hideMainPhoto = boolean$$28;
    article$$13.trackingId = parcel$$9.readString();
    // Also registers the finished article under the key taken from the parcel, the one write
    // assigned.
    identityMap$$10.put(identity$$11, article$$13);
    return article$$13;
  }


}
