/*
 * Registers for BAROMETER_EVOLUTION and always produces a new, empty BarometerEvolutionTeaser,
 * whatever the JSON teaser element contains.
 */
package com.bradara.android.core.rest.deserializer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate;
import com.bradara.android.core.rest.model.feeditem.BarometerEvolutionTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;

/** A {@link AbstractDeserializerDelegate} for Barometer Evolution teasers. */
public class BarometerEvolutionDeserializerDelegate extends AbstractDeserializerDelegate {

  public BarometerEvolutionDeserializerDelegate() {
    super(FeedItemTeaser.Type.BAROMETER_EVOLUTION);
  }

  /**
   * Overridden so that a feed item with no teaser element still yields a teaser. The inherited
   * version would return null when the element is missing.
   */
  @Nullable
  @Override
  public BaseTeaser parseNullableTeaser(
      @NonNull JsonDeserializationContext context,
      @Nullable JsonElement teaser,
      @NonNull FeedItemTeaser.Type type,
      @Nullable FeedItemTeaser.SubType subType) {
    return new BarometerEvolutionTeaser();
  }

  @Nullable
  @Override
  public BaseTeaser parseTeaser(
      @NonNull JsonDeserializationContext context,
      @NonNull JsonElement teaser,
      @NonNull FeedItemTeaser.Type type,
      @Nullable FeedItemTeaser.SubType subType) {
    // Kept consistent with the nullable path so that direct callers get the same empty teaser.
    return new BarometerEvolutionTeaser();
  }
}
