/*
 * Base for helper objects that wrap a view tree that is already inflated. The constructor stores
 * the context (which may be null) and the root view, then has ButterKnife bind the subclass's
 * annotated fields against that root.
 */
package com.bradara.android.core.ui.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseCustomViewHolder {
  private final Context context;
  private final View rootView;

  public BaseCustomViewHolder(@Nullable Context context, @NonNull View rootView) {
    this.context = context;
    this.rootView = rootView;

    ButterKnife.bind(this, rootView);
  }

  @Nullable
  public Context getContext() {
    return context;
  }

  @NonNull
  public View getRootView() {
    return rootView;
  }
}
