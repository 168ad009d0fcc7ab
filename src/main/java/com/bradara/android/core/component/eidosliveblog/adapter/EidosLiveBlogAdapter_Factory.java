/*
 * Builds EidosLiveBlogAdapter instances for Dagger. get pulls a CompetitionTheme from the stored
 * provider and passes it to newInstance, which calls the adapter's constructor. create wraps a
 * provider in a new factory.
 */
package com.bradara.android.core.component.eidosliveblog.adapter;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EidosLiveBlogAdapter_Factory implements Factory<EidosLiveBlogAdapter> {
  private final Provider<CompetitionTheme> competitionThemeProvider;

  public EidosLiveBlogAdapter_Factory(Provider<CompetitionTheme> competitionThemeProvider) {
    this.competitionThemeProvider = competitionThemeProvider;
  }

  @Override
  public EidosLiveBlogAdapter get() {
    // The provider is queried on every get, and newInstance always constructs, so each call yields
    // a new adapter.
    return newInstance(competitionThemeProvider.get());
  }

  public static EidosLiveBlogAdapter_Factory create(
      Provider<CompetitionTheme> competitionThemeProvider) {
    return new EidosLiveBlogAdapter_Factory(competitionThemeProvider);
  }

  public static EidosLiveBlogAdapter newInstance(CompetitionTheme competitionTheme) {
    return new EidosLiveBlogAdapter(competitionTheme);
  }
}
