/*
 * Covers the GAMING and GAMING_RAIL types. It decides from type and subtype alone, never reading
 * the JSON teaser content, whether to produce an empty GameCardTeaser.
 */
package com.bradara.android.core.rest.deserializer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate;
import com.bradara.android.core.rest.model.GameCardTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

/**
 * A {@link AbstractDeserializerDelegate} for Gaming Teasers.
 *
 */
public class GamingTeaserDeserializerDelegate extends AbstractDeserializerDelegate {

    public GamingTeaserDeserializerDelegate() {
        super(FeedItemTeaser.Type.GAMING, FeedItemTeaser.Type.GAMING_RAIL);
    }

    /**
     * Overrides the null-check path so a teaser can be created even when the feed item has no
     * teaser element.
     */
    @Nullable
    @Override
    public BaseTeaser parseNullableTeaser(@NonNull final JsonDeserializationContext context,
                                          @Nullable final JsonElement teaser,
                                          @NonNull final FeedItemTeaser.Type type,
                                          @Nullable final FeedItemTeaser.SubType subType) {
        switch (type) {
            case GAMING:
                // Needed because switching on a null enum throws a NullPointerException. A GAMING
                // item without a subtype therefore yields no teaser.
                if (subType == null) {
                    return null;
                }
                switch (subType) {
                    // For example, GAMING with GOTW_HOME_CARD gives a GameCardTeaser, while GAMING
                    // with any other subtype gives null.
                    case GOTW_HOME_CARD:
                    case POTW_HOME_CARD:
                        return new GameCardTeaser();
                    default:
                        return null;
                }
            case GAMING_RAIL:
                // Rail items produce a card regardless of subtype, including a null one.
                return new GameCardTeaser();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public BaseTeaser parseTeaser(@NonNull JsonDeserializationContext context,
                                  @NonNull JsonElement teaser,
                                  @NonNull FeedItemTeaser.Type type,
                                  @Nullable FeedItemTeaser.SubType subType) {
        // We should never reach that code because we override the default behaviour
        return null;
    }

}
