/*
 * Binds nine views of the draw commentary fragment from its root view and nulls them on unbind.
 * They are the expand/collapse icon, content frame, top bar, live indicator, header icon and
 * title, and the preview frame, text and spinner. No lookup is required, so the fragment can use
 * layouts that omit any of them, and each field may be null.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawCommentaryFragment_ViewBinding implements Unbinder {
  private DrawCommentaryFragment target;

  @UiThread
  public DrawCommentaryFragment_ViewBinding(DrawCommentaryFragment target, View source) {
    this.target = target;

    target.expandCollapseView = Utils.findOptionalViewAsType(source, R.id.draw_commentary_expand_collapse, "field 'expandCollapseView'", ImageView.class);
    target.commentaryContent = Utils.findOptionalViewAsType(source, R.id.draw_commentary_content, "field 'commentaryContent'", FrameLayout.class);
    // These two use findViewById directly rather than the typed helper, so there is no field-name
    // message on a type mismatch; a missing id still yields null.
    target.commentaryTopBar = source.findViewById(R.id.draw_commentary_top_bar);
    target.commentaryLiveIndicator = source.findViewById(R.id.draw_commentary_live_indicator);
    target.commentaryIcon = Utils.findOptionalViewAsType(source, R.id.draw_commentary_icon, "field 'commentaryIcon'", ImageView.class);
    target.commentaryHeaderTitle = Utils.findOptionalViewAsType(source, R.id.draw_commentary_header_title, "field 'commentaryHeaderTitle'", TextView.class);
    target.commentaryPreviewLayout = Utils.findOptionalViewAsType(source, R.id.draw_commentary_preview_layout, "field 'commentaryPreviewLayout'", FrameLayout.class);
    target.commentaryPreviewText = Utils.findOptionalViewAsType(source, R.id.draw_commentary_preview_text, "field 'commentaryPreviewText'", TextView.class);
    target.commentaryPreviewSpinner = Utils.findOptionalViewAsType(source, R.id.draw_commentary_preview_spinner, "field 'commentaryPreviewSpinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DrawCommentaryFragment target = this.target;
    // Clearing the stored target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandCollapseView = null;
    target.commentaryContent = null;
    target.commentaryTopBar = null;
    target.commentaryLiveIndicator = null;
    target.commentaryIcon = null;
    target.commentaryHeaderTitle = null;
    target.commentaryPreviewLayout = null;
    target.commentaryPreviewText = null;
    target.commentaryPreviewSpinner = null;
  }
}
