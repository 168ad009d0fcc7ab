/*
 * Binds the preview image, duration, title and icon views of a small video card to its fields, and
 * nulls them on unbind. The one-argument constructor covers a card that binds itself: the card is
 * both the target and the root searched for its children.
 */
package com.bradara.android.core.ui.component.smallvideocard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class SmallVideoCardView_ViewBinding implements Unbinder {
  private SmallVideoCardView target;

  @UiThread
  public SmallVideoCardView_ViewBinding(SmallVideoCardView target) {
    this(target, target);
  }

  @UiThread
  public SmallVideoCardView_ViewBinding(SmallVideoCardView target, View source) {
    this.target = target;

    // Each required lookup throws if this id is absent, so the card's content must already be
    // inflated when the binding is created.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.small_video_preview_image, "field 'previewImage'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.small_video_video_duration, "field 'videoDuration'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.small_video_video_title, "field 'videoTitle'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.small_video_video_icon, "field 'videoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallVideoCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.videoDuration = null;
    target.videoTitle = null;
    target.videoIcon = null;
  }
}
