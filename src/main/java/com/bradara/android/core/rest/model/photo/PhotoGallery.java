/*
 * Parceler-marked gallery model whose photo list is served through Validator.buildValidList and
 * not returned as stored. isValid requires a non-empty id and a non-empty result from getPhotos,
 * so the check uses that same list.
 */
package com.bradara.android.core.rest.model.photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PhotoGallery implements Validatable {

    public String id;
    public String title;
    /**
     * Public and written to parcels as stored; read it through getPhotos to go through
     * Validator.buildValidList.
     */
    public List<Photo> photos;

    @ParcelConstructor
    public PhotoGallery(@NonNull final String id,
                        @Nullable final String title,
                        @NonNull final List<Photo> photos) {
        this.id = id;
        this.title = title;
        this.photos = photos;
    }

    @NonNull
    public String getId() {
        return id;
    }


    @NonNull
    public List<Photo> getPhotos() {
        return Validator.buildValidList(photos);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValid() {
        return Validator.nonEmpty(id) && Validator.nonEmpty(getPhotos());
    }
}
