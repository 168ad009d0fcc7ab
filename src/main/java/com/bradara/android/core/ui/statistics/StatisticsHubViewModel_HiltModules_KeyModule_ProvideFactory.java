/*
 * Dagger factory supplying a String from StatisticsHubViewModel_HiltModules.KeyModule.provide(),
 * and it throws if that value is null. create returns the same single instance, which
 * InstanceHolder creates when it is first used.
 */
package com.bradara.android.core.ui.statistics;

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
public final class StatisticsHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatisticsHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the module on each invocation, so the string is not cached here.
    return Preconditions.checkNotNullFromProvides(StatisticsHubViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final StatisticsHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticsHubViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
