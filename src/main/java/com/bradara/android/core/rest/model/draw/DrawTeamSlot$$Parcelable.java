/*
 * Carries a DrawTeamSlot across an Android Parcel by wrapping it and writing its fields in a fixed
 * order. CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the
 * static read and write. Those methods pass the same collection down to TeamTeaser$$Parcelable, so
 * an instance reached twice is written once and restored as one shared object. read must consume
 * values in exactly the order write produces them: identity key, team count and teams, order flag
 * and value, title, drawn flag.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.team.TeamTeaser;
import com.bradara.android.core.rest.model.team.TeamTeaser$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DrawTeamSlot$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.draw.DrawTeamSlot> {

    public static final Parcelable.Creator<DrawTeamSlot$$Parcelable> CREATOR =
        new Parcelable.Creator<DrawTeamSlot$$Parcelable>() {

            @Override
            public DrawTeamSlot$$Parcelable createFromParcel(Parcel parcel) {
                return new DrawTeamSlot$$Parcelable(DrawTeamSlot$$Parcelable.read(parcel, new IdentityCollection()));
            }

            @Override
            public DrawTeamSlot$$Parcelable[] newArray(int size) {
                return new DrawTeamSlot$$Parcelable[size];
            }
        };
    private com.bradara.android.core.rest.model.draw.DrawTeamSlot drawTeamSlot$$0;


    public DrawTeamSlot$$Parcelable(com.bradara.android.core.rest.model.draw.DrawTeamSlot slot) {
        drawTeamSlot$$0 = slot;
    }

    /**
     * A known identity returns the instance already restored. A key that is only reserved means
     * this slot is still being built further up the call stack, so the method throws rather than
     * hand back a half-filled object.
     */
    public static com.bradara.android.core.rest.model.draw.DrawTeamSlot read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.bradara.android.core.rest.model.draw.DrawTeamSlot) identityMap.get(identity);
            }
        } else {
            // The new slot is registered under a reservation before its teams are read, so nested
            // reads that refer back to it can find it. It is filed under its real identity only
            // after every field is set.
            int reservation = identityMap.reserve();
            DrawTeamSlot slot = new DrawTeamSlot();
            identityMap.put(reservation, slot);
            ArrayList<TeamTeaser> teams;
            int teamCount = parcel.readInt();
            // A negative count marks a null list, because write emits -1 for null, while a count
            // of zero gives an empty list.
            if (teamCount < 0) {
                teams = null;
            } else {
                teams = new ArrayList<>(teamCount);
                for (int x = 0; x < teamCount; x++) {
                    teams.add(TeamTeaser$$Parcelable.read(parcel, identityMap));
                }
            }
            slot.teams = teams;
            // Two ints are read here: a presence flag, then the value only when the flag is not
            // negative. For example, -1 gives null, and 1 followed by 3 gives 3.
            slot.order = parcel.readInt() < 0 ? null : parcel.readInt();
            slot.title = parcel.readString();
            slot.isDrawn = parcel.readInt() == 1;

            identityMap.put(identity, slot);
            return slot;
        }
    }

    public static void write(com.bradara.android.core.rest.model.draw.DrawTeamSlot slot, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet written through this collection; otherwise only
        // its key is written, and read returns the earlier object.
        int key = identityMap.getKey(slot);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(slot));
            if (slot.teams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(slot.teams.size());

                for (TeamTeaser t : slot.teams) {
                    TeamTeaser$$Parcelable.write(t, parcel, flags, identityMap);
                }
            }
            if (slot.order == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(slot.order);
            }

            parcel.writeString(slot.title);
            parcel.writeInt(slot.isDrawn ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(drawTeamSlot$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.bradara.android.core.rest.model.draw.DrawTeamSlot getParcel() {
        return this.drawTeamSlot$$0;
    }
}
