/*
 * Stores a single Parcelable fragment argument in a Bundle and reads it back as an unchecked cast
 * to the caller's type V.
 */
package com.bradara.android.core.util

import android.os.Bundle
import android.os.Parcelable
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

class ParcelizeArgBundler: ArgsBundler<Parcelable>{

    override fun put(key: String?, value: Parcelable, bundle: Bundle) {
        bundle.putParcelable(key, value)
    }

    /**
     * A missing key gives null, which is cast to V without any check.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <V : Parcelable?> get(key: String?, bundle: Bundle): V = bundle.getParcelable<Parcelable>(key) as V

}
