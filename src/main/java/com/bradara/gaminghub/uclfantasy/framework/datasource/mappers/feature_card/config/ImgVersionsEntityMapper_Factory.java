/*
 * Constructs ImgVersionsEntityMapper for Dagger with no inputs, and each get() yields a new
 * mapper. The same mapper type is one of the five that FeatureCardConfigEntityMapper_Factory
 * obtains through providers.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImgVersionsEntityMapper_Factory implements Factory<ImgVersionsEntityMapper> {
  @Override
  public ImgVersionsEntityMapper get() {
    return newInstance();
  }

  public static ImgVersionsEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  // Direct construction path, also used by get().
  public static ImgVersionsEntityMapper newInstance() {
    return new ImgVersionsEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Holds the only factory instance, built lazily the first time getInstance() is called.
     */
    private static final ImgVersionsEntityMapper_Factory INSTANCE = new ImgVersionsEntityMapper_Factory();

    public static ImgVersionsEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
