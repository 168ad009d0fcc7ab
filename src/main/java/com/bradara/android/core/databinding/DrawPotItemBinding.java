/*
 * Wraps the draw_pot_item layout, whose root is a single TextView with no children to look up.
 * inflate builds the view and bind wraps it, with potTitle and rootView pointing at the same
 * TextView.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class DrawPotItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView potTitle;

  private DrawPotItemBinding(@NonNull TextView rootView, @NonNull TextView potTitle) {
    this.rootView = rootView;
    this.potTitle = potTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawPotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawPotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draw_pot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawPotItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with an explicit NullPointerException. A non-null root that is not a
    // TextView fails at the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView potTitle = (TextView) rootView;

    return new DrawPotItemBinding((TextView) rootView, potTitle);
  }
}
