package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of view_footer_made_with_love, a merge layout: its views sit in the parent it was inflated into, and
 * that parent is the root.
 */
public final class ViewFooterMadeWithLoveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView footerCopyright;

  @NonNull
  public final TextView profileMadeWithLove;

  public ViewFooterMadeWithLoveBinding(@NonNull View rootView, @NonNull TextView footerCopyright, @NonNull TextView profileMadeWithLove) {
    this.rootView = rootView;
    this.footerCopyright = footerCopyright;
    this.profileMadeWithLove = profileMadeWithLove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterMadeWithLoveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so null is refused before inflating, with the
    // parameter named in the exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children join the parent's existing
    // views, and the parent, uncast, becomes the root.
    inflater.inflate(R.layout.view_footer_made_with_love, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFooterMadeWithLoveBinding bind(@NonNull View rootView) {
    int id;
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

      return new ViewFooterMadeWithLoveBinding(rootView, footerCopyright, profileMadeWithLove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
