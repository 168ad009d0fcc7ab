/*
 * Dagger factory that builds DrawPollingService from a DrawRepository provider. create() stores
 * the provider, and each get() asks it for a repository and passes that to newInstance, which
 * calls the constructor, so every get() yields a new service.
 */
package com.bradara.android.core.service;

import com.bradara.android.core.rest.repository.DrawRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawPollingService_Factory implements Factory<DrawPollingService> {
  private final Provider<DrawRepository> drawRepositoryProvider;

  public DrawPollingService_Factory(Provider<DrawRepository> drawRepositoryProvider) {
    this.drawRepositoryProvider = drawRepositoryProvider;
  }

  @Override
  public DrawPollingService get() {
    // Whether services share one repository depends on what the provider returns, not on this
    // factory.
    return newInstance(drawRepositoryProvider.get());
  }

  public static DrawPollingService_Factory create(
      Provider<DrawRepository> drawRepositoryProvider) {
    return new DrawPollingService_Factory(drawRepositoryProvider);
  }

  public static DrawPollingService newInstance(DrawRepository drawRepository) {
    return new DrawPollingService(drawRepository);
  }
}
