/*
 * A teaser for a photo gallery, built either from ContentData or from an Eidos feed item by
 * filling an empty instance through the shared ContentTeaser update helpers. A PhotoGallery can be
 * attached later with the setter, and the getter passes it through Validator before returning it.
 */
package com.bradara.android.core.rest.model.photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.eidos.model.ContentData;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItem;
import com.bradara.android.core.rest.model.ContentTeaser;

import org.parceler.Parcel;

@Parcel
public class PhotoGalleryTeaser extends ContentTeaser {
    @Nullable
    private transient PhotoGallery photoGallery;

    @NonNull
    public static PhotoGalleryTeaser fromContentData(@NonNull ContentData contentData) {
        PhotoGalleryTeaser photoGalleryTeaser = new PhotoGalleryTeaser();
        ContentTeaser.updateWithContentData(photoGalleryTeaser, contentData);
        return photoGalleryTeaser;
    }

    @NonNull
    public static PhotoGalleryTeaser fromEidosContent(@NonNull EidosContentFeedItem item) {
        PhotoGalleryTeaser photoGalleryTeaser = new PhotoGalleryTeaser();
        ContentTeaser.updateWithEidosContent(photoGalleryTeaser, item);
        return photoGalleryTeaser;
    }

    @Nullable
    public PhotoGallery getPhotoGallery() {
        // Goes through Validator.validOrNull, so a caller can get null even after setPhotoGallery
        // stored a gallery.
        return Validator.validOrNull(photoGallery);
    }

    public void setPhotoGallery(@Nullable PhotoGallery photoGallery) {
        this.photoGallery = photoGallery;
    }
}
