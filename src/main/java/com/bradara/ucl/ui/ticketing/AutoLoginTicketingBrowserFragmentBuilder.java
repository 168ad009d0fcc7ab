/*
 * Packs a browser fragment's settings into an argument Bundle and later reads them back onto the
 * fragment's fields. A builder starts with the required start URL, optional setters add flags and
 * a tracking string, and build attaches the bundle to a new or a supplied fragment.
 * injectArguments requires both the bundle and START_URL, then copies each optional key only if it
 * is present. The key strings written by the setters must match the ones read here exactly.
 */
package com.bradara.ucl.ui.ticketing;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class AutoLoginTicketingBrowserFragmentBuilder {
  /**
   * Every setter writes into this one bundle, and build hands this same object to the fragment.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * The start URL is the only required argument, so it is set here and not through a setter.
   */
  public AutoLoginTicketingBrowserFragmentBuilder(@NonNull String startUrl) {
    mArguments.putString("START_URL", startUrl);
  }

  /**
   * Inject the supplied {@code fragment} with any arguments that were set.
   *
   * @param fragment The fragment that will have its extras injected
   */
  public static final void injectArguments(@NonNull AutoLoginTicketingBrowserFragment fragment) {
    // Checks run in order: a fragment with no bundle throws first, then a bundle without START_URL
    // throws.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("START_URL")) {
      throw new IllegalStateException("required argument START_URL is not set");
    }
    fragment.startUrl = args.getString("START_URL");
    // Optional keys are assigned only when present, so absent ones keep the field's default. For
    // example, a builder that only called isModal(true) overwrites isModal and leaves the other
    // flags unchanged.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (args.containsKey("SHOW_ACTIONS")) {
      fragment.showActions = args.getBoolean("SHOW_ACTIONS");
    }
    if (args.containsKey("canInjectJs")) {
      fragment.canInjectJs = args.getBoolean("canInjectJs");
    }
    if (args.containsKey("SHOW_TITLE_AND_URL")) {
      fragment.showTitleAndUrl = args.getBoolean("SHOW_TITLE_AND_URL");
    }
    // TRACKING is the only optional value read as a string rather than a boolean.
    if (args.containsKey("TRACKING")) {
      fragment.tracking = args.getString("TRACKING");
    }
    if (args.containsKey("IS_MODAL")) {
      fragment.isModal = args.getBoolean("IS_MODAL");
    }
  }

  /**
   * Creates a {@link AutoLoginTicketingBrowserFragment} with the given start URL.
   */
  @NonNull
  public static AutoLoginTicketingBrowserFragment newAutoLoginTicketingBrowserFragment(@NonNull String startUrl) {
    // Shortcut for a builder given just the URL, so every optional field keeps its default.
    return new AutoLoginTicketingBrowserFragmentBuilder(startUrl).build();
  }

  /**
   * Creates a {@link AutoLoginTicketingBrowserFragment} using the arguments supplied to this
   * builder.
   */
  @NonNull
  public AutoLoginTicketingBrowserFragment build() {
    // Creates a new fragment on each call.
    AutoLoginTicketingBrowserFragment frag = new AutoLoginTicketingBrowserFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  public AutoLoginTicketingBrowserFragmentBuilder canInjectJs(boolean value) {
    // Returns the builder so calls can be chained, and calling the same setter twice keeps the
    // last value because put overwrites the key.
    mArguments.putBoolean("canInjectJs", value);
    return this;
  }

  public AutoLoginTicketingBrowserFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation", value);
    return this;
  }

  public AutoLoginTicketingBrowserFragmentBuilder isModal(boolean value) {
    mArguments.putBoolean("IS_MODAL", value);
    return this;
  }

  public AutoLoginTicketingBrowserFragmentBuilder showActions(boolean value) {
    mArguments.putBoolean("SHOW_ACTIONS", value);
    return this;
  }

  public AutoLoginTicketingBrowserFragmentBuilder showTitleAndUrl(boolean value) {
    mArguments.putBoolean("SHOW_TITLE_AND_URL", value);
    return this;
  }

  /**
   * Stored under TRACKING, which injectArguments reads back with getString.
   */
  public AutoLoginTicketingBrowserFragmentBuilder tracking(@NonNull String value) {
    mArguments.putString("TRACKING", value);
    return this;
  }

  /**
   * Similar to {@link #build} but uses the provided {@code fragment}
   * rather than creating a new instance.
   */
  @NonNull
  public <F extends AutoLoginTicketingBrowserFragment> F build(@NonNull F fragment) {
    // Keeps the caller's subclass type, so the fragment passed in comes back already typed.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
