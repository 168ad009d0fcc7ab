/*
 * Provides ToggleChannelStateUseCase objects, each built around the NotificationServices that the
 * held provider returns when get() runs.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.notification;

import com.bradara.gaminghub.uclfantasy.business.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleChannelStateUseCase_Factory implements Factory<ToggleChannelStateUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  public ToggleChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Resolves the provider anew on every call and passes the result to newInstance, producing a
   * distinct ToggleChannelStateUseCase each time.
   */
  @Override
  public ToggleChannelStateUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical behaviour. Unlike the create method of
   * the dependency-free GetMessageCardVisibilityUseCase_Factory, it adds no caching.
   */
  public static ToggleChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new ToggleChannelStateUseCase_Factory(notificationServiceProvider);
  }

  public static ToggleChannelStateUseCase newInstance(NotificationServices notificationService) {
    return new ToggleChannelStateUseCase(notificationService);
  }
}
