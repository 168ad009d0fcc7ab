/*
 * Supplies ArticleDetailScreenViewModel's fully qualified name as a String key for Hilt's view
 * model lookup.
 */
package com.bradara.feature.eidos.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ArticleDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Each call returns the same constant, which must follow any rename or move of the class.
    return "com.bradara.feature.eidos.article.ArticleDetailScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
