/*
 * Supplies the String key returned by ArticleDetailScreenViewModel_HiltModules.KeyModule.provide
 * as a dependency graph binding. It does this through one shared factory instance held in
 * InstanceHolder.
 */
package com.bradara.ucl.ui.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ArticleDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create returns the same instance every time. That instance is
    // made when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from KeyModule.provide fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ArticleDetailScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ArticleDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
