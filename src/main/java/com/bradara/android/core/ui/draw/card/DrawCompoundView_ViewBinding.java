/*
 * Binds a draw compound view's inner draw card, progress spinner, Compose container for the
 * competition label and card container to its fields. By default it searches the compound view's
 * own hierarchy. All four lookups are required, and unbind nulls them and can run only once.
 */
package com.bradara.android.core.ui.draw.card;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawCompoundView_ViewBinding implements Unbinder {
  private DrawCompoundView target;

  @UiThread
  public DrawCompoundView_ViewBinding(DrawCompoundView target) {
    this(target, target);
  }

  @UiThread
  public DrawCompoundView_ViewBinding(DrawCompoundView target, View source) {
    this.target = target;

    // This binding assigns only the nested draw card itself and none of that card's children.
    target.drawCardView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawCardView'", DrawCardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'progressBar'", ProgressBar.class);
    target.competitionLabelComposeContainer = Utils.findRequiredViewAsType(source, R.id.competition_logo_compose_container, "field 'competitionLabelComposeContainer'", ComposeView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DrawCompoundView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawCardView = null;
    target.progressBar = null;
    target.competitionLabelComposeContainer = null;
    target.cardView = null;
  }
}
