/*
 * Supplies EnablingNotificationUseCase objects to Dagger, each wrapping whatever
 * NotificationServices the stored provider returns at that moment.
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
public final class EnablingNotificationUseCase_Factory implements Factory<EnablingNotificationUseCase> {
  /**
   * The only dependency. It is kept as a provider rather than a resolved NotificationServices, so
   * resolution waits until each get() call.
   */
  private final Provider<NotificationServices> notificationServiceProvider;

  public EnablingNotificationUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public EnablingNotificationUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  public static EnablingNotificationUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new EnablingNotificationUseCase_Factory(notificationServiceProvider);
  }

  /**
   * Direct construction path shared by get() and by callers that already hold a
   * NotificationServices instance.
   */
  public static EnablingNotificationUseCase newInstance(
      NotificationServices notificationService) {
    return new EnablingNotificationUseCase(notificationService);
  }
}
