/*
 * Base for objects that turn a feed item's teaser element into a BaseTeaser for a fixed set of
 * item types. The deserializer registers a delegate under each type in getSupportedTypes and then
 * calls parseNullableTeaser. By default that returns null for a missing element and otherwise
 * hands off to the subclass's parseTeaser. Subclasses can override parseNullableTeaser to build a
 * teaser without any element.
 */
package com.bradara.android.core.rest.feeditem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractDeserializerDelegate {

  /**
   * A fixed-size list backed by the constructor's array, so adding or removing through
   * getSupportedTypes throws.
   */
  private final List<FeedItemTeaser.Type> supportedTypes;

  public AbstractDeserializerDelegate(@NonNull final FeedItemTeaser.Type... supportedTypes) {
    // Called with no types, the delegate is registered under none and is never used.
    this.supportedTypes = Arrays.asList(supportedTypes);
  }

  @NonNull
  public final List<FeedItemTeaser.Type> getSupportedTypes() {
    return supportedTypes;
  }

  @Nullable
  public BaseTeaser parseNullableTeaser(
      @NonNull final JsonDeserializationContext context,
      @Nullable final JsonElement teaser,
      @NonNull final FeedItemTeaser.Type type,
      @Nullable final FeedItemTeaser.SubType subType) {
    // The default lets parseTeaser assume a non-null element.
    if (teaser != null) {
      return parseTeaser(context, teaser, type, subType);
    }
    return null;
  }

  @SuppressWarnings("SameParameterValue")
  @Nullable
  public abstract BaseTeaser parseTeaser(
      @NonNull final JsonDeserializationContext context,
      @NonNull final JsonElement teaser,
      @NonNull final FeedItemTeaser.Type type,
      @Nullable final FeedItemTeaser.SubType subType);
}
