/*
 * Wraps a list of feed item teasers as a single teaser. create returns null for a null or empty
 * list, and the private constructor is reached only through it, so an instance always starts with
 * a non-empty list.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

import java.util.List;

@SuppressWarnings("PMD.DataClass") //not a data class because it extends BaseTeaser
public class FeaturedPhotoGalleryTeaser extends BaseTeaser {

    @NonNull
    private final List<FeedItemTeaser> photoGalleryTeasers;

    private FeaturedPhotoGalleryTeaser(@NonNull List<FeedItemTeaser> photoGalleryTeasers) {
        this.photoGalleryTeasers = photoGalleryTeasers;
    }

    @Nullable
    public static FeaturedPhotoGalleryTeaser create(@Nullable List<FeedItemTeaser> photoGalleryTeasers) {
        // The caller's list is stored as is, not copied, so later changes to it show through
        // getPhotoGalleryTeasers.
        return photoGalleryTeasers != null && !photoGalleryTeasers.isEmpty() ? new FeaturedPhotoGalleryTeaser(photoGalleryTeasers) : null;
    }

    @NonNull
    public List<FeedItemTeaser> getPhotoGalleryTeasers() {
        return photoGalleryTeasers;
    }
}
