/*
 * Lets a ContentTeaser travel through an Android Parcel by writing its fields in a fixed order and
 * reading them back in the same order. The static write and read methods share an
 * IdentityCollection across nested calls, including the ContentRelation entries. An object met a
 * second time is then written as a single key, and on reading it resolves to the same instance.
 * writeToParcel and CREATOR each start a fresh collection for one top-level operation. Any field
 * added to the teaser has to go into write and read at the same position, or every later field is
 * read misaligned.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.article.ContentRelation;
import com.bradara.android.core.rest.model.article.ContentRelation$$Parcelable;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentTeaser$$Parcelable implements Parcelable, ParcelWrapper<ContentTeaser> {

    private ContentTeaser contentTeaser;

    public static final Parcelable.Creator<ContentTeaser$$Parcelable> CREATOR = new Parcelable.Creator<ContentTeaser$$Parcelable>() {
        @Override
        public ContentTeaser$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per unparcel keeps keys from one parcel from resolving to
            // objects of another.
            return new ContentTeaser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ContentTeaser$$Parcelable[] newArray(int size) {
            return new ContentTeaser$$Parcelable[size];
        }
    };

    public ContentTeaser$$Parcelable(ContentTeaser teaser) {
        contentTeaser = teaser;
    }

    @Override
    public ContentTeaser getParcel() {
        return contentTeaser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentTeaser, parcel, flags, new IdentityCollection());
    }

    public static void write(ContentTeaser teaser, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written. For a known one, only its key goes out,
        // and read returns the earlier instance for it.
        int key = identityMap.getKey(teaser);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key is written before the fields, so read can tell a back-reference from a full
        // record by looking it up.
        parcel.writeInt(identityMap.put(teaser));
        // The order from here to the end must match the reads that follow the identity bookkeeping
        // in read.
        parcel.writeInt(teaser.duration);
        parcel.writeString(teaser.sponsor);
        parcel.writeString(teaser.altHeadline);
        parcel.writeString(teaser.imageUrl);
        parcel.writeString(teaser.subType);
        parcel.writeString(teaser.section);
        parcel.writeString(teaser.title);
        // A null list is written as size -1, distinct from an empty list's 0. So null comes back
        // as null and an empty list as an empty ArrayList.
        if (teaser.relations == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(teaser.relations.size());
            for (ContentRelation contentRelation : teaser.relations) {
                // Relations are written with the same identity map, so a relation shared by
                // several teasers is written once.
                ContentRelation$$Parcelable.write(contentRelation, parcel, flags, identityMap);
            }
        }
        parcel.writeString(teaser.headline);
        // The Date goes through Java serialization, and a null date is read back as null.
        parcel.writeSerializable(teaser.publicationDate);
        parcel.writeString(teaser.webReference);
        // The two BaseTeaser fields are written last, through BaseTeaser's helper, and read must
        // take them in the same order.
        parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(teaser));
        parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(teaser));
    }

    public static ContentTeaser read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known key means this teaser was already read. If that key is still only reserved, the
        // instance is being built higher up the call chain, which is treated as a loop.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentTeaser) identityMap.get(id);
        }
        // The empty instance is registered under a reserved key before any nested relation is
        // read, so lookups during those reads find it instead of reading it again.
        int reservedKey = identityMap.reserve();
        ContentTeaser teaser = new ContentTeaser();
        identityMap.put(reservedKey, teaser);
        teaser.duration = parcel.readInt();
        teaser.sponsor = parcel.readString();
        teaser.altHeadline = parcel.readString();
        teaser.imageUrl = parcel.readString();
        teaser.subType = parcel.readString();
        teaser.section = parcel.readString();
        teaser.title = parcel.readString();
        // Any negative size means the list was null when written.
        int size = parcel.readInt();
        ArrayList<ContentRelation> relations;
        if (size < 0) {
            relations = null;
        } else {
            relations = new ArrayList<ContentRelation>(size);
            for (int i = 0; i < size; i++) {
                ContentRelation contentRelation = ContentRelation$$Parcelable.read(parcel, identityMap);
                relations.add(contentRelation);
            }
        }
        teaser.relations = relations;
        teaser.headline = parcel.readString();
        teaser.publicationDate = (Date) parcel.readSerializable();
        teaser.webReference = parcel.readString();
        BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(teaser, parcel.readString());
        BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(teaser, parcel.readString());
        // The teaser is registered under the key taken from the parcel, so later back-references
        // written with that key resolve to it.
        identityMap.put(id, teaser);
        return teaser;
    }
}
