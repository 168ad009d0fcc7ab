/*
 * Serves the string returned by ClubMatchesFragmentViewModel_HiltModules.KeyModule.provide as a
 * Dagger Factory<String>. The factory holds no state, so create hands out one shared instance.
 */
package com.bradara.android.core.ui.club;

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
public final class ClubMatchesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClubMatchesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Wraps the module's result in Dagger's not-null check, which throws if provide returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClubMatchesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class, so the single instance is created only when create first touches it, through the
  // JVM's lazy class initialisation.
  public static final class InstanceHolder {
    private static final ClubMatchesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClubMatchesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
