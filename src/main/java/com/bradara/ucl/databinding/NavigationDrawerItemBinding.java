/*
 * Gives typed access to a navigation drawer row from navigation_drawer_item: a title, two icons
 * and a divider inside a ConstraintLayout. Both inflate overloads inflate the layout, attach it
 * only when asked and pass the root to bind. bind looks up the divider, title, extra icon and icon
 * in that order. It throws on the first one it cannot find, naming its id.
 */
package com.bradara.ucl.databinding;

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

import com.bradara.ucl.R;

public final class NavigationDrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemNavigationDrawerSmallExtraDivider;

  @NonNull
  public final TextView itemNavigationDrawerTitle;

  /**
   * Its id uses item_navigations_drawer_, unlike the divider and title ids, so the layout must use
   * that exact spelling.
   */
  @NonNull
  public final ImageView itemNavigationsDrawerExtraIcon;

  @NonNull
  public final ImageView itemNavigationsDrawerIcon;

  private NavigationDrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemNavigationDrawerSmallExtraDivider,
      @NonNull TextView itemNavigationDrawerTitle,
      @NonNull ImageView itemNavigationsDrawerExtraIcon,
      @NonNull ImageView itemNavigationsDrawerIcon) {
    this.rootView = rootView;
    this.itemNavigationDrawerSmallExtraDivider = itemNavigationDrawerSmallExtraDivider;
    this.itemNavigationDrawerTitle = itemNavigationDrawerTitle;
    this.itemNavigationsDrawerExtraIcon = itemNavigationsDrawerExtraIcon;
    this.itemNavigationsDrawerIcon = itemNavigationsDrawerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while still using parent for the root's layout
    // params.
    View root = inflater.inflate(R.layout.navigation_drawer_item, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start with the divider; if it is absent, id stays
      // R.id.item_navigation_drawer_small_extra_divider and none of the other three are looked up.
      id = R.id.item_navigation_drawer_small_extra_divider;
      View itemNavigationDrawerSmallExtraDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationDrawerSmallExtraDivider == null) {
        break missingId;
      }

      id = R.id.item_navigation_drawer_title;
      TextView itemNavigationDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationDrawerTitle == null) {
        break missingId;
      }

      // If only the extra icon is absent, the two earlier lookups succeed and the exception names
      // item_navigations_drawer_extra_icon.
      id = R.id.item_navigations_drawer_extra_icon;
      ImageView itemNavigationsDrawerExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationsDrawerExtraIcon == null) {
        break missingId;
      }

      id = R.id.item_navigations_drawer_icon;
      ImageView itemNavigationsDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationsDrawerIcon == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new NavigationDrawerItemBinding((ConstraintLayout) rootView,
          itemNavigationDrawerSmallExtraDivider, itemNavigationDrawerTitle,
          itemNavigationsDrawerExtraIcon, itemNavigationsDrawerIcon);
    }
    // Turns the first unresolved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
