/*
 * Builds ArticleDetailScreenViewModel instances for the dependency graph. get takes an
 * ArticlesRepository from its provider and hands it to newInstance, which calls the constructor
 * directly. A new view model is made on every get call.
 */
package com.bradara.ucl.ui.article;

import com.bradara.ucl.ui.article.data.ArticlesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticleDetailScreenViewModel_Factory implements Factory<ArticleDetailScreenViewModel> {
  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public ArticleDetailScreenViewModel_Factory(
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public ArticleDetailScreenViewModel get() {
    return newInstance(articlesRepositoryProvider.get());
  }

  public static ArticleDetailScreenViewModel_Factory create(
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new ArticleDetailScreenViewModel_Factory(articlesRepositoryProvider);
  }

  /**
   * newInstance can be called without a factory to build the view model from a repository the
   * caller already has.
   */
  public static ArticleDetailScreenViewModel newInstance(ArticlesRepository articlesRepository) {
    return new ArticleDetailScreenViewModel(articlesRepository);
  }
}
