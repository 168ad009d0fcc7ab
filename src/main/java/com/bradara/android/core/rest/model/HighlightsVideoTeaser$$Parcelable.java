/*
 * Writes a HighlightsVideoTeaser to an Android Parcel and reads it back field by field. An
 * IdentityCollection shared across the whole pass makes an object that was already written appear
 * again only as its identity number, and on reading that number resolves to the same instance.
 * write and read must handle the fields in exactly the same order. The nested match and relations
 * go through their own wrappers with the same identity map, and the inherited competitionId and id
 * go through BaseTeaser$$PackageHelper.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.helper.MatchWrapper$$Parcelable;
import com.bradara.android.core.rest.model.article.ContentRelation;
import com.bradara.android.core.rest.model.article.ContentRelation$$Parcelable;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HighlightsVideoTeaser$$Parcelable
    implements Parcelable, ParcelWrapper<HighlightsVideoTeaser> {

  private HighlightsVideoTeaser highlightsVideoTeaser$$0;

  public HighlightsVideoTeaser$$Parcelable(HighlightsVideoTeaser teaser) {
    highlightsVideoTeaser$$0 = teaser;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts with a fresh identity map, so identities only repeat within this
    // one teaser graph.
    write(highlightsVideoTeaser$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(
      HighlightsVideoTeaser teaser,
      Parcel parcel,
      int flags,
      IdentityCollection identityMap) {
    // -1 means this teaser has not been written yet in this pass.
    int identity = identityMap.getKey(teaser);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The new identity number goes first, so read can register the instance under it before
    // reading the fields.
    parcel.writeInt(identityMap.put(teaser));
    MatchWrapper$$Parcelable.write(teaser.match, parcel, flags, identityMap);
    parcel.writeInt(teaser.duration);
    parcel.writeString(teaser.sponsor);
    parcel.writeString(teaser.altHeadline);
    parcel.writeString(teaser.imageUrl);
    parcel.writeString(teaser.subType);
    parcel.writeString(teaser.section);
    parcel.writeString(teaser.title);
    // A null list is written as size -1, so read can tell null apart from an empty list, which is
    // written as size 0.
    if (teaser.relations == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(teaser.relations.size());
      for (ContentRelation contentRelation : teaser.relations) {
        ContentRelation$$Parcelable.write(contentRelation, parcel, flags, identityMap);
      }
    }
    parcel.writeString(teaser.headline);
    // The Date is written through Java serialization and cast back to Date on read.
    parcel.writeSerializable(teaser.publicationDate);
    parcel.writeString(teaser.webReference);
    parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(teaser));
    parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(teaser));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public HighlightsVideoTeaser getParcel() {
    return highlightsVideoTeaser$$0;
  }

  public static final Parcelable.Creator<HighlightsVideoTeaser$$Parcelable> CREATOR = new Parcelable.Creator<HighlightsVideoTeaser$$Parcelable>() {
    @Override
    public HighlightsVideoTeaser$$Parcelable createFromParcel(
        Parcel parcel) {
      return new HighlightsVideoTeaser$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public HighlightsVideoTeaser$$Parcelable[] newArray(int size) {
      return new HighlightsVideoTeaser$$Parcelable[size];
    }
  };

  public static HighlightsVideoTeaser read(Parcel parcel,
      IdentityCollection identityMap) {
    // The leading int is either a back-reference or the identity of a new teaser whose fields
    // follow.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity means that teaser is still being read, so this is a circular reference
      // that cannot be resolved.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HighlightsVideoTeaser) identityMap.get(identity);
    }
    // The instance is registered before its fields are read, so references back to it from the
    // match or relations resolve to this same object.
    int reservation = identityMap.reserve();
    HighlightsVideoTeaser teaser = new HighlightsVideoTeaser();
    identityMap.put(reservation, teaser);
    teaser.match = MatchWrapper$$Parcelable.read(parcel, identityMap);
    teaser.duration = parcel.readInt();
    teaser.sponsor = parcel.readString();
    teaser.altHeadline = parcel.readString();
    teaser.imageUrl = parcel.readString();
    teaser.subType = parcel.readString();
    teaser.section = parcel.readString();
    teaser.title = parcel.readString();
    int size = parcel.readInt();
    List<ContentRelation> list;
    // A negative size restores the null that write encoded as -1.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<ContentRelation>(size);
      for (int i = 0; i < size; i++) {
        list.add(ContentRelation$$Parcelable.read(parcel, identityMap));
      }
    }
    teaser.relations = list;
    teaser.headline = parcel.readString();
    teaser.publicationDate = (Date) parcel.readSerializable();
    teaser.webReference = parcel.readString();
    BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(teaser,
        parcel.readString());
    BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(teaser,
        parcel.readString());
    // Registers the finished teaser under the identity read from the parcel, so later
    // back-references with that number return it.
    identityMap.put(identity, teaser);
    return teaser;
  }
}
