/*
 * Supplies the CompetiotionGetterHelper from HiltThemeModule. The factory needs no dependencies,
 * so create() hands every caller one shared factory instance.
 */
package com.bradara.ucl.theme;

import com.bradara.android.core.helper.CompetiotionGetterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltThemeModule_ProvideCompetiotionGetterHelperFactory implements Factory<CompetiotionGetterHelper> {
  @Override
  public CompetiotionGetterHelper get() {
    return provideCompetiotionGetterHelper();
  }

  public static HiltThemeModule_ProvideCompetiotionGetterHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompetiotionGetterHelper provideCompetiotionGetterHelper() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection never hands out a null helper.
    return Preconditions.checkNotNullFromProvides(HiltThemeModule.INSTANCE.provideCompetiotionGetterHelper());
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialised only when create() first touches it, so INSTANCE is created
     * once and on first use.
     */
    private static final HiltThemeModule_ProvideCompetiotionGetterHelperFactory INSTANCE = new HiltThemeModule_ProvideCompetiotionGetterHelperFactory();

    private InstanceHolder() {}
  }
}
