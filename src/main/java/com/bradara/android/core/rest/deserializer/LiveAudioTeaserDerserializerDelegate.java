package com.bradara.android.core.rest.deserializer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate;
import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItem;
import com.bradara.android.core.rest.model.AudioStreamTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

/**
 * A {@link AbstractDeserializerDelegate} for Live Audio Teasers: the audio show is read from the
 * editorial content of the teaser. A teaser that is no content gives null.
 */
public class LiveAudioTeaserDerserializerDelegate extends AbstractDeserializerDelegate {

    public LiveAudioTeaserDerserializerDelegate() {
        super(FeedItemTeaser.Type.LIVE_AUDIO);
    }

    @Nullable
    @Override
    public BaseTeaser parseTeaser(@NonNull final JsonDeserializationContext context,
                                  @NonNull final JsonElement teaser,
                                  @NonNull final FeedItemTeaser.Type type,
                                  @Nullable final FeedItemTeaser.SubType subType) {
        final EidosContentFeedItem content = context.deserialize(teaser, EidosContentFeedItem.class);
        return content != null ? AudioStreamTeaser.fromEidosContent(content) : null;
    }
}
