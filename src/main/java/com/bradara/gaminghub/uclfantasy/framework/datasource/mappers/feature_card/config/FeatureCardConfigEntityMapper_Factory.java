/*
 * Builds FeatureCardConfigEntityMapper for Dagger from five other mappers. The constructor, or
 * create(), stores one Provider per dependency. Each get() then asks every provider for its value,
 * in the constructor's parameter order, and passes the five results to newInstance(), which calls
 * the mapper's constructor. Whether those values are new or shared objects depends on the
 * providers given, not on this factory. Unlike the dependency-free factories here, this one holds
 * fields, so it is not kept as a shared singleton.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureCardConfigEntityMapper_Factory implements Factory<FeatureCardConfigEntityMapper> {
  // Providers are kept rather than resolved mappers, so resolution happens at each get() call and
  // not when the factory is built.
  private final Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider;

  private final Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider;

  private final Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider;

  private final Provider<CardConstantEntityMapper> cardConstantEntityMapperProvider;

  private final Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider;

  public FeatureCardConfigEntityMapper_Factory(
      Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<CardConstantEntityMapper> cardConstantEntityMapperProvider,
      Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider) {
    // Nothing is null-checked here, so a null provider surfaces as a NullPointerException only
    // when get() runs.
    this.apiVersionsEntityMapperProvider = apiVersionsEntityMapperProvider;
    this.imgVersionsEntityMapperProvider = imgVersionsEntityMapperProvider;
    this.tutorialCarouselEntityMapperProvider = tutorialCarouselEntityMapperProvider;
    this.cardConstantEntityMapperProvider = cardConstantEntityMapperProvider;
    this.playerStatusImageEntityMapperProvider = playerStatusImageEntityMapperProvider;
  }

  @Override
  public FeatureCardConfigEntityMapper get() {
    // The argument order must match newInstance()'s parameter list. All five types differ, so a
    // misordered call fails to compile.
    return newInstance(apiVersionsEntityMapperProvider.get(), imgVersionsEntityMapperProvider.get(), tutorialCarouselEntityMapperProvider.get(), cardConstantEntityMapperProvider.get(), playerStatusImageEntityMapperProvider.get());
  }

  // Returns a new factory on every call, wrapping the given providers.
  public static FeatureCardConfigEntityMapper_Factory create(
      Provider<ApiVersionsEntityMapper> apiVersionsEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<CardConstantEntityMapper> cardConstantEntityMapperProvider,
      Provider<PlayerStatusImageEntityMapper> playerStatusImageEntityMapperProvider) {
    return new FeatureCardConfigEntityMapper_Factory(apiVersionsEntityMapperProvider, imgVersionsEntityMapperProvider, tutorialCarouselEntityMapperProvider, cardConstantEntityMapperProvider, playerStatusImageEntityMapperProvider);
  }

  // Lets callers that already hold built mappers construct the config mapper directly, without
  // providers.
  public static FeatureCardConfigEntityMapper newInstance(
      ApiVersionsEntityMapper apiVersionsEntityMapper,
      ImgVersionsEntityMapper imgVersionsEntityMapper,
      TutorialCarouselEntityMapper tutorialCarouselEntityMapper,
      CardConstantEntityMapper cardConstantEntityMapper,
      PlayerStatusImageEntityMapper playerStatusImageEntityMapper) {
    return new FeatureCardConfigEntityMapper(apiVersionsEntityMapper, imgVersionsEntityMapper, tutorialCarouselEntityMapper, cardConstantEntityMapper, playerStatusImageEntityMapper);
  }
}
