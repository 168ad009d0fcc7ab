/*
 * Members injector for VideoPlayerActivity; injectMembers has an empty body, so passing an
 * instance leaves it unchanged.
 */
package com.bradara.feature.eidos.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  @Override
  public void injectMembers(VideoPlayerActivity instance) {
  }
}
