/*
 * Wraps an item_spinner_club layout whose root is itself a TextView, so there are no children to
 * look up. Both inflate overloads inflate the layout, optionally attach it and pass the root to
 * bind. bind casts the root and uses it for both fields.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.ucl.R;

public final class ItemSpinnerClubBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerClubText;

  private ItemSpinnerClubBinding(@NonNull TextView rootView, @NonNull TextView spinnerClubText) {
    this.rootView = rootView;
    this.spinnerClubText = spinnerClubText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerClubBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check is what rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so spinnerClubText and rootView are the same object; a root that
    // is not a TextView throws ClassCastException.
    TextView spinnerClubText = (TextView) rootView;

    return new ItemSpinnerClubBinding((TextView) rootView, spinnerClubText);
  }
}
