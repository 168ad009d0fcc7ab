/*
 * Declares a Hilt entry point in the fragment component whose single method lets generated code
 * supply dependencies to a HistoryHubOverviewFragment instance.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubOverviewFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubOverviewFragment_GeneratedInjector {
    void injectHistoryHubOverviewFragment(HistoryHubOverviewFragment historyHubOverviewFragment);
}
