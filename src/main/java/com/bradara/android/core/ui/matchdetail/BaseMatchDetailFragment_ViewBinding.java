/*
 * Looks up the fragment's views by resource id in the given root view, stores them in the
 * fragment's fields, and clears them again on unbind. Every lookup is required, so a layout that
 * lacks any of the ids fails in the constructor instead of leaving a null field; the quoted field
 * names appear in that failure message. unbind may run only once per binding.
 */
package com.bradara.android.core.ui.matchdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.match.MatchView;

public class BaseMatchDetailFragment_ViewBinding implements Unbinder {
  private BaseMatchDetailFragment target;

  @UiThread
  public BaseMatchDetailFragment_ViewBinding(BaseMatchDetailFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the stated class, so a view of another class
    // also fails here.
    target.coordinatorLayoutContainer = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayoutContainer'", CoordinatorLayout.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source, R.id.no_connection_layout, "field 'noConnectionLayout'", LinearLayout.class);
    target.noConnectionLabel = Utils.findRequiredViewAsType(source, R.id.no_connection_label, "field 'noConnectionLabel'", TextView.class);
    target.matchView = Utils.findRequiredViewAsType(source, R.id.matchView, "field 'matchView'", MatchView.class);
    target.toolbarMatchHeader = Utils.findRequiredViewAsType(source, R.id.toolbar_match_header, "field 'toolbarMatchHeader'", ConstraintLayout.class);
    // Found without a cast, so this field holds a plain View.
    target.highlightsUnavailableContainer = Utils.findRequiredView(source, R.id.highlights_unavailable_container, "field 'highlightsUnavailableContainer'");
    target.highlightsUnavailableText = Utils.findRequiredViewAsType(source, R.id.highlights_unavailable_text, "field 'highlightsUnavailableText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMatchDetailFragment target = this.target;
    // Clearing target before the fields are cleared makes a second call throw instead of clearing
    // again. Subclasses that override this must call super, as CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object itself lives
    // on.
    target.coordinatorLayoutContainer = null;
    target.loadingSpinner = null;
    target.noConnectionLayout = null;
    target.noConnectionLabel = null;
    target.matchView = null;
    target.toolbarMatchHeader = null;
    target.highlightsUnavailableContainer = null;
    target.highlightsUnavailableText = null;
  }
}
