/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a
 * ClubMatchesFragment receives its injected members by way of injectClubMatchesFragment.
 */
package com.bradara.android.core.ui.club;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClubMatchesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClubMatchesFragment_GeneratedInjector {
  void injectClubMatchesFragment(ClubMatchesFragment clubMatchesFragment);
}
