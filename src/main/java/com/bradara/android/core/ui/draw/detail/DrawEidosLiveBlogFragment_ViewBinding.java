/*
 * Looks up the draw commentary views of a live blog fragment from its root view and stores them in
 * the fragment's fields, after the base class binding has done its own lookups. It also reads the
 * draw summary title string once at bind time. unbind clears only the view fields this class set
 * and then hands over to the base unbind, so the summary title stays set.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment_ViewBinding;

public final class DrawEidosLiveBlogFragment_ViewBinding extends BaseEidosLiveBlogFragment_ViewBinding {
  private DrawEidosLiveBlogFragment target;

  @UiThread
  public DrawEidosLiveBlogFragment_ViewBinding(DrawEidosLiveBlogFragment target, View source) {
    // The base binding runs first, so its fields are already bound before these lookups, and it
    // keeps its own target reference.
    super(target, source);

    this.target = target;

    target.expandCollapseView = Utils.findRequiredViewAsType(source, R.id.draw_commentary_expand_collapse, "field 'expandCollapseView'", ImageView.class);
    target.commentaryContent = Utils.findRequiredViewAsType(source, R.id.draw_commentary_content, "field 'commentaryContent'", FrameLayout.class);
    // The top bar and live indicator are held as plain View, so no type check is made on them,
    // only that the id exists.
    target.commentaryTopBar = Utils.findRequiredView(source, R.id.draw_commentary_top_bar, "field 'commentaryTopBar'");
    target.commentaryLiveIndicator = Utils.findRequiredView(source, R.id.draw_commentary_live_indicator, "field 'commentaryLiveIndicator'");
    target.commentaryIcon = Utils.findRequiredViewAsType(source, R.id.draw_commentary_icon, "field 'commentaryIcon'", ImageView.class);
    target.commentaryHeaderTitle = Utils.findRequiredViewAsType(source, R.id.draw_commentary_header_title, "field 'commentaryHeaderTitle'", TextView.class);
    target.commentaryPreviewLayout = Utils.findRequiredViewAsType(source, R.id.draw_commentary_preview_layout, "field 'commentaryPreviewLayout'", FrameLayout.class);
    target.commentaryPreviewText = Utils.findRequiredViewAsType(source, R.id.draw_commentary_preview_text, "field 'commentaryPreviewText'", TextView.class);
    target.commentaryPreviewSpinner = Utils.findRequiredViewAsType(source, R.id.draw_commentary_preview_spinner, "field 'commentaryPreviewSpinner'", ProgressBar.class);

    // Resources come from the source view's context; the title is a plain string, not a view,
    // which is why unbind leaves it alone.
    final Resources resources = source.getContext().getResources();
    target.summaryTitle = resources.getString(R.string.liveblog_draw_summary);
  }

  @Override
  public void unbind() {
    DrawEidosLiveBlogFragment target = this.target;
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

    // Super is called last, so the base binding runs its own one-shot check and clears its fields
    // after this class's fields are gone.
    super.unbind();
  }
}
