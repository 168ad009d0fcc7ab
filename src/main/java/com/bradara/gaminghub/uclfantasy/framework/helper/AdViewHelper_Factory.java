/*
 * Creates an AdViewHelper from a Context supplied by its provider, calling the constructor
 * directly with no module in between.
 */
package com.bradara.gaminghub.uclfantasy.framework.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdViewHelper_Factory implements Factory<AdViewHelper> {
  private final Provider<Context> contextProvider;

  public AdViewHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdViewHelper get() {
    // Each call fetches the Context again and constructs a fresh AdViewHelper; no instance is
    // kept.
    return newInstance(contextProvider.get());
  }

  public static AdViewHelper_Factory create(Provider<Context> contextProvider) {
    return new AdViewHelper_Factory(contextProvider);
  }

  /**
   * The Context reaches the constructor with no null check.
   */
  public static AdViewHelper newInstance(Context context) {
    return new AdViewHelper(context);
  }
}
