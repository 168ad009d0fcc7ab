/*
 * Attaches the seven views a MatchTeamEventViewHolder reads to its public fields by layout id, and
 * clears them again on unbind. The holder's display, reset and recycle code uses each of these
 * fields without null checks, so every lookup here has to succeed for any layout given to that
 * holder.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;

public class MatchTeamEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null check in unbind turns a second call into an
   * IllegalStateException.
   */
  private MatchTeamEventViewHolder target;

  @UiThread
  public MatchTeamEventViewHolder_ViewBinding(MatchTeamEventViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view has a different class, and names the
    // field in the message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.match_event_content_view, "field 'contentView'", ConstraintLayout.class);
    target.commentaryView = Utils.findRequiredViewAsType(source, R.id.commentary_text_view, "field 'commentaryView'", TextView.class);
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.match_event_minute_view, "field 'minuteView'", TextView.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, R.id.match_event_type_image_view, "field 'typeImageView'", ImageView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.commentary_photo_view, "field 'photoView'", AutoResizingImageView.class);
    target.authorInfoView = Utils.findRequiredViewAsType(source, R.id.author_info_view, "field 'authorInfoView'", TumblrAuthorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTeamEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps its old views reachable after
    // unbinding.
    target.cardView = null;
    target.contentView = null;
    target.commentaryView = null;
    target.minuteView = null;
    target.typeImageView = null;
    target.photoView = null;
    target.authorInfoView = null;
  }
}
