/*
 * Wraps a LiveScoreDataModel so it can travel in an Android Parcel while keeping shared references
 * intact. write sends an int identity and, the first time it sees an instance, the model itself.
 * read turns that int back into the same instance or reads a new one. A fresh IdentityCollection
 * per top-level write or read links the two calls, so identities match only within one parcel
 * pass.
 */
package com.bradara.android.core.component.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveScoreDataModel$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.component.data.LiveScoreDataModel> {

    private com.bradara.android.core.component.data.LiveScoreDataModel liveScoreDataModel$$0;

    /**
     * Android looks up this field by name to recreate the wrapper, and each rebuild starts with an
     * empty IdentityCollection.
     */
    public static final Creator<LiveScoreDataModel$$Parcelable> CREATOR = new Creator<LiveScoreDataModel$$Parcelable>() {
        @Override
        public LiveScoreDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveScoreDataModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveScoreDataModel$$Parcelable[] newArray(int size) {
            return new LiveScoreDataModel$$Parcelable[size];
        }
    };

    public LiveScoreDataModel$$Parcelable(com.bradara.android.core.component.data.LiveScoreDataModel liveScoreDataModel) {
        liveScoreDataModel$$0 = liveScoreDataModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(liveScoreDataModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.component.data.LiveScoreDataModel liveScoreDataModel, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written. Writing the same model twice in one
        // pass sends, for example, 0 and the model, then only 0.
        int identity = identityCollection.getKey(liveScoreDataModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(liveScoreDataModel));
            parcel.writeParcelable(liveScoreDataModel, parcelableFlags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.component.data.LiveScoreDataModel getParcel() {
        return liveScoreDataModel$$0;
    }

    public static com.bradara.android.core.component.data.LiveScoreDataModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity returns the instance already read. A reserved identity means its model
        // is still being built, so reading cannot go on.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.component.data.LiveScoreDataModel) identityCollection.get(identity));
        } else {
            // Both the reserved slot and the written identity are mapped to the new model, so
            // later references to either resolve to it.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.component.data.LiveScoreDataModel liveScoreDataModel = parcel.readParcelable(LiveScoreDataModel$$Parcelable.class.getClassLoader());
            identityCollection.put(reservedId, liveScoreDataModel);
            identityCollection.put(identity, liveScoreDataModel);
            return liveScoreDataModel;
        }
    }
}
