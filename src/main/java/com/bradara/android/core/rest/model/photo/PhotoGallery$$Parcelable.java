/*
 * Carries a PhotoGallery through an Android Parcel with Parceler. Each photo is handed to
 * Photo$$Parcelable with the same IdentityCollection, so a photo that appears more than once in
 * the parcel is written once and read back as one instance. The gallery is laid out as its int
 * key, id, title, a photo count and then the photos, and read must consume it in that order. The
 * raw photos field is written, not the getPhotos result.
 */
package com.bradara.android.core.rest.model.photo;

import android.os.Parcelable;

public class PhotoGallery$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.bradara.android.core.rest.model.photo.PhotoGallery> {

    private com.bradara.android.core.rest.model.photo.PhotoGallery photoGallery$$0;

    public PhotoGallery$$Parcelable(com.bradara.android.core.rest.model.photo.PhotoGallery photoGallery$$2) {
        photoGallery$$0 = photoGallery$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(photoGallery$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The gallery must be non-null, since its fields are read without a check.
     */
    public static void write(com.bradara.android.core.rest.model.photo.PhotoGallery photoGallery$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(photoGallery$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(photoGallery$$1));
            parcel$$1.writeString(photoGallery$$1.id);
            parcel$$1.writeString(photoGallery$$1.title);
            // A null list is written as count -1, which read turns back into null; an empty list
            // writes 0 and reads back as an empty list.
            if (photoGallery$$1.photos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(photoGallery$$1.photos.size());
                for (com.bradara.android.core.rest.model.photo.Photo photo$$0 : photoGallery$$1.photos) {
                    // Passing this call's map lets a photo that appears twice in the list be
                    // written in full once and as its key the second time.
                    Photo$$Parcelable.write(photo$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.photo.PhotoGallery getParcel() {
        return photoGallery$$0;
    }

    public static final android.os.Parcelable.Creator<com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.photo.PhotoGallery$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.photo.PhotoGallery read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A gallery seen earlier in this parcel is returned as that instance; a reserved key means
        // it is still being built, which aborts the read.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bradara.android.core.rest.model.photo.PhotoGallery) identityMap$$1.get(identity$$1);
        }
        // Reserved slot marks the instance as under construction for loop detection
        int reservation$$0 = identityMap$$1.reserve();
        java.lang.String string$$0 = parcel$$3.readString();
        java.lang.String string$$1 = parcel$$3.readString();
        java.util.List<com.bradara.android.core.rest.model.photo.Photo> list$$0;
        int int$$0 = parcel$$3.readInt();
        // Any negative count, not only -1, reads as a null list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // Example: a count of 3 where the first and third entries are one photo reads photo A,
            // then photo B, then only A's key, giving a list that holds A twice.
            list$$0 = new java.util.ArrayList<>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                list$$0.add(Photo$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        // The gallery is created only after its photos are read, since the constructor needs the
        // full list.
        com.bradara.android.core.rest.model.photo.PhotoGallery photoGallery$$3 = new com.bradara.android.core.rest.model.photo.PhotoGallery(string$$0, string$$1, list$$0);
        identityMap$$1.put(reservation$$0, photoGallery$$3);
        identityMap$$1.put(identity$$1, photoGallery$$3);
        return photoGallery$$3;
    }
}
