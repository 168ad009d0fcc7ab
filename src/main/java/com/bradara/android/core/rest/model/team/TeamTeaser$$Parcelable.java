/*
 * Carries a TeamTeaser through an Android Parcel by writing its fields in a fixed order and
 * reading them back in exactly that order. write first emits an identity key from the shared
 * IdentityCollection, then the fields; the DrawItem fields title and isDrawn go through
 * DrawItem$$PackageHelper accessors, and booleans are stored as 1 or 0. read either returns the
 * instance already rebuilt for a repeated key, or reserves a slot, creates an empty TeamTeaser and
 * fills it. Any change to the field list must be made in write and read together, or every later
 * value is read into the wrong field.
 */
package com.bradara.android.core.rest.model.team;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TeamTeaser$$Parcelable implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.team.TeamTeaser> {

    private com.bradara.android.core.rest.model.team.TeamTeaser teamTeaser$$0;

    public TeamTeaser$$Parcelable(com.bradara.android.core.rest.model.team.TeamTeaser teamTeaser$$2) {
        teamTeaser$$0 = teamTeaser$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(teamTeaser$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.bradara.android.core.rest.model.team.TeamTeaser teamTeaser$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(teamTeaser$$1);
        // A key other than -1 means this instance was already written in the current pass, so only
        // the key goes out and the fields are not repeated.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(teamTeaser$$1));
            parcel$$1.writeString(teamTeaser$$1.mediumLogoUrl);
            parcel$$1.writeString(teamTeaser$$1.shirtColour);
            parcel$$1.writeString(teamTeaser$$1.competitionId);
            // Booleans are stored as the int 1 or 0, and read treats only exactly 1 as true.
            parcel$$1.writeInt(teamTeaser$$1.typeIsNational ? 1 : 0);
            parcel$$1.writeString(teamTeaser$$1.displayName);
            parcel$$1.writeString(teamTeaser$$1.countryCode);
            parcel$$1.writeString(teamTeaser$$1.internationalName);
            parcel$$1.writeString(teamTeaser$$1.id);
            parcel$$1.writeInt(teamTeaser$$1.isPlaceHolder ? 1 : 0);
            parcel$$1.writeString(teamTeaser$$1.logoUrl);
            parcel$$1.writeString(teamTeaser$$1.bigLogoUrl);
            // The inherited title and drawn state come last, and read must take them last too.
            parcel$$1.writeString(com.bradara.android.core.rest.model.draw.DrawItem$$PackageHelper.accessDrawItem$FG$title(teamTeaser$$1));
            parcel$$1.writeInt(com.bradara.android.core.rest.model.draw.DrawItem$$PackageHelper.accessDrawItem$FG$isDrawn(teamTeaser$$1) ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public com.bradara.android.core.rest.model.team.TeamTeaser getParcel() {
        return teamTeaser$$0;
    }

    public static final Creator<TeamTeaser$$Parcelable> CREATOR = new Creator<TeamTeaser$$Parcelable>() {
        @Override
        public com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable[] newArray(int size) {
            return new com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable[size];
        }
    };

    public static com.bradara.android.core.rest.model.team.TeamTeaser read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$6.readInt();
        // A known key either resolves to an instance finished earlier in this pass, or hits a
        // reserved slot whose instance is still being built.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$2.get(identity$$1);
        }
        // The slot is reserved and filled with the new empty instance before any field is read.
        // The same instance is filed again under the key from the parcel once all its fields are
        // set.
        int i$$0 = identityMap$$2.reserve();
        com.bradara.android.core.rest.model.team.TeamTeaser teamTeaser$$7 = new com.bradara.android.core.rest.model.team.TeamTeaser();
        identityMap$$2.put(i$$0, teamTeaser$$7);
        // A Parcel holds no field names, so order alone decides where each value lands; this
        // sequence must match write line for line.
        teamTeaser$$7.mediumLogoUrl = parcel$$6.readString();
        teamTeaser$$7.shirtColour = parcel$$6.readString();
        teamTeaser$$7.competitionId = parcel$$6.readString();
        teamTeaser$$7.typeIsNational = parcel$$6.readInt() == 1;
        teamTeaser$$7.displayName = parcel$$6.readString();
        teamTeaser$$7.countryCode = parcel$$6.readString();
        teamTeaser$$7.internationalName = parcel$$6.readString();
        teamTeaser$$7.id = parcel$$6.readString();
        teamTeaser$$7.isPlaceHolder = parcel$$6.readInt() == 1;
        teamTeaser$$7.logoUrl = parcel$$6.readString();
        teamTeaser$$7.bigLogoUrl = parcel$$6.readString();
        com.bradara.android.core.rest.model.draw.DrawItem$$PackageHelper.accessDrawItem$FS$title(teamTeaser$$7, parcel$$6.readString());
        com.bradara.android.core.rest.model.draw.DrawItem$$PackageHelper.accessDrawItem$FS$isDrawn(teamTeaser$$7, parcel$$6.readInt() == 1);
        // Registers the finished instance under the key from the parcel, so later references with
        // that key return this same object.
        identityMap$$2.put(identity$$1, teamTeaser$$7);
        return teamTeaser$$7;
    }
}
