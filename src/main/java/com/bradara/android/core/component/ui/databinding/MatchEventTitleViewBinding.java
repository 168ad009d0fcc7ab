package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_event_title_view.xml: the views the code uses, looked up by id.
 */
public final class MatchEventTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MatchEventTitleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.match_event_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchEventTitleViewBinding bind(@NonNull View rootView) {
    return new MatchEventTitleViewBinding(rootView);
  }
}
