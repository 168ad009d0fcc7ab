/*
 * Declares the FragmentComponent method that injects a PodcastFragment.
 * Hilt_PodcastFragment.inject() calls it at most once per fragment.
 */
package com.bradara.ucl.ui.podcastfragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastFragment_GeneratedInjector {
  void injectPodcastFragment(PodcastFragment podcastFragment);
}
