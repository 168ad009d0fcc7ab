/*
 * Builds ConfigEntityMapper objects for a Dagger graph by combining eleven smaller mappers, each
 * reached through its own provider. The graph calls create, or the constructor, once with all
 * eleven providers. After that, every get call pulls one mapper from each provider in a fixed
 * order and passes them to newInstance, the only place the ConfigEntityMapper constructor is
 * invoked. The factory keeps no other state, so whether the sub-mappers are shared between
 * ConfigEntityMapper objects is decided by the providers, not here. Three of the mapper types come
 * from the config and constraints subpackages; the rest live alongside this class.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers;

import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper;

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
    "rawtypes"
})
public final class ConfigEntityMapper_Factory implements Factory<ConfigEntityMapper> {
  // Providers are stored rather than mapper values so each get can ask for new ones; the eleven
  // fields follow the same order as the ConfigEntityMapper constructor parameters.
  private final Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider;

  private final Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider;

  private final Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider;

  private final Provider<RecommendationEntityMapper> recommendationEntityMapperProvider;

  private final Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider;

  private final Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider;

  private final Provider<HowToScoreEMapper> howToScoreEMapperProvider;

  private final Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider;

  // FilterValueEMapper and the maintenance mapper below come from the config subpackage, while the
  // recommendation mapper above comes from constraints.
  private final Provider<FilterValueEMapper> filterValueEMapperProvider;

  private final Provider<EotSliderEMapper> eotSliderEMapperProvider;

  private final Provider<MaintenanceEMapper> maintenanceEMapperProvider;

  // Only stores the providers and calls none of them, so building the factory cannot fail on a
  // missing or broken dependency until get runs.
  public ConfigEntityMapper_Factory(
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider,
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider,
      Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider,
      Provider<HowToScoreEMapper> howToScoreEMapperProvider,
      Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider,
      Provider<FilterValueEMapper> filterValueEMapperProvider,
      Provider<EotSliderEMapper> eotSliderEMapperProvider,
      Provider<MaintenanceEMapper> maintenanceEMapperProvider) {
    this.tutorialCarouselEntityMapperProvider = tutorialCarouselEntityMapperProvider;
    this.imgVersionsEntityMapperProvider = imgVersionsEntityMapperProvider;
    this.togglerValueEntityMapperProvider = togglerValueEntityMapperProvider;
    this.recommendationEntityMapperProvider = recommendationEntityMapperProvider;
    this.homeCardsEntityMapperProvider = homeCardsEntityMapperProvider;
    this.dismissibleCardEMapperProvider = dismissibleCardEMapperProvider;
    this.howToScoreEMapperProvider = howToScoreEMapperProvider;
    this.transferFilterColumnEMapperProvider = transferFilterColumnEMapperProvider;
    this.filterValueEMapperProvider = filterValueEMapperProvider;
    this.eotSliderEMapperProvider = eotSliderEMapperProvider;
    this.maintenanceEMapperProvider = maintenanceEMapperProvider;
  }

  @Override
  public ConfigEntityMapper get() {
    // Arguments are drawn left to right in the order of the ConfigEntityMapper parameters. Every
    // slot is a distinct mapper type, so a reordering here would not compile rather than silently
    // mix mappers. If one provider throws, the providers before it have already been called and no
    // ConfigEntityMapper is returned.
    return newInstance(tutorialCarouselEntityMapperProvider.get(), imgVersionsEntityMapperProvider.get(), togglerValueEntityMapperProvider.get(), recommendationEntityMapperProvider.get(), homeCardsEntityMapperProvider.get(), dismissibleCardEMapperProvider.get(), howToScoreEMapperProvider.get(), transferFilterColumnEMapperProvider.get(), filterValueEMapperProvider.get(), eotSliderEMapperProvider.get(), maintenanceEMapperProvider.get());
  }

  // Static entry point used in place of the constructor; it returns a new factory on each call,
  // unlike the no-argument mapper factories, which reuse a single instance.
  public static ConfigEntityMapper_Factory create(
      Provider<TutorialCarouselEntityMapper> tutorialCarouselEntityMapperProvider,
      Provider<ImgVersionsEntityMapper> imgVersionsEntityMapperProvider,
      Provider<TogglerValueEntityMapper> togglerValueEntityMapperProvider,
      Provider<RecommendationEntityMapper> recommendationEntityMapperProvider,
      Provider<HomeCardsEntityMapper> homeCardsEntityMapperProvider,
      Provider<DismissibleCardEMapper> dismissibleCardEMapperProvider,
      Provider<HowToScoreEMapper> howToScoreEMapperProvider,
      Provider<TransferFilterColumnEMapper> transferFilterColumnEMapperProvider,
      Provider<FilterValueEMapper> filterValueEMapperProvider,
      Provider<EotSliderEMapper> eotSliderEMapperProvider,
      Provider<MaintenanceEMapper> maintenanceEMapperProvider) {
    return new ConfigEntityMapper_Factory(tutorialCarouselEntityMapperProvider, imgVersionsEntityMapperProvider, togglerValueEntityMapperProvider, recommendationEntityMapperProvider, homeCardsEntityMapperProvider, dismissibleCardEMapperProvider, howToScoreEMapperProvider, transferFilterColumnEMapperProvider, filterValueEMapperProvider, eotSliderEMapperProvider, maintenanceEMapperProvider);
  }

  // Takes already-resolved mappers, so it can build a ConfigEntityMapper directly without any
  // providers when the caller already holds each mapper.
  public static ConfigEntityMapper newInstance(
      TutorialCarouselEntityMapper tutorialCarouselEntityMapper,
      ImgVersionsEntityMapper imgVersionsEntityMapper,
      TogglerValueEntityMapper togglerValueEntityMapper,
      RecommendationEntityMapper recommendationEntityMapper,
      HomeCardsEntityMapper homeCardsEntityMapper,
      DismissibleCardEMapper dismissibleCardEMapper, HowToScoreEMapper howToScoreEMapper,
      TransferFilterColumnEMapper transferFilterColumnEMapper,
      FilterValueEMapper filterValueEMapper, EotSliderEMapper eotSliderEMapper,
      MaintenanceEMapper maintenanceEMapper) {
    return new ConfigEntityMapper(tutorialCarouselEntityMapper, imgVersionsEntityMapper, togglerValueEntityMapper, recommendationEntityMapper, homeCardsEntityMapper, dismissibleCardEMapper, howToScoreEMapper, transferFilterColumnEMapper, filterValueEMapper, eotSliderEMapper, maintenanceEMapper);
  }
}
