/*
 * Wraps the item_news_header layout, giving access to its FrameLayout root and the header
 * TextView. inflate passes the new tree to bind, which requires the news_header_text child and
 * throws a NullPointerException naming it when it is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newsHeaderText;

  /**
   * Private, so bind is the only way to get an instance with a checked header view.
   */
  private ItemNewsHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView newsHeaderText) {
    this.rootView = rootView;
    this.newsHeaderText = newsHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when asked
    // for, with a non-null parent.
    View root = inflater.inflate(R.layout.item_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    // Only one id is checked, so any failure always names news_header_text.
    missingId: {
      id = R.id.news_header_text;
      TextView newsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (newsHeaderText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemNewsHeaderBinding((FrameLayout) rootView, newsHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
