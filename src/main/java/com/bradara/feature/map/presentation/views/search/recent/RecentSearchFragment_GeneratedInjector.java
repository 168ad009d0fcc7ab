/*
 * Entry point installed in FragmentComponent for injecting RecentSearchFragment's members. The
 * fragment's onAttach casts its component to this type and calls inject once.
 */
package com.bradara.feature.map.presentation.views.search.recent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentSearchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RecentSearchFragment_GeneratedInjector {
  void inject(RecentSearchFragment recentSearchFragment);
}
