/*
 * Declares a Hilt entry point in the fragment component, with one method through which generated
 * code injects dependencies into a HistorySeasonHubOverviewFragment instance.
 */
package com.bradara.android.core.history.ui.season;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistorySeasonHubOverviewFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistorySeasonHubOverviewFragment_GeneratedInjector {
    void injectHistorySeasonHubOverviewFragment(HistorySeasonHubOverviewFragment historySeasonHubOverviewFragment);
}
