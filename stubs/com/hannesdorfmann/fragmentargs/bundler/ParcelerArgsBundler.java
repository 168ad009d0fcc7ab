package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

/**
 * Stand-in for FragmentArgs' bundler-parceler module (com.hannesdorfmann.fragmentargs:bundler-parceler),
 * which no registry here serves: puts @Parcel objects into the fragment arguments through Parceler.
 */
public final class ParcelerArgsBundler implements ArgsBundler<Object> {

  @Override
  public void put(String key, Object value, Bundle bundle) {
    bundle.putParcelable(key, Parcels.wrap(value));
  }

  @SuppressWarnings("unchecked")
  @Override
  public <V> V get(String key, Bundle bundle) {
    return (V) Parcels.unwrap(bundle.getParcelable(key));
  }

  /** Puts value under key into bundle, the way put does. */
  public static void a(Bundle bundle, Object value, String key) {
    bundle.putParcelable(key, Parcels.wrap(value));
  }
}
