// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_how_to_play_title_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds a FrameLayout root and the tvSectionTitle TextView found under it. inflate creates the
 * layout and passes it to bind. bind finds the title by id and throws a NullPointerException
 * naming that id if the layout lacks it.
 */
public final class UclfantasyItemHowToPlayTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Reached only from bind, once the title view has been found.
   */
  private UclfantasyItemHowToPlayTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this root; adding it to parent is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_how_to_play_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path after the block can name it.
    missingId: {
      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new UclfantasyItemHowToPlayTitleLayoutBinding((FrameLayout) rootView, tvSectionTitle);
    }
    // Resolves the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
