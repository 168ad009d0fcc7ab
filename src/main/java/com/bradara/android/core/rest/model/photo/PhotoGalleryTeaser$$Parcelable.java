/*
 * Turns a PhotoGalleryTeaser into Android Parcel data and back, using Parceler's
 * IdentityCollection so that an object met twice in one pass is written once and later sent only
 * as a back-reference. write puts an identity int first and then, for an object not seen before,
 * every ContentTeaser and BaseTeaser field in a fixed order through the package helper accessors.
 * read takes the values back in the same order. Relations go through ContentRelation$$Parcelable
 * with the same identity map. The photoGallery field is not written.
 */
package com.bradara.android.core.rest.model.photo;

import android.os.Parcelable;

import com.bradara.android.core.rest.model.ContentTeaser$$PackageHelper;
import com.bradara.android.core.rest.model.article.ContentRelation;
import com.bradara.android.core.rest.model.article.ContentRelation$$Parcelable;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhotoGalleryTeaser$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser> {
    /**
     * Set by the constructor, or filled by CREATOR from a parcel; getParcel returns it unchanged.
     */
    private com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser photoGalleryTeaser$$0;

    public PhotoGalleryTeaser$$Parcelable(com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser photoGalleryTeaser) {
        this.photoGalleryTeaser$$0 = photoGalleryTeaser;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts an empty IdentityCollection, so identities number from
        // scratch for every parcel.
        write(photoGalleryTeaser$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser teaser, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a teaser not yet written in this pass; any other value is a
        // back-reference, which is written alone so the reader returns the instance it already
        // built.
        int identity = identityMap.getKey(teaser);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the teaser and returns its new identity, which goes in front of the
            // fields so read can map it back.
            parcel.writeInt(identityMap.put(teaser));
            // Parcel keeps no field names, so this order must match read exactly; moving one line
            // on either side shifts every later value into the wrong field.
            parcel.writeInt(ContentTeaser$$PackageHelper.accessContentTeaser$FG$duration(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$sponsor(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$altHeadline(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$imageUrl(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$subType(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$section(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$title(teaser));
            if (ContentTeaser$$PackageHelper.accessContentTeaser$FG$relations(teaser) == null) {
                // -1 stands for a null list, which keeps it apart from 0 for an empty list; read
                // turns any negative size back into null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ContentTeaser$$PackageHelper.accessContentTeaser$FG$relations(teaser).size());
                for (ContentRelation contentRelation : ContentTeaser$$PackageHelper.accessContentTeaser$FG$relations(teaser)) {
                    // Passing the same identityMap lets a relation that is shared, or that points
                    // back to this teaser, be written once as a back-reference.
                    ContentRelation$$Parcelable.write(contentRelation, parcel, flags, identityMap);
                }
            }
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$headline(teaser));
            // The publication date is written with writeSerializable, and read casts it back to
            // java.util.Date.
            parcel.writeSerializable(ContentTeaser$$PackageHelper.accessContentTeaser$FG$publicationDate(teaser));
            parcel.writeString(ContentTeaser$$PackageHelper.accessContentTeaser$FG$webReference(teaser));
            parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(teaser));
            parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(teaser));
        }
    }

    @Override
    public com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser getParcel() {
        return photoGalleryTeaser$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable> CREATOR = new Creator<com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts an empty IdentityCollection, to match the fresh map that
            // writeToParcel uses.
            return new com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is either finished, so the same instance is returned, or still only
        // reserved, which means a nested read has reached an object that is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser) identityMap.get(identity);
        }
        // The new empty teaser goes into a reserved slot before any field is read, so the map
        // already holds it while the nested relations are read.
        int key = identityMap.reserve();
        com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser teaser = new com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser();
        identityMap.put(key, teaser);
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$duration(teaser, parcel.readInt());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$sponsor(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$altHeadline(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$imageUrl(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$subType(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$section(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$title(teaser, parcel.readString());
        // A negative size gives null. Otherwise the ArrayList is created with that size, and for
        // example 2 gives two ContentRelation$$Parcelable.read calls.
        int size = parcel.readInt();
        java.util.List<com.bradara.android.core.rest.model.article.ContentRelation> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.bradara.android.core.rest.model.article.ContentRelation>(size);
            for (int i = 0; i < size; i++) {
                list.add(ContentRelation$$Parcelable.read(parcel, identityMap));
            }
        }
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$relations(teaser, list);
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$headline(teaser, parcel.readString());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$publicationDate(teaser, (java.util.Date) parcel.readSerializable());
        ContentTeaser$$PackageHelper.accessContentTeaser$FS$webReference(teaser, parcel.readString());
        BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(teaser, parcel.readString());
        BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(teaser, parcel.readString());
        // Storing the teaser under the identity read from the parcel means later back-references
        // with that number resolve to this same object.
        identityMap.put(identity, teaser);
        return teaser;
    }
}
