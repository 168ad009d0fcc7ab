/*
 * Binds a MatchInfoHeaderViewHolder to its item view. The constructor looks up the header and
 * secondary TextViews and reads the normal and live title colours, and unbind clears the view
 * references. Both text views are optional lookups, so either field is null when the layout lacks
 * that id.
 */
package com.bradara.android.core.ui.club.overview.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class MatchInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private MatchInfoHeaderViewHolder target;

  @UiThread
  public MatchInfoHeaderViewHolder_ViewBinding(MatchInfoHeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findOptionalViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.secondaryText = Utils.findOptionalViewAsType(source, R.id.secondary_text, "field 'secondaryText'", TextView.class);
    Context context = source.getContext();
    // The colours are resolved once, from the view's context at binding time. unbind leaves these
    // ints in place because they hold no view reference.
    target.titleColor = ContextCompat.getColor(context, R.color.club_detail_match_header_title);
    target.liveTitleColor = ContextCompat.getColor(context, R.color.club_detail_match_header_title_live);
  }

  @Override
  public void unbind() {
    MatchInfoHeaderViewHolder target = this.target;
    // Clearing target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.secondaryText = null;
  }
}
