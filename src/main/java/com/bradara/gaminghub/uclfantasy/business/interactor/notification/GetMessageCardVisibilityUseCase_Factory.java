/*
 * Supplies GetMessageCardVisibilityUseCase objects, which take no dependencies, so the factory
 * holds no providers and one shared factory instance is enough.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMessageCardVisibilityUseCase_Factory implements Factory<GetMessageCardVisibilityUseCase> {
  @Override
  public GetMessageCardVisibilityUseCase get() {
    return newInstance();
  }

  public static GetMessageCardVisibilityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMessageCardVisibilityUseCase newInstance() {
    return new GetMessageCardVisibilityUseCase();
  }

  /**
   * Lazy-holder idiom: INSTANCE is created when create() first touches this class. The JVM's class
   * initialization guarantees that happens exactly once, even with concurrent callers.
   */
  public static final class InstanceHolder {
    private static final GetMessageCardVisibilityUseCase_Factory INSTANCE = new GetMessageCardVisibilityUseCase_Factory();

    private InstanceHolder() {}
  }
}
