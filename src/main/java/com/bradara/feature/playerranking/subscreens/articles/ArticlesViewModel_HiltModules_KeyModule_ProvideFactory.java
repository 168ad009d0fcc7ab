/*
 * Supplies the fully qualified class name of ArticlesViewModel as a String. get() returns the same
 * constant on every call, and the nested InstanceHolder has no members.
 */
package com.bradara.feature.playerranking.subscreens.articles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.playerranking.subscreens.articles.ArticlesViewModel";
  }

  public static final class InstanceHolder {
  }
}
