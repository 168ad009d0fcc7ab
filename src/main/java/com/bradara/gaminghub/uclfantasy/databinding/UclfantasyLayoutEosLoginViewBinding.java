// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_eos_login_view.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a login card: title and description texts, a MaterialButton and an image, all under a
 * ConstraintLayout root.
 */
public final class UclfantasyLayoutEosLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as MaterialButton, so the view under this id must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ImageView ivImage;

  private UclfantasyLayoutEosLoginViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull MaterialButton btnLogin, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnLogin = btnLogin;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null if attachToParent is true. Attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.uclfantasy_layout_eos_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutEosLoginViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id set to the lookup that returned null. The code after the block turns
    // that id into the error message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // findChildViewById returns null for a missing id, which takes the break. A view of the
      // wrong class throws instead.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout.
      return new UclfantasyLayoutEosLoginViewBinding((ConstraintLayout) rootView, tvTitle, tvDesc, btnLogin, ivImage);
    }
    // Example: with tvTitle and tvDesc present but btnLogin absent, id is R.id.btnLogin. The
    // lookup for ivImage never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
