/*
 * Builds GetNotificationSettingsDataUseCase objects from a single NotificationServices dependency
 * that is looked up through its provider on each get() call.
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
public final class GetNotificationSettingsDataUseCase_Factory implements Factory<GetNotificationSettingsDataUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  /**
   * Only stores the provider. Nothing is resolved until get(), and a null provider is not rejected
   * here.
   */
  public GetNotificationSettingsDataUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Every call constructs a fresh use case. A caller wanting one shared object must cache it
   * itself or rely on a scope outside this class.
   */
  @Override
  public GetNotificationSettingsDataUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  public static GetNotificationSettingsDataUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new GetNotificationSettingsDataUseCase_Factory(notificationServiceProvider);
  }

  public static GetNotificationSettingsDataUseCase newInstance(
      NotificationServices notificationService) {
    return new GetNotificationSettingsDataUseCase(notificationService);
  }
}
