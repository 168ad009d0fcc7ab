/*
 * Declares a Hilt entry point in the fragment component whose one method lets generated code
 * inject dependencies into a given HistoryHubFinalsFragment.
 */
package com.bradara.android.core.history.ui.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryHubFinalsFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryHubFinalsFragment_GeneratedInjector {
    void injectHistoryHubFinalsFragment(HistoryHubFinalsFragment historyHubFinalsFragment);
}
