package com.bradara.android.core.rest.feeditem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

/**
 * Simple implementation of a {@link AbstractDeserializerDelegate} that can be used to simply parse
 * with the given {@link Class} with gson. If there are further requirements you can extend {@link
 * AbstractDeserializerDelegate} to do the work.
 */
public class SimpleDeserializerDelegate extends AbstractDeserializerDelegate {

  /**
   * A raw class; it must be a BaseTeaser subtype, otherwise the cast on return throws
   * ClassCastException.
   */
  private final Class clazz;

  public SimpleDeserializerDelegate(@NonNull final Class clazz, @NonNull final FeedItemTeaser.Type... supportedTypes) {
    super(supportedTypes);
    this.clazz = clazz;
  }

  @Nullable
  @Override
  public BaseTeaser parseTeaser(@NonNull final JsonDeserializationContext context,
                                @NonNull final JsonElement teaser,
                                @NonNull FeedItemTeaser.Type type,
                                @Nullable final FeedItemTeaser.SubType subType) {
    // Uses the context rather than a new Gson, so adapters registered on the calling Gson also
    // apply to the teaser.
    return context.<BaseTeaser>deserialize(teaser, this.clazz);
  }

}
