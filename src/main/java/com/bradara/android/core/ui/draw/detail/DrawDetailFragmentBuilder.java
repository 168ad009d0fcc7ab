package com.bradara.android.core.ui.draw.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.DrawWrapper;

/**
 * Builds a DrawDetailFragment with its arguments Bundle and writes those arguments back into the
 * fragment's fields. drawWrapper is required; competitionCode, hasBottomNavigation and
 * playDrawStreamOnStart are optional.
 */
public final class DrawDetailFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public DrawDetailFragmentBuilder(@NonNull DrawWrapper drawWrapper) {

    // This flag marks that drawWrapper was stored through the bundler. injectArguments tests this
    // key, not the "drawWrapper" key, to decide whether the argument is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawWrapper",true);

    bundler.put("drawWrapper",drawWrapper,mArguments);

  }

  /**
   * Inject the arguments of DrawDetailFragmentBuilder new instance to the fields of the Fragment.
   * @param fragment DrawDetailFragment to inject the fields
   */
  public static final void injectArguments(@NonNull DrawDetailFragment fragment) {

    Bundle args = fragment.getArguments();

    // A fragment created without setArguments has no Bundle at all, so injection fails fast.
    if (args == null) {

      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
      + "");
    }

    // Optional arguments are copied only when present. Otherwise the fragment field keeps its own
    // initial value.
    if(args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");

    }

    if(args.containsKey("competitionCode")) {
      fragment.competitionCode = args.getString("competitionCode");

    }

    // A missing drawWrapper is an error, unlike the optional arguments above.
    if(args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawWrapper")) {
        fragment.drawWrapper = (DrawWrapper) bundler.get("drawWrapper",args);
    } else {

        throw new IllegalStateException("required argument drawWrapper is not set");
    }

    if(args.containsKey("playDrawStreamOnStart")) {
      fragment.playDrawStreamOnStart = args.getBoolean("playDrawStreamOnStart");

    }

  }

  @NonNull
  public static DrawDetailFragment newDrawDetailFragment(@NonNull DrawWrapper drawWrapper) {
    return new DrawDetailFragmentBuilder(drawWrapper)
        .build();
  }

  /**
   * Build the instance of DrawDetailFragment with values from the Builder
   * 
   * @return A new instance of DrawDetailFragment initialized with the corresponding arguments
   */
  @NonNull
  public DrawDetailFragment build() {
    DrawDetailFragment fragment = new DrawDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }


  /**
   * Set the value for argument {@link com.bradara.android.core.ui.draw.detail.DrawDetailFragment#competitionCode competitionCode }. This method
   * will overwrite any previous values
   */
  public DrawDetailFragmentBuilder competitionCode(@NonNull String competitionCode) {
    mArguments.putString("competitionCode", competitionCode);
           return this;

  }



  /**
   * Set the value for argument {@link com.bradara.android.core.ui.draw.detail.DrawDetailFragment#hasBottomNavigation hasBottomNavigation }. This method
   * will overwrite any previous values
   */
  public DrawDetailFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
           return this;

  }



  /**
   * Set the value for argument {@link com.bradara.android.core.ui.draw.detail.DrawDetailFragment#playDrawStreamOnStart playDrawStreamOnStart }. This method
   * will overwrite any previous values
   */
  public DrawDetailFragmentBuilder playDrawStreamOnStart(boolean playDrawStreamOnStart) {
    mArguments.putBoolean("playDrawStreamOnStart", playDrawStreamOnStart);
           return this;

  }



  /**
   * Build the instance of DrawDetailFragment with values from the Builder
   *
   *
   * @return Will return the first parameter with the arguments set
   */

  @NonNull
  public <F extends DrawDetailFragment> F build(@NonNull F fragment) {
    // Lets an existing instance, including a subclass, receive the same arguments. The instance
    // passed in is returned for chaining.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
