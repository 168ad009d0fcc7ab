/*
 * Dagger factory for the current language string. get() asks LanguageHelper on every call and
 * caches nothing, so a language change shows up in strings provided after it.
 */
package com.bradara.ucl.di;

import com.bradara.feature.common.datamodels.general.LanguageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLanguageFactory implements Factory<String> {
  @Override
  public String get() {
    String currentLanguageString = LanguageHelper.getCurrentLanguageString();
    Preconditions.c(currentLanguageString);
    return currentLanguageString;
  }

  public static final class InstanceHolder {}
}
