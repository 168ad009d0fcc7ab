/*
 * Writes a LiveBlogInfo to an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so an instance reached twice is stored once and then referenced by key. write and read must
 * handle the fields in the same order: id, the home, away and match reporters, summary, match id,
 * the active flag, then the ambassador list. Reporters and ambassadors are delegated to their own
 * wrapper classes, which share the same identity map. CREATOR and writeToParcel each start a fresh
 * identity map per top-level operation.
 */
package com.bradara.android.core.rest.liveblog.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveBlogInfo$$Parcelable
        implements Parcelable, ParcelWrapper<LiveBlogInfo> {

    public static final Creator<LiveBlogInfo$$Parcelable> CREATOR = new Creator<LiveBlogInfo$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public LiveBlogInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveBlogInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveBlogInfo$$Parcelable[] newArray(int size) {
            return new LiveBlogInfo$$Parcelable[size];
        }
    };
    private LiveBlogInfo liveBlogInfo$$0;

    public LiveBlogInfo$$Parcelable(LiveBlogInfo liveBlogInfo) {
        liveBlogInfo$$0 = liveBlogInfo;
    }

    /**
     * The first int is the instance key. A known key returns the instance already built. A key
     * that is still only reserved means this object is still being built further up the stack and
     * cannot be referenced before its constructor runs, so reading stops with an exception.
     */
    public static LiveBlogInfo read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveBlogInfo) identityMap.get(key);
        }

        // Reserves a slot before nested objects are read, so their keys line up with the order in
        // which write registered them.
        int reservedKey = identityMap.reserve();

        String liveBlogId = parcel.readString();

        LiveBlogReporter homeTeamReporter = LiveBlogReporter$$Parcelable.read(parcel, identityMap);

        LiveBlogReporter awayTeamReporter = LiveBlogReporter$$Parcelable.read(parcel, identityMap);

        LiveBlogReporter matchReporter = LiveBlogReporter$$Parcelable.read(parcel, identityMap);

        String summary = parcel.readString();
        String matchId = parcel.readString();
        // The flag was written as 1 or 0, and any other value reads as false.
        boolean matchReporterActive = parcel.readInt() == 1;

        int count = parcel.readInt();
        ArrayList<AmbassadorInfo> list;

        // A count of -1 restores a null list, which keeps null distinct from an empty list with
        // count 0.
        if (count < 0) {
            list = null;
        } else {
            list = new ArrayList<AmbassadorInfo>(count);

            for (int index = 0; index < count; index++) {
                list.add(AmbassadorInfoParcelable.read(parcel, identityMap));
            }
        }

        LiveBlogInfo liveBlogInfo = new LiveBlogInfo(liveBlogId, homeTeamReporter, awayTeamReporter, matchReporter, summary, matchId, matchReporterActive, list);

        // The finished instance replaces the reservation and is also stored under the parcel key,
        // so later references to it resolve.
        identityMap.put(reservedKey, liveBlogInfo);
        identityMap.put(key, liveBlogInfo);

        return liveBlogInfo;
    }

    public static void write(LiveBlogInfo liveBlogInfo, Parcel output, int parcelFlags, IdentityCollection identityMap) {

        // A key other than -1 means this instance was already written in this operation, so only
        // its key is written and read returns the earlier instance.
        int key = identityMap.getKey(liveBlogInfo);

        if (key != -1) {
            output.writeInt(key);
        } else {

            output.writeInt(identityMap.put(liveBlogInfo));

            output.writeString(liveBlogInfo.liveBlogId);

            LiveBlogReporter$$Parcelable.write(liveBlogInfo.homeTeamReporter, output, parcelFlags, identityMap);

            LiveBlogReporter$$Parcelable.write(liveBlogInfo.awayTeamReporter, output, parcelFlags, identityMap);

            LiveBlogReporter$$Parcelable.write(liveBlogInfo.matchReporter, output, parcelFlags, identityMap);

            output.writeString(liveBlogInfo.summary);
            output.writeString(liveBlogInfo.matchId);
            output.writeInt(liveBlogInfo.matchReporterActive ? 1 : 0);

            if (liveBlogInfo.listAmbassadors == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(liveBlogInfo.listAmbassadors.size());

                for (AmbassadorInfo ambassadorInfo : liveBlogInfo.listAmbassadors) {
                    AmbassadorInfoParcelable.write(ambassadorInfo, output, parcelFlags, identityMap);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(liveBlogInfo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public LiveBlogInfo getParcel() {
        return liveBlogInfo$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
