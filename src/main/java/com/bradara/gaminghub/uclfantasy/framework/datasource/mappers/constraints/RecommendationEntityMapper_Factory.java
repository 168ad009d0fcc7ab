/*
 * Supplies RecommendationEntityMapper objects to Dagger. Each get() allocates a new mapper through
 * the no-argument constructor, and because the factory keeps no state, create() hands out one
 * shared factory.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints;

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
public final class RecommendationEntityMapper_Factory implements Factory<RecommendationEntityMapper> {
  @Override
  public RecommendationEntityMapper get() {
    return newInstance();
  }

  public static RecommendationEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RecommendationEntityMapper newInstance() {
    return new RecommendationEntityMapper();
  }

  // Holder idiom: the JVM runs the static initializer for INSTANCE only once, on first access, so
  // no explicit locking is needed.
  public static final class InstanceHolder {
    private static final RecommendationEntityMapper_Factory INSTANCE = new RecommendationEntityMapper_Factory();

    public static RecommendationEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
