/*
 * Stores a list of Parcelables in a Bundle as a Parcelable array and turns that array back into a
 * list when it is read.
 */
package com.bradara.android.core.util

import android.os.Bundle
import android.os.Parcelable
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

class ParcelizeArgsBundler: ArgsBundler<List<Parcelable>>{

    override fun put(key: String?, value: List<Parcelable>, bundle: Bundle) {
        bundle.putParcelableArray(key, value.toTypedArray())
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <V : List<Parcelable>?> get(key: String?, bundle: Bundle): V {
        // A missing key gives null, which is cast to V; element types are not checked on the way
        // back.
        return bundle.getParcelableArray(key)?.toList() as V
    }
}
