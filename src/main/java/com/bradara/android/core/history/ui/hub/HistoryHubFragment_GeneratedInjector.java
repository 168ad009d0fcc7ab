/*
 * Declares a Hilt entry point installed in the fragment component, exposing one method that
 * injects dependencies into a HistoryHubFragment instance.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubFragment_GeneratedInjector {
    void injectHistoryHubFragment(HistoryHubFragment historyHubFragment);
}
