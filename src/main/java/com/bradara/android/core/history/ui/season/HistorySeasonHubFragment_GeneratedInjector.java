/*
 * Declares a Hilt entry point in the fragment component, exposing one method that injects
 * dependencies into a given HistorySeasonHubFragment.
 */
package com.bradara.android.core.history.ui.season;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistorySeasonHubFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistorySeasonHubFragment_GeneratedInjector {
    void injectHistorySeasonHubFragment(HistorySeasonHubFragment historySeasonHubFragment);
}
