/*
 * Provides UpdateAllChannelStateUseCase objects built from one NotificationServices dependency. It
 * follows the same pattern as the other notification factories: store a provider, resolve it in
 * get(), and construct in newInstance.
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
public final class UpdateAllChannelStateUseCase_Factory implements Factory<UpdateAllChannelStateUseCase> {
  /**
   * Held unresolved so that creating the factory does not create a NotificationServices.
   */
  private final Provider<NotificationServices> notificationServiceProvider;

  public UpdateAllChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public UpdateAllChannelStateUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  public static UpdateAllChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new UpdateAllChannelStateUseCase_Factory(notificationServiceProvider);
  }

  /**
   * Passes the service straight to the constructor without checks. Within this class, get() is its
   * only caller.
   */
  public static UpdateAllChannelStateUseCase newInstance(NotificationServices notificationService) {
    return new UpdateAllChannelStateUseCase(notificationService);
  }
}
