/*
 * Parceler-marked photo model with public fields, set through the annotated constructor, which
 * Photo$$Parcelable calls when reading. isValid requires a non-empty id and imageUrl, so the
 * @NonNull getters for those two hold only for photos that pass it; headline, credits and subType
 * may be null.
 */
package com.bradara.android.core.rest.model.photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Photo implements Validatable {

    public String id;
    public String headline;
    public String imageUrl;
    public String credits;
    public SubType subType;

    @ParcelConstructor
    public Photo(@NonNull final String id,
                 @Nullable final String headline,
                 @NonNull final String imageUrl,
                 @Nullable final String credits,
                 @Nullable final SubType subType) {
        this.id = id;
        this.headline = headline;
        this.imageUrl = imageUrl;
        this.credits = credits;
        this.subType = subType;
    }

    /**
     * GIF is the only subtype; a photo without one keeps subType null.
     */
    public enum SubType {
        GIF
    }

    @Nullable
    public String getCredits() {
        return credits;
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public SubType getSubType() {
        return subType;
    }

    /**
     * Both checks must pass; an empty id fails even when an image URL is present.
     */
    @Override
    public boolean isValid() {
        return Validator.nonEmpty(id) && Validator.nonEmpty(imageUrl);
    }
}
