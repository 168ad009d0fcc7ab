/*
 * Writes a DrawTeaser into an Android Parcel and rebuilds it, handing each RoundTeaser to
 * RoundTeaser$$Parcelable and the nested Status to DrawTeaser$Status$$Parcelable. All of them
 * share the IdentityCollection created by CREATOR or writeToParcel, so an object reached twice is
 * written once and restored as one instance. The sequence in write is identity key, date,
 * streamUrl, competitionId, team-count flag and value, id, title, round count and rounds, then
 * status. read consumes exactly that sequence, so changing one side alone misreads every later
 * field.
 */
package com.bradara.android.core.rest.model.draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.model.RoundTeaser;
import com.bradara.android.core.rest.model.RoundTeaser$$Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DrawTeaser$$Parcelable
    implements Parcelable, ParcelWrapper<DrawTeaser> {

    public static final Parcelable.Creator<DrawTeaser$$Parcelable> CREATOR = new Parcelable.Creator<DrawTeaser$$Parcelable>() {

        @Override
        public DrawTeaser$$Parcelable createFromParcel(Parcel parcel) {
            return new DrawTeaser$$Parcelable(DrawTeaser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DrawTeaser$$Parcelable[] newArray(int size) {
            return new DrawTeaser$$Parcelable[size];
        }
    };
    private DrawTeaser drawTeaser$$0;


    public DrawTeaser$$Parcelable(DrawTeaser teaser) {
        drawTeaser$$0 = teaser;
    }

    /**
     * A known identity returns the teaser already restored. A reserved one means this teaser is
     * still under construction further up, and that case ends in ParcelerRuntimeException.
     */
    public static DrawTeaser read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DrawTeaser) identityMap.get(identity);
            }
        } else {
            // Registering the teaser under a reservation before the nested rounds and status are
            // read lets back-references resolve. The real identity is stored only after every
            // field is set.
            int reservation = identityMap.reserve();
            DrawTeaser teaser = new DrawTeaser();
            identityMap.put(reservation, teaser);

            // The date travels through Java serialization, so a null date comes back as null.
            teaser.date = (Date) parcel.readSerializable();
            teaser.streamUrl = parcel.readString();
            teaser.competitionId = parcel.readString();
            // A presence flag precedes the count: write emits -1 for null, or 1 followed by the
            // number. For example, 1 then 32 restores 32.
            teaser.numberOfParticipatingTeams = parcel.readInt() < 0 ? null : parcel.readInt();
            teaser.id = parcel.readString();
            teaser.title = parcel.readString();
            ArrayList<RoundTeaser> rounds;
            // A negative length means rounds was null, since write emits -1 for that case;
            // otherwise that many RoundTeaser entries follow.
            int t = parcel.readInt();
            if (t < 0) {
                rounds = null;
            } else {
                rounds = new ArrayList<>(t);
                for (int x = 0; x < t; x++) {
                    rounds.add(RoundTeaser$$Parcelable.read(parcel, identityMap));
                }
            }
            teaser.rounds = rounds;
            teaser.status = DrawTeaser$Status$$Parcelable.read(parcel, identityMap);

            identityMap.put(identity, teaser);
            return teaser;
        }
    }

    /**
     * An instance already in identityMap is written as its key alone, so its fields appear in the
     * parcel only the first time it is met.
     */
    public static void write(DrawTeaser teaser, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(teaser);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(teaser));
            parcel.writeSerializable(teaser.date);
            parcel.writeString(teaser.streamUrl);
            parcel.writeString(teaser.competitionId);
            if (teaser.numberOfParticipatingTeams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(teaser.numberOfParticipatingTeams);
            }
            parcel.writeString(teaser.id);
            parcel.writeString(teaser.title);
            if (teaser.rounds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(teaser.rounds.size());

                for (RoundTeaser t : teaser.rounds) {
                    RoundTeaser$$Parcelable.write(t, parcel, flags, identityMap);
                }
            }
            DrawTeaser$Status$$Parcelable.write(teaser.status, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(drawTeaser$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.bradara.android.core.rest.model.draw.DrawTeaser getParcel() {
        return this.drawTeaser$$0;
    }
}
