package com.bradara.android.core.ui.standings;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.component.data.GroupDataModel;

/**
 * A builder for {@link StandingsDetailFragment}.
 */
public final class StandingsDetailFragmentBuilder {
  /** An instance for accessing bundle arguments. */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Creates a new instance of {@link StandingsDetailFragmentBuilder}.
   */
  public StandingsDetailFragmentBuilder(@androidx.annotation.NonNull com.bradara.android.core.component.data.GroupDataModel groupDataModel) {
    // Marks the custom-bundled argument as set for the required check in injectArguments
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupDataModel", true);
    // The model is stored through ParcelerArgsBundler under its own key, separate from the marker
    // flag above.
    bundler.put("groupDataModel", groupDataModel, mArguments);
  }

  /**
   * Inject the supplied arguments of this builder into the fields of the destination.
   */
  public static final void injectArguments(@androidx.annotation.NonNull StandingsDetailFragment target) {
    Bundle args = target.getArguments();
    // Unlike AllStandingsFragment, this fragment requires arguments, so one created without the
    // builder fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // The required check looks for the marker flag, not the model's key, because the model itself
    // is stored by the bundler.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupDataModel")) {
      throw new IllegalStateException("required argument groupDataModel is not set");
    }
    // Reads back the model that the bundler stored in the constructor.
    target.groupDataModel = bundler.get("groupDataModel", args);

  }

  /**
   * Creates a new instance of {@link StandingsDetailFragment} with all arguments set that have been set
   * to this builder.
   */
  @androidx.annotation.NonNull
  public static StandingsDetailFragment newStandingsDetailFragment(@androidx.annotation.NonNull com.bradara.android.core.component.data.GroupDataModel groupDataModel) {
    // Covers the case with only the required model; hasBottomNavigation stays unset.
    return new StandingsDetailFragmentBuilder(groupDataModel).build();
  }

  /**
   * Creates a new instance of {@link StandingsDetailFragment} with all arguments set that have been set
   * to this builder.
   */
  @androidx.annotation.NonNull
  public StandingsDetailFragment build() {
    StandingsDetailFragment fragment = new StandingsDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Optional. When it is not called, the fragment keeps its own default for the flag.
   */
  public StandingsDetailFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation",value);
    return this;
  }

  /**
  * Sets the arguments that have been set on this builder on the provided
  * {@code StandingsDetailFragment}.
  */
  @androidx.annotation.NonNull
  public <F extends StandingsDetailFragment> F build(@androidx.annotation.NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
