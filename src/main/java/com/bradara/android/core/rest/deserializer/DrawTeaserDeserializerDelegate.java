package com.bradara.android.core.rest.deserializer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.helper.DrawWrapper;
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate;
import com.bradara.android.core.rest.model.draw.DrawTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

/**
 * A {@link AbstractDeserializerDelegate} for Draw Teasers: the draw is read from the teaser and
 * wrapped for the cards. A teaser that is no draw gives null.
 */
public class DrawTeaserDeserializerDelegate extends AbstractDeserializerDelegate {

    public DrawTeaserDeserializerDelegate() {
        super(FeedItemTeaser.Type.DRAW_V2);
    }

    @Nullable
    @Override
    public BaseTeaser parseTeaser(@NonNull final JsonDeserializationContext context,
                                  @NonNull final JsonElement teaser,
                                  @NonNull final FeedItemTeaser.Type type,
                                  @Nullable final FeedItemTeaser.SubType subType) {
        final DrawTeaser drawTeaser = context.deserialize(teaser, DrawTeaser.class);
        return DrawWrapper.create(drawTeaser);
    }
}
