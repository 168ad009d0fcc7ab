/*
 * Builds the Moshi.Builder for the relevancy API, preloaded with adapters for dates, the two
 * FeedItemTeaser enums and lists that skip bad elements.
 */
package com.bradara.feature.homefeed.data;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.bradara.feature.common.datamodels.general.FeedItemTeaser;
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Date;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RelevancyAPIModule_ProvideMoshiBuilderFactory implements Factory<Moshi.Builder> {
  @Override
  public final Moshi.Builder get() {
    // Delegates to provideMoshiBuilder, which makes a new builder on each call, so adapters one
    // caller adds do not reach other callers.
    return provideMoshiBuilder();
  }

  public static Moshi.Builder provideMoshiBuilder() {
    Moshi.Builder builder = new Moshi.Builder();
    // Dates are read and written as RFC 3339 strings.
    builder.add(Date.class, new Rfc3339DateJsonAdapter());
    // Unknown enum values fall back to null instead of failing the parse.
    builder.add(FeedItemTeaser.Type.class, EnumJsonAdapter.create(FeedItemTeaser.Type.class).withUnknownFallback(null).nullSafe());
    // SubType gets the same unknown-to-null fallback; nullSafe also maps a JSON null to null
    // instead of failing.
    builder.add(FeedItemTeaser.SubType.class, EnumJsonAdapter.create(FeedItemTeaser.SubType.class).withUnknownFallback(null).nullSafe());
    // Moshi consults adapters in the order they were added, so the type-specific adapters above
    // take precedence over this factory.
    builder.add(SkipBadElementsListAdapter.Factory.INSTANCE);
    return builder;
  }

  public static final class InstanceHolder {
  }
}
