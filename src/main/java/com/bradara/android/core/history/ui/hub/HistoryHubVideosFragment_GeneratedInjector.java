/*
 * Declares a Hilt entry point in the fragment component whose single method lets generated code
 * inject dependencies into a HistoryHubVideosFragment.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubVideosFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubVideosFragment_GeneratedInjector {
    void injectHistoryHubVideosFragment(HistoryHubVideosFragment historyHubVideosFragment);
}
