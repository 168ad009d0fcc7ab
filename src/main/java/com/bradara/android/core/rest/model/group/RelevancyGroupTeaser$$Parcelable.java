/*
 * Moves a RelevancyGroupTeaser into and out of an Android Parcel with Parceler's identity
 * tracking. writeToParcel and the CREATOR each start a fresh IdentityCollection and then hand off
 * to the static write and read. Those static methods can also be called with a shared collection,
 * so one instance referenced twice is written only once. Each record begins with an int identity;
 * a first occurrence is followed by four strings, and a repeat by nothing.
 */
package com.bradara.android.core.rest.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RelevancyGroupTeaser$$Parcelable implements Parcelable, ParcelWrapper<RelevancyGroupTeaser> {

    private RelevancyGroupTeaser relevancyGroupTeaser$$0;

    public static final Parcelable.Creator<RelevancyGroupTeaser$$Parcelable> CREATOR = new Parcelable.Creator<RelevancyGroupTeaser$$Parcelable>() {
        public RelevancyGroupTeaser$$Parcelable createFromParcel(Parcel parcel) {
            return new RelevancyGroupTeaser$$Parcelable(RelevancyGroupTeaser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RelevancyGroupTeaser$$Parcelable[] newArray(int size) {
            return new RelevancyGroupTeaser$$Parcelable[size];
        }
    };

    public RelevancyGroupTeaser$$Parcelable(RelevancyGroupTeaser teaser) {
        this.relevancyGroupTeaser$$0 = teaser;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(relevancyGroupTeaser$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RelevancyGroupTeaser teaser, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its earlier
        // identity goes out, as a back-reference.
        int identity = identityMap.getKey(teaser);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(teaser));
            // The string order here is the wire format and must match read exactly: competitionId,
            // displayName, id, displayShortName.
            parcel.writeString(teaser.competitionId);
            parcel.writeString(teaser.displayName);
            parcel.writeString(teaser.id);
            parcel.writeString(teaser.displayShortName);
        }
    }

    public static RelevancyGroupTeaser read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means this instance is still being built further up the stack,
            // so returning it would hand back a half-filled object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RelevancyGroupTeaser) identityMap.get(identity);
        } else {
            // The new object is registered under a reserved key before its fields are read, then
            // filed under the parcel's identity once it is complete.
            int key = identityMap.reserve();
            RelevancyGroupTeaser teaser = new RelevancyGroupTeaser();
            identityMap.put(key, teaser);
            teaser.competitionId = parcel.readString();
            teaser.displayName = parcel.readString();
            teaser.id = parcel.readString();
            teaser.displayShortName = parcel.readString();
            identityMap.put(identity, teaser);
            return teaser;
        }
    }

    public RelevancyGroupTeaser getParcel() {
        return relevancyGroupTeaser$$0;
    }
}
