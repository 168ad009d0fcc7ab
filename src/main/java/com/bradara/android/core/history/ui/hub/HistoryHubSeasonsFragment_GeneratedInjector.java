/*
 * Declares a Hilt entry point installed in the fragment component, with one method through which
 * generated code injects a HistoryHubSeasonsFragment's dependencies.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubSeasonsFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubSeasonsFragment_GeneratedInjector {
    void injectHistoryHubSeasonsFragment(HistoryHubSeasonsFragment historyHubSeasonsFragment);
}
