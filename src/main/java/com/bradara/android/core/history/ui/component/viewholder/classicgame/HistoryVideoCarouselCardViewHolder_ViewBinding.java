/*
 * Wires a video carousel card holder to its layout by fetching the explore-videos text, the
 * carousel recycler view and the title text, and by resolving a call-to-action color from
 * resources. unbind clears the three view fields and leaves the color, an int, in place.
 */
package com.bradara.android.core.history.ui.component.viewholder.classicgame;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryVideoCarouselCardViewHolder_ViewBinding implements Unbinder {
  private HistoryVideoCarouselCardViewHolder target;

  @UiThread
  public HistoryVideoCarouselCardViewHolder_ViewBinding(HistoryVideoCarouselCardViewHolder target,
      View source) {
    this.target = target;

    target.exploreVideosText = Utils.findRequiredViewAsType(source, R.id.history_explore_videos, "field 'exploreVideosText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_classic_games_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.history_classic_games_title, "field 'titleView'", TextView.class);
    // The color is read through the source view's context, so it follows that context's theme and
    // configuration.
    target.exploreVideosColor = ContextCompat.getColor(source.getContext(), R.color.history_cta_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryVideoCarouselCardViewHolder target = this.target;
    // Throws on a second call because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exploreVideosText = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
