/*
 * Declares a Hilt entry point installed in the fragment component, exposing one method that
 * supplies dependencies to a given HistoryHubWinnersFragment instance.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubWinnersFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubWinnersFragment_GeneratedInjector {
    void injectHistoryHubWinnersFragment(HistoryHubWinnersFragment historyHubWinnersFragment);
}
