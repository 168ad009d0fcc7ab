/*
 * Wraps liveblog_summary_view so code can set a live blog summary's title and text through fields.
 * inflate attaches the layout to the given parent and binds that parent, which becomes the root.
 * bind also works on a view inflated elsewhere, and a missing view makes it throw.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of liveblog_summary_view.xml: the views the code uses, looked up by id.
 */
public final class LiveblogSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Public, so a caller that already holds the views can build the binding directly; no id lookup
   * or null check runs then.
   */
  public LiveblogSummaryViewBinding(@NonNull View rootView, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveblogSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.liveblog_summary_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveblogSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // text is looked up first, so when both views are missing the error names text.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveblogSummaryViewBinding(rootView, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
