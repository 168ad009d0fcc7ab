/*
 * Packs and unpacks the arguments of ArticleDetailFragment. The constructor stores params in a
 * Bundle and sets a marker flag, and injectArguments later reads that Bundle back from the
 * fragment's arguments. It is the marker key, not the "params" key, that injectArguments checks to
 * decide whether params was supplied.
 */
package com.bradara.ucl.ui.article;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.feature.core.navigation.ArticleDetailParams;

import org.parceler.Parcels;

public final class ArticleDetailFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public ArticleDetailFragmentBuilder(ArticleDetailParams params) {
    // The marker is written before the params, so that a Bundle built by this constructor always
    // passes the required-argument check in injectArguments.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params", true);
    ParcelerArgsBundler.a(mArguments, params, "params");
  }

  public static final void injectArguments(ArticleDetailFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // hasBottomNavigation is optional: when its key is absent, the field keeps whatever value the
    // fragment already holds.
    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // No nullability check for primitives as they are setup with default values!
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params")) {
      throw new IllegalStateException("required argument params is not set");
    }
    // This reads back the value stored under "params". It only runs after the marker check, so a
    // Bundle missing the marker fails before this line.
    target.params = (ArticleDetailParams) Parcels.a(args.getParcelable("params"));
  }

}
