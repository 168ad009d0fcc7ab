/*
 * Creates PlaceholderHandlerService objects for Dagger from a Context provider. get fetches the
 * Context at call time and builds a new service on every call through newInstance, which can also
 * be called directly with a Context.
 */
package com.bradara.ucl.ui.homefeed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaceholderHandlerService_Factory implements Factory<PlaceholderHandlerService> {
  private final Provider<Context> contextProvider;

  public PlaceholderHandlerService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceholderHandlerService get() {
    return newInstance(contextProvider.get());
  }

  // Only wraps the provider, and no Context is requested until get runs.
  public static PlaceholderHandlerService_Factory create(Provider<Context> contextProvider) {
    return new PlaceholderHandlerService_Factory(contextProvider);
  }

  public static PlaceholderHandlerService newInstance(Context context) {
    return new PlaceholderHandlerService(context);
  }
}
