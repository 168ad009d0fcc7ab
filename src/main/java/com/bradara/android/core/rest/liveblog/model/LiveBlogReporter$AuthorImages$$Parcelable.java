/*
 * Writes a reporter's AuthorImages to a Parcel and rebuilds it, keyed through the shared
 * IdentityCollection so the same images object appearing twice is written once. The only field
 * carried is the small image URL, written through its getter and read back into the public field.
 */
package com.bradara.android.core.rest.liveblog.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveBlogReporter$AuthorImages$$Parcelable
        implements Parcelable, ParcelWrapper<LiveBlogReporter.AuthorImages> {

    public static final Creator<LiveBlogReporter$AuthorImages$$Parcelable> CREATOR = new Creator<LiveBlogReporter$AuthorImages$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public LiveBlogReporter$AuthorImages$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveBlogReporter$AuthorImages$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveBlogReporter$AuthorImages$$Parcelable[] newArray(int size) {
            return new LiveBlogReporter$AuthorImages$$Parcelable[size];
        }
    };
    private LiveBlogReporter.AuthorImages authorImages$$0;

    public LiveBlogReporter$AuthorImages$$Parcelable(LiveBlogReporter.AuthorImages authorImages) {
        authorImages$$0 = authorImages;
    }

    public static LiveBlogReporter.AuthorImages read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveBlogReporter.AuthorImages) identityMap.get(key);
        }

        // AuthorImages has a no-argument constructor, so the instance is created and registered
        // before its field is read. The reservation is therefore replaced at once and never
        // triggers the loop error.
        int reservedKey = identityMap.reserve();

        LiveBlogReporter.AuthorImages authorImages = new LiveBlogReporter.AuthorImages();

        identityMap.put(reservedKey, authorImages);

        // A null URL written by write comes back as null.
        authorImages.smallImageUrl = parcel.readString();

        identityMap.put(key, authorImages);

        return authorImages;
    }

    public static void write(LiveBlogReporter.AuthorImages authorImages, Parcel output, int parcelFlags, IdentityCollection identityMap) {

        // -1 means the instance has not yet been written in this operation. Otherwise only the key
        // goes out, and read returns the earlier instance.
        int key = identityMap.getKey(authorImages);

        if (key != -1) {
            output.writeInt(key);
        } else {

            output.writeInt(identityMap.put(authorImages));

            output.writeString(authorImages.getSmallImageUrl());

        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(authorImages$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public LiveBlogReporter.AuthorImages getParcel() {
        return authorImages$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
