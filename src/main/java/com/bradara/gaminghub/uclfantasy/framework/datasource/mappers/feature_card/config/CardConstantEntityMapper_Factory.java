/*
 * Gives Dagger new CardConstantEntityMapper objects, one per get() call, built without arguments.
 * The mapper type is also one of the dependencies FeatureCardConfigEntityMapper_Factory pulls from
 * its providers.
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
public final class CardConstantEntityMapper_Factory implements Factory<CardConstantEntityMapper> {
  @Override
  public CardConstantEntityMapper get() {
    return newInstance();
  }

  public static CardConstantEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  // Static builder that skips the factory object entirely.
  public static CardConstantEntityMapper newInstance() {
    return new CardConstantEntityMapper();
  }

  // Lazily creates the one shared factory; thread safety comes from static class initialization.
  public static final class InstanceHolder {
    private static final CardConstantEntityMapper_Factory INSTANCE = new CardConstantEntityMapper_Factory();

    public static CardConstantEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
