/*
 * Entry point installed in Hilt's activity component; Hilt_VideoPlayerActivity casts its component
 * to this type and calls inject to fill a VideoPlayerActivity.
 */
package com.bradara.feature.eidos.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoPlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoPlayerActivity_GeneratedInjector {
  void inject(VideoPlayerActivity activity);
}
