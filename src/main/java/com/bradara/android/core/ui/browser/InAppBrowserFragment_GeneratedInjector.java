/*
 * A Hilt entry point installed in FragmentComponent. Hilt_InAppBrowserFragment.inject casts the
 * fragment component to this interface and calls inject once.
 */
package com.bradara.android.core.ui.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InAppBrowserFragment.class)
@GeneratedEntryPoint
public interface InAppBrowserFragment_GeneratedInjector {
    void inject(InAppBrowserFragment inAppBrowserFragment);
}
