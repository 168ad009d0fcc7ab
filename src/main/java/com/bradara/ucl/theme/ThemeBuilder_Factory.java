/*
 * Creates ThemeBuilder objects from a Context provider. The builder is one of the four inputs of
 * the compose theme provider factory.
 */
package com.bradara.ucl.theme;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ThemeBuilder_Factory implements Factory<ThemeBuilder> {
  private final Provider<Context> contextProvider;

  public ThemeBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeBuilder get() {
    // The Context is looked up on each call, so every ThemeBuilder gets the provider's current
    // value.
    return newInstance(contextProvider.get());
  }

  public static ThemeBuilder_Factory create(Provider<Context> contextProvider) {
    return new ThemeBuilder_Factory(contextProvider);
  }

  /**
   * Whatever Context is passed in goes straight to the constructor.
   */
  public static ThemeBuilder newInstance(Context applicationContext) {
    return new ThemeBuilder(applicationContext);
  }
}
