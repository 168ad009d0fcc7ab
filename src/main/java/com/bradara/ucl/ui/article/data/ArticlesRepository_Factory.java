/*
 * Creates a new ArticlesRepository from the Context its provider returns. get reads the provider
 * on each call, while newInstance builds the repository from a Context passed in directly.
 */
package com.bradara.ucl.ui.article.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticlesRepository_Factory implements Factory<ArticlesRepository> {
  private final Provider<Context> contextProvider;

  public ArticlesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticlesRepository get() {
    // Nothing is cached here: two get calls yield two repositories unless scoping is applied
    // outside this class.
    return newInstance(contextProvider.get());
  }

  public static ArticlesRepository_Factory create(Provider<Context> contextProvider) {
    return new ArticlesRepository_Factory(contextProvider);
  }

  public static ArticlesRepository newInstance(Context context) {
    return new ArticlesRepository(context);
  }
}
