/*
 * Declares a Hilt entry point installed in the fragment component whose single method lets
 * generated code inject dependencies into a HistorySeasonHubClubsFragment instance.
 */
package com.bradara.android.core.history.ui.season;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistorySeasonHubClubsFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistorySeasonHubClubsFragment_GeneratedInjector {
    void injectHistorySeasonHubClubsFragment(HistorySeasonHubClubsFragment historySeasonHubClubsFragment);
}
