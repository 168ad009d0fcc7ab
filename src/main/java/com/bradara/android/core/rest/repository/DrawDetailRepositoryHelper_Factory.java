/*
 * Dagger factory that builds DrawDetailRepositoryHelper from a Context provider and a
 * DrawRepository provider. Each get() takes one value from each provider and passes both to
 * newInstance, which calls the constructor, so every get() returns a new helper; create() only
 * wraps the two providers.
 */
package com.bradara.android.core.rest.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawDetailRepositoryHelper_Factory implements Factory<DrawDetailRepositoryHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DrawRepository> drawRepositoryProvider;

  public DrawDetailRepositoryHelper_Factory(Provider<Context> contextProvider,
      Provider<DrawRepository> drawRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.drawRepositoryProvider = drawRepositoryProvider;
  }

  @Override
  public DrawDetailRepositoryHelper get() {
    // The Context is fetched before the DrawRepository, which is the constructor's argument order.
    return newInstance(contextProvider.get(), drawRepositoryProvider.get());
  }

  public static DrawDetailRepositoryHelper_Factory create(Provider<Context> contextProvider,
      Provider<DrawRepository> drawRepositoryProvider) {
    return new DrawDetailRepositoryHelper_Factory(contextProvider, drawRepositoryProvider);
  }

  public static DrawDetailRepositoryHelper newInstance(Context context,
      DrawRepository drawRepository) {
    return new DrawDetailRepositoryHelper(context, drawRepository);
  }
}
