/*
 * A Hilt entry point installed in FragmentComponent. The component implementing it provides
 * inject, which supplies MatchLineUpFragment's members.
 */
package com.bradara.android.core.ui.matchdetail.lineup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MatchLineUpFragment.class)
@GeneratedEntryPoint
public interface MatchLineUpFragment_GeneratedInjector {
    void inject(MatchLineUpFragment matchLineUpFragment);
}
