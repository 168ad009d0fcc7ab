// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_playing11.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the LinearLayout root of R.layout.uclfantasy_fragment_playing11 together with toolbar and
 * tvPlayers, so callers reach these views as fields.
 */
public final class UclfantasyFragmentPlaying11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlayers;

  /**
   * Private, so instances come only from bind(), which has already checked both views for null.
   */
  private UclfantasyFragmentPlaying11Binding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvPlayers) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPlayers = tvPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned unattached and without layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation; if attachToParent is true the root is added to parent
   * afterwards, which requires parent to be non-null. bind() always runs on the new root.
   */
  @NonNull
  public static UclfantasyFragmentPlaying11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_playing11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds toolbar and then tvPlayers beneath rootView and throws on the first one missing, so
   * neither field of the result is null.
   */
  @NonNull
  public static UclfantasyFragmentPlaying11Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break keeps the missing view's id: if toolbar is absent
    // the message names toolbar even when tvPlayers is also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlayers;
      TextView tvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayers == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new UclfantasyFragmentPlaying11Binding((LinearLayout) rootView, toolbar, tvPlayers);
    }
    // getResourceName turns the int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
