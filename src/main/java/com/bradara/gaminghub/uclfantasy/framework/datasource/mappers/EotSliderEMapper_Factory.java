/*
 * Gives a Dagger graph EotSliderEMapper objects; since the mapper takes no constructor arguments,
 * get just forwards to newInstance, producing a new mapper per call.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EotSliderEMapper_Factory implements Factory<EotSliderEMapper> {
  @Override
  public EotSliderEMapper get() {
    return newInstance();
  }

  public static EotSliderEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EotSliderEMapper newInstance() {
    return new EotSliderEMapper();
  }

  // Lazy holder for the single factory that create returns, built on first access to INSTANCE.
  public static final class InstanceHolder {
    private static final EotSliderEMapper_Factory INSTANCE = new EotSliderEMapper_Factory();

    private InstanceHolder() {}
  }
}
