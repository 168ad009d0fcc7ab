/*
 * Writes a DrawTeaser.Status into an Android Parcel and rebuilds it. This happens either on its
 * own through CREATOR and writeToParcel, or nested inside DrawTeaser$$Parcelable using that
 * caller's IdentityCollection. The two booleans travel as the ints 1 or 0 and the two enums by
 * their constant names, read back in the order they are written.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DrawTeaser$Status$$Parcelable
    implements Parcelable, ParcelWrapper<DrawTeaser.Status> {

    public static final Parcelable.Creator<DrawTeaser$Status$$Parcelable> CREATOR = new Parcelable.Creator<DrawTeaser$Status$$Parcelable>() {

        @Override
        public DrawTeaser$Status$$Parcelable createFromParcel(Parcel parcel) {
            return new DrawTeaser$Status$$Parcelable(DrawTeaser$Status$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DrawTeaser$Status$$Parcelable[] newArray(int size) {
            return new DrawTeaser$Status$$Parcelable[size];
        }
    };
    private DrawTeaser.Status status$$0;


    public DrawTeaser$Status$$Parcelable(DrawTeaser.Status status) {
        status$$0 = status;
    }

    /**
     * A repeat identity returns the Status already restored, while a still-reserved identity
     * signals an instance loop and throws.
     */
    public static DrawTeaser.Status read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DrawTeaser.Status) identityMap.get(identity);
            }
        } else {
            // The object is filed under a reservation while its fields are read, and under its
            // parcel identity afterwards.
            int reservation = identityMap.reserve();
            DrawTeaser.Status status = new DrawTeaser.Status();
            identityMap.put(reservation, status);

            // Any int other than 1 reads as false, matching the 1/0 encoding used by write.
            status.potsAndResultsAvailable = parcel.readInt() == 1;
            status.videoStreamAvailable = parcel.readInt() == 1;
            String commentaryStatus = parcel.readString();
            // A null string restores a null enum. Any other string must equal a CommentaryStatus
            // constant name, or Enum.valueOf throws IllegalArgumentException, so renaming a
            // constant breaks parcels written under the old name.
            status.commentaryStatus = commentaryStatus == null ? null : (com.bradara.android.core.rest.model.draw.DrawTeaser.CommentaryStatus) Enum.valueOf(com.bradara.android.core.rest.model.draw.DrawTeaser.CommentaryStatus.class, commentaryStatus);
            String eventStatus = parcel.readString();
            status.eventStatus = eventStatus != null ? (com.bradara.android.core.rest.model.draw.DrawTeaser.EventStatus) Enum.valueOf(com.bradara.android.core.rest.model.draw.DrawTeaser.EventStatus.class, eventStatus) : null;

            identityMap.put(identity, status);
            return status;
        }
    }

    public static void write(DrawTeaser.Status status, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(status);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(status));
            parcel.writeInt(status.potsAndResultsAvailable ? 1 : 0);
            parcel.writeInt(status.videoStreamAvailable ? 1 : 0);
            // The name() is stored rather than the ordinal, so reordering the enum constants keeps
            // existing parcels readable.
            parcel.writeString(status.commentaryStatus == null ? null : status.commentaryStatus.name());
            parcel.writeString(status.eventStatus != null ? status.eventStatus.name() : null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means identity sharing covers only this one Status.
        write(status$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public DrawTeaser.Status getParcel() {
        return this.status$$0;
    }
}
