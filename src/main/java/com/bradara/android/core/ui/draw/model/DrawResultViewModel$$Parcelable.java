/*
 * Writes a DrawResultViewModel into an Android Parcel and reads it back through Parceler, so the
 * item can travel in a Bundle or Intent. write and read must handle the same fields in the same
 * order: instance key, group count, the groups, round, competition id, then the title and drawn
 * flag inherited from DrawItem. An IdentityCollection maps each instance to an int key. An object
 * met a second time in one parcel is written as its key alone and read back as that same object.
 */
package com.bradara.android.core.ui.draw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.RoundTeaser;
import com.bradara.android.core.rest.model.RoundTeaser$$Parcelable;
import com.bradara.android.core.rest.model.draw.DrawGroup;
import com.bradara.android.core.rest.model.draw.DrawGroup$$Parcelable;
import com.bradara.android.core.rest.model.draw.DrawItem$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DrawResultViewModel$$Parcelable
        implements Parcelable, ParcelWrapper<DrawResultViewModel>
{

    private DrawResultViewModel drawResultViewModel;

    public DrawResultViewModel$$Parcelable(DrawResultViewModel drawResultViewModel) {
        this.drawResultViewModel = drawResultViewModel;
    }

    @Override
    public DrawResultViewModel getParcel() {
        return drawResultViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so keys are only meaningful
        // within a single parcel.
        write(drawResultViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(DrawResultViewModel model, Parcel parcel, int flags,
            IdentityCollection identity) {
        int key = identity.getKey(model);
        // A known instance is written as its key alone; read sees that key in its own collection
        // and returns the object it already built, so shared references stay shared.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(model));
            {
                List<DrawGroup> groups = model.groups;
                if (groups == null) {
                    // -1 marks a null list and is told apart from an empty one, which writes 0;
                    // read turns any negative count back into null.
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(groups.size());

                    // Each group is written through its own wrapper with the same identity map, so
                    // a group that occurs twice is stored once and then referenced by key.
                    for (DrawGroup group : model.groups) {
                        DrawGroup$$Parcelable.write(group, parcel, flags, identity);
                    }

                }
            }
            RoundTeaser$$Parcelable.write(model.round, parcel, flags, identity);
            parcel.writeString(model.competitionId);
            // title and isDrawn belong to DrawItem and are not constructor parameters, so they go
            // through the package helper's accessors and are written last; read restores them
            // after construction in the same order.
            parcel.writeString(DrawItem$$PackageHelper.accessDrawItem$FG$title(model));
            parcel.writeInt((DrawItem$$PackageHelper.accessDrawItem$FG$isDrawn(model) ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DrawResultViewModel$$Parcelable> CREATOR =
            new Parcelable.Creator<DrawResultViewModel$$Parcelable>() {

                @Override
                public DrawResultViewModel$$Parcelable createFromParcel(Parcel parcel) {
                    // A fresh IdentityCollection here mirrors writeToParcel, so keys from one
                    // parcel never resolve against another.
                    return new DrawResultViewModel$$Parcelable(
                            read(parcel, new IdentityCollection()));
                }

                @Override
                public DrawResultViewModel$$Parcelable[] newArray(int size) {
                    return new DrawResultViewModel$$Parcelable[size];
                }
            };

    public static DrawResultViewModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A key already present means this instance was read earlier in the same parcel. If the
        // key is only reserved, the object is still being built, which means a reference cycle
        // that a constructor-based rebuild cannot satisfy, so reading stops with an exception.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (DrawResultViewModel) identity.get(key);
        }
        // The key is reserved before the fields are read so that a nested reference back to this
        // object is detected above rather than recursing without end.
        int reservedKey = identity.reserve();
        int count = parcel.readInt();
        ArrayList<DrawGroup> groups;
        // Example: a count of 2 reads two group records into a list of capacity 2, and a count of
        // -1 leaves groups null.
        if (count < 0) {
            groups = null;
        } else {
            groups = new ArrayList<DrawGroup>(count);
            for (int i = 0; i < count; i++) {
                groups.add(DrawGroup$$Parcelable.read(parcel, identity));
            }

        }
        RoundTeaser roundTeaser = RoundTeaser$$Parcelable.read(parcel, identity);
        String competitionId = parcel.readString();
        // The constructor can run only once groups, round and competitionId are all read, so the
        // object is registered under reservedKey after that.
        DrawResultViewModel model = new DrawResultViewModel(groups, roundTeaser, competitionId);
        identity.put(reservedKey, model);
        // These two reads must follow the constructor values, matching the order write used;
        // swapping them would misread the string and int.
        DrawItem$$PackageHelper.accessDrawItem$FS$title(model, parcel.readString());
        DrawItem$$PackageHelper.accessDrawItem$FS$isDrawn(model, (parcel.readInt() == 1));
        identity.put(key, model);
        return model;
    }

}
