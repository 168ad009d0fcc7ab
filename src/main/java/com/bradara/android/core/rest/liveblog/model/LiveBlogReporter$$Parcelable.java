/*
 * Writes a LiveBlogReporter to a Parcel and rebuilds it with the same key scheme as the other
 * Parceler wrappers: a reporter already seen in the same operation is written as its key only.
 * Fields go in the order id, display name, role, then the author images, which the AuthorImages
 * wrapper handles with the same IdentityCollection.
 */
package com.bradara.android.core.rest.liveblog.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveBlogReporter$$Parcelable
        implements Parcelable, ParcelWrapper<LiveBlogReporter> {

    public static final Creator<LiveBlogReporter$$Parcelable> CREATOR = new Creator<LiveBlogReporter$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public LiveBlogReporter$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveBlogReporter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveBlogReporter$$Parcelable[] newArray(int size) {
            return new LiveBlogReporter$$Parcelable[size];
        }
    };
    private LiveBlogReporter liveBlogReporter$$0;

    public LiveBlogReporter$$Parcelable(LiveBlogReporter liveBlogReporter) {
        liveBlogReporter$$0 = liveBlogReporter;
    }

    public static LiveBlogReporter read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveBlogReporter) identityMap.get(key);
        }

        // The slot is reserved so nested reads get distinct keys. A reference to this key while it
        // is still reserved throws above.
        int reservedKey = identityMap.reserve();

        String id = parcel.readString();
        String displayName = parcel.readString();
        String role = parcel.readString();

        LiveBlogReporter liveBlogReporter = new LiveBlogReporter(id, displayName, role);

        // The reporter is registered under its reserved slot before the images are read, because
        // images is a field set after construction rather than a constructor argument.
        identityMap.put(reservedKey, liveBlogReporter);

        liveBlogReporter.images = LiveBlogReporter$AuthorImages$$Parcelable.read(parcel, identityMap);

        identityMap.put(key, liveBlogReporter);

        return liveBlogReporter;
    }

    public static void write(LiveBlogReporter liveBlogReporter, Parcel output, int parcelFlags, IdentityCollection identityMap) {

        int key = identityMap.getKey(liveBlogReporter);

        if (key != -1) {
            output.writeInt(key);
        } else {

            output.writeInt(identityMap.put(liveBlogReporter));

            output.writeString(liveBlogReporter.id);
            output.writeString(liveBlogReporter.displayName);
            output.writeString(liveBlogReporter.role);

            // Images are written last to match read, which assigns them only after constructing
            // the reporter.
            LiveBlogReporter$AuthorImages$$Parcelable.write(liveBlogReporter.images, output, parcelFlags, identityMap);

        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(liveBlogReporter$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public LiveBlogReporter getParcel() {
        return liveBlogReporter$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
