/*
 * Dagger factory for ArticleNavigationListener. Each get() call builds a new
 * EidosModule$providesArticleNavigationListener$1, and no instance is cached here.
 */
package com.bradara.ucl.di;

import com.bradara.feature.eidos.article.ArticleNavigationListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EidosModule_ProvidesArticleNavigationListenerFactory implements Factory<ArticleNavigationListener> {
  @Override
  public ArticleNavigationListener get() {
    return new EidosModule$providesArticleNavigationListener$1();
  }

  public static final class InstanceHolder {}
}
