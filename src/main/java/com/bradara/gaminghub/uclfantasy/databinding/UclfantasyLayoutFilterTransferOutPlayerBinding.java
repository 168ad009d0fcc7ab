// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_filter_transfer_out_player.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView;

/**
 * Binds a layout whose root is a HorizontallyListenableScrollView, and exposes that same view
 * under a second field.
 */
public final class UclfantasyLayoutFilterTransferOutPlayerBinding implements ViewBinding {
  @NonNull
  private final HorizontallyListenableScrollView rootView;

  /**
   * This refers to the same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvTransOutPlayerStats;

  private UclfantasyLayoutFilterTransferOutPlayerBinding(@NonNull HorizontallyListenableScrollView rootView, @NonNull HorizontallyListenableScrollView hsvTransOutPlayerStats) {
    this.rootView = rootView;
    this.hsvTransOutPlayerStats = hsvTransOutPlayerStats;
  }

  @Override
  @NonNull
  public HorizontallyListenableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_layout_filter_transfer_out_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutFilterTransferOutPlayerBinding bind(@NonNull View rootView) {
    // This is the only check in bind; there is no child lookup. bind can fail only for a null root
    // or for a root of another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The field is the root itself, cast to the same class, so no search by id is made.
    HorizontallyListenableScrollView hsvTransOutPlayerStats = (HorizontallyListenableScrollView) rootView;
    return new UclfantasyLayoutFilterTransferOutPlayerBinding((HorizontallyListenableScrollView) rootView, hsvTransOutPlayerStats);
  }
}
