/*
 * Wraps a DateRange as an Android Parcelable: write puts it into a Parcel and read rebuilds it.
 * Both go through an IdentityCollection, so an instance seen twice in one pass is sent once and
 * comes back as the same object. The field order in write must match read exactly, since a Parcel
 * holds values only by position.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DateRange$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.DateRange> {

    private com.bradara.android.core.rest.model.DateRange dateRange$$0;

    /**
     * Each top-level read starts a fresh IdentityCollection, so identity keys are shared only
     * within one parcel.
     */
    public static final Creator<DateRange$$Parcelable> CREATOR = new Creator<DateRange$$Parcelable>() {
        @Override
        public DateRange$$Parcelable createFromParcel(Parcel parcel) {
            return new DateRange$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DateRange$$Parcelable[] newArray(int size) {
            return new DateRange$$Parcelable[size];
        }
    };

    public DateRange$$Parcelable(com.bradara.android.core.rest.model.DateRange dateRange) {
        dateRange$$0 = dateRange;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dateRange$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.DateRange dateRange, Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written. A known instance is written as its key
        // alone, and read hands back the stored instance.
        int identity = identityCollection.getKey(dateRange);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(dateRange));
            parcel.writeSerializable(dateRange.dateFrom);
            parcel.writeSerializable(dateRange.dateTo);
            parcel.writeInt(dateRange.numberOfMatches);
            // competitionId and id are reached through BaseTeaser$$PackageHelper and are read back
            // in the same order.
            parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(dateRange));
            parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(dateRange));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.DateRange getParcel() {
        return dateRange$$0;
    }

    public static com.bradara.android.core.rest.model.DateRange read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means the instance is still being read, so meeting it again is a loop
            // and reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bradara.android.core.rest.model.DateRange) identityCollection.get(identity));
        } else {
            // The key is reserved and the object stored before its fields are read, so a nested
            // reference to it is caught as a loop. The final put then files it under the key read
            // from the parcel.
            int reservedId = identityCollection.reserve();
            com.bradara.android.core.rest.model.DateRange dateRange = new com.bradara.android.core.rest.model.DateRange();
            identityCollection.put(reservedId, dateRange);
            dateRange.dateFrom = (java.util.Date) parcel.readSerializable();
            dateRange.dateTo = (java.util.Date) parcel.readSerializable();
            dateRange.numberOfMatches = parcel.readInt();
            BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(dateRange, parcel.readString());
            BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(dateRange, parcel.readString());
            identityCollection.put(identity, dateRange);
            return dateRange;
        }
    }
}
