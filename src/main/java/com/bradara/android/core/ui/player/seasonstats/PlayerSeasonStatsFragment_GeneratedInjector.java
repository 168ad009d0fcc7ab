/*
 * Declares the entry point in the fragment component for PlayerSeasonStatsFragment. Its single
 * method fills the injected members of the fragment passed to it.
 */
package com.bradara.android.core.ui.player.seasonstats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PlayerSeasonStatsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerSeasonStatsFragment_GeneratedInjector {
    void injectPlayerSeasonStatsFragment(PlayerSeasonStatsFragment playerSeasonStatsFragment);
}
