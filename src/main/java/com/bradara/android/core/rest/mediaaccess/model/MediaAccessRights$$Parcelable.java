/*
 * Writes MediaAccessRights into an Android Parcel and reads it back, using an IdentityCollection
 * so an instance already written is stored only as its key. CREATOR and writeToParcel each start a
 * fresh collection and delegate to the static read and write, which must keep the same order: key,
 * status name, availableAt, hlsStreamUrl, mediaAssetId.
 */
package com.bradara.android.core.rest.mediaaccess.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "CloneableClassWithoutClone"})
public class MediaAccessRights$$Parcelable implements Parcelable, ParcelWrapper<MediaAccessRights> {

    private MediaAccessRights mediaAccessRights;

    public static final Parcelable.Creator<MediaAccessRights$$Parcelable> CREATOR = new Parcelable.Creator<MediaAccessRights$$Parcelable>() {
        @Override
        public MediaAccessRights$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaAccessRights$$Parcelable(MediaAccessRights$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaAccessRights$$Parcelable[] newArray(int size) {
            return new MediaAccessRights$$Parcelable[size];
        }
    };

    public MediaAccessRights$$Parcelable(MediaAccessRights mediaAccessRights) {
        this.mediaAccessRights = mediaAccessRights;
    }

    @Override
    public MediaAccessRights getParcel() {
        return mediaAccessRights;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaAccessRights, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaAccessRights mediaAccessRights, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(mediaAccessRights);
        // A known instance is written as its existing key alone; read then returns the earlier
        // instance for that key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityCollection.put(mediaAccessRights);
            parcel.writeInt(key);
            MediaAccessRights.Status status = mediaAccessRights.status;
            // Status travels as its enum name, with null kept as a null string; read converts it
            // back with Enum.valueOf, which throws on a name not in Status.
            parcel.writeString(status == null ? null : status.name());
            parcel.writeSerializable(mediaAccessRights.availableAt);
            parcel.writeString(mediaAccessRights.hlsStreamUrl);
            parcel.writeString(mediaAccessRights.mediaAssetId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static MediaAccessRights read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means this instance is still being built,
            // so the data refers to itself in a loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaAccessRights) identityCollection.get(identity);
        }
        // The key is reserved before reading so loops are caught, and status is read first because
        // the constructor needs it; the other fields are set on the instance afterwards.
        int key = identityCollection.reserve();
        String statusName = parcel.readString();
        MediaAccessRights.Status status;
        status = (statusName == null) ? null : Enum.valueOf(MediaAccessRights.Status.class, statusName);
        MediaAccessRights mediaAccessRights = new MediaAccessRights(status);
        identityCollection.put(key, mediaAccessRights);
        Date availableAt;
        availableAt = (Date) parcel.readSerializable();
        mediaAccessRights.availableAt = availableAt;
        mediaAccessRights.hlsStreamUrl = parcel.readString();
        mediaAccessRights.mediaAssetId = parcel.readString();
        // Also registers the instance under the key read from the parcel, so later references to
        // it in the same parcel resolve to this object.
        identityCollection.put(identity, mediaAccessRights);
        return mediaAccessRights;
    }
}
