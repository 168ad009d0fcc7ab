/*
 * Writes a Conditions object to an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that repeated references become a single back-reference. Each nullable
 * Integer field is encoded as a flag int, -1 for null or 1 followed by the value. The weather enum
 * travels as its name string. writeToParcel and the CREATOR each begin a fresh identity collection
 * and delegate to the static write and read, which must agree on field order.
 */
package com.bradara.android.core.rest.model.match;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Conditions$$Parcelable implements Parcelable, ParcelWrapper<Conditions> {

    private Conditions conditions$$0;

    public static final Parcelable.Creator<Conditions$$Parcelable> CREATOR = new Parcelable.Creator<Conditions$$Parcelable>() {
        public Conditions$$Parcelable createFromParcel(Parcel parcel) {
            return new Conditions$$Parcelable(Conditions$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Conditions$$Parcelable[] newArray(int size) {
            return new Conditions$$Parcelable[size];
        }
    };

    public Conditions$$Parcelable(Conditions conditions) {
        this.conditions$$0 = conditions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(conditions$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Conditions conditions, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written in the current pass.
        int identity = identityMap.getKey(conditions);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(conditions));
            parcel.writeString(conditions.pitchConditionDisplayName);
            // The flag is separate from the value so that any int survives, negative temperatures
            // included. Example: a temperature of -3 writes 1 and then -3; read sees 1, which is
            // not negative, and then reads -3.
            if (conditions.temperature == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(conditions.temperature);
            }
            if (conditions.humidity == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(conditions.humidity);
            }
            // Stored by name, so reordering Weather constants keeps existing parcels readable,
            // while renaming or removing one makes read throw.
            parcel.writeString(conditions.weatherCondition == null ? null : conditions.weatherCondition.name());
            parcel.writeString(conditions.weatherConditionDisplayName);
            if (conditions.windSpeed == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(conditions.windSpeed);
            }
        }
    }

    public static Conditions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means the object is still under construction, so the read stops
            // instead of returning it half-filled.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Conditions) identityMap.get(identity);
        } else {
            // The key is reserved and the empty object registered before any field is read, so a
            // nested reference to it can be detected.
            int key = identityMap.reserve();
            Conditions conditions = new Conditions();
            identityMap.put(key, conditions);
            conditions.pitchConditionDisplayName = parcel.readString();
            // The left operand reads the flag first, and only when it is not negative does the
            // second readInt consume the value. This mirrors write's flag-then-value order.
            conditions.temperature = parcel.readInt() < 0 ? null : parcel.readInt();
            conditions.humidity = parcel.readInt() < 0 ? null : parcel.readInt();
            String enumName = parcel.readString();
            // A null name restores null; any other name must be a current Weather constant, or
            // Enum.valueOf throws IllegalArgumentException.
            conditions.weatherCondition = enumName == null ? null : (Conditions.Weather) Enum.valueOf(Conditions.Weather.class, enumName);
            conditions.weatherConditionDisplayName = parcel.readString();
            conditions.windSpeed = parcel.readInt() < 0 ? null : parcel.readInt();
            identityMap.put(identity, conditions);
            return conditions;
        }
    }

    public Conditions getParcel() {
        return conditions$$0;
    }
}
