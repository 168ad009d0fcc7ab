/*
 * Finds the five views of a featured-videos block in the given root view and assigns them to the
 * holder's fields: a title, an auto-play video card, two small video cards and a play-all label.
 * Unbind nulls them all. Every lookup is required and typed, so a missing id or a view of another
 * class fails when the binding is built, not later when the field is used.
 */
package com.bradara.android.core.ui.component.featuredvideos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.card.video.CardVideoView;
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardView;

public class FeaturedVideosViewHolder_ViewBinding implements Unbinder {
  private FeaturedVideosViewHolder target;

  @UiThread
  public FeaturedVideosViewHolder_ViewBinding(FeaturedVideosViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.featured_videos_title, "field 'titleView'", TextView.class);
    target.autoPlayVideoView = Utils.findRequiredViewAsType(source, R.id.video_card_view, "field 'autoPlayVideoView'", CardVideoView.class);
    target.smallVideoLeft = Utils.findRequiredViewAsType(source, R.id.featured_videos_small_video_left, "field 'smallVideoLeft'", SmallVideoCardView.class);
    target.smallVideoRight = Utils.findRequiredViewAsType(source, R.id.featured_videos_small_video_right, "field 'smallVideoRight'", SmallVideoCardView.class);
    target.playAll = Utils.findRequiredViewAsType(source, R.id.featured_videos_playall, "field 'playAll'", TextView.class);
  }

  /**
   * A subclass that binds extra views must call this so these five fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeaturedVideosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.autoPlayVideoView = null;
    target.smallVideoLeft = null;
    target.smallVideoRight = null;
    target.playAll = null;
  }
}
