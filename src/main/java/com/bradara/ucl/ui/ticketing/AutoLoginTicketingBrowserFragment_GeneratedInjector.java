package com.bradara.ucl.ui.ticketing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for @InstallIn(FragmentComponent.class),
 * originating from AutoLoginTicketingBrowserFragment.
 */
@OriginatingElement(
    topLevelClass = AutoLoginTicketingBrowserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoLoginTicketingBrowserFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the fragment.
   *
   * @param fragment The fragment to inject dependencies into.
   */
  void injectAutoLoginTicketingBrowserFragment(AutoLoginTicketingBrowserFragment fragment);
}
