/*
 * Declares a Hilt entry point installed in the fragment component whose single method lets
 * generated code supply a HistorySeasonHubMatchesFragment's dependencies.
 */
package com.bradara.android.core.history.ui.season;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistorySeasonHubMatchesFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistorySeasonHubMatchesFragment_GeneratedInjector {
    void injectHistorySeasonHubMatchesFragment(HistorySeasonHubMatchesFragment historySeasonHubMatchesFragment);
}
