// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_how_to_score_note.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds a LinearLayout root with two TextViews, tvNote and tvReadFullRules, found under it by id.
 * Both inflate overloads end in bind. bind looks up tvNote and then tvReadFullRules, and throws
 * naming the first one absent; otherwise it builds the holder.
 */
public final class UclfantasyItemHowToScoreNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReadFullRules;

  /**
   * Private; bind is the only caller, after both views have been found.
   */
  private UclfantasyItemHowToScoreNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNote, @NonNull TextView tvReadFullRules) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.tvReadFullRules = tvReadFullRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_how_to_score_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding bind(@NonNull View rootView) {
    int id;
    // If tvNote is missing, tvReadFullRules is never searched and the message names tvNote,
    // because id is set before each lookup.
    missingId: {
      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvReadFullRules;
      TextView tvReadFullRules = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFullRules == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another type throws ClassCastException.
      return new UclfantasyItemHowToScoreNoteBinding((LinearLayout) rootView, tvNote, tvReadFullRules);
    }
    // The name comes from whichever id was stored when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
