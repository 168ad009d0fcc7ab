/*
 * Declares the FragmentComponent method that injects a DetailedPlayerRankingFragment.
 * Hilt_DetailedPlayerRankingFragment casts its component to this interface and calls the method
 * from inject(), at most once.
 */
package com.bradara.ucl.ui.playerranking.detailed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailedPlayerRankingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailedPlayerRankingFragment_GeneratedInjector {
  void injectDetailedPlayerRankingFragment(DetailedPlayerRankingFragment detailedPlayerRankingFragment);
}
