/*
 * Builds HomeFeedRepository instances from three providers: a Context, a DrawRepository and a
 * PlaceholderHandlerService. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() asks each provider in turn and passes the results to newInstance.
 * Each get() call runs the HomeFeedRepository constructor again, so sharing a single repository
 * depends on how callers hold this factory.
 */
package com.bradara.ucl.rest;

import android.content.Context;

import com.bradara.android.core.rest.repository.DrawRepository;
import com.bradara.ucl.ui.homefeed.PlaceholderHandlerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeFeedRepository_Factory implements Factory<HomeFeedRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DrawRepository> drawRepositoryProvider;

  private final Provider<PlaceholderHandlerService> placeholderHandlerServiceProvider;

  public HomeFeedRepository_Factory(Provider<Context> contextProvider,
      Provider<DrawRepository> drawRepositoryProvider,
      Provider<PlaceholderHandlerService> placeholderHandlerServiceProvider) {
    this.contextProvider = contextProvider;
    this.drawRepositoryProvider = drawRepositoryProvider;
    this.placeholderHandlerServiceProvider = placeholderHandlerServiceProvider;
  }

  @Override
  public HomeFeedRepository get() {
    // Providers are read in argument order: context, then draw repository, then placeholder
    // handler service.
    return newInstance(contextProvider.get(), drawRepositoryProvider.get(), placeholderHandlerServiceProvider.get());
  }

  public static HomeFeedRepository_Factory create(Provider<Context> contextProvider,
      Provider<DrawRepository> drawRepositoryProvider,
      Provider<PlaceholderHandlerService> placeholderHandlerServiceProvider) {
    return new HomeFeedRepository_Factory(contextProvider, drawRepositoryProvider, placeholderHandlerServiceProvider);
  }

  /**
   * Lets callers build the repository from dependencies they already hold, without going through
   * providers.
   */
  public static HomeFeedRepository newInstance(Context context, DrawRepository drawRepository,
      PlaceholderHandlerService placeholderHandlerService) {
    return new HomeFeedRepository(context, drawRepository, placeholderHandlerService);
  }
}
