/*
 * Builds a draw commentary fragment whose argument bundle carries a draw wrapper and an optional
 * bottom-navigation flag, and later reads them back into the fragment's fields. The builder fills
 * one bundle, and build hands it to the fragment. injectArguments must then be called on that
 * fragment to copy the values out. The wrapper goes through a shared Parceler-based bundler, and a
 * boolean marker key records that it was set.
 */
package com.bradara.android.core.ui.draw.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.DrawWrapper;

public final class DrawCommentaryFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public DrawCommentaryFragmentBuilder(@NonNull DrawWrapper drawWrapper) {
    mArguments = new Bundle();
    // injectArguments checks this marker key, not the wrapper's own key, to decide whether the
    // required wrapper was supplied.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawWrapper", true);
    bundler.put("drawWrapper", drawWrapper, mArguments);
  }

  public static final void injectArguments(@NonNull DrawCommentaryFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without one of the build methods has no arguments and fails here.
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    // The flag is optional: when it is absent, the fragment field keeps the value it already had.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawWrapper")) throw new IllegalStateException("required argument drawWrapper is not set");
    fragment.drawWrapper = bundler.get("drawWrapper", args);
  }

  @NonNull
  public static DrawCommentaryFragment newDrawCommentaryFragment(@NonNull DrawWrapper drawWrapper) {
    return new DrawCommentaryFragmentBuilder(drawWrapper).build();
  }

  @NonNull
  public DrawCommentaryFragment build() {
    DrawCommentaryFragment fragment = new DrawCommentaryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public DrawCommentaryFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Lets a caller-created instance, such as a subclass, receive the arguments filled by this
   * builder.
   */
  @NonNull
  public <F extends DrawCommentaryFragment> F build(@NonNull F f) {
    f.setArguments(mArguments);
    return f;
  }
}
