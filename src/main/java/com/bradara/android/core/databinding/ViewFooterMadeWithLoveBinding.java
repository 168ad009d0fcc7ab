package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of R.layout.view_footer_made_with_love that the code uses.
 */
public final class ViewFooterMadeWithLoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerCopyright;

  @NonNull
  public final TextView profileMadeWithLove;

  public ViewFooterMadeWithLoveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerCopyright, @NonNull TextView profileMadeWithLove) {
    this.rootView = rootView;
    this.footerCopyright = footerCopyright;
    this.profileMadeWithLove = profileMadeWithLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterMadeWithLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterMadeWithLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_footer_made_with_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterMadeWithLoveBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.footer_copyright;
      TextView footerCopyright = ViewBindings.findChildViewById(rootView, id);
      if (footerCopyright == null) {
        break missingId;
      }
      id = R.id.profile_made_with_love;
      TextView profileMadeWithLove = ViewBindings.findChildViewById(rootView, id);
      if (profileMadeWithLove == null) {
        break missingId;
      }

      return new ViewFooterMadeWithLoveBinding((ConstraintLayout) rootView, footerCopyright, profileMadeWithLove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
