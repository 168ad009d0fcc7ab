/*
 * Fills the injectable fields of a DrawDetailFragment from five Dagger providers. The providers
 * are captured once at construction. Each injectMembers call asks every provider for a value and
 * writes it straight into the matching field, in a fixed order: draw repository, UI resources,
 * theme provider, settings helper and draw detail repository helper. Each static inject method
 * does a single field assignment and can be called on its own. For that reason, the fields it
 * writes must be non-private and in the same package.
 */
package com.bradara.android.core.ui.draw.detail;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.repository.DrawDetailRepositoryHelper;
import com.bradara.android.core.rest.repository.DrawRepository;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawDetailFragment_MembersInjector implements MembersInjector<DrawDetailFragment> {
  // Source of the value written into the fragment's drawRepository field. get is called once per
  // injectMembers call, so a scoped binding yields the same instance each time and an unscoped one
  // may yield a new one.
  private final Provider<DrawRepository> drawRepositoryProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  private final Provider<DrawDetailRepositoryHelper> drawDetailRepositoryProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public DrawDetailFragment_MembersInjector(Provider<DrawRepository> drawRepositoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<ThemeProvider> themeProvider, Provider<SettingsHelperV2> settingsHelperProvider,
      Provider<DrawDetailRepositoryHelper> drawDetailRepositoryProvider) {
    this.drawRepositoryProvider = drawRepositoryProvider;
    this.uiResourcesProvider = uiResourcesProvider;
    this.themeProvider = themeProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.drawDetailRepositoryProvider = drawDetailRepositoryProvider;
  }

  // Static factory that takes its arguments in the same order as the constructor.
  public static MembersInjector<DrawDetailFragment> create(
      Provider<DrawRepository> drawRepositoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<ThemeProvider> themeProvider, Provider<SettingsHelperV2> settingsHelperProvider,
      Provider<DrawDetailRepositoryHelper> drawDetailRepositoryProvider) {
    return new DrawDetailFragment_MembersInjector(drawRepositoryProvider, uiResourcesProvider, themeProvider, settingsHelperProvider, drawDetailRepositoryProvider);
  }

  @Override
  public void injectMembers(DrawDetailFragment instance) {
    // Each provider is asked for its value just before its assignment. If one provider fails, the
    // fields after it stay unset.
    injectDrawRepository(instance, drawRepositoryProvider.get());
    injectUiResources(instance, uiResourcesProvider.get());
    injectThemeProvider(instance, themeProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectDrawDetailRepository(instance, drawDetailRepositoryProvider.get());
  }

  // The annotation names the fragment field that this method writes.
  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawDetailFragment.drawRepository")
  public static void injectDrawRepository(DrawDetailFragment instance,
      DrawRepository drawRepository) {
    instance.drawRepository = drawRepository;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawDetailFragment.uiResources")
  public static void injectUiResources(DrawDetailFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawDetailFragment.themeProvider")
  public static void injectThemeProvider(DrawDetailFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawDetailFragment.settingsHelper")
  public static void injectSettingsHelper(DrawDetailFragment instance,
      SettingsHelperV2 settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawDetailFragment.drawDetailRepository")
  public static void injectDrawDetailRepository(DrawDetailFragment instance,
      DrawDetailRepositoryHelper drawDetailRepository) {
    instance.drawDetailRepository = drawDetailRepository;
  }
}
