/*
 * Wraps draw_results, whose root element is itself the ViewPager. bind does no child lookup, and
 * rootView and drawViewPager refer to the same object.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bradara.android.core.R;

/**
 * A view binding class for draw_results.xml.
 */
public final class DrawResultsBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager drawViewPager;

  private DrawResultsBinding(@NonNull ViewPager rootView, @NonNull ViewPager drawViewPager) {
    this.rootView = rootView;
    this.drawViewPager = drawViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns the ViewPager itself. It must be added
    // by hand to a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.draw_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawResultsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check bind makes before casting, and it
    // names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException unless the given view is a ViewPager.
    ViewPager drawViewPager = (ViewPager) rootView;

    return new DrawResultsBinding((ViewPager) rootView, drawViewPager);
  }
}
