/*
 * Exposes HiltThemeModule's DistributionHelper through the Factory interface. It has no inputs, so
 * one instance is shared through InstanceHolder.
 */
package com.bradara.ucl.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltThemeModule_ProvideDistributionHelperFactory implements Factory<DistributionHelper> {
  @Override
  public DistributionHelper get() {
    // Each call asks the module again, so whether the same helper comes back depends on the module
    // method.
    return provideDistributionHelper();
  }

  public static HiltThemeModule_ProvideDistributionHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistributionHelper provideDistributionHelper() {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(HiltThemeModule.INSTANCE.provideDistributionHelper());
  }

  public static final class InstanceHolder {
    private static final HiltThemeModule_ProvideDistributionHelperFactory INSTANCE = new HiltThemeModule_ProvideDistributionHelperFactory();

    private InstanceHolder() {}
  }
}
