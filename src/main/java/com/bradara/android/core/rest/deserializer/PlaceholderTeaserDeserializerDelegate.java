/*
 * Maps the SIGNUP type to a new, empty PlaceholderTeaser. The JSON teaser element is not read, and
 * a missing one does not matter.
 */
package com.bradara.android.core.rest.deserializer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.android.core.rest.model.feeditem.PlaceholderTeaser;

/**
 * A {@link AbstractDeserializerDelegate} for Placeholder Teasers.
 *
 */
public class PlaceholderTeaserDeserializerDelegate extends AbstractDeserializerDelegate {
    public PlaceholderTeaserDeserializerDelegate() {
        // SIGNUP is the only type this delegate registers for.
        super(FeedItemTeaser.Type.SIGNUP);
    }

    @Nullable
    @Override
    public BaseTeaser parseTeaser(@NonNull JsonDeserializationContext context,
                                  @NonNull JsonElement teaser,
                                  @NonNull FeedItemTeaser.Type type,
                                  @Nullable FeedItemTeaser.SubType subType) {
        // Direct callers get the same result as the nullable path below.
        return new PlaceholderTeaser();
    }

    @Nullable
    @Override
    public BaseTeaser parseNullableTeaser(@NonNull JsonDeserializationContext context,
                                          @Nullable JsonElement teaser,
                                          @NonNull FeedItemTeaser.Type type,
                                          @Nullable FeedItemTeaser.SubType subType) {
        return new PlaceholderTeaser();
    }
}
