/*
 * Wraps a DrawLiveblogModel so it can travel in a Parcel. writeToParcel and CREATOR hand off to
 * the static write and read methods, which must handle the fields in exactly the same order. An
 * IdentityCollection records the instances already handled, so a model met twice in one parcel is
 * stored once and read back as one object. The statuses travel by constant name and the date
 * travels as milliseconds.
 */
package com.bradara.android.core.ui.draw.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a DrawLiveblogModel field by field; it is rebuilt through its constructor.
 */
public class DrawLiveblogModel$$Parcelable
        implements Parcelable, ParcelWrapper<DrawLiveblogModel>
{

    private DrawLiveblogModel drawLiveblogModel;

    public DrawLiveblogModel$$Parcelable(DrawLiveblogModel drawLiveblogModel) {
        this.drawLiveblogModel = drawLiveblogModel;
    }

    @Override
    public DrawLiveblogModel getParcel() {
        return drawLiveblogModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity table, and createFromParcel does the same, so
        // the keys on both sides line up.
        write(drawLiveblogModel, parcel, flags, new IdentityCollection());
    }

    public static void write(DrawLiveblogModel model, Parcel parcel, int flags,
            IdentityCollection identity) {
        // A model that was already written is written again only as its key; read then returns the
        // instance it built for that key.
        int key = identity.getKey(model);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // A new model is written as its new key followed by its fields.
            parcel.writeInt(identity.put(model));
            parcel.writeString(model.competitionCode);
            parcel.writeString(model.competitionId);
            parcel.writeString(model.liveblogId);
            parcel.writeString(model.drawId);
            // Statuses are written by constant name. read restores them with valueOf, which throws
            // for any name that is not a Status constant.
            parcel.writeString(model.drawStatus.name());
            parcel.writeString(model.liveBlogStatus.name());
            parcel.writeString(model.seasonYear);
            parcel.writeString(model.phase);
            // -1 stands for a missing date.
            parcel.writeLong(model.drawDate == null ? -1L : model.drawDate.getTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DrawLiveblogModel$$Parcelable> CREATOR =
            new Parcelable.Creator<DrawLiveblogModel$$Parcelable>() {

                @Override
                public DrawLiveblogModel$$Parcelable createFromParcel(Parcel parcel) {
                    return new DrawLiveblogModel$$Parcelable(
                            read(parcel, new IdentityCollection()));
                }

                @Override
                public DrawLiveblogModel$$Parcelable[] newArray(int size) {
                    return new DrawLiveblogModel$$Parcelable[size];
                }
            };

    public static DrawLiveblogModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A key seen before returns the model already built for it. A key that is only reserved
        // means that model is still being built, which is reported as a loop.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (DrawLiveblogModel) identity.get(key);
        }
        // The slot is reserved before the fields are read, so a reference back to this model
        // during its own construction is caught by the check above.
        int reservedKey = identity.reserve();
        String competitionCode = parcel.readString();
        String competitionId = parcel.readString();
        String liveblogId = parcel.readString();
        String drawId = parcel.readString();
        DrawLiveblogModel.Status drawStatus = DrawLiveblogModel.Status.valueOf(parcel.readString());
        DrawLiveblogModel.Status liveBlogStatus = DrawLiveblogModel.Status.valueOf(parcel.readString());
        String seasonYear = parcel.readString();
        String phase = parcel.readString();
        long drawTime = parcel.readLong();
        DrawLiveblogModel model = new DrawLiveblogModel(competitionCode, competitionId, liveblogId,
                drawId, drawStatus, liveBlogStatus, seasonYear, phase,
                drawTime == -1L ? null : new Date(drawTime));
        // Both the reserved key and the key read from the parcel are mapped to the model, so a
        // later reference through either key finds it.
        identity.put(reservedKey, model);
        identity.put(key, model);
        return model;
    }

}
