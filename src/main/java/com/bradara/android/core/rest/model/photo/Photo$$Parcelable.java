/*
 * Carries a Photo through an Android Parcel with Parceler, writing each instance in full once per
 * parcel and any later reference as an int key. write and read are static so
 * PhotoGallery$$Parcelable can call them with its own shared IdentityCollection. Because Photo is
 * built through its constructor, read collects all five fields before it creates the object.
 */
package com.bradara.android.core.rest.model.photo;

public class Photo$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.bradara.android.core.rest.model.photo.Photo> {

    private com.bradara.android.core.rest.model.photo.Photo photo$$0;

    public Photo$$Parcelable(com.bradara.android.core.rest.model.photo.Photo photo$$2) {
        photo$$0 = photo$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(photo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The photo must be non-null, since its fields are read without a check. Field order is key,
     * id, headline, imageUrl, credits, then subType name, and read consumes them in the same
     * order.
     */
    public static void write(com.bradara.android.core.rest.model.photo.Photo photo$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(photo$$1);
        // Example: if a gallery holds one Photo twice, the first call writes key k and all five
        // fields, and the second writes only k.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(photo$$1));
            parcel$$1.writeString(photo$$1.id);
            parcel$$1.writeString(photo$$1.headline);
            parcel$$1.writeString(photo$$1.imageUrl);
            parcel$$1.writeString(photo$$1.credits);
            // subType is stored by name, with null kept as null.
            parcel$$1.writeString(photo$$1.subType == null ? null : photo$$1.subType.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.photo.Photo getParcel() {
        return photo$$0;
    }

    public static final android.os.Parcelable.Creator<com.bradara.android.core.rest.model.photo.Photo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.bradara.android.core.rest.model.photo.Photo$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.photo.Photo$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.bradara.android.core.rest.model.photo.Photo$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.photo.Photo$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.photo.Photo$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.photo.Photo read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already in the map returns that instance, so repeated references read back as one
        // shared object rather than copies.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key means this same photo is still being read further up, which a
            // constructor-built object cannot resolve.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bradara.android.core.rest.model.photo.Photo) identityMap$$1.get(identity$$1);
        }
        // Reserved slot marks the instance as under construction for loop detection
        int reservation$$0 = identityMap$$1.reserve();
        java.lang.String string$$0 = parcel$$3.readString();
        java.lang.String string$$1 = parcel$$3.readString();
        java.lang.String string$$2 = parcel$$3.readString();
        java.lang.String string$$3 = parcel$$3.readString();
        String enum$$0 = parcel$$3.readString();
        // valueOf throws IllegalArgumentException for a name that is not a SubType constant.
        com.bradara.android.core.rest.model.photo.Photo.SubType subType$$0 = enum$$0 == null ? null : com.bradara.android.core.rest.model.photo.Photo.SubType.valueOf(enum$$0);
        com.bradara.android.core.rest.model.photo.Photo photo$$3 = new com.bradara.android.core.rest.model.photo.Photo(string$$0, string$$1, string$$2, string$$3, subType$$0);
        // The reservation and the key both point to the finished photo, so later lookups by the
        // key find it.
        identityMap$$1.put(reservation$$0, photo$$3);
        identityMap$$1.put(identity$$1, photo$$3);
        return photo$$3;
    }
}
