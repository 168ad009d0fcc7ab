/*
 * Dagger factory that builds DrawRepository from a Context provider: each get() takes a Context
 * from the provider and hands it to newInstance, so every get() constructs a new repository.
 */
package com.bradara.android.core.rest.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawRepository_Factory implements Factory<DrawRepository> {
  private final Provider<Context> contextProvider;

  public DrawRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DrawRepository_Factory create(Provider<Context> contextProvider) {
    return new DrawRepository_Factory(contextProvider);
  }

  // Builds the repository directly from a Context with no provider involved; get() delegates here.
  public static DrawRepository newInstance(Context context) {
    return new DrawRepository(context);
  }
}
