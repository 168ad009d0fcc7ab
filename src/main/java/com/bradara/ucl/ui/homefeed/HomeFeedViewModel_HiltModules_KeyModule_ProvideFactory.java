/*
 * Supplies the String returned by HomeFeedViewModel_HiltModules.KeyModule.provide as a Dagger
 * binding, and create always hands out one shared factory instance.
 */
package com.bradara.ucl.ui.homefeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from provide is rejected here with an exception instead of being passed on.
    return Preconditions.checkNotNullFromProvides(HomeFeedViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class loads on the first call to create, so the instance is built lazily and only
  // once.
  public static final class InstanceHolder {
    private static final HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
