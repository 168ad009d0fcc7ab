/*
 * Supplies the core UI theme resources provider through a dependency graph factory. get pulls a
 * Context, a CompetitionSwitcher and a CompetitionThemeMapper from their providers and passes them
 * to the static providesCoreUiResources. That method hands them to the singleton
 * HiltCoreUiResourcesModule.INSTANCE. Each get call asks every provider afresh, so whether
 * instances are shared depends on the providers passed in.
 */
package com.bradara.ucl.theme.backgrounds;

import android.content.Context;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;
import com.bradara.ucl.theme.CompetitionSwitcher;
import com.bradara.ucl.theme.CompetitionThemeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class HiltCoreUiResourcesModule_ProvidesCoreUiResourcesFactory implements Factory<UefaUiResourcesProvider<CoreUiResources>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompetitionSwitcher> competitionSwitcherProvider;

  private final Provider<CompetitionThemeMapper> competitionThemeMapperProvider;

  public HiltCoreUiResourcesModule_ProvidesCoreUiResourcesFactory(
      Provider<Context> contextProvider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider) {
    this.contextProvider = contextProvider;
    this.competitionSwitcherProvider = competitionSwitcherProvider;
    this.competitionThemeMapperProvider = competitionThemeMapperProvider;
  }

  @Override
  public UefaUiResourcesProvider<CoreUiResources> get() {
    // Providers are read in argument order: context, then switcher, then mapper. Nothing is
    // cached, so each call returns whatever the module method produces for the current inputs.
    return providesCoreUiResources(contextProvider.get(), competitionSwitcherProvider.get(), competitionThemeMapperProvider.get());
  }

  public static HiltCoreUiResourcesModule_ProvidesCoreUiResourcesFactory create(
      Provider<Context> contextProvider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider) {
    return new HiltCoreUiResourcesModule_ProvidesCoreUiResourcesFactory(contextProvider, competitionSwitcherProvider, competitionThemeMapperProvider);
  }

  public static UefaUiResourcesProvider<CoreUiResources> providesCoreUiResources(Context context,
      CompetitionSwitcher competitionSwitcher, CompetitionThemeMapper competitionThemeMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null result never reaches callers of get.
    return Preconditions.checkNotNullFromProvides(HiltCoreUiResourcesModule.INSTANCE.providesCoreUiResources(context, competitionSwitcher, competitionThemeMapper));
  }
}
