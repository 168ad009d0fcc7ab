/*
 * Provides ApiVersionsEntityMapper objects to Dagger, each get() returning a newly constructed
 * mapper. This mapper type is also one of the five that FeatureCardConfigEntityMapper_Factory
 * takes through providers.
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
public final class ApiVersionsEntityMapper_Factory implements Factory<ApiVersionsEntityMapper> {
  @Override
  public ApiVersionsEntityMapper get() {
    return newInstance();
  }

  // Shares one stateless factory instead of allocating one per call.
  public static ApiVersionsEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiVersionsEntityMapper newInstance() {
    return new ApiVersionsEntityMapper();
  }

  // INSTANCE is built lazily and only once, by the JVM's class initialization.
  public static final class InstanceHolder {
    private static final ApiVersionsEntityMapper_Factory INSTANCE = new ApiVersionsEntityMapper_Factory();

    public static ApiVersionsEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
