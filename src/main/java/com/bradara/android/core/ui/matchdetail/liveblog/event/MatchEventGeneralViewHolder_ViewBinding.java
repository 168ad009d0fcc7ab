/*
 * Butter Knife binder for MatchEventGeneralViewHolder. The constructor looks up each annotated
 * view in the inflated item by its id and assigns it to the holder's public field. unbind sets
 * those fields back to null. Each lookup uses Utils.findRequiredView or findRequiredViewAsType,
 * which throw if the id is absent or the view has the wrong class. The item layout must therefore
 * contain all nine views with the expected types.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;

public class MatchEventGeneralViewHolder_ViewBinding implements Unbinder {
  private MatchEventGeneralViewHolder target;

  @UiThread
  public MatchEventGeneralViewHolder_ViewBinding(MatchEventGeneralViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.autoResizingImageView = Utils.findRequiredViewAsType(source, R.id.commentary_photo_view, "field 'autoResizingImageView'", AutoResizingImageView.class);
    target.commentaryView = Utils.findRequiredViewAsType(source, R.id.commentary_text_view, "field 'commentaryView'", TextView.class);
    target.commentaryTimeView = Utils.findRequiredViewAsType(source, R.id.commentary_date_text_view, "field 'commentaryTimeView'", TextView.class);
    target.authorInfoView = Utils.findRequiredViewAsType(source, R.id.author_info_view, "field 'authorInfoView'", TumblrAuthorView.class);
    // The spacer fields are plain View, so no type cast or check is needed for them.
    target.awaySpaceView = Utils.findRequiredView(source, R.id.away_space_view, "field 'awaySpaceView'");
    target.homeSpaceView = Utils.findRequiredView(source, R.id.home_space_view, "field 'homeSpaceView'");
    target.varIconView = Utils.findRequiredViewAsType(source, R.id.commentary_var_icon, "field 'varIconView'", ImageView.class);
    target.varEventMinute = Utils.findRequiredViewAsType(source, R.id.commentary_var_event_minute, "field 'varEventMinute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchEventGeneralViewHolder target = this.target;
    // unbind works only once. A second call finds the target already cleared and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so they can be released
    // while the holder object stays alive.
    target.cardView = null;
    target.autoResizingImageView = null;
    target.commentaryView = null;
    target.commentaryTimeView = null;
    target.authorInfoView = null;
    target.awaySpaceView = null;
    target.homeSpaceView = null;
    target.varIconView = null;
    target.varEventMinute = null;
  }
}
